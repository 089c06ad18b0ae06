/*
 * Declares the privilege card endpoints, each returning ResponseMsg. They cover defining and
 * modifying cards with their coupon lists, paged and by-id card lookups, paged record and instance
 * lookups, a member's instance list, batch lookup by ids, buying an instance, refunding by card
 * number, and listing a card's coupons.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface PrivilegeCardRest {

    @PostMapping("/save")
    ResponseMsg save(PrivilegeCardSaveParams params);

    @PostMapping("/modify-card")
    ResponseMsg modifyCard(PrivilegeCardModifyParams params);

    @PostMapping("/find-privilege-card-for-page")
    ResponseMsg findPrivilegeCardForPage(PrivilegeCardQuery query);

    @GetMapping("/find-privilege-card-by-id")
    ResponseMsg findPrivilegeCardById(Long privilegeCardId);

    @PostMapping("/find-record-for-page")
    ResponseMsg findRecordForPage(PrivilegeCardRecordQuery query);

    @PostMapping("/find-inst-for-page")
    ResponseMsg findInstForPage(PrivilegeCardInstQuery query);

    @GetMapping("/find-inst-list")
    ResponseMsg findInstList(Long memberId);

    @GetMapping("/find-privilege-card-batch")
    ResponseMsg findPrivilegeCardBatch(List<Long> privilegeCardIdList);

    /**
     * Refund receives only a card number to identify the instance, while buy takes a member id, a
     * card id and an order number.
     */
    @PostMapping("/refund")
    ResponseMsg refund(ReturnCardParams params);

    @PostMapping("/buy")
    ResponseMsg buy(PrivilegeCardInstSaveParams params);

    @GetMapping("/find-coupon")
    ResponseMsg findCoupon(Long privilegeCardId);
}
