/*
 * Serves member level configuration under /member-level-config, passing each request to
 * LevelConfigService through CommonFunctions helpers. Listing goes through runSupplierByList; save
 * returns the Long from the service and delete the Integer from deleteMemberLevelConfig. The
 * remaining lookups are keyed by categoryId, alone for the highest and lowest level or with a
 * level number for a single configuration.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.core.controller.BaseController;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.LevelConfigService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.MemberLevelConfigDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.DeleteMemberLevelConfigParam;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.SaveLevelConfigParam;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.rest.LevelConfigRest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@CenterController
@RequestMapping("/member-level-config")
public class LevelConfigController implements LevelConfigRest, BaseController {

    @Autowired
    private LevelConfigService levelConfigService;

    @Override
    public ResponseMsg<List<MemberLevelConfigDTO>> list() {
        // findAll takes no filter, so this lists whatever configurations the service returns; the
        // lambda defers the call until the helper runs it.
        return CommonFunctions.runSupplierByList(() -> levelConfigService.findAll(), "查询失败");
    }

    @Override
    public ResponseMsg<Long> save(@RequestBody SaveLevelConfigParam param) {
        return CommonFunctions.runSupplier(() -> levelConfigService.save(param), "保存失败");
    }

    @Override
    public ResponseMsg<MemberLevelConfigDTO> view(@RequestParam("id") Long id) {
        // Looks up by id alone, unlike findByLevel which needs both categoryId and level.
        return CommonFunctions.runSupplier(() -> levelConfigService.findById(id), "查询失败");
    }

    @Override
    public ResponseMsg<Integer> delete(@RequestBody DeleteMemberLevelConfigParam param) {
        return CommonFunctions.runSupplier(() -> levelConfigService.deleteMemberLevelConfig(param), "删除失败");
    }

    @Override
    public ResponseMsg<Integer> selectMaxMemberLevel(@RequestParam("categoryId") Long categoryId) {
        // Max and min share the categoryId parameter and the Integer result type; categoryId is a
        // required query parameter for both.
        return CommonFunctions.runSupplier(()->levelConfigService.selectMaxMemberLevel(categoryId),"查询失败");
    }

    @Override
    public ResponseMsg<Integer> selectMinMemberLevel(@RequestParam("categoryId") Long categoryId) {
        return CommonFunctions.runSupplier(()->levelConfigService.selectMinMemberLevel(categoryId),"查询失败");
    }

    @Override
    public ResponseMsg<MemberLevelConfigDTO> findByLevel(@RequestParam("categoryId") Long categoryId, @RequestParam("level") Integer level) {
        // The endpoint named findByLevel reaches the service as selectByCategoryLevel, with
        // categoryId first and level second.
        return CommonFunctions.runSupplier(()->levelConfigService.selectByCategoryLevel(categoryId,level),"查询失败");
    }

}
