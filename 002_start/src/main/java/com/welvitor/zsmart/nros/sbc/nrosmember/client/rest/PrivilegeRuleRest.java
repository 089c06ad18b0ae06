/*
 * Declares save and find endpoints for four rule kinds: point privilege, growth privilege,
 * keep-level and level change. Saves are POSTs that take the matching AddParams type. Finds are
 * GETs with no arguments, each in a plain form and a -with-cache form, all returning ResponseMsg.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;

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
    ResponseMsg findKeepLevelRule();

    @GetMapping("/find-level-change-rule")
    ResponseMsg findLevelChangeRule();

    @GetMapping("/find-point-privilege-rule")
    ResponseMsg findPointPrivilegeRule();

    @GetMapping("/find-growth-privilege-rule")
    ResponseMsg findGrowthPrivilegeRule();

    /**
     * Each -with-cache method has the same empty signature as a plain find above, so callers
     * choose between the two only by path.
     */
    @GetMapping("/find-keep-level-rule-with-cache")
    ResponseMsg findKeepLevelRuleWithCache();

    @GetMapping("/find-level-change-rule-with-cache")
    ResponseMsg findLevelChangeRuleWithCache();

    @GetMapping("/find-point-privilege-rule-with-cache")
    ResponseMsg findPointPrivilegeRuleWithCache();

    @GetMapping("/find-growth-privilege-rule-with-cache")
    ResponseMsg findGrowthPrivilegeRuleWithCache();
}
