/*
 * Creates, edits, pages, reads and deletes tag definitions in tag_config, which TagService links
 * to members through member_tag rows.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.github.pagehelper.Page;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TagConfigService {

    @Autowired
    private BaseDao dao;

    public Long saveTagConfig(TagConfigParams param) {
        return dao.insert("tag_config", param);
    }

    public Long modifyTagConfig(TagConfigParams params) {
        // Returns the given id whether or not a row matched.
        dao.update("update tag_config set name = ?, remark = ? where id = ?", params.getName(), params.getRemark(), params.getId());
        return params.getId();
    }

    public Page<TagConfigDTO> findTagConfigList(TagConfigQuery query) {
        // The name filter is wrapped by BaseDao.like before it is paired with its condition.
        return dao.filterPage(TagConfigDTO.class, query, "tag_config", "name like ?", BaseDao.like(query.getName()));
    }

    public TagConfigDTO findTagConfigDetail(Long id) {
        return dao.one(TagConfigDTO.class, "select * from tag_config where id = ?", id);
    }

    @Transactional
    public void deleteTag(Long tagId) {
        // Links are deleted first so no member_tag row is left pointing at a removed tag; both
        // deletes share one transaction.
        dao.update("delete from member_tag where tag_id = ?", tagId);
        dao.update("delete from tag_config where id = ?", tagId);
    }
}
