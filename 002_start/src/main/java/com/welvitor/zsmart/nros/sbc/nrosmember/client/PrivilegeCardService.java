/*
 * Manages card templates with their coupon lists, the card instances members buy, and an audit row
 * per purchase or refund in privilege_card_record. Buying reads the template, issues an instance
 * with a random card number and a validity window, and records the price. Refunding locks the
 * instance, marks it RETURNED and records the amount from its OPEN row.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.github.pagehelper.Page;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import java.util.*;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PrivilegeCardService {

    @Autowired
    private BaseDao dao;

    /**
     * Replaces the whole coupon set: old rows are deleted, then each given coupon is stamped with
     * the card id and inserted; a null list only deletes.
     */
    private void saveCoupons(Long privilegeCardId, List<PrivilegeCardCouponDTO> coupons) {
        dao.update("delete from privilege_card_coupon where privilege_card_id = ?", privilegeCardId);
        for (PrivilegeCardCouponDTO coupon : coupons == null ? Collections.<PrivilegeCardCouponDTO>emptyList() : coupons) {
            coupon.setPrivilegeCardId(privilegeCardId);
            dao.insert("privilege_card_coupon", coupon);
        }
    }

    @Transactional
    public void save(PrivilegeCardSaveParams params) {
        // The id returned by the card insert becomes the owner of the coupons, so the card row has
        // to be written first.
        saveCoupons(dao.insert("privilege_card", params), params.getCoupons());
    }

    @Transactional
    public void modifyCard(PrivilegeCardModifyParams params) {
        // Every listed column is overwritten with the given values, and the coupon set is then
        // replaced, or emptied if coupons is null.
        dao.update("update privilege_card set name = ?, price = ?, valid_days = ?, enabled = ? where id = ?",
                params.getName(), params.getPrice(), params.getValidDays(), params.getEnabled(), params.getId());
        saveCoupons(params.getId(), params.getCoupons());
    }

    public Page<PrivilegeCardDTO> findPrivilegeCardForPage(PrivilegeCardQuery query) {
        // Conditions and their values are passed in pairs, with the name wrapped by BaseDao.like.
        return dao.filterPage(PrivilegeCardDTO.class, query, "privilege_card", "name like ?", BaseDao.like(query.getName()),
                "enabled = ?", query.getEnabled());
    }

    public PrivilegeCardDTO findPrivilegeCardById(Long privilegeCardId) {
        PrivilegeCardDTO card = dao.one(PrivilegeCardDTO.class, "select * from privilege_card where id = ?", privilegeCardId);
        if (card != null) {
            card.setCoupons(findCoupon(privilegeCardId));
        }
        return card;
    }

    public List<PrivilegeCardDTO> findPrivilegeCardBatch(List<Long> privilegeCardIdList) {
        // No coupons are attached here, unlike findPrivilegeCardById.
        return dao.list(PrivilegeCardDTO.class, "select * from privilege_card where id in (" + BaseDao.marks(privilegeCardIdList) + ")",
                privilegeCardIdList.toArray());
    }

    public List<PrivilegeCardCouponDTO> findCoupon(Long privilegeCardId) {
        return dao.list(PrivilegeCardCouponDTO.class, "select * from privilege_card_coupon where privilege_card_id = ? order by id",
                privilegeCardId);
    }

    private void record(PrivilegeCardInstDTO inst, String type, Long amount) {
        dao.update("insert into privilege_card_record(card_no, member_id, type, amount, create_time) values(?, ?, ?, ?, ?)", inst.getCardNo(),
                inst.getMemberId(), type, amount, new Date());
    }

    @Transactional
    public String buy(PrivilegeCardInstSaveParams params) {
        PrivilegeCardDTO card = findPrivilegeCardById(params.getPrivilegeCardId());
        // Only an enabled flag that is exactly TRUE passes, so null counts as disabled.
        dao.refuse(card == null || !Boolean.TRUE.equals(card.getEnabled()), "特权卡不存在或已停用");
        PrivilegeCardInstDTO inst = new PrivilegeCardInstDTO();
        BeanUtils.copyProperties(params, inst);
        inst.setCardNo(UUID.randomUUID().toString());
        inst.setValidFrom(new Date());
        // validDays 30 sets validUntil 30 * 86400000 ms, about 2.59e9 ms, after validFrom.
        inst.setValidUntil(new Date(inst.getValidFrom().getTime() + card.getValidDays() * 86400000L));
        inst.setState("VALID");
        dao.insert("privilege_card_inst", inst);
        // The OPEN row stores the price paid, which refund later reads back.
        record(inst, "OPEN", card.getPrice());
        return inst.getCardNo();
    }

    @Transactional
    public void refund(ReturnCardParams params) {
        // for update locks the instance row until the transaction ends, so two refunds of one card
        // run one after another and the second sees RETURNED.
        PrivilegeCardInstDTO inst = dao.one(PrivilegeCardInstDTO.class, "select * from privilege_card_inst where card_no = ? for update",
                params.getCardNo());
        dao.refuse(inst == null || "RETURNED".equals(inst.getState()), "特权卡不存在或已退卡");
        dao.update("update privilege_card_inst set state = 'RETURNED' where id = ?", inst.getId());
        // Refunds the amount recorded at purchase, not the card's current price.
        record(inst, "RETURN", dao.one(Long.class, "select amount from privilege_card_record where card_no = ? and type = 'OPEN'",
                params.getCardNo()));
    }

    public Page<PrivilegeCardInstDTO> findInstForPage(PrivilegeCardInstQuery query) {
        return dao.filterPage(PrivilegeCardInstDTO.class, query, "privilege_card_inst", "member_id = ?", query.getMemberId(),
                "privilege_card_id = ?", query.getPrivilegeCardId(), "state = ?", query.getState());
    }

    public List<PrivilegeCardInstDTO> findInstList(Long memberId) {
        // Only VALID instances whose valid_until is still after now are listed, newest first.
        return dao.list(PrivilegeCardInstDTO.class, "select * from privilege_card_inst where member_id = ? and state = 'VALID'"
                + " and valid_until > ? order by id desc", memberId, new Date());
    }

    public Page<PrivilegeCardRecordDTO> findRecordForPage(PrivilegeCardRecordQuery query) {
        return dao.filterPage(PrivilegeCardRecordDTO.class, query, "privilege_card_record", "member_id = ?", query.getMemberId(),
                "card_no = ?", query.getCardNo());
    }
}
