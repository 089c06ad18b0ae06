/*
 * Changes member balances under a row lock and writes one balance_record row for each change.
 * Every public mutation is transactional and goes through move. move locks the account row with
 * select for update, adds the signed amount and gift, refuses a negative result, saves the new
 * balance and records the movement. Revoke and refund first sum the earlier records for the same
 * order to cap what can be undone.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BalanceLockService {

    @Autowired
    private BaseDao dao;

    @Autowired
    private BalanceService balanceService;

    public void openAccount(Long memberId, String balanceCode, String channel) {
        // A second account for the same member and balance code is refused. A new account starts
        // at zero.
        dao.refuse(balanceService.findMemberBalance(memberId, balanceCode) != null, "余额账户已存在");
        dao.update("insert into balance(member_id, balance_code, channel, amount) values(?, ?, ?, 0)", memberId, balanceCode, channel);
    }

    private BalanceDTO lock(BalanceRevokeParams params) {
        // The for update lock holds until the surrounding transaction ends, so concurrent changes
        // to one account run one after another.
        BalanceDTO account = dao.one(BalanceDTO.class, "select * from balance where member_id = ? and balance_code = ? for update",
                params.getMemberId(), params.getBalanceCode());
        dao.refuse(account == null, "余额账户不存在");
        return account;
    }

    private Long move(BalanceRevokeParams params, String type, long amount, long giftAmount) {
        BalanceDTO account = lock(params);
        // Amounts are signed: credits are positive and debits negative. For example, a balance of
        // 100 with a consume of 30 gives 100 - 30 = 70; a consume of 130 gives -30 and is refused.
        long balance = account.getAmount() + amount + giftAmount;
        dao.refuse(balance < 0, "余额不足");
        dao.update("update balance set amount = ? where id = ?", balance, account.getId());
        BalanceRecordDTO record = new BalanceRecordDTO();
        // Copies matching properties, such as member id, balance code and order number, from the
        // params into the record.
        BeanUtils.copyProperties(params, record);
        record.setType(type);
        record.setAmount(amount);
        record.setGiftAmount(giftAmount);
        record.setBalance(balance);
        record.setCreateTime(new Date());
        // Returns the value that dao.insert gives for the new record.
        return dao.insert("balance_record", record);
    }

    private BalanceRecordDTO orderSum(BalanceRevokeParams params, String type, String undoType) {
        // Sums amount and gift over one order's records of a type and its undo type, so undone
        // parts cancel out. coalesce turns no rows into zero. For example, a recharge of 100 and a
        // revoke of -100 sum to 0.
        return dao.one(BalanceRecordDTO.class, "select coalesce(sum(amount), 0) amount, coalesce(sum(gift_amount), 0) gift_amount"
                + " from balance_record where member_id = ? and balance_code = ? and order_no = ? and type in (?, ?)",
                params.getMemberId(), params.getBalanceCode(), params.getOrderNo(), type, undoType);
    }

    @Transactional
    public Long simpleRecharge(BalanceSimpleRechargeParams params) {
        return move(params, "RECHARGE", params.getAmount(), 0);
    }

    @Transactional
    public Long recharge(BalanceParams params) {
        RechargeRuleDTO rule = balanceService.matchingRuleByRechargeAmount(params.getAmount());
        // The gift comes from the matching recharge rule; with no match the gift is 0.
        return move(params, "RECHARGE", params.getAmount(), rule == null ? 0 : rule.getGiftAmount());
    }

    @Transactional
    public Long revokeRecharge(BalanceRevokeParams params) {
        // Locks the account before reading the sums, so no other change to this account can
        // interleave.
        lock(params);
        BalanceRecordDTO recharged = orderSum(params, "RECHARGE", "REVOKE");
        dao.refuse(recharged.getAmount() <= 0, "无可撤销的充值");
        // Reverses the net recharge of this order, gift included. A second revoke sees a net of
        // zero and is refused.
        return move(params, "REVOKE", -recharged.getAmount(), -recharged.getGiftAmount());
    }

    @Transactional
    public Long consume(BalanceParams params) {
        return move(params, "CONSUME", -params.getAmount(), 0);
    }

    @Transactional
    public Long refund(BalanceRefundParams params) {
        lock(params);
        // Consume records are negative, so negating the net of consumes and refunds gives what is
        // left to refund. For example, a consume of -80 and a refund of 50 give a net of -30, so
        // 30 is refundable.
        long refundable = -orderSum(params, "CONSUME", "REFUND").getAmount();
        dao.refuse(refundable <= 0, "无可退金额");
        // A request above the remainder is cut down to it. In the example, a request of 50 credits
        // 30.
        return move(params, "REFUND", Math.min(params.getAmount(), refundable), 0);
    }

    @Transactional
    public BalanceResultDTO refundToZero(BalanceRefundParams params) {
        BalanceResultDTO result = new BalanceResultDTO();
        // Reads the locked balance and debits exactly that amount, which leaves zero. The result
        // reports the amount removed.
        result.setAmount(lock(params).getAmount());
        move(params, "REFUND_TO_ZERO", -result.getAmount(), 0);
        result.setBalance(0L);
        return result;
    }

    private void useCard(UseRechargeCardParams params, UseRechargeCardParams card) {
        dao.refuse(card == null, "充值卡不存在或已使用");
        // The card is marked used, and its number becomes the order number of the card recharge
        // record.
        dao.update("update recharge_card set used = 1 where card_no = ?", card.getCardNo());
        params.setOrderNo(card.getCardNo());
        move(params, "CARD_RECHARGE", card.getAmount(), 0);
    }

    @Transactional
    public void useRechargeCardOfCardPassword(UseRechargeCardParams params) {
        // for update locks the unused card row, so the used flag is set before another transaction
        // can read the card.
        useCard(params, dao.one(UseRechargeCardParams.class, "select * from recharge_card where card_no = ? and password = ? and used = 0"
                + " for update", params.getCardNo(), params.getPassword()));
    }

    @Transactional
    public void useRechargeCardOfPassword(UseRechargeCardParams params) {
        // Finds the card by its password alone.
        useCard(params, dao.one(UseRechargeCardParams.class, "select * from recharge_card where password = ? and used = 0 for update",
                params.getPassword()));
    }
}
