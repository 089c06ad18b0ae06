/*
 * Declares two endpoints: listing a member's card numbers by member id, and binding a card number
 * to a member through CardBindParams.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface CardNosRest {

    @GetMapping("/list-card-no")
    ResponseMsg listCardNo(Long memberId);

    @PostMapping("/card-bind")
    ResponseMsg cardBind(CardBindParams params);
}
