/*
 * Two sequences: privilege card templates with coupons, bought and refunded as card instances, and
 * tag configs attached to members. Ids are picked by paged searches and list positions.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember;

import org.junit.Test;

public class PrivilegeCardTagControllerTest extends ApiTest {

    private static final String API = "/member/privilege-card/";

    @Test
    public void privilegeCards() throws Exception {
        String template = "{'name':'VIP','price':9900,'validDays':30,'enabled':true,'coupons':[{'couponCode':'Q1'}";
        ok(API + "save", template + "]}");
        ok(API + "save", "{'name':'OFF','enabled':false}");
        String card = read(API + "find-privilege-card-for-page", "{'name':'VIP'}", "$.data[0].id");
        String off = read(API + "find-privilege-card-for-page", "{'enabled':false}", "$.data[0].id");
        expect("Q1", API + "find-privilege-card-by-id?privilegeCardId=" + card, null, "$.data.coupons[0].couponCode");
        // The modify body is the VIP template with its id added and an empty second coupon, so the
        // card then has two coupons.
        ok(API + "modify-card", template.replace("{'name'", "{'id':" + card + ",'name'") + ",{}]}");
        expect(2, API + "find-coupon?privilegeCardId=" + card, null, "$.data.length()");
        expect(2, API + "find-privilege-card-batch?privilegeCardIdList=" + card + "," + off, null, "$.data.length()");
        String member = register("p51");
        refused(API + "buy", "{'memberId':" + member + ",'privilegeCardId':" + off + "}", "特权卡不存在或已停用");
        // Buying the enabled card returns the card number that identifies the instance for refund
        // and the record queries.
        String cardNo = read(API + "buy", "{'memberId':" + member + ",'privilegeCardId':" + card + "}", "$.data");
        expect(cardNo, API + "find-inst-list?memberId=" + member, null, "$.data[0].cardNo");
        ok(API + "refund", "{'cardNo':'" + cardNo + "'}");
        // A second refund of the same instance is refused, and the instance state reads RETURNED.
        refused(API + "refund", "{'cardNo':'" + cardNo + "'}", "特权卡不存在或已退卡");
        expect("RETURNED", API + "find-inst-for-page", "{'memberId':" + member + "}", "$.data[0].state");
        // The purchase record carries the template price 9900.
        expect(9900, API + "find-record-for-page", "{'cardNo':'" + cardNo + "'}", "$.data[0].amount");
    }

    @Test
    public void tags() throws Exception {
        String tag = read("/tag-config/save-tag-config", "{'name':'高价值'}", "$.data");
        String other = read("/tag-config/save-tag-config", "{'name':'新客'}", "$.data");
        ok("/tag-config/modify-tag-config", "{'id':" + tag + ",'name':'高价值客户'}");
        expect("高价值客户", "/tag-config/find-tag-config-detail?id=" + tag, null, "$.data.name");
        expect(1, "/tag-config/find-tag-config-list", "{'name':'价值'}", "$.total");
        String member = register("p52");
        String pair = "{'memberId':" + member + ",'tagId':" + tag + "}";
        // Saving the same member and tag twice returns the same id.
        expect(read("/tag/save-member-tag", pair, "$.data"), "/tag/save-member-tag", pair, "$.data");
        ok("/tag/save-member-tag-batch", "[{'memberId':" + member + ",'tagId':" + other + "}]");
        // The second entry has no tagId. Since member 0 has no tags afterwards, the valid first
        // entry was not kept either.
        refused("/tag/save-member-tag-batch", "[{'memberId':0,'tagId':" + tag + "},{'memberId':0}]", "标签不存在");
        expect(0, "/tag/find-tag-by-member", "{'memberId':0}", "$.data.length()");
        String moved = read("/tag/save-member-tag", "{'memberId':0,'tagId':" + other + "}", "$.data");
        // The link saved for member 0 is moved to a new member and to the first tag, giving that
        // tag its second member.
        ok("/tag/modify-member-tag", "{'id':" + moved + ",'memberId':" + register("p53") + ",'tagId':" + tag + "}");
        expect(2, "/tag/find-member-by-tag", "{'tagId':" + tag + "}", "$.total");
        expect("新客", "/tag/find-tag-by-member", "{'memberId':" + member + "}", "$.data[1].tagName");
        ok("/tag-config/delete-tag", "{'tagId':" + tag + "}");
        // Deleting the tag config also removes its member links, leaving one tag on the member.
        expect(1, "/tag/find-tag-by-member", "{'memberId':" + member + "}", "$.data.length()");
    }
}
