/*
 * Declares the level configuration endpoints: list, save, view and batch delete, plus lookups of
 * the highest level, the lowest level and one given level, each within a category id. Each returns
 * ResponseMsg.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface LevelConfigRest {

    @GetMapping("/list")
    ResponseMsg list();

    @PostMapping("/save")
    ResponseMsg save(SaveLevelConfigParam param);

    @GetMapping("/view")
    ResponseMsg view(Long id);

    @PostMapping("/delete")
    ResponseMsg delete(DeleteMemberLevelConfigParam param);

    @GetMapping("/select-max-member-level")
    ResponseMsg selectMaxMemberLevel(Long categoryId);

    @GetMapping("/select-min-member-level")
    ResponseMsg selectMinMemberLevel(Long categoryId);

    @GetMapping("/find-by-level")
    ResponseMsg findByLevel(Long categoryId, Integer level);
}
