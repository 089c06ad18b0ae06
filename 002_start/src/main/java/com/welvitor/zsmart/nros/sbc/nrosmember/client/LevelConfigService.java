/*
 * Per-category level ladder, where each level_config row ties a category and level number to a
 * name and growth threshold. save keeps category and level unique. selectLevelByGrowth maps a
 * growth total onto the ladder for the growth and member services.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LevelConfigService {

    @Autowired
    private BaseDao dao;

    public List<MemberLevelConfigDTO> findAll() {
        return dao.list(MemberLevelConfigDTO.class, "select * from level_config order by category_id, level");
    }

    public Long save(SaveLevelConfigParam param) {
        MemberLevelConfigDTO same = selectByCategoryLevel(param.getCategoryId(), param.getLevel());
        // Refused when another row already has this category and level. A match on its own id lets
        // an update keep its level.
        dao.refuse(same != null && !same.getId().equals(param.getId()), "该分类已存在此等级");
        // No id means insert; otherwise the row is updated in place.
        if (param.getId() == null) {
            return dao.insert("level_config", param);
        }
        dao.update("update level_config set category_id = ?, level = ?, name = ?, growth = ? where id = ?",
                param.getCategoryId(), param.getLevel(), param.getName(), param.getGrowth(), param.getId());
        return param.getId();
    }

    public MemberLevelConfigDTO findById(Long id) {
        return dao.one(MemberLevelConfigDTO.class, "select * from level_config where id = ?", id);
    }

    public Integer deleteMemberLevelConfig(DeleteMemberLevelConfigParam param) {
        return dao.update("delete from level_config where id in (" + BaseDao.marks(param.getIds()) + ")", param.getIds().toArray());
    }

    public Integer selectMaxMemberLevel(Long categoryId) {
        return dao.one(Integer.class, "select max(level) from level_config where category_id = ?", categoryId);
    }

    public Integer selectMinMemberLevel(Long categoryId) {
        return dao.one(Integer.class, "select min(level) from level_config where category_id = ?", categoryId);
    }

    public MemberLevelConfigDTO selectByCategoryLevel(Long categoryId, Integer level) {
        return dao.one(MemberLevelConfigDTO.class, "select * from level_config where category_id = ? and level = ?", categoryId, level);
    }

    public Integer selectLevelByGrowth(Long categoryId, Long growth) {
        // Picks the highest level whose threshold is not above the growth, and falls back to the
        // lowest level when none qualifies. For example, with level 1 at 0, level 2 at 100 and
        // level 3 at 500, a growth of 250 gives 2. If every threshold is above the growth, the
        // result is the lowest level.
        return dao.one(Integer.class, "select coalesce(max(case when growth <= ? then level end), min(level)) from level_config"
                + " where category_id = ?", growth, categoryId);
    }
}
