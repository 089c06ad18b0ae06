/*
 * Offers batch, preview, history and maintenance operations over the point ledger. Every write
 * goes through PointLockService, while pages and totals read point_record directly. autoRefresh
 * moves rows between the PENDING, USABLE and EXPIRED states by their timestamps.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.github.pagehelper.Page;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import java.util.*;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PointService {

    @Autowired
    private BaseDao dao;

    @Autowired
    private PointLockService pointLockService;

    @Autowired
    private MemberService memberService;

    @Autowired
    private PrivilegeRuleService privilegeRuleService;

    @Transactional
    public void batchAddPoint(List<PointParams> params) {
        // Each call goes through the injected bean, so its @Transactional joins this one under
        // Spring's default propagation and the whole list commits together.
        params.forEach(pointLockService::addPoint);
    }

    @Transactional
    public void batchSubPoint(List<PointParams> params) {
        params.forEach(pointLockService::subPoint);
    }

    public CalculatePointResultDTO calculatePoint(PointGrowthCalculateParams param) {
        PointPrivilegeRuleDTO rule = privilegeRuleService.findPointPrivilegeRuleWithCache();
        CalculatePointResultDTO result = new CalculatePointResultDTO();
        // Only a preview: nothing is written, and without a rule the answer is 0.
        result.setPoint(rule == null ? 0 : (int) memberService.earned(rule.getLevelRates(), param.getMemberId(), param.getAmount()));
        return result;
    }

    private Page<PointRecordDTO> findRecords(PointRecordQuery query, String condition) {
        // condition is appended verbatim and is always one of the fixed strings passed below; rows
        // come newest first.
        return dao.page(PointRecordDTO.class, query, "select * from point_record where member_id = ?" + condition + " order by id desc",
                query.getMemberId());
    }

    public Page<PointRecordDTO> findPointRecordForPage(PointRecordQuery query) {
        return findRecords(query, "");
    }

    public Page<PointRecordDTO> findPointGainRecordForPage(PointRecordQuery query) {
        // Gains and uses are split by sign, so a 0-point row, such as a RETURN with nothing spent,
        // appears only in the full list.
        return findRecords(query, " and point > 0");
    }

    public Page<PointRecordDTO> findPointUseRecordForPage(PointRecordQuery query) {
        return findRecords(query, " and point < 0");
    }

    public Integer findTotalPoint(Long memberId) {
        return pointLockService.findTotalPoint(memberId);
    }

    public Integer findTotalUsePoint(Long memberId) {
        // Counts only SUB rows in any state, negated: SUB -30 and -20 give 50; RETURN and CANCEL
        // rows do not reduce it.
        return -dao.one(Integer.class, "select coalesce(sum(point), 0) from point_record where member_id = ? and type = 'SUB'", memberId);
    }

    public PointDeductCalculateDTO deductCalculate(PointDeductCalculateParams param) {
        PointPrivilegeRuleDTO rule = privilegeRuleService.findPointPrivilegeRuleWithCache();
        PointDeductCalculateDTO result = new PointDeductCalculateDTO();
        // Integer math runs left to right: amount 10000, 50 percent and 100 points per yuan give
        // 10000*50/100*100/100 = 5000 points at most.
        long maxPoint = rule == null ? 0 : param.getAmount() * rule.getMaxDeductPercent() / 100 * rule.getPointsPerYuan() / 100;
        result.setPoint((int) Math.min(findTotalPoint(param.getMemberId()), maxPoint));
        // With a total of 3000 the point is 3000 and the amount is 3000*100/100 = 3000, in the
        // input's unit; 0 points skips the division, which also covers a null rule.
        result.setAmount(result.getPoint() == 0 ? 0L : result.getPoint() * 100L / rule.getPointsPerYuan());
        return result;
    }

    @Transactional
    public void autoRefresh() {
        Date now = new Date();
        // Pending rows are released before the expiry pass runs, so a row past both times ends
        // EXPIRED in one call; rows with a null expire_time never match.
        dao.update("update point_record set state = 'USABLE' where state = 'PENDING' and usable_time <= ?", now);
        dao.update("update point_record set state = 'EXPIRED' where state = 'USABLE' and expire_time <= ?", now);
    }

    public void manualRefresh() {
        autoRefresh();
    }
}
