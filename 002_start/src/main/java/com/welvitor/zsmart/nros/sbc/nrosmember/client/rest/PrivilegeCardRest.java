package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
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

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface PrivilegeCardRest {

    @PostMapping("/save")
    ResponseMsg save(PrivilegeCardSaveParams params);

    @PostMapping("/modify-card")
    ResponseMsg modifyCard(PrivilegeCardModifyParams params);

    @PostMapping("/find-privilege-card-for-page")
    ResponseMsg<List<PrivilegeCardDTO>> findPrivilegeCardForPage(PrivilegeCardQuery query);

    @GetMapping("/find-privilege-card-by-id")
    ResponseMsg<PrivilegeCardDTO> findPrivilegeCardById(Long privilegeCardId);

    @PostMapping("/find-record-for-page")
    ResponseMsg<List<PrivilegeCardRecordDTO>> findRecordForPage(PrivilegeCardRecordQuery query);

    @PostMapping("/find-inst-for-page")
    ResponseMsg<List<PrivilegeCardInstDTO>> findInstForPage(PrivilegeCardInstQuery query);

    @GetMapping("/find-inst-list")
    ResponseMsg<List<PrivilegeCardInstDTO>> findInstList(Long memberId);

    @GetMapping("/find-privilege-card-batch")
    ResponseMsg<List<PrivilegeCardDTO>> findPrivilegeCardBatch(List<Long> privilegeCardIdList);

    @PostMapping("/refund")
    ResponseMsg refund(ReturnCardParams params);

    @PostMapping("/buy")
    ResponseMsg<String> buy(PrivilegeCardInstSaveParams params);

    @GetMapping("/find-coupon")
    ResponseMsg<List<PrivilegeCardCouponDTO>> findCoupon(Long privilegeCardId);
}
