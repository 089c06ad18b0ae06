/*
 * Exposes member address operations under /member/address by forwarding each request to
 * AddressService. Every handler wraps its service call in a lambda passed to CommonFunctions with
 * a fixed message, so the call only runs when that helper invokes the supplier. Only the
 * class-level prefix appears here; method-level mappings, if any, come from AddressRest.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.core.controller.BaseController;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.AddressService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.AddressParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.DeleteParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.rest.AddressRest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@CenterController
@RequestMapping("/member/address")
public class AddressController implements AddressRest, BaseController {
    @Autowired
    private AddressService addressService;

    @Override
    public ResponseMsg save(@RequestBody AddressParams addrParams) {
        // runSupplierByVoid takes a supplier, so void service calls such as save end with return
        // null to fit that shape; the same pattern recurs in modify, delete and setDefaultAddress.
        return CommonFunctions.runSupplierByVoid(()->{
            addressService.save(addrParams);
            return null;
        },"地址新增失败");
    }

    @Override
    public ResponseMsg modify(@RequestBody AddressParams addrParams) {
        return CommonFunctions.runSupplierByVoid(()->{
            addressService.modify(addrParams);
            return null;
        },"地址修改失败");
    }

    @Override
    public ResponseMsg delete(@RequestBody DeleteParams deleteParams) {
        return CommonFunctions.runSupplierByVoid(()->{
            // Only the id is read from DeleteParams; any other fields in the body are ignored.
            addressService.delete(deleteParams.getId());
            return null;
        },"地址删除失败");
    }

    @Override
    public ResponseMsg addressList(@RequestParam("memberId") Long memberId) {
        // @RequestParam is required by default, so a request without memberId is rejected by
        // Spring before this lambda is built.
        return CommonFunctions.runSupplier(()->addressService.addressList(memberId),"查询地址列表失败");
    }

    @Override
    public ResponseMsg getAddressById(@RequestParam("id") Long id) {
        return CommonFunctions.runSupplier(()->addressService.getAddressById(id),"查询地址失败");
    }

    @Override
    public ResponseMsg getDefaultAddressByMemberId(@RequestParam("memberId") Long memberId) {
        return CommonFunctions.runSupplier(()->addressService.getDefaultAddressByMemberId(memberId),"查询默认地址失败");
    }

    @Override
    public ResponseMsg setDefaultAddress(@RequestParam("id") Long id) {
        return CommonFunctions.runSupplierByVoid(()->{
            addressService.setDefaultAddress(id);
            return null;
        },"设置默认地址失败");
    }
}
