/*
 * Serves member-category requests under the /member-category path and hands each one to the
 * injected CategoryService. Each method puts its service call inside a lambda and passes it, with
 * a fixed failure message, to a CommonFunctions helper, which returns the ResponseMsg. No method
 * holds state or depends on another, so the endpoints can be called in any order. Parameters are
 * bound from the request body or query string by the Spring annotations on each signature.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.core.controller.BaseController;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.CategoryService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.CategoryDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.CategoryModifyParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.CategorySaveParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.DeleteCategoryParam;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.rest.MemberCategoryRest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 会员分类Controller
 */
@CenterController
@RequestMapping(value = "/member-category")
public class MemberCategoryController implements MemberCategoryRest, BaseController {

    /**
     * Injected by Spring and shared by every endpoint here; the controller adds no category logic
     * of its own, so behaviour changes belong in the service.
     */
    @Autowired
    private CategoryService categoryService;

    @Override
    public ResponseMsg<List<CategoryDTO>> list() {
        // Uses the list variant of the helper because findAll yields a collection; the lambda
        // defers the call so it runs inside the helper rather than before it.
        return CommonFunctions.runSupplierByList(() -> categoryService.findAll(), "系统错误");
    }

    @Override
    public ResponseMsg<Long> save(@RequestBody CategorySaveParams params) {
        // The saved category's Long result from the service becomes the response payload
        // unchanged.
        return CommonFunctions.runSupplier(() -> categoryService.save(params), "系统错误");
    }

    @Override
    public ResponseMsg<Long> modify(@RequestBody CategoryModifyParams params) {
        // Same shape as save, but bound to CategoryModifyParams, so the body must carry whatever
        // fields the service needs to find the existing category.
        return CommonFunctions.runSupplier(() -> categoryService.modify(params), "系统错误");
    }

    @Override
    public ResponseMsg<CategoryDTO> view(@RequestParam("id") Long id) {
        // The id query parameter is required by default, so Spring rejects a request without it
        // before this method is reached.
        return CommonFunctions.runSupplier(() -> categoryService.findById(id), "系统错误");
    }

    @Override
    public ResponseMsg<Integer> delete(@RequestBody DeleteCategoryParam param) {
        // Deletion takes its ids from the request body, not the query string, and the Integer from
        // batchDeleteCategory is passed back as the payload.
        return CommonFunctions.runSupplier(() -> categoryService.batchDeleteCategory(param), "系统错误");
    }

    @Override
    public ResponseMsg<Long> getDefaultCategory() {
        // Takes no input; the Long payload comes straight from getDefaultCategory.
        return CommonFunctions.runSupplier(() -> categoryService.getDefaultCategory(),"系统错误");
    }
}
