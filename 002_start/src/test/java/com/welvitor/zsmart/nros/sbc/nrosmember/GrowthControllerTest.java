package com.welvitor.zsmart.nros.sbc.nrosmember;

import org.junit.Test;

public class GrowthControllerTest extends ApiTest {

    @Test
    public void levelFollowsGrowth() throws Exception {
        ok("/privilege-rule/save-growth-privilege-rule", "{'levelRates':{'1':1,'2':1}}");
        ok("/privilege-rule/save-level-change-rule", "{'upgrade':true,'downgrade':false}");
        String member = memberOfNewCategory("13900000031");
        String level = "/member/get-by-member-id?memberId=" + member;
        String order = "{'memberId':" + member + ",'amount':10000,'orderNo':'G1'}";
        expect(100, "/growth/calculate-growth", order, "$.data.growth");
        ok("/growth/add-growth", "{'memberId':" + member + ",'growth':50}");
        expect(1, level, null, "$.data.level");
        ok("/growth/add-growth-for-order-center", order);
        refused("/growth/add-growth-for-order-center", order, "该订单已增加成长值");
        expect(2, level, null, "$.data.level");
        ok("/growth/cancel-order-sub-growth", order);
        refused("/growth/cancel-order-sub-growth", order, "该订单无可扣减成长值");
        expect(2, level, null, "$.data.level");
        ok("/privilege-rule/save-level-change-rule", "{'upgrade':true,'downgrade':true}");
        ok("/growth/add-growth", "{'memberId':" + member + ",'growth':1}");
        expect(1, level, null, "$.data.level");
        expect(4, "/growth/find-growth-record", "{'memberId':" + member + "}", "$.total");
        expect(1, "/growth/find-growth-record", "{'memberId':" + member + "}", "$.data[0].growth");
        jdbc.update("update member set level = 2 where id = " + member);
        ok("/growth/manual-refresh", null);
        expect(1, level, null, "$.data.level");
        ok("/privilege-rule/save-keep-level-rule", "{'keepDays':30}");
        jdbc.update("update member set level = 2, level_time = '2000-01-01' where id = " + member);
        ok("/growth/auto-refresh", null);
        expect(1, level, null, "$.data.level");
    }
}
