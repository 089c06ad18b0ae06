/*
 * Changes member growth points while holding a member lock. Each change is logged in
 * growth_record, and the member level is then adjusted. Each public method calls dao.lockMember
 * first, the order methods check for duplicates by order number and type, and all of them call
 * insert. insert adds the record, raises member.growth, re-reads the member and applies the level
 * change rule.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GrowthLockService {

    @Autowired
    private BaseDao dao;

    @Autowired
    private GrowthService growthService;

    @Autowired
    private MemberService memberService;

    @Autowired
    private LevelConfigService levelConfigService;

    @Autowired
    private PrivilegeRuleService privilegeRuleService;

    private GrowthRecordDTO findRecord(String orderNo, String type) {
        return dao.one(GrowthRecordDTO.class, "select * from growth_record where order_no = ? and type = ?", orderNo, type);
    }

    private void insert(Long memberId, String orderNo, String type, long growth) {
        dao.update("insert into growth_record(member_id, order_no, type, growth, create_time) values(?, ?, ?, ?, ?)",
                memberId, orderNo, type, growth, new Date());
        // Growth is added in SQL rather than read and rewritten; a negative value subtracts.
        dao.update("update member set growth = growth + ? where id = ?", growth, memberId);
        // Re-reads the member so the level lookup sees the updated total.
        MemberDTO member = memberService.getByMemberId(memberId);
        Integer level = levelConfigService.selectLevelByGrowth(member.getCategoryId(), member.getGrowth());
        LevelChangeRuleDTO rule = privilegeRuleService.findLevelChangeRuleWithCache();
        // An upgrade applies when the member has no level, or the new level is higher, and the
        // rule allows upgrades. Otherwise a downgrade applies only when the new level is lower and
        // the rule allows it. For example, moving from 2 to 3 needs upgrade on and from 3 to 2
        // needs downgrade on; equal levels never change.
        if (level != null && rule != null && (member.getLevel() == null || level > member.getLevel()
                ? Boolean.TRUE.equals(rule.getUpgrade()) : level < member.getLevel() && Boolean.TRUE.equals(rule.getDowngrade()))) {
            memberService.setLevel(memberId, level);
        }
    }

    @Transactional
    public void addGrowth(GrowthSaveParams param) {
        dao.lockMember(param.getMemberId());
        // No duplicate check here, so each call adds a record.
        insert(param.getMemberId(), param.getOrderNo(), "ADD", param.getGrowth());
    }

    @Transactional
    public void addGrowthForOrderCenter(GrowthSaveForOrderCenterParams param) {
        dao.lockMember(param.getMemberId());
        // Each order earns growth once; calculateGrowth derives the amount from the order.
        dao.refuse(findRecord(param.getOrderNo(), "ORDER") != null, "该订单已增加成长值");
        insert(param.getMemberId(), param.getOrderNo(), "ORDER", growthService.calculateGrowth(param).getGrowth());
    }

    @Transactional
    public void cancelOrderSubGrowth(CancelOrderParams params) {
        dao.lockMember(params.getMemberId());
        GrowthRecordDTO gain = findRecord(params.getOrderNo(), "ORDER");
        // Refused when the order never earned growth or was already cancelled. The cancel record
        // carries the negated earned growth, so an earned 50 writes -50.
        dao.refuse(gain == null || findRecord(params.getOrderNo(), "CANCEL") != null, "该订单无可扣减成长值");
        insert(params.getMemberId(), params.getOrderNo(), "CANCEL", -gain.getGrowth());
    }
}
