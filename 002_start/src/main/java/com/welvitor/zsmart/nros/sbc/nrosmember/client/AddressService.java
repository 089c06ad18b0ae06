/*
 * Saves, edits and lists member addresses. Every default change goes through setDefaultAddress,
 * which zeroes all of the member's flags before setting one.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AddressService {

    @Autowired
    private BaseDao dao;

    @Transactional
    public void save(AddressParams params) {
        params.setId(dao.insert("address", params));
        // The count runs after the insert, so size 1 means this is the member's only address. A
        // first address therefore becomes default even when isDefault is not true.
        if (Boolean.TRUE.equals(params.getIsDefault()) || addressList(params.getMemberId()).size() == 1) {
            setDefaultAddress(params.getId());
        }
    }

    @Transactional
    public void modify(AddressParams params) {
        // Member id is not changed here. A false or null default flag leaves the current default
        // where it is.
        dao.update("update address set name = ?, phone = ?, detail = ? where id = ?", params.getName(), params.getPhone(),
                params.getDetail(), params.getId());
        if (Boolean.TRUE.equals(params.getIsDefault())) {
            setDefaultAddress(params.getId());
        }
    }

    public void delete(Long id) {
        dao.update("delete from address where id = ?", id);
    }

    public List<AddressParams> addressList(Long memberId) {
        // The default address sorts first, then the rest by id.
        return dao.list(AddressParams.class, "select * from address where member_id = ? order by is_default desc, id", memberId);
    }

    public AddressParams getAddressById(Long id) {
        return dao.one(AddressParams.class, "select * from address where id = ?", id);
    }

    public AddressParams getDefaultAddressByMemberId(Long memberId) {
        return dao.one(AddressParams.class, "select * from address where member_id = ? and is_default = 1", memberId);
    }

    @Transactional
    public void setDefaultAddress(Long id) {
        AddressParams address = getAddressById(id);
        // All of the member's flags must be cleared before this one is set. Reversing the two
        // updates would clear the new default as well.
        dao.update("update address set is_default = 0 where member_id = ?", address.getMemberId());
        dao.update("update address set is_default = 1 where id = ?", id);
    }
}
