package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.BalanceDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.BalanceRecordDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.BalanceResultDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.MemberBalanceDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.RechargeRuleDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.BalanceOpenAccountParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.BalanceParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.BalanceRefundParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.BalanceRevokeParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.BalanceSimpleRechargeParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.RechargeRuleParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.UseRechargeCardParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.BalanceRecordQuery;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.RechargeRuleQuery;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface BalanceRest {

    @PostMapping("/save")
    ResponseMsg save(RechargeRuleParams params);

    @PostMapping("/modify")
    ResponseMsg modify(RechargeRuleParams params);

    @PostMapping("/find-rule-for-page")
    ResponseMsg<List<RechargeRuleDTO>> findRuleForPage(RechargeRuleQuery query);

    @GetMapping("/find-rule-detail")
    ResponseMsg<RechargeRuleDTO> findRuleDetail(Long ruleId);

    @PostMapping("/open-account")
    ResponseMsg openAccount(BalanceOpenAccountParams params);

    @GetMapping("/find-member-balance")
    ResponseMsg<MemberBalanceDTO> findMemberBalance(Long memberId);

    @GetMapping("/find-member-balance-by-code")
    ResponseMsg<BalanceDTO> findMemberBalance(Long memberId, String balanceCode);

    @GetMapping("/find-member-balance-by-codes")
    ResponseMsg<MemberBalanceDTO> findMemberBalance(Long memberId, List<String> balanceCodes);

    @PostMapping("/simple-recharge")
    ResponseMsg<Long> simpleRecharge(BalanceSimpleRechargeParams params);

    @PostMapping("/recharge")
    ResponseMsg<Long> recharge(BalanceParams params);

    @PostMapping("/revoke-recharge")
    ResponseMsg<Long> revokeRecharge(BalanceRevokeParams params);

    @PostMapping("/consume")
    ResponseMsg<Long> consume(BalanceParams params);

    @PostMapping("/refund")
    ResponseMsg<Long> refund(BalanceRefundParams params);

    @PostMapping("/refund-to-zero")
    ResponseMsg<BalanceResultDTO> refundToZero(BalanceRefundParams params);

    @PostMapping("/find-balance-record-for-page")
    ResponseMsg<List<BalanceRecordDTO>> findBalanceRecordForPage(BalanceRecordQuery query);

    @GetMapping("/find-balance-record-by-member-id")
    ResponseMsg<List<BalanceRecordDTO>> findBalanceRecordByMemberId(Long memberId);

    @PostMapping("/find-balance-record-by-params")
    ResponseMsg<List<BalanceRecordDTO>> findBalanceRecordByParams(BalanceRecordQuery query);

    @PostMapping("/find-balance-record-by-types")
    ResponseMsg<List<BalanceRecordDTO>> findBalanceRecordByTypes(BalanceRecordQuery query);

    @PostMapping("/use-recharge-card-of-card-password")
    ResponseMsg useRechargeCardOfCardPassword(UseRechargeCardParams params);

    @PostMapping("/use-recharge-card-of-password")
    ResponseMsg useRechargeCardOfPassword(UseRechargeCardParams params);

    @GetMapping("/matching-rule-by-recharge-amount")
    ResponseMsg<RechargeRuleDTO> matchingRuleByRechargeAmount(Long amount);

    @GetMapping("/upload-reconciliation-file")
    ResponseMsg uploadReconciliationFile();
}
