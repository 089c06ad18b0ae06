/*
 * Binds card numbers to members and lists a member's cards in bind order.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CardNosService {

    @Autowired
    private BaseDao dao;

    public List<String> listCardNo(Long memberId) {
        return dao.list(String.class, "select card_no from card_no where member_id = ? order by id", memberId);
    }

    public void cardBind(CardBindParams params) {
        Long memberId = dao.one(Long.class, "select member_id from card_no where card_no = ?", params.getCardNo());
        // A card bound to another member is refused. Binding the same card to the same member
        // again does nothing, since only an unbound card is inserted.
        dao.refuse(memberId != null && !memberId.equals(params.getMemberId()), "该卡已绑定其他会员");
        if (memberId == null) {
            dao.insert("card_no", params);
        }
    }
}
