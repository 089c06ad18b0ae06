/*
 * Member accounts: registration and sync, lookups, profile edits, passwords, login, health data,
 * third-party bindings and levels. Passwords are stored as MD5 hex digests, and each check hashes
 * the given password and compares digests. New members from register or memberSync go through
 * create, which places them in the default category at that category's lowest level with zero
 * growth. GrowthService calls earned to turn an amount into growth.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.github.pagehelper.Page;
import com.welvitor.zsmart.nros.base.exception.BusinessException;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.DigestUtils;

@Service
public class MemberService {

    @Autowired
    private BaseDao dao;

    @Autowired
    private CategoryService categoryService;

    @Autowired
    private LevelConfigService levelConfigService;

    @Autowired
    private ShortMessageService shortMessageService;

    static String md5(String password) {
        // Null passes through as null. Otherwise the UTF-8 bytes are hashed to a 32-character hex
        // MD5 digest.
        return password == null ? null : DigestUtils.md5DigestAsHex(password.getBytes(StandardCharsets.UTF_8));
    }

    @Transactional
    public MemberDTO register(MemberRegisterParams param) {
        // A duplicate phone is refused before anything is written. The password is then hashed in
        // place on the param.
        dao.refuse(checkPhoneExists(param.getPhone()), "手机号已注册");
        param.setLoginPassword(md5(param.getLoginPassword()));
        return getByMemberId(create(param));
    }

    private Long create(MemberSyncParams param) {
        Long id = dao.insert("member", param);
        Long categoryId = categoryService.getDefaultCategory();
        // Category, level, level time, growth and the cancelled flag are set by this second update
        // rather than by the insert. level_time starts now, so keep-level checks count from
        // creation.
        dao.update("update member set category_id = ?, level = ?, level_time = ?, growth = 0, cancelled = 0 where id = ?", categoryId,
                levelConfigService.selectMinMemberLevel(categoryId), new Date(), id);
        return id;
    }

    public Long modify(MemberModifyParams param) {
        // coalesce keeps the stored value for each null field, so only supplied fields change and
        // a field cannot be cleared this way.
        dao.update("update member set phone = coalesce(?, phone), name = coalesce(?, name), mailbox = coalesce(?, mailbox),"
                + " identity = coalesce(?, identity) where id = ?",
                param.getPhone(), param.getName(), param.getMailbox(), param.getIdentity(), param.getId());
        return param.getId();
    }

    public MemberDTO queryMember(String phone, Long memberId, String identity, String mailbox) {
        // Criteria are tried in the order id, phone, identity, mailbox, and the first non-null one
        // wins. With none set, a BusinessException is thrown.
        if (memberId != null) {
            return getByMemberId(memberId);
        }
        if (phone != null) {
            return getByPhone(phone);
        }
        if (identity != null) {
            return dao.one(MemberDTO.class, "select * from member where identity = ?", identity);
        }
        if (mailbox != null) {
            return dao.one(MemberDTO.class, "select * from member where mailbox = ?", mailbox);
        }
        throw new BusinessException("请提供查询条件");
    }

    public MemberDTO getByMemberId(Long memberId) {
        return dao.one(MemberDTO.class, "select * from member where id = ?", memberId);
    }

    public MemberDTO getByPhone(String phone) {
        return dao.one(MemberDTO.class, "select * from member where phone = ?", phone);
    }

    public Long getMemberIdByPhone(String phone) {
        return dao.one(Long.class, "select id from member where phone = ?", phone);
    }

    public Boolean checkPhoneExists(String phone) {
        return getMemberIdByPhone(phone) != null;
    }

    public List<MemberDTO> queryByIdBatch(List<Long> memberIds) {
        // The SQL gets one placeholder for each id.
        return dao.list(MemberDTO.class, "select * from member where id in (" + BaseDao.marks(memberIds) + ")", memberIds.toArray());
    }

    public Page<MemberDTO> queryMemberList(MemberQuery query) {
        // Condition and value pairs go to filterPage, and the name is matched with like through
        // BaseDao.like.
        return dao.filterPage(MemberDTO.class, query, "member", "phone = ?", query.getPhone(), "name like ?", BaseDao.like(query.getName()),
                "category_id = ?", query.getCategoryId(), "level = ?", query.getLevel());
    }

    public List<HealthDataDTO> queryHealthData(Long memberId) {
        return dao.list(HealthDataDTO.class, "select * from health_data where member_id = ? order by record_time desc, id desc", memberId);
    }

    public Integer addHealthData(AddHealthParams params) {
        // A missing record time defaults to now. The method returns 1 whatever dao.insert gives
        // back.
        if (params.getRecordTime() == null) {
            params.setRecordTime(new Date());
        }
        dao.insert("health_data", params);
        return 1;
    }

    private String password(Long memberId, String column) {
        return dao.one(String.class, "select " + column + " from member where id = ?", memberId);
    }

    public Boolean payPasswordCheck(Long memberId, String password) {
        // Calls equals on the digest of the given password, so a member with no stored pay
        // password gets false.
        return md5(password).equals(password(memberId, "pay_password"));
    }

    public void modifyPayPassword(ModifyPayPasswordParams params) {
        String current = password(params.getMemberId(), "pay_password");
        // While no pay password is stored, the old password is not checked, so the first one can
        // be set directly.
        dao.refuse(current != null && !current.equals(md5(params.getOldPassword())), "原支付密码错误");
        dao.update("update member set pay_password = ? where id = ?", md5(params.getNewPassword()), params.getMemberId());
    }

    public Boolean checkDefaultPayPassword(String phone) {
        // True when the member with this phone has no pay password stored.
        return dao.one(String.class, "select pay_password from member where phone = ?", phone) == null;
    }

    public void modifyLoginPassword(ModifyLoginPasswordParams params) {
        // Compares the old password's digest with the stored login digest before replacing it.
        dao.refuse(!md5(params.getOldPassword()).equals(password(params.getMemberId(), "login_password")), "原登录密码错误");
        dao.update("update member set login_password = ? where id = ?", md5(params.getNewPassword()), params.getMemberId());
    }

    public void resetLoginPassword(ResetLoginPasswordParams params) {
        // ShortMessageService checks the phone's verification code before the password for that
        // phone is replaced.
        shortMessageService.checkVerificationCode(params.getPhone(), params.getVerificationCode());
        dao.update("update member set login_password = ? where phone = ?", md5(params.getNewPassword()), params.getPhone());
    }

    private MemberDTO login(String column, String account, String password) {
        // Matches account and password digest in one query and excludes cancelled members. A wrong
        // account, a wrong password and a cancelled member all get the same refusal.
        MemberDTO member = dao.one(MemberDTO.class, "select * from member where " + column + " = ? and login_password = ? and cancelled = 0",
                account, md5(password));
        dao.refuse(member == null, "账号或密码错误");
        return member;
    }

    public MemberDTO phonePasswordLogin(String phone, String password) {
        return login("phone", phone, password);
    }

    public MemberDTO mailboxPasswordLogin(String mailbox, String password) {
        return login("mailbox", mailbox, password);
    }

    @Transactional
    public void memberSync(MemberSyncParams params) {
        // An unknown phone creates the member through create. A known phone only has name, mailbox
        // and identity updated, and null values overwrite them.
        if (!checkPhoneExists(params.getPhone())) {
            create(params);
        } else {
            dao.update("update member set name = ?, mailbox = ?, identity = ? where phone = ?", params.getName(), params.getMailbox(),
                    params.getIdentity(), params.getPhone());
        }
    }

    public void modifyMemberLevel(MemberLevelModifyParams params) {
        MemberDTO member = getByMemberId(params.getMemberId());
        // Refused unless the member exists and the member's category has this level configured.
        dao.refuse(member == null || levelConfigService.selectByCategoryLevel(member.getCategoryId(), params.getLevel()) == null,
                "会员分类未配置该等级");
        setLevel(member.getId(), params.getLevel());
    }

    public void setLevel(Long memberId, Integer level) {
        // level_time is reset on every set; autoRefresh reads it.
        dao.update("update member set level = ?, level_time = ? where id = ?", level, new Date(), memberId);
    }

    public List<ThirdBindDTO> queryThirdBind(ThirdBindQuery query) {
        List<Object> args = new ArrayList<>();
        // Condition and value pairs build the where clause and its args together.
        String where = BaseDao.filter(args, "member_id = ?", query.getMemberId(), "bind_type = ?", query.getBindType());
        return dao.list(ThirdBindDTO.class, "select * from third_bind where 1 = 1" + where, args.toArray());
    }

    public Long queryMemberIdByThird(String bindType, String bindCode) {
        return dao.one(Long.class, "select member_id from third_bind where bind_type = ? and bind_code = ?", bindType, bindCode);
    }

    public MemberDTO queryMemberByThird(String bindType, String bindCode) {
        Long memberId = queryMemberIdByThird(bindType, bindCode);
        // Null when no binding matches.
        return memberId == null ? null : getByMemberId(memberId);
    }

    public MemberDTO queryMemberByWeChat(String bindCode) {
        return queryMemberByThird("WECHAT", bindCode);
    }

    public void saveThirdBind(ThirdBindParams params) {
        Long memberId = queryMemberIdByThird(params.getBindType(), params.getBindCode());
        // A binding owned by another member is refused. Rebinding to the same member does nothing,
        // since only an unbound pair is inserted.
        dao.refuse(memberId != null && !memberId.equals(params.getMemberId()), "该账号已绑定其他会员");
        if (memberId == null) {
            dao.insert("third_bind", params);
        }
    }

    public void cancelledMember(Long memberId) {
        // Cancelled members can no longer log in, since login filters on cancelled = 0.
        dao.update("update member set cancelled = 1 where id = ?", memberId);
    }

    public void removeThirdBind(ThirdBindParams params) {
        dao.update("delete from third_bind where member_id = ? and bind_type = ? and bind_code = ?",
                params.getMemberId(), params.getBindType(), params.getBindCode());
    }

    public long earned(Map<Integer, BigDecimal> levelRates, Long memberId, Long amount) {
        MemberDTO member = getByMemberId(memberId);
        BigDecimal rate = levelRates == null || member == null ? null : levelRates.get(member.getLevel());
        // The rate is a percentage looked up by the member's level, and the product is truncated
        // to long before dividing by 100. For example, a rate of 1.5 with an amount of 1999 gives
        // 2998.5, which becomes 2998 and then 29. No member, no rate map or no rate for the level
        // gives 0.
        return rate == null ? 0 : rate.multiply(BigDecimal.valueOf(amount)).longValue() / 100;
    }
}
