package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.GrowthPrivilegeRuleDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.KeepLevelRuleDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.LevelChangeRuleDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.PointPrivilegeRuleDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.GrowthPrivilegeRuleAddParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.KeepLevelRuleAddParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.LevelChangeRuleAddParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointPrivilegeRuleAddParams;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface PrivilegeRuleRest {

    @PostMapping("/save-point-privilege-rule")
    ResponseMsg savePointPrivilegeRule(PointPrivilegeRuleAddParams params);

    @PostMapping("/save-growth-privilege-rule")
    ResponseMsg saveGrowthPrivilegeRule(GrowthPrivilegeRuleAddParams params);

    @PostMapping("/save-keep-level-rule")
    ResponseMsg saveKeepLevelRule(KeepLevelRuleAddParams params);

    @PostMapping("/save-level-change-rule")
    ResponseMsg saveLevelChangeRule(LevelChangeRuleAddParams params);

    @GetMapping("/find-keep-level-rule")
    ResponseMsg<KeepLevelRuleDTO> findKeepLevelRule();

    @GetMapping("/find-level-change-rule")
    ResponseMsg<LevelChangeRuleDTO> findLevelChangeRule();

    @GetMapping("/find-point-privilege-rule")
    ResponseMsg<PointPrivilegeRuleDTO> findPointPrivilegeRule();

    @GetMapping("/find-growth-privilege-rule")
    ResponseMsg<GrowthPrivilegeRuleDTO> findGrowthPrivilegeRule();

    @GetMapping("/find-keep-level-rule-with-cache")
    ResponseMsg<KeepLevelRuleDTO> findKeepLevelRuleWithCache();

    @GetMapping("/find-level-change-rule-with-cache")
    ResponseMsg<LevelChangeRuleDTO> findLevelChangeRuleWithCache();

    @GetMapping("/find-point-privilege-rule-with-cache")
    ResponseMsg<PointPrivilegeRuleDTO> findPointPrivilegeRuleWithCache();

    @GetMapping("/find-growth-privilege-rule-with-cache")
    ResponseMsg<GrowthPrivilegeRuleDTO> findGrowthPrivilegeRuleWithCache();
}
