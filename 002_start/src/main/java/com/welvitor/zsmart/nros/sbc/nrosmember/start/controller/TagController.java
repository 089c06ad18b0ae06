/*
 * Manages member tags under /tag: saving one or many member tags, modifying one, and looking up
 * members by tag or tags by member. Every endpoint binds a JSON body and delegates it unchanged to
 * TagService. The CommonFunctions helper is picked by result shape: runSupplierByPage for the
 * member lookup, runSupplierByList for the tag lookup and runSupplier for the rest.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.core.controller.BaseController;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.TagService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.MemberDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.TagDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.TagParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.TagQuery;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.rest.TagRest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@CenterController
@RequestMapping("/tag")
public class TagController implements TagRest, BaseController {

    @Autowired
    private TagService tagService;

    @Override
    public ResponseMsg<Long> saveMemberTag(@RequestBody TagParams param) {
        // The Long produced by the service for the saved tag is returned in the response.
        return CommonFunctions.runSupplier(() -> tagService.saveMemberTag(param), "保存会员标签失败");
    }

    @Override
    public ResponseMsg saveMemberTagBatch(@RequestBody List<TagParams> list) {
        // The batch save returns nothing, so the lambda yields null and runs through runSupplier
        // rather than runSupplierByVoid; the list reaches the service exactly as bound, including
        // when it is empty.
        return CommonFunctions.runSupplier(() -> {
            tagService.saveMemberTagBatch(list);
            return null;
        },"批量保存会员标签失败");
    }

    @Override
    public ResponseMsg<Long> modifyMemberTag(@RequestBody TagParams params) {
        return CommonFunctions.runSupplier(() -> tagService.modifyMemberTag(params), "修改会员标签失败");
    }

    @Override
    public ResponseMsg<List<MemberDTO>> findMemberByTag(@RequestBody TagQuery query) {
        // Both lookups take a TagQuery; this one is paged, while findTagByMember returns its full
        // result as a plain list.
        return CommonFunctions.runSupplierByPage(() -> tagService.findMemberByTag(query), "根据标签查询会员失败");
    }

    @Override
    public ResponseMsg<List<TagDTO>> findTagByMember(@RequestBody TagQuery query) {
        return CommonFunctions.runSupplierByList(() -> tagService.findTagByMember(query), "根据会员查询标签失败");
    }
}
