/*
 * Walks one member through the balance endpoints in a single sequence: recharge rules, two
 * accounts, recharges, consumption, refunds and revocation, recharge cards, refund-to-zero, record
 * queries and the reconciliation file. Each expected figure follows from the balance left by the
 * earlier steps, so adding or reordering a step means recomputing the later totals.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

import org.junit.Test;

public class BalanceControllerTest extends ApiTest {

    private static final String API = "/member/balance/";

    @Test
    public void rulesAccountsAndRecords() throws Exception {
        ok(API + "save", "{'amount':10000,'giftAmount':1000,'enabled':true}");
        ok(API + "save", "{'amount':20000,'giftAmount':5000,'enabled':true}");
        // The gift of 1000 expected below holds only if this index picks the 20000/5000 rule. Once
        // it is disabled, a 30000 recharge matches only the 10000/1000 rule.
        String rule = read(API + "find-rule-for-page", "{'pageSize':9}", "$.data[1].id");
        ok(API + "modify", "{'id':" + rule + ",'amount':20000,'enabled':false}");
        expect(false, API + "find-rule-detail?ruleId=" + rule, null, "$.data.enabled");
        expect(1000, API + "matching-rule-by-recharge-amount?amount=30000", null, "$.data.giftAmount");
        String member = register("p41");
        // Left unclosed so each call can append its own fields.
        String account = "{'memberId':" + member + ",'balanceCode':'MAIN'";
        ok(API + "open-account", account + "}");
        refused(API + "open-account", account + "}", "余额账户已存在");
        ok(API + "open-account", "{'memberId':" + member + ",'balanceCode':'GIFT'}");
        ok(API + "simple-recharge", account + ",'amount':500}");
        ok(API + "recharge", account + ",'amount':10000,'orderNo':'R1'}");
        ok(API + "consume", account + ",'amount':5000,'orderNo':'C1'}");
        refused(API + "consume", account + ",'amount':99999}", "余额不足");
        // The figures fit a refund capped at the 5000 consumed on C1, which is why a further
        // refund of 1 finds nothing left. MAIN is then 500 + 10000 − 5000 + 5000 = 10500, and 1000
        // more from the gift gives the 11500 total.
        ok(API + "refund", account + ",'amount':9000,'orderNo':'C1'}");
        refused(API + "refund", account + ",'amount':1,'orderNo':'C1'}", "无可退金额");
        expect(11500, API + "find-member-balance?memberId=" + member, null, "$.data.total");
        ok(API + "consume", account + ",'amount':2000,'orderNo':'C3'}");
        // MAIN holds 8500 after the C3 spend, less than the 10000 of R1, so revocation waits until
        // C3 is refunded.
        refused(API + "revoke-recharge", account + ",'orderNo':'R1'}", "余额不足");
        ok(API + "refund", account + ",'amount':2000,'orderNo':'C3'}");
        ok(API + "revoke-recharge", account + ",'orderNo':'R1'}");
        refused(API + "revoke-recharge", account + ",'orderNo':'R1'}", "无可撤销的充值");
        // Revoking R1 leaves MAIN at 500, and the total of 500 shows the gift went with it.
        expect(500, API + "find-member-balance-by-codes?memberId=" + member + "&balanceCodes=MAIN,GIFT", null, "$.data.total");
        // K1 is then redeemed by card number and password, K2 by password alone; a used card
        // cannot be redeemed again.
        jdbc.update("insert into recharge_card(card_no, password, amount, used) values('K1', 'p1', 3000, 0), ('K2', 'p2', 700, 0)");
        ok(API + "use-recharge-card-of-card-password", account + ",'cardNo':'K1','password':'p1'}");
        refused(API + "use-recharge-card-of-card-password", account + ",'cardNo':'K1','password':'p1'}", "充值卡不存在或已使用");
        ok(API + "use-recharge-card-of-password", account + ",'password':'p2'}");
        // 500 + 3000 + 700 = 4200 is emptied from MAIN.
        expect(4200, API + "refund-to-zero", account + "}", "$.data.amount");
        expect(0, API + "find-member-balance-by-code?memberId=" + member + "&balanceCode=MAIN", null, "$.data.amount");
        String query = "{'memberId':" + member + ",";
        // pageSize 1 still reports the full count in total.
        expect(2, API + "find-balance-record-for-page", query + "'type':'CONSUME','pageSize':1}", "$.total");
        // Ten records: two recharges, two spends, two refunds, the revocation, two cards and
        // refund-to-zero.
        expect(10, API + "find-balance-record-by-member-id?memberId=" + member, null, "$.data.length()");
        expect(2, API + "find-balance-record-by-params", query + "'type':'REFUND'}", "$.data.length()");
        expect(3, API + "find-balance-record-by-types", query + "'types':['REFUND','REFUND_TO_ZERO']}", "$.total");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Records are dated yesterday so the reconciliation run writes them to
        // balance-yyyyMMdd.csv under files/reconciliation. The refund-to-zero line shows its
        // amount as negative.
        jdbc.update("update balance_record set create_time = ? where member_id = ?", java.sql.Date.valueOf(yesterday), member);
        ok(API + "upload-reconciliation-file", null);
        String file = "files/reconciliation/balance-" + yesterday.toString().replace("-", "") + ".csv";
        assertTrue(new String(Files.readAllBytes(Paths.get(file)), "UTF-8").contains(",REFUND_TO_ZERO,-4200,"));
    }
}
