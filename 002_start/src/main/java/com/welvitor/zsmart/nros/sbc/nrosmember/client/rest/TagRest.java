/*
 * Declares the member-tag endpoints: saving one link or a list of them, modifying a link, and
 * finding members by tag or tags by member. Both finds take the same TagQuery with its member id
 * and tag id.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;

public interface TagRest {

    @PostMapping("/save-member-tag")
    ResponseMsg saveMemberTag(TagParams param);

    /**
     * Takes a bare List of TagParams, one entry per member-tag link, instead of a wrapper object.
     */
    @PostMapping("/save-member-tag-batch")
    ResponseMsg saveMemberTagBatch(List<TagParams> list);

    @PostMapping("/modify-member-tag")
    ResponseMsg modifyMemberTag(TagParams params);

    @PostMapping("/find-member-by-tag")
    ResponseMsg findMemberByTag(TagQuery query);

    @PostMapping("/find-tag-by-member")
    ResponseMsg findTagByMember(TagQuery query);
}
