/*
 * Serves member requests under the /member path: registration, profile edits, lookups, health
 * records, passwords, SMS codes, third-party bindings, login and cancellation. Every endpoint
 * defers one call on MemberService or ShortMessageService into a lambda and passes it to a
 * CommonFunctions helper together with a failure message. The helper used depends on the shape of
 * the result: runSupplier for single values, runSupplierByList for lists, runSupplierByPage for
 * paged queries, and runSupplierByVoid for calls whose result is not returned. The controller
 * keeps no state and performs no validation, so the endpoints are independent of one another.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.core.controller.BaseController;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.MemberService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.ShortMessageService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.HealthDataDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.MemberDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.ThirdBindDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.AddHealthParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.CheckVerificationCodeParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.DeleteParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.MailboxLoginParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.MemberLevelModifyParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.MemberModifyParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.MemberRegisterParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.MemberSyncParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.ModifyLoginPasswordParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.ModifyPayPasswordParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PasswordCheckParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PhoneLoginParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.ResetLoginPasswordParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.SmsSendParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.ThirdBindParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.MemberQuery;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.ThirdBindQuery;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.rest.MemberRest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 会员基础信息 前端控制器
 * </p>
 */
@CenterController
@RequestMapping(value = "/member")
public class MemberController implements MemberRest, BaseController {

    /**
     * Handles every member operation here except sending and checking SMS verification codes.
     */
    @Autowired
    private MemberService memberService;

    /**
     * Used by sendVerificationCode and checkVerificationCode, each of which passes on a phone
     * number and a code taken from the request body.
     */
    @Autowired
    private ShortMessageService shortMessageService;

    @Override
    public ResponseMsg<MemberDTO> register(@RequestBody MemberRegisterParams param) {
        // The registered member comes back as a MemberDTO; if the call fails, the message passed
        // to the helper is the registration-failed text.
        return CommonFunctions.runSupplier(() ->
                memberService.register(param), "注册会员失败");
    }

    /**
     * 编辑会员基础信息
     * @param param
     * @return
     */
    @Override
    public ResponseMsg<Long> modify(@RequestBody MemberModifyParams param) {
        // The Long result of modify is returned unchanged as the payload.
        return CommonFunctions.runSupplier(() -> memberService.modify(param), "修改会员失败");
    }

    /**
     * 查询会员信息
     * @param phone
     * @param memberId
     * @return
     */
    @Override
    public ResponseMsg<MemberDTO> get(@RequestParam(value = "phone", required = false) String phone,
                                      @RequestParam(value = "memberId", required = false) Long memberId,
                                      @RequestParam(value = "identity", required = false) String identity,
                                      @RequestParam(value = "mailbox", required = false) String mailbox) {
        // None of the four filters is required, so any that are absent arrive as null; for
        // example, a request with only phone set reaches queryMember(phone, null, null, null). How
        // the service picks among them is left to it.
        return CommonFunctions.runSupplier(
                () -> memberService.queryMember(phone, memberId,identity, mailbox), "查询出错");
    }

    @Override
    public ResponseMsg<MemberDTO> getByMemberId(@RequestParam("memberId") Long memberId) {
        // Unlike get, memberId is required here, so a request without it never reaches the
        // service.
        return CommonFunctions.runSupplier(
                () -> memberService.getByMemberId(memberId), "查询出错");
    }

    /**
     * 查询会员信息
     *
     * @param phone
     * @return
     */
    @Override
    public ResponseMsg<MemberDTO> getByPhone(@RequestParam("phone") String phone) {
        return CommonFunctions.runSupplier(
                () -> memberService.getByPhone(phone), "查询出错");
    }

    @Override
    public ResponseMsg<List<MemberDTO>> queryMemberList(@RequestBody MemberQuery query) {
        // Uses the page variant of the helper because the query returns a paged member list rather
        // than a plain list.
        return CommonFunctions.runSupplierByPage(
                () -> memberService.queryMemberList(query), "查询出错");
    }

    @Override
    public ResponseMsg<List<MemberDTO>> queryByIdBatch(@RequestParam("memberIds") List<Long> memberIds) {
        // Spring converts the memberIds parameter into a List<Long>; for example, memberIds=3,5
        // binds to [3, 5] before the batch lookup runs.
        return CommonFunctions.runSupplier(
                () -> memberService.queryByIdBatch(memberIds), "查询出错");
    }

    @Override
    public ResponseMsg<List<HealthDataDTO>> queryHealthData(@RequestParam("memberId") Long memberId) {
        // Health records are looked up only by memberId and returned through the list helper.
        return CommonFunctions.runSupplierByList(()
                -> memberService.queryHealthData(memberId), "查询健康档案失败");
    }

