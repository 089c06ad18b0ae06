/*
 * Four sequences over the member endpoints: registration and lookups, login and pay passwords, SMS
 * verification codes, and sync, level change and third-party binds. OutputCapture records console
 * output, so sentCode can read each sent code back from the log text.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.boot.test.rule.OutputCapture;

public class MemberControllerTest extends ApiTest {

    @Rule
    public OutputCapture log = new OutputCapture();

    @Test
    public void registerLookUpAndModify() throws Exception {
        String id = read("/member/register", "{'phone':'p1','mailbox':'l@x','identity':'I1','loginPassword':'pw'}", "$.data.id");
        refused("/member/register", "{'phone':'p1'}", "手机号已注册");
        ok("/member/modify", "{'id':" + id + ",'name':'韩梅'}");
        // The stored mailbox is l@x, yet mailbox=x together with identity I1 still finds the
        // member.
        expect("韩梅", "/member/get?identity=I1&mailbox=x", null, "$.data.name");
        expect("I1", "/member/get-by-member-id?memberId=" + id, null, "$.data.identity");
        expect(id, "/member/get-by-phone?phone=p1", null, "$.data.id");
        expect(id, "/member/get-member-id-by-phone?phone=p1");
        expect(true, "/member/check-phone-exists?phone=p1");
        // Id 0 matches nobody, so only the real member comes back.
        expect(1, "/member/query-by-id-batch?memberIds=" + id + ",0", null, "$.data.length()");
        // The name filter matches on part of the name.
        expect(1, "/member/query-member-list", "{'name':'韩'}", "$.total");
        ok("/member/add-health-data", "{'memberId':" + id + ",'height':170,'recordTime':'2026-01-01T00:00:00'}");
        ok("/member/add-health-data", "{'memberId':" + id + ",'height':171}");
        // The record sent without recordTime comes back at index 0, ahead of the dated one; height
        // reads as a decimal.
        expect(171.0, "/member/query-health-data?memberId=" + id, null, "$.data[0].height");
    }

    @Test
    public void passwordsAndLogin() throws Exception {
        String id = register("p2");
        String member = "{'memberId':" + id + ",";
        ok("/member/modify", "{'id':" + id + ",'mailbox':'p@x'}");
        // register set the login password to pw, which is the oldPassword checked here.
        ok("/member/modify-login-password", member + "'oldPassword':'pw','newPassword':'new'}");
        expect(id, "/member/mailbox-password-login", "{'mailbox':'p@x','password':'new'}", "$.data.id");
        refused("/member/mailbox-password-login", "{'mailbox':'p@x','password':'pw'}", "账号或密码错误");
        // Stays true until a pay password is set. The first set needs no oldPassword; a later one
        // with a wrong oldPassword is refused.
        expect(true, "/member/check-default-pay-password?phone=p2");
        ok("/member/modify-pay-password", member + "'newPassword':'123'}");
        refused("/member/modify-pay-password", member + "'oldPassword':'1','newPassword':'2'}", "原支付密码错误");
        expect(false, "/member/check-default-pay-password?phone=p2");
        expect(true, "/member/pay-password-check", member + "'password':'123'}", "$.data");
        ok("/member/remove-member", "{'id':" + id + "}");
        // A removed member gets the same refusal as a wrong password.
        refused("/member/phone-password-login", "{'phone':'p2','password':'new'}", "账号或密码错误");
    }

    private String sentCode(String template) throws Exception {
        ok("/member/send-verification-code", "{'phone':'p3','code':'" + template + "'}");
        // Takes the six digits after "<template>: ", skipping any non-digits between them. find
        // starts at the beginning of the captured output, so the earliest code for the template
        // wins. If nothing matches, group(1) throws and the test fails.
        Matcher sent = Pattern.compile(template + ": \\D*(\\d{6})").matcher(log.toString());
        sent.find();
        // Unclosed, so callers append more fields or just "}".
        return "{'phone':'p3','verificationCode':'" + sent.group(1) + "'";
    }

    @Test
    public void verificationCodes() throws Exception {
        register("p3");
        String check = sentCode("SMS_RESET");
        refused("/member/check-verification-code", "{'phone':'p3','verificationCode':'x'}", "验证码错误或已过期");
        ok("/member/reset-login-password", check + ",'newPassword':'reset'}");
        // Resetting the password uses up the code, so the same code is refused afterwards.
        refused("/member/check-verification-code", check + "}", "验证码错误或已过期");
        ok("/member/phone-password-login", "{'phone':'p3','password':'reset'}");
        ok("/member/check-verification-code", sentCode("SMS_CHECK") + "}");
    }

    @Test
    public void syncLevelAndThirdBinds() throws Exception {
        ok("/member/member-sync", "{'phone':'p4','name':'同步'}");
        // A second sync with the same phone updates the name instead of being refused.
        ok("/member/member-sync", "{'phone':'p4','name':'再同步'}");
        expect("再同步", "/member/get-by-phone?phone=p4", null, "$.data.name");
        String id = memberOfNewCategory("p5");
        // The new category has only levels 1 and 2.
        refused("/member/modify-member-level", "{'memberId':" + id + ",'level':9}", "会员分类未配置该等级");
        ok("/member/modify-member-level", "{'memberId':" + id + ",'level':2}");
        expect(2, "/member/get-by-member-id?memberId=" + id, null, "$.data.level");
        String bind = "{'memberId':" + id + ",'bindType':'WECHAT','bindCode':'wx'}";
        ok("/member/save-third-bind", bind);
        // The body's only digits are the member id, so replace swaps just the id for 0.
        refused("/member/save-third-bind", bind.replace(id, "0"), "该账号已绑定其他会员");
        expect("wx", "/member/query-third-bind", "{'memberId':" + id + "}", "$.data[0].bindCode");
        expect(id, "/member/query-member-id-by-third?bindType=WECHAT&bindCode=wx");
        expect(id, "/member/query-member-by-third?bindType=WECHAT&bindCode=wx", null, "$.data.id");
        expect(id, "/member/query-member-by-we-chat?bindCode=wx", null, "$.data.id");
        ok("/member/remove-third-bind", bind);
        // After removal the lookup answers null, which expect compares as "null".
        expect(null, "/member/query-member-id-by-third?bindType=WECHAT&bindCode=wx");
    }
}
