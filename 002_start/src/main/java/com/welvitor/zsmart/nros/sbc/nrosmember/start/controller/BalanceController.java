/*
 * Exposes member balance endpoints under /member/balance and forwards each one to one of three
 * services. BalanceService handles recharge rules, balance lookups and record queries;
 * BalanceLockService receives account opening, recharge, revocation, consumption, refunds and
 * recharge-card use; ReconciliationFileService receives the reconciliation upload. Every handler
 * defers its service call in a lambda given to a CommonFunctions helper, always with the same
 * message text, so that text alone does not tell the endpoints apart. Paged queries go through
 * runSupplierByPage, void calls through runSupplierByVoid with a null-returning lambda, and the
 * rest through runSupplier.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.core.controller.BaseController;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.BalanceLockService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.BalanceService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.ReconciliationFileService;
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
import com.welvitor.zsmart.nros.sbc.nrosmember.client.rest.BalanceRest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@CenterController
@RequestMapping("/member/balance")
public class BalanceController implements BalanceRest, BaseController {
    @Autowired
    private BalanceService balanceService;

    /**
     * Receives the account-opening, recharge, revoke, consume, refund and recharge-card calls;
     * every lookup in this class uses balanceService instead.
     */
    @Autowired
    private BalanceLockService balanceLockService;

    @Autowired
    private ReconciliationFileService reconciliationFileService;

    /**
     * save and modify both take RechargeRuleParams rather than member balance data, and neither
     * returns a value.
     */
    @Override
    public ResponseMsg save(@RequestBody RechargeRuleParams params){
        return CommonFunctions.runSupplierByVoid(()->{
            balanceService.save(params);
            return null;
        },"系统异常");
    }

    @Override
    public ResponseMsg modify(@RequestBody RechargeRuleParams params){
        return CommonFunctions.runSupplierByVoid(()->{
            balanceService.modify(params);
            return null;
        },"系统异常");
    }

    @Override
    public ResponseMsg<List<RechargeRuleDTO>> findRuleForPage(@RequestBody RechargeRuleQuery query){
        return CommonFunctions.runSupplierByPage(()->balanceService.findRuleForPage(query),"系统异常");
    }

    @Override
    public ResponseMsg<RechargeRuleDTO> findRuleDetail(@RequestParam("ruleId") Long ruleId){
        return CommonFunctions.runSupplier(()->balanceService.findRuleDetail(ruleId),"系统异常");
    }

    @Override
    public ResponseMsg openAccount(@RequestBody BalanceOpenAccountParams params){
        return CommonFunctions.runSupplierByVoid(()->{
            // The body object is unpacked here, so only memberId, balanceCode and channel reach
            // the service; other fields in BalanceOpenAccountParams are dropped.
            balanceLockService.openAccount(params.getMemberId(),params.getBalanceCode(),
                    params.getChannel());
            return null;
        },"系统异常");
    }

    /**
     * Three findMemberBalance overloads share the name: by member alone, by member plus one
     * balanceCode returning a single BalanceDTO, and by member plus a list of codes returning
     * MemberBalanceDTO.
     */
    @Override
    public ResponseMsg<MemberBalanceDTO> findMemberBalance(@RequestParam("memberId") Long memberId){
        return CommonFunctions.runSupplier(()->balanceService.findMemberBalance(memberId),"系统异常");
    }

    @Override
    public ResponseMsg<BalanceDTO> findMemberBalance(@RequestParam("memberId") Long memberId,
                                                     @RequestParam("balanceCode") String balanceCode){
        return CommonFunctions.runSupplier(()->balanceService.findMemberBalance(memberId,balanceCode),"系统异常");
    }

    @Override
    public ResponseMsg<MemberBalanceDTO> findMemberBalance(@RequestParam("memberId") Long memberId,
                                                           @RequestParam("balanceCodes") List<String> balanceCodes){
        // Spring binds the List<String> balanceCodes parameter from repeated balanceCodes values
        // or a comma-separated value.
        return CommonFunctions.runSupplier(()->balanceService.findMemberBalance(memberId,balanceCodes),"系统异常");
    }

    @Override
    public ResponseMsg<Long> simpleRecharge(@RequestBody BalanceSimpleRechargeParams params){
        // simpleRecharge, recharge, revokeRecharge, consume and refund each build a
        // ResponseMsg<Long> from the Long the lock service returns.
        return CommonFunctions.runSupplier(()->balanceLockService.simpleRecharge(params),"系统异常");
    }

    @Override
    public ResponseMsg<Long> recharge(@RequestBody BalanceParams params){
        return CommonFunctions.runSupplier(()->balanceLockService.recharge(params),"系统异常");
    }

    @Override
    public ResponseMsg<Long> revokeRecharge(@RequestBody BalanceRevokeParams params){
        return CommonFunctions.runSupplier(()->balanceLockService.revokeRecharge(params),"系统异常");
    }

    @Override
    public ResponseMsg<Long> consume(@RequestBody BalanceParams params){
        return CommonFunctions.runSupplier(()->balanceLockService.consume(params),"系统异常");
    }

    @Override
    public ResponseMsg<Long> refund(@RequestBody BalanceRefundParams params) {
        return CommonFunctions.runSupplier(()->balanceLockService.refund(params),"系统异常");
    }

    @Override
    public ResponseMsg<BalanceResultDTO> refundToZero(@RequestBody BalanceRefundParams params){
        // Unlike refund, which shares BalanceRefundParams, this yields a BalanceResultDTO rather
        // than a Long.
        return CommonFunctions.runSupplier(()->balanceLockService.refundToZero(params),"系统异常");
    }

    @Override
    public ResponseMsg<List<BalanceRecordDTO>> findBalanceRecordForPage(@RequestBody BalanceRecordQuery query){
        return CommonFunctions.runSupplierByPage(()->balanceService.findBalanceRecordForPage(query),"系统异常");
    }

    @Override
    public ResponseMsg<List<BalanceRecordDTO>> findBalanceRecordByMemberId(@RequestParam("memberId") Long memberId){
        // Takes only memberId, with no paging, and uses the plain runSupplier wrapper.
        return CommonFunctions.runSupplier(()->balanceService.findBalanceRecordByMemberId(memberId),"系统异常");
    }

    @Override
    public ResponseMsg<List<BalanceRecordDTO>> findBalanceRecordByParams(@RequestBody BalanceRecordQuery query){
        // Same query type as the paged endpoints but wrapped with runSupplier, not
        // runSupplierByPage, so any paging handling in that helper is not applied here.
        return CommonFunctions.runSupplier(()->balanceService.findBalanceRecordByParams(query),"系统异常");
    }

    @Override
    public ResponseMsg<List<BalanceRecordDTO>> findBalanceRecordByTypes(@RequestBody BalanceRecordQuery query){
        // Uses runSupplierByPage, so its result follows the same paged path as
        // findBalanceRecordForPage even though the service method filters by types.
        return CommonFunctions.runSupplierByPage(()->balanceService.findBalanceRecordByTypes(query),"系统异常");
    }

    @Override
    public ResponseMsg useRechargeCardOfCardPassword(@RequestBody UseRechargeCardParams params){
        return CommonFunctions.runSupplierByVoid(()->{
            // The two recharge-card endpoints share UseRechargeCardParams and differ only in which
            // BalanceLockService method they call; neither returns data.
            balanceLockService.useRechargeCardOfCardPassword(params);
            return null;
        },"系统异常");
    }

    @Override
    public ResponseMsg useRechargeCardOfPassword(@RequestBody UseRechargeCardParams params){
        return CommonFunctions.runSupplierByVoid(()->{
            balanceLockService.useRechargeCardOfPassword(params);
            return null;
        },"系统异常");
    }

    @Override
    public ResponseMsg<RechargeRuleDTO> matchingRuleByRechargeAmount(@RequestParam("amount") Long amount){
        // amount is a Long request parameter and is passed unchanged to the rule matcher.
        return CommonFunctions.runSupplier(()->balanceService.matchingRuleByRechargeAmount(amount),"系统异常");
    }

    @Override
    public ResponseMsg uploadReconciliationFile(){
        return CommonFunctions.runSupplierByVoid(()->{
            // Takes no input at all; what gets uploaded is decided entirely inside
            // ReconciliationFileService.
            reconciliationFileService.uploadReconciliationFile();
            return null;
        },"系统异常");
    }
}
