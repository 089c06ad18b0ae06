/*
 * Serves member card numbers under /member/card-nos: one handler lists a member's card numbers as
 * strings and one binds a card from CardBindParams, both forwarding to CardNosService through
 * CommonFunctions helpers.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.core.controller.BaseController;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.CardNosService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.CardBindParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.rest.CardNosRest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@CenterController
@RequestMapping("/member/card-nos")
public class CardNosController implements CardNosRest, BaseController {

    @Autowired
    private CardNosService cardNosService;

    @Override
    public ResponseMsg<List<String>>  listCardNo(@RequestParam("memberId") Long memberId) {
        // memberId is a required query parameter; a missing value fails in Spring binding before
        // the service is called.
        return CommonFunctions.runSupplier(()->cardNosService.listCardNo(memberId),"查询异常");
    }

    @Override
    public ResponseMsg cardBind(@RequestBody CardBindParams params) {
        // cardBind returns nothing from the service, so the lambda returns null to satisfy the
        // supplier expected by runSupplierByVoid.
        return CommonFunctions.runSupplierByVoid(()->{
            cardNosService.cardBind(params);
            return null;
        },"实体卡绑定失败");
    }
}
