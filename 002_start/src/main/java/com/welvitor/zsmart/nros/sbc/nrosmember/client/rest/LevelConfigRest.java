package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.MemberLevelConfigDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.DeleteMemberLevelConfigParam;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.SaveLevelConfigParam;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface LevelConfigRest {

    @GetMapping("/list")
    ResponseMsg<List<MemberLevelConfigDTO>> list();

    @PostMapping("/save")
    ResponseMsg<Long> save(SaveLevelConfigParam param);

    @GetMapping("/view")
    ResponseMsg<MemberLevelConfigDTO> view(Long id);

    @PostMapping("/delete")
    ResponseMsg<Integer> delete(DeleteMemberLevelConfigParam param);

    @GetMapping("/select-max-member-level")
    ResponseMsg<Integer> selectMaxMemberLevel(Long categoryId);

    @GetMapping("/select-min-member-level")
    ResponseMsg<Integer> selectMinMemberLevel(Long categoryId);

    @GetMapping("/find-by-level")
    ResponseMsg<MemberLevelConfigDTO> findByLevel(Long categoryId, Integer level);
}
