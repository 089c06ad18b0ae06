/*
 * Two long sequences. The first covers points earned, spent and reversed per order, then released
 * and expired by the refresh endpoints. The second covers growth that moves a member between
 * levels 1 and 2 under the level-change and keep-level rules. Rows are edited directly through
 * jdbc to push usable, expiry and level dates into the past before each refresh is called. Every
 * expected total follows from all earlier steps, so reordering steps means recomputing them.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember;

import org.junit.Test;

public class PointGrowthControllerTest extends ApiTest {

    private static final String RULE = "/privilege-rule/";

    @Test
    public void pointsEarnSpendAndExpire() throws Exception {
        // Under this rule the order amount 1000 yields 20 points. deduct-calculate fits one point
        // per unit of amount, capped at 50% of the amount.
        ok(RULE + "save-point-privilege-rule", "{'levelRates':{'1':2},'pointsPerYuan':100,'maxDeductPercent':50,'validDays':9}");
        expect(9, RULE + "find-point-privilege-rule", null, "$.data.validDays");
        expect(50, RULE + "find-point-privilege-rule-with-cache", null, "$.data.maxDeductPercent");
        String member = memberOfNewCategory("p21");
        String total = "/point/find-total-point?memberId=" + member;
        String points = "{'memberId':" + member + ",'point':";
        ok("/point/add-point", points + "100}");
        ok("/point/sub-point", points + "30}");
        refused("/point/sub-point", points + "1000}", "可用积分不足");
        ok("/point/batch-add-point", "[" + points + "10}," + points + "10}]");
        // Total points: 100 − 30 + 10 + 10 = 90. The batch holding 50 and 500 is refused as a
        // whole, since the total stays at 90.
        refused("/point/batch-sub-point", "[" + points + "50}," + points + "500}]", "可用积分不足");
        expect(90, total);
        String order = "{'memberId':" + member + ",'amount':1000,'orderNo':'";
        expect(20, "/point/calculate-point", order + "'}", "$.data.point");
        // P1 adds the calculated 20 (110). Cancelling takes it back (90), spending 40 on P2 gives
        // 50, and returning P2 gives 90.
        ok("/point/add-point-for-order-center", order + "P1'}");
        refused("/point/add-point-for-order-center", order + "P1'}", "该订单已增加积分");
        expect(110, total);
        ok("/point/cancel-order-sub-point", order + "P1'}");
        refused("/point/cancel-order-sub-point", order + "P1'}", "该订单无可扣减积分");
        ok("/point/sub-point", points + "40,'orderNo':'P2'}");
        ok("/point/cancel-order-return-point", order + "P2'}");
        refused("/point/cancel-order-return-point", order + "P2'}", "该订单已退还积分");
        expect(90, total);
        // 70 fits the 30 and 40 spent; the P1 cancellation is not counted, and the P2 return does
        // not reduce it.
        expect(70, "/point/find-total-use-point?memberId=" + member);
        String query = "{'memberId':" + member + ",'pageSize':1}";
        // Eight records: five gains (100, 10, 10, P1, P2 return) and three uses (30, P1 cancel,
        // 40).
        expect(8, "/point/find-point-record-for-page", query, "$.total");
        expect(5, "/point/find-point-gain-record-for-page", query, "$.total");
        expect(3, "/point/find-point-use-record-for-page", query, "$.total");
        // For amount 1000 the cap is 500, so all 90 points apply. For amount 100 the cap is 50.
        expect(90, "/point/deduct-calculate", order + "'}", "$.data.amount");
        expect(50, "/point/deduct-calculate", "{'memberId':" + member + ",'amount':100}", "$.data.point");
        // With pendingDays 1, P3's points stay pending and the total remains 90. auto-refresh
        // releases them once usable_time is past (110), and manual-refresh drops them once
        // expire_time is past (90).
        ok(RULE + "save-point-privilege-rule", "{'levelRates':{'1':2},'pendingDays':1}");
        ok("/point/add-point-for-order-center", order + "P3'}");
        expect(90, total);
        jdbc.update("update point_record set usable_time = '2000-01-01' where order_no = 'P3'");
        ok("/point/auto-refresh", null);
        expect(110, total);
        jdbc.update("update point_record set expire_time = '2000-01-01' where order_no = 'P3'");
        ok("/point/manual-refresh", null);
        expect(90, total);
    }

    @Test
    public void levelFollowsGrowth() throws Exception {
        ok(RULE + "save-growth-privilege-rule", "{'levelRates':{'1':1,'2':1}}");
        expect(1, RULE + "find-growth-privilege-rule", null, "$.data.levelRates.2");
        ok(RULE + "save-level-change-rule", "{'upgrade':true,'downgrade':false}");
        expect(true, RULE + "find-level-change-rule-with-cache", null, "$.data.upgrade");
        String member = memberOfNewCategory("p31");
        String level = "/member/get-by-member-id?memberId=" + member;
        String order = "{'memberId':" + member + ",'amount':10000,'orderNo':'G1'}";
        // Amount 10000 at rate 1 gives 100 growth.
        expect(100, "/growth/calculate-growth", order, "$.data.growth");
        ok("/growth/add-growth", "{'memberId':" + member + ",'growth':50}");
        ok("/growth/add-growth-for-order-center", order);
        refused("/growth/add-growth-for-order-center", order, "该订单已增加成长值");
        // 50 + 100 = 150 reaches the 100 threshold of level 2.
        expect(2, level, null, "$.data.level");
        ok("/growth/cancel-order-sub-growth", order);
        refused("/growth/cancel-order-sub-growth", order, "该订单无可扣减成长值");
        // Cancelling brings growth back to 50, but downgrade is off, so level 2 stays.
        expect(2, level, null, "$.data.level");
        ok(RULE + "save-level-change-rule", "{'upgrade':true,'downgrade':true}");
        expect(true, RULE + "find-level-change-rule", null, "$.data.downgrade");
        expect(1, RULE + "find-growth-privilege-rule-with-cache", null, "$.data.levelRates.1");
        ok("/growth/add-growth", "{'memberId':" + member + ",'growth':1}");
        // With downgrade on, adding 1 gives 51, below 100, so the member drops to level 1.
        expect(1, level, null, "$.data.level");
        // Four growth records: 50, G1, its cancellation and the 1.
        expect(4, "/growth/find-growth-record", "{'memberId':" + member + ",'pageSize':1}", "$.total");
        jdbc.update("update member set level = 2 where id = ?", member);
        // Level is forced to 2 while growth is 51, so the recomputation brings it back to 1.
        ok("/growth/manual-refresh", null);
        expect(1, level, null, "$.data.level");
        ok(RULE + "save-keep-level-rule", "{'keepDays':30}");
        expect(30, RULE + "find-keep-level-rule-with-cache", null, "$.data.keepDays");
        // Blanking the stored rule shows that the plain find reads the table, while the cached one
        // keeps 30 until the next save refreshes it.
        jdbc.update("update privilege_rule set rule = '{}' where kind = 'KeepLevelRuleDTO'");
        expect(null, RULE + "find-keep-level-rule", null, "$.data.keepDays");
        expect(30, RULE + "find-keep-level-rule-with-cache", null, "$.data.keepDays");
        ok(RULE + "save-keep-level-rule", "{'keepDays':40}");
        expect(40, RULE + "find-keep-level-rule-with-cache", null, "$.data.keepDays");
        // A level_time far in the past falls outside the 40-day keep period, so auto-refresh
        // lowers the level to what 51 growth supports.
        jdbc.update("update member set level = 2, level_time = '2000-01-01' where id = ?", member);
        ok("/growth/auto-refresh", null);
        expect(1, level, null, "$.data.level");
    }
}
