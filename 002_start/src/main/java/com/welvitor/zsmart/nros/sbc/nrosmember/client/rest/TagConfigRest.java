package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.TagConfigDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.TagConfigParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.TagDeleteParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.TagConfigQuery;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface TagConfigRest {

    @PostMapping("/save-tag-config")
    ResponseMsg<Long> saveTagConfig(TagConfigParams param);

    @PostMapping("/modify-tag-config")
    ResponseMsg<Long> modifyTagConfig(TagConfigParams params);

    @PostMapping("/find-tag-config-list")
    ResponseMsg<List<TagConfigDTO>> findTagConfigList(TagConfigQuery query);

    @GetMapping("/find-tag-config-detail")
    ResponseMsg<TagConfigDTO> findTagConfigDetail(Long id);

    @PostMapping("/delete-tag")
    ResponseMsg deleteTag(TagDeleteParams params);
}