    @Override
    public ResponseMsg<Integer> addHealthData(@RequestBody AddHealthParams params) {
        // The Integer from addHealthData becomes the payload.
        return CommonFunctions.runSupplier(()
                -> memberService.addHealthData(params), "添加健康档案失败");
    }

    /**
     * 支付密码进行校验
     * @param params
     * @return
     */
    @Override
    public ResponseMsg<Boolean> payPasswordCheck(@RequestBody PasswordCheckParams params) {
        // Member id and password are read from the body inside the lambda, so a failure while
        // reading them happens inside the helper's run, just like a service failure.
        return CommonFunctions.runSupplier(()
                -> memberService.payPasswordCheck(params.getMemberId(), params.getPassword()),
                "支付密码校验出错");
    }

    /**
     * 修改支付密码
     * @param params
     * @return
     */
    @Override
    public ResponseMsg modifyPayPassword(@RequestBody ModifyPayPasswordParams params) {
        // A supplier must produce a value, so the block calls the service, discards any result and
        // returns null for runSupplierByVoid.
        return CommonFunctions.runSupplierByVoid(() -> {
            memberService.modifyPayPassword(params);
            return null;
        }, "修改支付密码失败");
    }

    /**
     * 重置登录密码
     * @param params
     * @return
     */
    @Override
    public ResponseMsg resetLoginPassword(@RequestBody ResetLoginPasswordParams params) {
        // Same void pattern as modifyPayPassword: the response carries no payload, only the
        // outcome.
        return CommonFunctions.runSupplierByVoid(() -> {
            memberService.resetLoginPassword(params);
            return null;
        }, "重置登陆密码失败");
    }

    /**
     * 修改登录密码
     * @param params
     * @return
     */
    @Override
    public ResponseMsg modifyLoginPassword(@RequestBody ModifyLoginPasswordParams params) {
        // Every field needed to change the login password comes in ModifyLoginPasswordParams; the
        // controller passes the object through untouched.
        return CommonFunctions.runSupplierByVoid(() -> {
            memberService.modifyLoginPassword(params);
            return null;
        }, "修改登陆密码失败");
    }

    /**
     * 发送短信验证码
     * @param params
     * @return
     */
    @Override
    public ResponseMsg sendVerificationCode(@RequestBody SmsSendParams params) {
        return CommonFunctions.runSupplierByVoid(() -> {
            // Phone and code are taken from the body and sent through ShortMessageService rather
            // than MemberService.
            shortMessageService.sendVerificationCode(params.getPhone(), params.getCode());
            return null;
        }, "发送短信验证码失败");
    }

    /**
     * 会员同步接口
     * @param params
     * @return
     */
    @Override
    public ResponseMsg memberSync(@RequestBody MemberSyncParams params) {
        // The sync parameters go to memberSync as one object, and the response has no payload.
        return CommonFunctions.runSupplierByVoid(() -> {
            memberService.memberSync(params);
            return null;
        }, "会员同步失败");
    }

    /**
     * 修改会员级别
     * @param params
     * @return
     */
    @Override
    public ResponseMsg modifyMemberLevel(@RequestBody MemberLevelModifyParams params) {
        // Uses runSupplier rather than the void helper, with the lambda returning null, so the
        // payload handed to runSupplier is null.
        return CommonFunctions.runSupplier(() -> {
            memberService.modifyMemberLevel(params);
            return null;
        }, "操作失败");
    }

    /**
     * 查询第三方绑定相关
     * @param query
     * @return
     */
    @Override
    public ResponseMsg<List<ThirdBindDTO>> queryThirdBind(@RequestBody ThirdBindQuery query) {
        // Binding records matching the query body are returned through the list helper, not the
        // page helper.
        return CommonFunctions.runSupplierByList(() -> memberService.queryThirdBind(query), "查询第三方绑定失败");
    }

    /**
     * 根据第三方信息查询会员ID
     * @param bindType
     * @param bindCode
     * @return
     */
    @Override
    public ResponseMsg<Long> queryMemberIdByThird(@RequestParam("bindType") String bindType, @RequestParam("bindCode") String bindCode) {
        // Both bindType and bindCode are required, and they are passed in that order to find the
        // bound member's id.
        return CommonFunctions.runSupplier(() -> memberService.queryMemberIdByThird(bindType, bindCode), "查询失败");
    }

