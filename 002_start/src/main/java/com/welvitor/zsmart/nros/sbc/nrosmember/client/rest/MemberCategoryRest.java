package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.CategoryDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.CategoryModifyParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.CategorySaveParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.DeleteCategoryParam;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface MemberCategoryRest {

    @GetMapping("/list")
    ResponseMsg<List<CategoryDTO>> list();

    @PostMapping("/save")
    ResponseMsg<Long> save(CategorySaveParams params);

    @PostMapping("/modify")
    ResponseMsg<Long> modify(CategoryModifyParams params);

    @GetMapping("/view")
    ResponseMsg<CategoryDTO> view(Long id);

    @PostMapping("/delete")
    ResponseMsg<Integer> delete(DeleteCategoryParam param);

    @GetMapping("/get-default-category")
    ResponseMsg<Long> getDefaultCategory();
}
