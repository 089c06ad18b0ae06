package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.MemberDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.TagDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.TagParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.TagQuery;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;

public interface TagRest {

    @PostMapping("/save-member-tag")
    ResponseMsg<Long> saveMemberTag(TagParams param);

    @PostMapping("/save-member-tag-batch")
    ResponseMsg saveMemberTagBatch(List<TagParams> list);

    @PostMapping("/modify-member-tag")
    ResponseMsg<Long> modifyMemberTag(TagParams params);

    @PostMapping("/find-member-by-tag")
    ResponseMsg<List<MemberDTO>> findMemberByTag(TagQuery query);

    @PostMapping("/find-tag-by-member")
    ResponseMsg<List<TagDTO>> findTagByMember(TagQuery query);
}
