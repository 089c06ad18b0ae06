/*
 * Declares the balance endpoints, each returning ResponseMsg. They cover recharge rule save,
 * modify and lookup, account opening, balance queries, money movements (simple recharge, recharge,
 * revoke, consume, refund, refund to zero), record lookups, recharge card use, rule matching by
 * amount, and a reconciliation upload. Recharge, consume and refund carry member id, balance code,
 * channel, order number and amount, while revoke lacks the amount.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface BalanceRest {

    /**
     * No parameter in this interface has a binding annotation, so the implementing controller
     * decides whether an object is read from a JSON body or from request parameters.
     */
    @PostMapping("/save")
    ResponseMsg save(RechargeRuleParams params);

    @PostMapping("/modify")
    ResponseMsg modify(RechargeRuleParams params);

    @PostMapping("/find-rule-for-page")
    ResponseMsg findRuleForPage(RechargeRuleQuery query);

    @GetMapping("/find-rule-detail")
    ResponseMsg findRuleDetail(Long ruleId);

    @PostMapping("/open-account")
    ResponseMsg openAccount(BalanceOpenAccountParams params);

    /**
     * The three findMemberBalance overloads share a name but map to separate paths, so a request
     * reaches one of them by its path, not by its arguments.
     */
    @GetMapping("/find-member-balance")
    ResponseMsg findMemberBalance(Long memberId);

    @GetMapping("/find-member-balance-by-code")
    ResponseMsg findMemberBalance(Long memberId, String balanceCode);

    /**
     * A List on a GET mapping with no annotation here: how the codes arrive depends on how the
     * implementer binds them.
     */
    @GetMapping("/find-member-balance-by-codes")
    ResponseMsg findMemberBalance(Long memberId, List<String> balanceCodes);

    @PostMapping("/simple-recharge")
    ResponseMsg simpleRecharge(BalanceSimpleRechargeParams params);

    @PostMapping("/recharge")
    ResponseMsg recharge(BalanceParams params);

    @PostMapping("/revoke-recharge")
    ResponseMsg revokeRecharge(BalanceRevokeParams params);

    @PostMapping("/consume")
    ResponseMsg consume(BalanceParams params);

    @PostMapping("/refund")
    ResponseMsg refund(BalanceRefundParams params);

    @PostMapping("/refund-to-zero")
    ResponseMsg refundToZero(BalanceRefundParams params);

    @PostMapping("/find-balance-record-for-page")
    ResponseMsg findBalanceRecordForPage(BalanceRecordQuery query);

    @GetMapping("/find-balance-record-by-member-id")
    ResponseMsg findBalanceRecordByMemberId(Long memberId);

    @PostMapping("/find-balance-record-by-params")
    ResponseMsg findBalanceRecordByParams(BalanceRecordQuery query);

    @PostMapping("/find-balance-record-by-types")
    ResponseMsg findBalanceRecordByTypes(BalanceRecordQuery query);

    @PostMapping("/use-recharge-card-of-card-password")
    ResponseMsg useRechargeCardOfCardPassword(UseRechargeCardParams params);

    @PostMapping("/use-recharge-card-of-password")
    ResponseMsg useRechargeCardOfPassword(UseRechargeCardParams params);

    @GetMapping("/matching-rule-by-recharge-amount")
    ResponseMsg matchingRuleByRechargeAmount(Long amount);

    @GetMapping("/upload-reconciliation-file")
    ResponseMsg uploadReconciliationFile();
}
