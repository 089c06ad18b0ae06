/*
 * Exposes privilege card operations under /member/privilege-card as a thin web layer. Each
 * override binds the request and hands it unchanged to the injected PrivilegeCardService. It
 * returns whatever the chosen CommonFunctions helper builds from the service result and a
 * per-operation error message. The helper follows the result shape: runSupplierByVoid for writes
 * with no result, runSupplierByPage for paged queries, runSupplierByList for a plain list and
 * runSupplier otherwise. The controller keeps no state beyond the service reference.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.core.controller.BaseController;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.PrivilegeCardService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.PrivilegeCardCouponDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.PrivilegeCardDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.PrivilegeCardInstDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.PrivilegeCardRecordDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PrivilegeCardInstSaveParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PrivilegeCardModifyParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PrivilegeCardSaveParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.ReturnCardParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.PrivilegeCardInstQuery;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.PrivilegeCardQuery;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.PrivilegeCardRecordQuery;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.rest.PrivilegeCardRest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@CenterController
@RequestMapping("/member/privilege-card")
public class PrivilegeCardController implements PrivilegeCardRest, BaseController {

    /**
     * Injected by Spring; every endpoint delegates here, so the controller cannot serve a request
     * without it.
     */
    @Autowired
    private PrivilegeCardService privilegeCardService;

    @Override
    public ResponseMsg save(@RequestBody PrivilegeCardSaveParams params) {
        // The service save returns nothing, so the lambda returns null to fit the supplier shape;
        // the save itself runs only when the helper invokes the lambda, not when the lambda is
        // created.
        return CommonFunctions.runSupplierByVoid(() -> {
            privilegeCardService.save(params);
            return null;
        }, "新增模板异常");
    }

    @Override
    public ResponseMsg modifyCard(@RequestBody PrivilegeCardModifyParams params) {
        // Same void-to-null pattern as save; params reach the service without any check at this
        // layer.
        return CommonFunctions.runSupplierByVoid(() -> {
            privilegeCardService.modifyCard(params);
            return null;
        }, "修改模板异常");

    }

    @Override
    public ResponseMsg<List<PrivilegeCardDTO>> findPrivilegeCardForPage(@RequestBody PrivilegeCardQuery query) {

        // The whole query object goes to the service, including any paging fields it carries, and
        // the list-typed response is built by runSupplierByPage rather than runSupplier.
        return CommonFunctions.runSupplierByPage(() -> privilegeCardService.findPrivilegeCardForPage(query), "查询模板列表异常");
    }

    @Override
    public ResponseMsg<PrivilegeCardDTO> findPrivilegeCardById(@RequestParam(value = "privilegeCardId") Long privilegeCardId) {
        return CommonFunctions.runSupplier(() -> privilegeCardService.findPrivilegeCardById(privilegeCardId), "查询模板详情异常");
    }

    @Override
    public ResponseMsg<List<PrivilegeCardRecordDTO>> findRecordForPage(@RequestBody PrivilegeCardRecordQuery query) {
        return CommonFunctions.runSupplierByPage(() -> privilegeCardService.findRecordForPage(query), "分页查询开卡退卡记录列表异常");
    }

    @Override
    public ResponseMsg<List<PrivilegeCardInstDTO>> findInstForPage(@RequestBody PrivilegeCardInstQuery query) {
        return CommonFunctions.runSupplierByPage(() -> privilegeCardService.findInstForPage(query), "查询异常");
    }

    @Override
    public ResponseMsg<List<PrivilegeCardInstDTO>> findInstList(@RequestParam(value = "memberId") Long memberId) {
        return CommonFunctions.runSupplier(() -> privilegeCardService.findInstList(memberId), "查询异常");
    }

    @Override
    public ResponseMsg<List<PrivilegeCardDTO>> findPrivilegeCardBatch(@RequestParam(value = "privilegeCardIdList") List<Long> privilegeCardIdList) {
        return CommonFunctions.runSupplier(() -> privilegeCardService.findPrivilegeCardBatch(privilegeCardIdList), "查询异常");
    }

    @Override
    public ResponseMsg refund(@RequestBody ReturnCardParams params) {
        // Refund returns nothing from the service, so it uses the same null-returning lambda as
        // save.
        return CommonFunctions.runSupplierByVoid(() -> {
            privilegeCardService.refund(params);
            return null;
        }, "退卡异常");
    }

    @Override
    public ResponseMsg<String> buy(@RequestBody PrivilegeCardInstSaveParams params) {
        // Unlike the other writes, buy gets a String back from the service, so runSupplier is used
        // to carry that value in the response.
        return CommonFunctions.runSupplier(() -> privilegeCardService.buy(params), "购买异常");
    }

    @Override
    public ResponseMsg<List<PrivilegeCardCouponDTO>> findCoupon(@RequestParam(value = "privilegeCardId") Long privilegeCardId) {
        // The coupons come back as a plain list with no paging, which is why runSupplierByList is
        // used here.
        return CommonFunctions.runSupplierByList(() -> privilegeCardService.findCoupon(privilegeCardId), "查询异常");
    }

}
