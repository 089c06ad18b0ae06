/*
 * Declares the member endpoints, each returning ResponseMsg. They cover registration, profile
 * change, sync, level change and removal; lookups by phone, id, identity, mailbox or a batch of
 * ids; health data; logins, passwords and verification codes; and third-party bindings. The
 * register, modify and sync params share phone, name, mailbox and identity, and the pay-password
 * params reuse the login-password fields.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface MemberRest {

    @PostMapping("/register")
    ResponseMsg register(MemberRegisterParams param);

    @PostMapping("/modify")
    ResponseMsg modify(MemberModifyParams param);

    /**
     * Takes four identifiers at once, all boxed or String, so any of them may arrive null. How
     * they are combined is left to the implementer.
     */
    @GetMapping("/get")
    ResponseMsg get(String phone, Long memberId, String identity, String mailbox);

    @GetMapping("/get-by-member-id")
    ResponseMsg getByMemberId(Long memberId);

    @GetMapping("/get-by-phone")
    ResponseMsg getByPhone(String phone);

    @PostMapping("/query-member-list")
    ResponseMsg queryMemberList(MemberQuery query);

    @GetMapping("/query-by-id-batch")
    ResponseMsg queryByIdBatch(List<Long> memberIds);

    @GetMapping("/query-health-data")
    ResponseMsg queryHealthData(Long memberId);

    @PostMapping("/add-health-data")
    ResponseMsg addHealthData(AddHealthParams params);

    @PostMapping("/pay-password-check")
    ResponseMsg payPasswordCheck(PasswordCheckParams params);

    @PostMapping("/modify-pay-password")
    ResponseMsg modifyPayPassword(ModifyPayPasswordParams params);

    /**
     * ResetLoginPasswordParams carries a phone and verification code with the new password, so a
     * reset has no old password, unlike modify-login-password.
     */
    @PostMapping("/reset-login-password")
    ResponseMsg resetLoginPassword(ResetLoginPasswordParams params);

    @PostMapping("/modify-login-password")
    ResponseMsg modifyLoginPassword(ModifyLoginPasswordParams params);

    @PostMapping("/send-verification-code")
    ResponseMsg sendVerificationCode(SmsSendParams params);

    @PostMapping("/member-sync")
    ResponseMsg memberSync(MemberSyncParams params);

    @PostMapping("/modify-member-level")
    ResponseMsg modifyMemberLevel(MemberLevelModifyParams params);

    @PostMapping("/query-third-bind")
    ResponseMsg queryThirdBind(ThirdBindQuery query);

    /**
     * This endpoint and queryMemberByThird take the same bind type and code, while
     * queryMemberByWeChat takes only a code.
     */
    @GetMapping("/query-member-id-by-third")
    ResponseMsg queryMemberIdByThird(String bindType, String bindCode);

    @GetMapping("/query-member-by-third")
    ResponseMsg queryMemberByThird(String bindType, String bindCode);

    @GetMapping("/query-member-by-we-chat")
    ResponseMsg queryMemberByWeChat(String bindCode);

    @PostMapping("/check-verification-code")
    ResponseMsg checkVerificationCode(CheckVerificationCodeParams params);

    @PostMapping("/mailbox-password-login")
    ResponseMsg mailboxPasswordLogin(MailboxLoginParams params);

    @PostMapping("/phone-password-login")
    ResponseMsg phonePasswordLogin(PhoneLoginParams params);

    /**
     * saveThirdBind and removeThirdBind take the same ThirdBindParams: member id, bind type and
     * bind code.
     */
    @PostMapping("/save-third-bind")
    ResponseMsg saveThirdBind(ThirdBindParams params);

    @PostMapping("/remove-member")
    ResponseMsg removeMember(DeleteParams deleteParams);

    @PostMapping("/remove-third-bind")
    ResponseMsg removeThirdBind(ThirdBindParams params);

    @GetMapping("/check-default-pay-password")
    ResponseMsg checkDefaultPayPassword(String phone);

    @GetMapping("/check-phone-exists")
    ResponseMsg checkPhoneExists(String phone);

    @GetMapping("/get-member-id-by-phone")
    ResponseMsg getMemberIdByPhone(String phone);
}
