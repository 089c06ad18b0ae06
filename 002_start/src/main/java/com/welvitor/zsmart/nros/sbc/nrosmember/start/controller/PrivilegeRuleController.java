/*
 * Serves four kinds of privilege rule (point, growth, keep-level and level-change) under
 * /privilege-rule, each with one save endpoint and two read endpoints. Saves bind a JSON body and
 * call the matching void method of PrivilegeRuleService through runSupplierByVoid. Reads take no
 * input and call either the plain finder or its WithCache variant through runSupplier. The
 * controller holds only the injected service, so the client picks the read path by the endpoint it
 * calls.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.core.controller.BaseController;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.PrivilegeRuleService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.GrowthPrivilegeRuleDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.KeepLevelRuleDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.LevelChangeRuleDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.PointPrivilegeRuleDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.GrowthPrivilegeRuleAddParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.KeepLevelRuleAddParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.LevelChangeRuleAddParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointPrivilegeRuleAddParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.rest.PrivilegeRuleRest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@CenterController
@RequestMapping("/privilege-rule")
public class PrivilegeRuleController implements PrivilegeRuleRest, BaseController {

    /**
     * The single dependency; every save and read below delegates to it without transforming input
     * or output.
     */
    @Autowired
    private PrivilegeRuleService privilegeRuleService;

    @Override
    public ResponseMsg savePointPrivilegeRule(@RequestBody PointPrivilegeRuleAddParams params) {
        // The service returns nothing, so the lambda yields null; all four save endpoints pass the
        // same failure message, so that message alone does not show which rule kind failed to
        // save.
        return CommonFunctions.runSupplierByVoid(() -> {
            privilegeRuleService.savePointPrivilegeRule(params);
            return null;
        }, "保存失败");
    }

    @Override
    public ResponseMsg saveGrowthPrivilegeRule(@RequestBody GrowthPrivilegeRuleAddParams params) {
        // Growth rules follow the same body-to-service path as point rules, differing only in the
        // parameter type and service method.
        return CommonFunctions.runSupplierByVoid(() -> {
            privilegeRuleService.saveGrowthPrivilegeRule(params);
            return null;
        }, "保存失败");
    }

    @Override
    public ResponseMsg saveKeepLevelRule(@RequestBody KeepLevelRuleAddParams params) {
        // Keep-level rule save: the bound params go to the service as is, with no validation at
        // this layer.
        return CommonFunctions.runSupplierByVoid(() -> {
            privilegeRuleService.saveKeepLevelRule(params);
            return null;
        }, "保存失败");
    }

    @Override
    public ResponseMsg saveLevelChangeRule(@RequestBody LevelChangeRuleAddParams params) {
        // Level-change rule save, the last of the four void writes sharing the same pattern.
        return CommonFunctions.runSupplierByVoid(() -> {
            privilegeRuleService.saveLevelChangeRule(params);
            return null;
        }, "保存失败");
    }

    @Override
    public ResponseMsg<KeepLevelRuleDTO> findKeepLevelRule() {
        // No request input: which keep-level rule is returned is decided entirely by the service,
        // and its DTO is placed in the response unchanged.
        return CommonFunctions.runSupplier(() -> privilegeRuleService.findKeepLevelRule(), "查询失败");
    }

    @Override
    public ResponseMsg<LevelChangeRuleDTO> findLevelChangeRule() {
        // Reads the level-change rule through the plain service finder, pairing with the cached
        // endpoint further down.
        return CommonFunctions.runSupplier(() -> privilegeRuleService.findLevelChangeRule(), "查询失败");
    }

    @Override
    public ResponseMsg<PointPrivilegeRuleDTO> findPointPrivilegeRule() {
        // Reads the point rule through the plain service finder; the response carries the DTO as
        // the service returns it.
        return CommonFunctions.runSupplier(() -> privilegeRuleService.findPointPrivilegeRule(), "查询失败");
    }

    @Override
    public ResponseMsg<GrowthPrivilegeRuleDTO> findGrowthPrivilegeRule() {
        return CommonFunctions.runSupplier(() -> privilegeRuleService.findGrowthPrivilegeRule(), "查询失败");
    }

    @Override
    public ResponseMsg<KeepLevelRuleDTO> findKeepLevelRuleWithCache() {
        // Returns the same rule type as findKeepLevelRule but calls the service's WithCache
        // method; any difference between the two results comes from the service, since this layer
        // treats both alike.
        return CommonFunctions.runSupplier(() -> privilegeRuleService.findKeepLevelRuleWithCache(), "查询失败");
    }

    @Override
    public ResponseMsg<LevelChangeRuleDTO> findLevelChangeRuleWithCache() {
        return CommonFunctions.runSupplier(() -> privilegeRuleService.findLevelChangeRuleWithCache(), "查询失败");
    }

    @Override
    public ResponseMsg<PointPrivilegeRuleDTO> findPointPrivilegeRuleWithCache() {
        // Cached counterpart of findPointPrivilegeRule, following the same pairing as the other
        // WithCache endpoints.
        return CommonFunctions.runSupplier(() -> privilegeRuleService.findPointPrivilegeRuleWithCache(), "查询失败");
    }

    @Override
    public ResponseMsg<GrowthPrivilegeRuleDTO> findGrowthPrivilegeRuleWithCache() {
        return CommonFunctions.runSupplier(() -> privilegeRuleService.findGrowthPrivilegeRuleWithCache(), "查询失败");
    }
}