    /**
     * 根据第三方信息查询会员信息
     * @param bindType
     * @param bindCode
     * @return
     */
    @Override
    public ResponseMsg<MemberDTO> queryMemberByThird(@RequestParam("bindType") String bindType, @RequestParam("bindCode") String bindCode) {
        // Takes the same two parameters as queryMemberIdByThird but returns the whole MemberDTO.
        return CommonFunctions.runSupplier(() -> memberService.queryMemberByThird(bindType, bindCode), "查询失败");
    }

/**
     * 根据微信查询会员信息
     * @param bindCode
     * @return
     */
    @Override
    public ResponseMsg<MemberDTO> queryMemberByWeChat(@RequestParam("bindCode") String bindCode) {
        // Only bindCode is supplied here; no bindType is passed, unlike the generic third-party
        // lookups.
        return CommonFunctions.runSupplier(() -> memberService.queryMemberByWeChat(bindCode), "查询失败");
    }


    /**
     * 检验短信验证码
     * @param params
     * @return
     */
    @Override
    public ResponseMsg checkVerificationCode(@RequestBody CheckVerificationCodeParams params) {
        return CommonFunctions.runSupplier(() -> {
            // Also uses runSupplier with a null-returning lambda; the response carries no value,
            // only the outcome of checkVerificationCode.
            shortMessageService.checkVerificationCode(params.getPhone(), params.getVerificationCode());
            return null;
        }, "操作失败");
    }

    /**
     * 邮箱 + 登录密码登陆
     * @param params
     * @return
     */
    @Override
    public ResponseMsg<MemberDTO> mailboxPasswordLogin(@RequestBody MailboxLoginParams params) {
        // Mailbox and password are pulled from the body and passed as two separate arguments; the
        // member returned by the service is the payload.
        return CommonFunctions.runSupplier(()
                -> memberService.mailboxPasswordLogin(params.getMailbox(), params.getPassword()), "登陆失败");
    }

    /**
     * 手机号 + 登录密码登陆
     * @param params
     * @return
     */
    @Override
    public ResponseMsg<MemberDTO> phonePasswordLogin(@RequestBody PhoneLoginParams params) {
        // Mirrors mailboxPasswordLogin, but identifies the member by phone number.
        return CommonFunctions.runSupplier(()
                -> memberService.phonePasswordLogin(params.getPhone(), params.getPassword()), "登陆失败");
    }

    /**
     * 第三方绑定
     * @param params
     * @return
     */
    @Override
    public ResponseMsg saveThirdBind(@RequestBody ThirdBindParams params) {
        // The same ThirdBindParams type is used by removeThirdBind, so the body can carry fields
        // used by either call.
        return CommonFunctions.runSupplierByVoid(() -> {
            memberService.saveThirdBind(params);
            return null;
        }, "绑定第三方失败");
    }

    /**
     * 会员注销
     * @param deleteParams
     * @return
     */
    @Override
    public ResponseMsg removeMember(@RequestBody DeleteParams deleteParams) {
        return CommonFunctions.runSupplierByVoid(() -> {
            // Only the id from DeleteParams reaches the service; any other fields in the body are
            // ignored here.
            memberService.cancelledMember(deleteParams.getId());
            return null;
        }, "会员注销失败");
    }

    /**
     * 注销第三方绑定
     * @param params
     * @return
     */
    @Override
    public ResponseMsg removeThirdBind(@RequestBody ThirdBindParams params) {
        // Removal is handled by a separate service method from saveThirdBind, though the request
        // body has the same type.
        return CommonFunctions.runSupplierByVoid(() -> {
            memberService.removeThirdBind(params);
            return null;
        }, "注销第三方绑定失败");
    }

    /**
     * 校验会员是否设置默认密码
     * @param phone
     * @return
     */
    @Override
    public ResponseMsg<Boolean> checkDefaultPayPassword(@RequestParam("phone") String phone) {
        // The Boolean payload is whatever checkDefaultPayPassword returns for the given phone.
        return CommonFunctions.runSupplier(() -> memberService.checkDefaultPayPassword(phone), "校验出错");
    }

    /**
     * 校验会员手机号
     * @param phone
     * @return
     */
    @Override
    public ResponseMsg<Boolean> checkPhoneExists(@RequestParam("phone") String phone) {
        // The Boolean result from checkPhoneExists is returned as is.
        return CommonFunctions.runSupplier(() -> memberService.checkPhoneExists(phone), "检查出错");
    }

    /**
     * 根据手机号查询会员ID
     * @param phone
     * @return
     */
    @Override
    public ResponseMsg<Long> getMemberIdByPhone(String phone) {
        // The phone is passed to getMemberIdByPhone as received, and the resulting Long is the
        // payload.
        return CommonFunctions.runSupplier(() -> memberService.getMemberIdByPhone(phone),"查询出错");
    }
}
