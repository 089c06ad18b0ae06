/*
 * Declares the tag configuration endpoints: save and modify sharing TagConfigParams, a list
 * filtered by name through TagConfigQuery, detail by id, and delete by tag id. Each returns
 * ResponseMsg.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface TagConfigRest {

    @PostMapping("/save-tag-config")
    ResponseMsg saveTagConfig(TagConfigParams param);

    @PostMapping("/modify-tag-config")
    ResponseMsg modifyTagConfig(TagConfigParams params);

    @PostMapping("/find-tag-config-list")
    ResponseMsg findTagConfigList(TagConfigQuery query);

    @GetMapping("/find-tag-config-detail")
    ResponseMsg findTagConfigDetail(Long id);

    /**
     * TagDeleteParams carries only a tagId.
     */
    @PostMapping("/delete-tag")
    ResponseMsg deleteTag(TagDeleteParams params);
}
