/*
 * Member categories with a default flag. Save and modify clear every default when the incoming
 * category claims it, and batch delete refuses the current default.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CategoryService {

    @Autowired
    private BaseDao dao;

    public List<CategoryDTO> findAll() {
        return dao.list(CategoryDTO.class, "select * from category order by id");
    }

    private void clearDefault(CategorySaveParams params) {
        // Claiming default clears the flag on every category, including the one being modified,
        // before the write sets it again. Any other value is set to false, so the stored flag is
        // false rather than null.
        if (Boolean.TRUE.equals(params.getIsDefault())) {
            dao.update("update category set is_default = 0");
        } else {
            params.setIsDefault(false);
        }
    }

    @Transactional
    public Long save(CategorySaveParams params) {
        clearDefault(params);
        return dao.insert("category", params);
    }

    @Transactional
    public Long modify(CategoryModifyParams params) {
        clearDefault(params);
        // Runs after clearDefault in the same transaction, so the cleared flags and the new
        // default commit together.
        dao.update("update category set name = ?, is_default = ? where id = ?", params.getName(), params.getIsDefault(), params.getId());
        return params.getId();
    }

    public CategoryDTO findById(Long id) {
        return dao.one(CategoryDTO.class, "select * from category where id = ?", id);
    }

    public Integer batchDeleteCategory(DeleteCategoryParam param) {
        // Refused when the id list contains the current default category's id.
        dao.refuse(param.getIds().contains(getDefaultCategory()), "默认分类不能删除");
        // The SQL gets one placeholder for each id.
        return dao.update("delete from category where id in (" + BaseDao.marks(param.getIds()) + ")", param.getIds().toArray());
    }

    public Long getDefaultCategory() {
        return dao.one(Long.class, "select id from category where is_default = 1");
    }
}
