/*
 * Attaches tags to members through member_tag and lists members by tag or tags by member. Saving
 * checks that the tag exists in tag_config and reuses any existing link for the same member and
 * tag instead of adding another.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.github.pagehelper.Page;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TagService {

    @Autowired
    private BaseDao dao;

    public Long saveMemberTag(TagParams param) {
        dao.refuse(dao.one(Long.class, "select id from tag_config where id = ?", param.getTagId()) == null, "标签不存在");
        Long id = dao.one(Long.class, "select id from member_tag where member_id = ? and tag_id = ?", param.getMemberId(), param.getTagId());
        // An existing link returns its own id; otherwise the new row's id is returned.
        return id != null ? id : dao.insert("member_tag", param);
    }

    @Transactional
    public void saveMemberTagBatch(List<TagParams> list) {
        // Runs in one transaction, so a pair repeated in the list finds the row inserted earlier
        // and gets the same id.
        list.forEach(this::saveMemberTag);
    }

    public Long modifyMemberTag(TagParams params) {
        dao.update("update member_tag set member_id = ?, tag_id = ? where id = ?", params.getMemberId(), params.getTagId(), params.getId());
        return params.getId();
    }

    public Page<MemberDTO> findMemberByTag(TagQuery query) {
        return dao.page(MemberDTO.class, query, "select m.* from member m join member_tag t on t.member_id = m.id where t.tag_id = ?"
                + " order by m.id desc", query.getTagId());
    }

    public List<TagDTO> findTagByMember(TagQuery query) {
        // Each link row carries the tag's name as tag_name, and rows come in link id order.
        return dao.list(TagDTO.class, "select t.*, c.name tag_name from member_tag t join tag_config c on c.id = t.tag_id"
                + " where t.member_id = ? order by t.id", query.getMemberId());
    }
}
