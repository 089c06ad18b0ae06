package com.welvitor.zsmart.nros.sbc.nrosmember;

import org.junit.Test;

public class PointControllerTest extends ApiTest {

    @Test
    public void rulesReadThroughCacheUntilSaved() throws Exception {
        ok("/privilege-rule/save-growth-privilege-rule", "{'levelRates':{'1':2}}");
        expect(2, "/privilege-rule/find-growth-privilege-rule", null, "$.data.levelRates.1");
        expect(2, "/privilege-rule/find-growth-privilege-rule-with-cache", null, "$.data.levelRates.1");
        ok("/privilege-rule/save-level-change-rule", "{'upgrade':true,'downgrade':false}");
        expect(true, "/privilege-rule/find-level-change-rule", null, "$.data.upgrade");
        expect(false, "/privilege-rule/find-level-change-rule-with-cache", null, "$.data.downgrade");
        ok("/privilege-rule/save-keep-level-rule", "{'keepDays':30}");
        expect(30, "/privilege-rule/find-keep-level-rule-with-cache", null, "$.data.keepDays");
        jdbc.update("update privilege_rule set rule = '{\"keepDays\":5}'");
        expect(5, "/privilege-rule/find-keep-level-rule", null, "$.data.keepDays");
        expect(30, "/privilege-rule/find-keep-level-rule-with-cache", null, "$.data.keepDays");
        ok("/privilege-rule/save-keep-level-rule", "{'keepDays':40}");
        expect(40, "/privilege-rule/find-keep-level-rule-with-cache", null, "$.data.keepDays");
    }

    @Test
    public void pointsEarnSpendAndExpire() throws Exception {
        read("/privilege-rule/save-point-privilege-rule", "{'levelRates':{'1':2},'pointsPerYuan':100,'maxDeductPercent':50,"
                + "'pendingDays':0,'validDays':365}", "$.success");
        expect(365, "/privilege-rule/find-point-privilege-rule", null, "$.data.validDays");
        expect(50, "/privilege-rule/find-point-privilege-rule-with-cache", null, "$.data.maxDeductPercent");
        String member = memberOfNewCategory("13900000021");
        String total = "/point/find-total-point?memberId=" + member;
        String points = "{'memberId':" + member + ",'point':";
        ok("/point/add-point", points + "100}");
        ok("/point/sub-point", points + "30}");
        refused("/point/sub-point", points + "1000}", "可用积分不足");
        ok("/point/batch-add-point", "[" + points + "10}," + points + "10}]");
        refused("/point/batch-sub-point", "[" + points + "50}," + points + "500}]", "可用积分不足");
        expect(90, total, null, "$.data");
        String order = "{'memberId':" + member + ",'amount':1000,'orderNo':'";
        expect(20, "/point/calculate-point", order + "'}", "$.data.point");
        ok("/point/add-point-for-order-center", order + "P1'}");
        refused("/point/add-point-for-order-center", order + "P1'}", "该订单已增加积分");
        expect(110, total, null, "$.data");
        ok("/point/cancel-order-sub-point", order + "P1'}");
        refused("/point/cancel-order-sub-point", order + "P1'}", "该订单无可扣减积分");
        ok("/point/sub-point", points + "40,'orderNo':'P2'}");
        ok("/point/cancel-order-return-point", order + "P2'}");
        refused("/point/cancel-order-return-point", order + "P2'}", "该订单已退还积分");
        expect(90, total, null, "$.data");
        expect(70, "/point/find-total-use-point?memberId=" + member, null, "$.data");
        expect(8, "/point/find-point-record-for-page", "{'memberId':" + member + "}", "$.total");
        expect(5, "/point/find-point-gain-record-for-page", "{'memberId':" + member + "}", "$.total");
        expect(3, "/point/find-point-use-record-for-page", "{'memberId':" + member + "}", "$.total");
        expect(90, "/point/deduct-calculate", order + "'}", "$.data.amount");
        expect(50, "/point/deduct-calculate", "{'memberId':" + member + ",'amount':100}", "$.data.point");
        ok("/privilege-rule/save-point-privilege-rule", "{'levelRates':{'1':2},'pendingDays':1}");
        ok("/point/add-point-for-order-center", order + "P3'}");
        expect(90, total, null, "$.data");
        jdbc.update("update point_record set usable_time = '2000-01-01' where order_no = 'P3'");
        ok("/point/auto-refresh", null);
        expect(110, total, null, "$.data");
        jdbc.update("update point_record set expire_time = '2000-01-01' where order_no = 'P3'");
        ok("/point/manual-refresh", null);
        expect(90, total, null, "$.data");
    }
}
