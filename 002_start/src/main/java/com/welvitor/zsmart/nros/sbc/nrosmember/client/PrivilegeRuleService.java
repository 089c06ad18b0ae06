/*
 * Stores each rule kind as one JSON text in privilege_rule, keyed by the DTO class's simple name.
 * Reads come either straight from the table or from an in-memory per-class cache. Saving writes
 * the row and then evicts that kind from the cache, so the next cached read parses the new text.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.alibaba.fastjson.JSON;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.server.dao.BaseDao;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PrivilegeRuleService {

    /**
     * Filled only by findWithCache and cleared only by save in this instance, so changes made
     * elsewhere are not seen until then.
     */
    private final Map<Class<?>, Object> cache = new ConcurrentHashMap<>();

    @Autowired
    private BaseDao dao;

    private void save(Class<?> kind, Object rule) {
        String json = JSON.toJSONString(rule);
        // The update runs first; when it matches no row, the kind is new and gets inserted.
        if (dao.update("update privilege_rule set rule = ? where kind = ?", json, kind.getSimpleName()) == 0) {
            dao.update("insert into privilege_rule(kind, rule) values(?, ?)", kind.getSimpleName(), json);
        }
        cache.remove(kind);
    }

    private <T> T find(Class<T> kind) {
        return JSON.parseObject(dao.one(String.class, "select rule from privilege_rule where kind = ?", kind.getSimpleName()), kind);
    }

    private <T> T findWithCache(Class<T> kind) {
        // computeIfAbsent stores nothing for a null result, so a kind with no saved rule is
        // queried again on each call.
        return kind.cast(cache.computeIfAbsent(kind, this::find));
    }

    public void savePointPrivilegeRule(PointPrivilegeRuleAddParams params) {
        // The params object is saved as JSON under the DTO's name; the DTO types shown extend
        // their add params, so the same fields read back.
        save(PointPrivilegeRuleDTO.class, params);
    }

    public void saveGrowthPrivilegeRule(GrowthPrivilegeRuleAddParams params) {
        save(GrowthPrivilegeRuleDTO.class, params);
    }

    public void saveKeepLevelRule(KeepLevelRuleAddParams params) {
        save(KeepLevelRuleDTO.class, params);
    }

    public void saveLevelChangeRule(LevelChangeRuleAddParams params) {
        save(LevelChangeRuleDTO.class, params);
    }

    public KeepLevelRuleDTO findKeepLevelRule() {
        return find(KeepLevelRuleDTO.class);
    }

    public LevelChangeRuleDTO findLevelChangeRule() {
        return find(LevelChangeRuleDTO.class);
    }

    public PointPrivilegeRuleDTO findPointPrivilegeRule() {
        return find(PointPrivilegeRuleDTO.class);
    }

    public GrowthPrivilegeRuleDTO findGrowthPrivilegeRule() {
        return find(GrowthPrivilegeRuleDTO.class);
    }

    public KeepLevelRuleDTO findKeepLevelRuleWithCache() {
        return findWithCache(KeepLevelRuleDTO.class);
    }

    public LevelChangeRuleDTO findLevelChangeRuleWithCache() {
        return findWithCache(LevelChangeRuleDTO.class);
    }

    public PointPrivilegeRuleDTO findPointPrivilegeRuleWithCache() {
        return findWithCache(PointPrivilegeRuleDTO.class);
    }

    public GrowthPrivilegeRuleDTO findGrowthPrivilegeRuleWithCache() {
        return findWithCache(GrowthPrivilegeRuleDTO.class);
    }
}
