/*
 * Computes growth for an amount, pages growth records and recalculates levels in bulk. autoRefresh
 * rechecks members whose level is older than the keep-days window, using growth earned within that
 * window. manualRefresh realigns the level of each member with a category to their total growth.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.github.pagehelper.Page;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GrowthService {

    @Autowired
    private BaseDao dao;

    @Autowired
    private MemberService memberService;

    @Autowired
    private LevelConfigService levelConfigService;

    @Autowired
    private PrivilegeRuleService privilegeRuleService;

    public CalculateGrowthResultDTO calculateGrowth(PointGrowthCalculateParams param) {
        GrowthPrivilegeRuleDTO rule = privilegeRuleService.findGrowthPrivilegeRuleWithCache();
        CalculateGrowthResultDTO result = new CalculateGrowthResultDTO();
        // No growth rule means zero growth. Otherwise MemberService.earned applies the rate for
        // the member's level.
        result.setGrowth(rule == null ? 0 : memberService.earned(rule.getLevelRates(), param.getMemberId(), param.getAmount()));
        return result;
    }

    public Page<GrowthRecordDTO> findGrowthRecord(GrowthRecordQuery param) {
        return dao.page(GrowthRecordDTO.class, param, "select * from growth_record where member_id = ? order by id desc", param.getMemberId());
    }

    @Transactional
    public void autoRefresh() {
        KeepLevelRuleDTO rule = privilegeRuleService.findKeepLevelRuleWithCache();
        if (rule == null || rule.getKeepDays() == null) {
            return;
        }
        // A day is 86,400,000 ms, so 30 keep days looks back 2,592,000,000 ms. The long multiplier
        // keeps the product in long.
        Date since = new Date(System.currentTimeMillis() - rule.getKeepDays() * 86400000L);
        // Only members whose level was last set before the window start are rechecked.
        for (MemberDTO member : dao.list(MemberDTO.class, "select * from member where level is not null and level_time < ?", since)) {
            Long growth = dao.one(Long.class, "select coalesce(sum(growth), 0) from growth_record where member_id = ? and create_time >= ?",
                    member.getId(), since);
            Integer reached = levelConfigService.selectLevelByGrowth(member.getCategoryId(), growth);
            // The level can only drop here, taking the smaller of the current and reached levels.
            // setLevel also resets level_time, so the member is skipped until another full window
            // passes.
            memberService.setLevel(member.getId(), Math.min(member.getLevel(), reached));
        }
    }

    @Transactional
    public void manualRefresh() {
        for (MemberDTO member : dao.list(MemberDTO.class, "select * from member where category_id is not null")) {
            Integer level = levelConfigService.selectLevelByGrowth(member.getCategoryId(), member.getGrowth());
            // Only changed levels are written, so level_time stays the same for unchanged members.
            // This path moves levels up or down without consulting the change rule.
            if (level != null && !level.equals(member.getLevel())) {
                memberService.setLevel(member.getId(), level);
            }
        }
    }
}
