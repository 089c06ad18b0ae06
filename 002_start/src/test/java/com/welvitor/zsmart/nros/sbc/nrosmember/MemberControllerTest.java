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
        String id = read("/member/register", "{'phone':'13900000001','mailbox':'l@x.cn','identity':'I1','loginPassword':'pw'}", "$.data.id");
        refused("/member/register", "{'phone':'13900000001'}", "手机号已注册");
        expect(id, "/member/modify", "{'id':" + id + ",'name':'韩梅'}", "$.data");
        expect("韩梅", "/member/get?identity=I1", null, "$.data.name");
        expect(id, "/member/get?mailbox=l@x.cn", null, "$.data.id");
        refused("/member/get", null, "请提供查询条件");
        expect("I1", "/member/get-by-member-id?memberId=" + id, null, "$.data.identity");
        expect(id, "/member/get-by-phone?phone=13900000001", null, "$.data.id");
        expect(id, "/member/get-member-id-by-phone?phone=13900000001", null, "$.data");
        expect("true", "/member/check-phone-exists?phone=13900000001", null, "$.data");
        expect("1", "/member/query-by-id-batch?memberIds=" + id + ",0", null, "$.data.length()");
        expect("1", "/member/query-member-list", "{'name':'韩'}", "$.total");
        ok("/member/add-health-data", "{'memberId':" + id + ",'height':170,'recordTime':'2026-01-01T00:00:00'}");
        ok("/member/add-health-data", "{'memberId':" + id + ",'height':171}");
        expect("171.0", "/member/query-health-data?memberId=" + id, null, "$.data[0].height");
    }

    @Test
    public void passwordsAndLogin() throws Exception {
        String id = register("13900000002");
        ok("/member/modify", "{'id':" + id + ",'mailbox':'p@x.cn'}");
        expect(id, "/member/phone-password-login", "{'phone':'13900000002','password':'pw'}", "$.data.id");
        refused("/member/mailbox-password-login", "{'mailbox':'p@x.cn','password':'bad'}", "账号或密码错误");
        refused("/member/modify-login-password", "{'memberId':" + id + ",'oldPassword':'bad','newPassword':'n'}", "原登录密码错误");
        ok("/member/modify-login-password", "{'memberId':" + id + ",'oldPassword':'pw','newPassword':'new'}");
        expect(id, "/member/mailbox-password-login", "{'mailbox':'p@x.cn','password':'new'}", "$.data.id");
        expect("true", "/member/check-default-pay-password?phone=13900000002", null, "$.data");
        ok("/member/modify-pay-password", "{'memberId':" + id + ",'newPassword':'123456'}");
        refused("/member/modify-pay-password", "{'memberId':" + id + ",'oldPassword':'1','newPassword':'2'}", "原支付密码错误");
        expect("false", "/member/check-default-pay-password?phone=13900000002", null, "$.data");
        expect("true", "/member/pay-password-check", "{'memberId':" + id + ",'password':'123456'}", "$.data");
        expect("false", "/member/pay-password-check", "{'memberId':" + id + ",'password':'1'}", "$.data");
        ok("/member/remove-member", "{'id':" + id + "}");
        refused("/member/phone-password-login", "{'phone':'13900000002','password':'new'}", "账号或密码错误");
    }

    @Test
    public void verificationCodes() throws Exception {
        register("13900000003");
        ok("/member/send-verification-code", "{'phone':'13900000003','code':'SMS_RESET'}");
        Matcher sent = Pattern.compile("SMS_RESET: \\D*(\\d{6})").matcher(log.toString());
        sent.find();
        String check = "{'phone':'13900000003','verificationCode':'" + sent.group(1) + "'";
        refused("/member/check-verification-code", "{'phone':'13900000003','verificationCode':'x'}", "验证码错误或已过期");
        ok("/member/reset-login-password", check + ",'newPassword':'reset'}");
        refused("/member/check-verification-code", check + "}", "验证码错误或已过期");
        read("/member/phone-password-login", "{'phone':'13900000003','password':'reset'}", "$.data.id");
        ok("/member/send-verification-code", "{'phone':'13900000003','code':'SMS_CHECK'}");
        Matcher again = Pattern.compile("SMS_CHECK: \\D*(\\d{6})").matcher(log.toString());
        again.find();
        ok("/member/check-verification-code", "{'phone':'13900000003','verificationCode':'" + again.group(1) + "'}");
    }

    @Test
    public void syncLevelAndThirdBinds() throws Exception {
        ok("/member/member-sync", "{'phone':'13900000004','name':'同步'}");
        ok("/member/member-sync", "{'phone':'13900000004','name':'再同步'}");
        String id = read("/member/get-by-phone?phone=13900000004", null, "$.data.id");
        expect("再同步", "/member/get-by-member-id?memberId=" + id, null, "$.data.name");
        refused("/member/modify-member-level", "{'memberId':" + id + ",'level':99}", "会员分类未配置该等级");
        String other = register("13900000005");
        String bind = "{'memberId':" + id + ",'bindType':'WECHAT','bindCode':'wx1'}";
        ok("/member/save-third-bind", bind);
        refused("/member/save-third-bind", "{'memberId':" + other + ",'bindType':'WECHAT','bindCode':'wx1'}", "该账号已绑定其他会员");
        expect("1", "/member/query-third-bind", "{'memberId':" + id + "}", "$.data.length()");
        expect(id, "/member/query-member-id-by-third?bindType=WECHAT&bindCode=wx1", null, "$.data");
        expect(id, "/member/query-member-by-third?bindType=WECHAT&bindCode=wx1", null, "$.data.id");
        expect(id, "/member/query-member-by-we-chat?bindCode=wx1", null, "$.data.id");
        ok("/member/remove-third-bind", bind);
        expect("null", "/member/query-member-id-by-third?bindType=WECHAT&bindCode=wx1", null, "$.data");
    }
}
