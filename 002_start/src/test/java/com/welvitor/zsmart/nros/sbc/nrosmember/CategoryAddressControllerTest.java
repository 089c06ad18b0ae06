/*
 * Two independent sequences over one member's addresses and card binding, and then over categories
 * and their level configs. Both pick ids by list position, so they depend on the order each list
 * endpoint returns.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember;

import org.junit.Test;

public class CategoryAddressControllerTest extends ApiTest {

    @Test
    public void addressesAndCards() throws Exception {
        String member = register("p11");
        String list = "/member/address/address-list?memberId=" + member;
        String address = "{'memberId':" + member + ",'detail':";
        ok("/member/address/save", address + "'一号'}");
        ok("/member/address/save", address + "'二号'}");
        // The first address saved becomes the default even though neither save asked for it.
        expect("一号", "/member/address/get-default-address-by-member-id?memberId=" + member, null, "$.data.detail");
        String second = read(list, null, "$.data[1].id");
        // The list puts the default first, so after the switch the first address moves to index 1.
        ok("/member/address/set-default-address?id=" + second, null);
        expect(second, list, null, "$.data[0].id");
        String first = read(list, null, "$.data[1].id");
        // Making the first address default again clears the flag on the second, as the check at
        // index 1 shows.
        ok("/member/address/modify", "{'id':" + first + ",'detail':'三号','isDefault':true}");
        expect("三号", "/member/address/get-address-by-id?id=" + first, null, "$.data.detail");
        expect(false, list, null, "$.data[1].isDefault");
        // After the default address is deleted, the other one is listed first.
        ok("/member/address/delete", "{'id':" + first + "}");
        expect(second, list, null, "$.data[0].id");
        // Id 0 matches no address, so the call is refused rather than silently ignored.
        refused("/member/address/set-default-address?id=0", null, "设置默认地址失败");
        ok("/member/card-nos/card-bind", "{'memberId':" + member + ",'cardNo':'C1'}");
        // A card number already bound is refused for any other member id.
        refused("/member/card-nos/card-bind", "{'memberId':0,'cardNo':'C1'}", "该卡已绑定其他会员");
        expect("C1", "/member/card-nos/list-card-no?memberId=" + member, null, "$.data[0]");
    }

    @Test
    public void categoriesAndLevels() throws Exception {
        String first = read("/member-category/save", "{'name':'A','isDefault':true}", "$.data");
        String second = read("/member-category/save", "{'name':'B','isDefault':true}", "$.data");
        // Saving a second default category moves the flag off the first.
        expect(second, "/member-category/get-default-category");
        expect(false, "/member-category/view?id=" + first, null, "$.data.isDefault");
        // The default category cannot be deleted until modify makes the first category default
        // again; after that the same delete removes one row.
        refused("/member-category/delete", "{'ids':[" + second + "]}", "默认分类不能删除");
        ok("/member-category/modify", "{'id':" + first + ",'name':'A2','isDefault':true}");
        expect(1, "/member-category/delete", "{'ids':[" + second + "]}", "$.data");
        // $.data[-1] is the list's last element in JsonPath.
        expect("A2", "/member-category/list", null, "$.data[-1].name");
        String level = "{'categoryId':" + first + ",'level':";
        String one = read("/member-level-config/save", level + "1}", "$.data");
        String three = read("/member-level-config/save", level + "3}", "$.data");
        // A category takes each level number only once; saving with the id of level 1 edits that
        // config instead.
        refused("/member-level-config/save", level + "1}", "该分类已存在此等级");
        ok("/member-level-config/save", "{'id':" + one + ",'categoryId':" + first + ",'level':1,'name':'普通'}");
        expect("普通", "/member-level-config/view?id=" + one, null, "$.data.name");
        // Max and min come from the configured levels 1 and 3.
        expect(3, "/member-level-config/select-max-member-level?categoryId=" + first);
        expect(1, "/member-level-config/select-min-member-level?categoryId=" + first);
        expect(three, "/member-level-config/find-by-level?categoryId=" + first + "&level=3", null, "$.data.id");
        expect(first, "/member-level-config/list", null, "$.data[-1].categoryId");
        expect(1, "/member-level-config/delete", "{'ids':[" + three + "]}", "$.data");
        // First is the default category at this point and still has level 1 configured, so the
        // member registered here starts at level 1.
        expect(1, "/member/get-by-member-id?memberId=" + register("p14"), null, "$.data.level");
    }
}
