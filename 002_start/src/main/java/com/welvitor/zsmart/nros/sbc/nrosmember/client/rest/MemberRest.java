package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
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

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface MemberRest {

    @PostMapping("/register")
    ResponseMsg<MemberDTO> register(MemberRegisterParams param);

    @PostMapping("/modify")
    ResponseMsg<Long> modify(MemberModifyParams param);

    @GetMapping("/get")
    ResponseMsg<MemberDTO> get(String phone, Long memberId, String identity, String mailbox);

    @GetMapping("/get-by-member-id")
    ResponseMsg<MemberDTO> getByMemberId(Long memberId);

    @GetMapping("/get-by-phone")
    ResponseMsg<MemberDTO> getByPhone(String phone);

    @PostMapping("/query-member-list")
    ResponseMsg<List<MemberDTO>> queryMemberList(MemberQuery query);

    @GetMapping("/query-by-id-batch")
    ResponseMsg<List<MemberDTO>> queryByIdBatch(List<Long> memberIds);

    @GetMapping("/query-health-data")
    ResponseMsg<List<HealthDataDTO>> queryHealthData(Long memberId);

    @PostMapping("/add-health-data")
    ResponseMsg<Integer> addHealthData(AddHealthParams params);

    @PostMapping("/pay-password-check")
    ResponseMsg<Boolean> payPasswordCheck(PasswordCheckParams params);

    @PostMapping("/modify-pay-password")
    ResponseMsg modifyPayPassword(ModifyPayPasswordParams params);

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
    ResponseMsg<List<ThirdBindDTO>> queryThirdBind(ThirdBindQuery query);

    @GetMapping("/query-member-id-by-third")
    ResponseMsg<Long> queryMemberIdByThird(String bindType, String bindCode);

    @GetMapping("/query-member-by-third")
    ResponseMsg<MemberDTO> queryMemberByThird(String bindType, String bindCode);

    @GetMapping("/query-member-by-we-chat")
    ResponseMsg<MemberDTO> queryMemberByWeChat(String bindCode);

    @PostMapping("/check-verification-code")
    ResponseMsg checkVerificationCode(CheckVerificationCodeParams params);

    @PostMapping("/mailbox-password-login")
    ResponseMsg<MemberDTO> mailboxPasswordLogin(MailboxLoginParams params);

    @PostMapping("/phone-password-login")
    ResponseMsg<MemberDTO> phonePasswordLogin(PhoneLoginParams params);

    @PostMapping("/save-third-bind")
    ResponseMsg saveThirdBind(ThirdBindParams params);

    @PostMapping("/remove-member")
    ResponseMsg removeMember(DeleteParams deleteParams);

    @PostMapping("/remove-third-bind")
    ResponseMsg removeThirdBind(ThirdBindParams params);

    @GetMapping("/check-default-pay-password")
    ResponseMsg<Boolean> checkDefaultPayPassword(String phone);

    @GetMapping("/check-phone-exists")
    ResponseMsg<Boolean> checkPhoneExists(String phone);

    @GetMapping("/get-member-id-by-phone")
    ResponseMsg<Long> getMemberIdByPhone(String phone);
}
