/*
 * Declares the member category endpoints: list, save, modify with the added id, view by id, batch
 * delete by ids, and fetching the default category. Several of these paths also appear in other
 * interfaces, so the implementer needs its own base path.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface MemberCategoryRest {

    @GetMapping("/list")
    ResponseMsg list();

    @PostMapping("/save")
    ResponseMsg save(CategorySaveParams params);

    @PostMapping("/modify")
    ResponseMsg modify(CategoryModifyParams params);

    @GetMapping("/view")
    ResponseMsg view(Long id);

    @PostMapping("/delete")
    ResponseMsg delete(DeleteCategoryParam param);

    @GetMapping("/get-default-category")
    ResponseMsg getDefaultCategory();
}
