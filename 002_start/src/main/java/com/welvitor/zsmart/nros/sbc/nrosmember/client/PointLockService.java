/*
 * Keeps member points as a ledger of signed rows in point_record: each change inserts a row, and a
 * member's total is the sum of the USABLE ones. Each writing method calls dao.lockMember first in
 * its transaction, before it reads totals or checks for earlier rows of the same order.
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
public class PointLockService {

    @Autowired
    private BaseDao dao;

    @Autowired
    private MemberService memberService;

    @Autowired
    private PrivilegeRuleService privilegeRuleService;

    /**
     * No rule or no validDays gives null, meaning no expiry; validDays 365 adds 365 days of
     * 86400000 ms to from.
     */
    private Date validUntil(Date from) {
        PointPrivilegeRuleDTO rule = privilegeRuleService.findPointPrivilegeRuleWithCache();
        return rule == null || rule.getValidDays() == null ? null : new Date(from.getTime() + rule.getValidDays() * 86400000L);
    }

    private void insert(Long memberId, String orderNo, String type, int point, String state, Date usableTime, Date expireTime) {
        dao.update("insert into point_record(member_id, order_no, type, point, state, usable_time, expire_time, create_time)"
                + " values(?, ?, ?, ?, ?, ?, ?, ?)", memberId, orderNo, type, point, state, usableTime, expireTime, new Date());
    }

    /**
     * Matches on order number and type only, so each ORDER, RETURN or CANCEL row serves as a
     * once-per-order marker.
     */
    private PointRecordDTO findRecord(String orderNo, String type) {
        return dao.one(PointRecordDTO.class, "select * from point_record where order_no = ? and type = ?", orderNo, type);
    }

    /**
     * Spends are stored negative, so ADD 100 and SUB 30 give 70; PENDING and EXPIRED rows are left
     * out, and a member with no rows gets 0.
     */
    public Integer findTotalPoint(Long memberId) {
        return dao.one(Integer.class, "select coalesce(sum(point), 0) from point_record where member_id = ? and state = 'USABLE'", memberId);
    }

    @Transactional
    public void addPoint(PointParams params) {
        dao.lockMember(params.getMemberId());
        Date now = new Date();
        insert(params.getMemberId(), params.getOrderNo(), "ADD", params.getPoint(), "USABLE", now, validUntil(now));
    }

    @Transactional
    public void subPoint(PointParams params) {
        dao.lockMember(params.getMemberId());
        // A request of 100 against a total of 70 is refused; a request of 70 passes and leaves 0.
        dao.refuse(findTotalPoint(params.getMemberId()) < params.getPoint(), "可用积分不足");
        insert(params.getMemberId(), params.getOrderNo(), "SUB", -params.getPoint(), "USABLE", new Date(), null);
    }

    @Transactional
    public void addPointForOrderCenter(PointForOrderCenterParams params) {
        dao.lockMember(params.getMemberId());
        dao.refuse(findRecord(params.getOrderNo(), "ORDER") != null, "该订单已增加积分");
        PointPrivilegeRuleDTO rule = privilegeRuleService.findPointPrivilegeRuleWithCache();
        dao.refuse(rule == null, "未配置积分规则");
        int point = (int) memberService.earned(rule.getLevelRates(), params.getMemberId(), params.getAmount());
        Date now = new Date();
        // With pendingDays 7 and validDays 365 the row is PENDING for a week and expires 372 days
        // from now; null or 0 pendingDays makes the row USABLE at once.
        Date usableTime = rule.getPendingDays() == null ? now : new Date(now.getTime() + rule.getPendingDays() * 86400000L);
        insert(params.getMemberId(), params.getOrderNo(), "ORDER", point, usableTime.after(now) ? "PENDING" : "USABLE",
                usableTime, validUntil(usableTime));
    }

    @Transactional
    public void cancelOrderReturnPoint(CancelOrderParams params) {
        dao.lockMember(params.getMemberId());
        dao.refuse(findRecord(params.getOrderNo(), "RETURN") != null, "该订单已退还积分");
        // SUB rows are negative, so spends of 30 and 20 return 50; with no spends, a 0-point
        // RETURN row is still written and blocks a second return.
        int spent = -dao.one(Integer.class, "select coalesce(sum(point), 0) from point_record where order_no = ? and type = 'SUB'",
                params.getOrderNo());
        Date now = new Date();
        insert(params.getMemberId(), params.getOrderNo(), "RETURN", spent, "USABLE", now, validUntil(now));
    }

    @Transactional
    public void cancelOrderSubPoint(CancelOrderParams params) {
        dao.lockMember(params.getMemberId());
        PointRecordDTO gain = findRecord(params.getOrderNo(), "ORDER");
        dao.refuse(gain == null || findRecord(params.getOrderNo(), "CANCEL") != null, "该订单无可扣减积分");
        // Copies the ORDER row's state and times with the point negated, so the two rows change
        // state together and cancel out in the USABLE sum.
        insert(params.getMemberId(), params.getOrderNo(), "CANCEL", -gain.getPoint(), gain.getState(), gain.getUsableTime(),
                gain.getExpireTime());
    }
}
