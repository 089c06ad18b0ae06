/*
 * Read-side balance queries plus upkeep of recharge rules. matchingRuleByRechargeAmount picks the
 * gift rule that recharges use. Balance reads group a member's accounts into one MemberBalanceDTO
 * with a total. Record searches share recordSql, which builds the where clause and its argument
 * list together so placeholders and values stay aligned.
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

@Service
public class BalanceService {

    @Autowired
    private BaseDao dao;

    public void save(RechargeRuleParams params) {
        dao.insert("recharge_rule", params);
    }

    public void modify(RechargeRuleParams params) {
        dao.update("update recharge_rule set amount = ?, gift_amount = ?, enabled = ? where id = ?",
                params.getAmount(), params.getGiftAmount(), params.getEnabled(), params.getId());
    }

    public Page<RechargeRuleDTO> findRuleForPage(RechargeRuleQuery query) {
        return dao.page(RechargeRuleDTO.class, query, "select * from recharge_rule order by amount");
    }

    public RechargeRuleDTO findRuleDetail(Long ruleId) {
        return dao.one(RechargeRuleDTO.class, "select * from recharge_rule where id = ?", ruleId);
    }

    public RechargeRuleDTO matchingRuleByRechargeAmount(Long amount) {
        // The highest enabled threshold not above the amount wins, and the descending order puts
        // it first. For example, with rules at 100 and 500, an amount of 300 matches 100 and an
        // amount of 50 matches no rule.
        return dao.one(RechargeRuleDTO.class, "select * from recharge_rule where enabled = 1 and amount <= ? order by amount desc", amount);
    }

    private MemberBalanceDTO memberBalance(Long memberId, List<BalanceDTO> balances) {
        MemberBalanceDTO result = new MemberBalanceDTO();
        result.setMemberId(memberId);
        result.setBalances(balances);
        // The total is the sum of the account amounts; no accounts gives 0.
        result.setTotal(balances.stream().mapToLong(BalanceDTO::getAmount).sum());
        return result;
    }

    public MemberBalanceDTO findMemberBalance(Long memberId) {
        return memberBalance(memberId, dao.list(BalanceDTO.class, "select * from balance where member_id = ? order by id", memberId));
    }

    public BalanceDTO findMemberBalance(Long memberId, String balanceCode) {
        return dao.one(BalanceDTO.class, "select * from balance where member_id = ? and balance_code = ?", memberId, balanceCode);
    }

    public MemberBalanceDTO findMemberBalance(Long memberId, List<String> balanceCodes) {
        // Argument order must match the SQL: the member id comes first, then one value for each
        // code mark, hence the insert at index 0.
        List<Object> args = new ArrayList<>(balanceCodes);
        args.add(0, memberId);
        return memberBalance(memberId, dao.list(BalanceDTO.class, "select * from balance where member_id = ? and balance_code in ("
                + BaseDao.marks(balanceCodes) + ") order by id", args.toArray()));
    }

    private String recordSql(BalanceRecordQuery query, List<Object> args) {
        // BaseDao.filter is handed condition and value pairs together with the shared args list,
        // so the clause text and its arguments are built in one pass.
        String sql = "select * from balance_record where 1 = 1" + BaseDao.filter(args, "member_id = ?", query.getMemberId(),
                "balance_code = ?", query.getBalanceCode(), "type = ?", query.getType(),
                "create_time >= ?", query.getStartTime(), "create_time < ?", query.getEndTime());
        // A null types list adds no clause. The type in clause comes after the filter clauses, and
        // its values are appended to args in that same order.
        if (query.getTypes() != null) {
            sql += " and type in (" + BaseDao.marks(query.getTypes()) + ")";
            args.addAll(query.getTypes());
        }
        return sql + " order by id desc";
    }

    public Page<BalanceRecordDTO> findBalanceRecordForPage(BalanceRecordQuery query) {
        List<Object> args = new ArrayList<>();
        // recordSql fills args as a side effect. Java evaluates arguments left to right, so
        // args.toArray() already holds its values.
        return dao.page(BalanceRecordDTO.class, query, recordSql(query, args), args.toArray());
    }

    public List<BalanceRecordDTO> findBalanceRecordByMemberId(Long memberId) {
        return dao.list(BalanceRecordDTO.class, "select * from balance_record where member_id = ? order by id desc", memberId);
    }

    public List<BalanceRecordDTO> findBalanceRecordByParams(BalanceRecordQuery query) {
        List<Object> args = new ArrayList<>();
        return dao.list(BalanceRecordDTO.class, recordSql(query, args), args.toArray());
    }

    public Page<BalanceRecordDTO> findBalanceRecordByTypes(BalanceRecordQuery query) {
        // Same as the paged search; recordSql handles the types field.
        return findBalanceRecordForPage(query);
    }
}
