/*
 * Declares the address endpoints as Spring mappings for an implementing controller, each returning
 * ResponseMsg. save and modify share AddressParams, delete takes DeleteParams, and the rest are
 * GETs keyed by a member id or an address id. The paths have no prefix here, and /save also
 * appears in other interfaces, so each implementer needs a distinct base path or the mappings
 * would clash.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface AddressRest {

    @PostMapping("/save")
    ResponseMsg save(AddressParams addrParams);

    @PostMapping("/modify")
    ResponseMsg modify(AddressParams addrParams);

    @PostMapping("/delete")
    ResponseMsg delete(DeleteParams deleteParams);

    @GetMapping("/address-list")
    ResponseMsg addressList(Long memberId);

    @GetMapping("/get-address-by-id")
    ResponseMsg getAddressById(Long id);

    @GetMapping("/get-default-address-by-member-id")
    ResponseMsg getDefaultAddressByMemberId(Long memberId);

    /**
     * Takes only the address id. No member id is passed alongside it.
     */
    @GetMapping("/set-default-address")
    ResponseMsg setDefaultAddress(Long id);
}
