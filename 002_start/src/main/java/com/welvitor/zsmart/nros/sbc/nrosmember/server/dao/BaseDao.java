/*
 * Generic JDBC helpers over one injected JdbcTemplate. Rows map either to a single column or to
 * bean properties, and inserts return the generated id. Paging runs the caller's SQL twice: once
 * wrapped in a count, and once with limit and offset appended. filterPage builds its where clause
 * through filter, which fills the same argument list that page then binds, so placeholders and
 * values stay in step. refuse and lockMember turn a failed condition into a BusinessException
 * carrying the given message.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.server.dao;

import com.github.pagehelper.Page;
import com.welvitor.zsmart.nros.base.exception.BusinessException;
import com.welvitor.zsmart.nros.base.model.PageQuery;

import java.util.*;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.stereotype.Repository;

@Repository
public class BaseDao {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Simple value types such as Long or String are read from the first column. Any other type is
     * filled by matching column names to bean properties, so list(Long.class, "select id ...")
     * gives bare ids.
     */
    public <T> List<T> list(Class<T> type, String sql, Object... args) {
        return jdbcTemplate.query(sql, BeanUtils.isSimpleValueType(type)
                ? new SingleColumnRowMapper<>(type) : new BeanPropertyRowMapper<>(type), args);
    }

    /**
     * Fetches every matching row and keeps the first, or gives null when there is none; no limit
     * is added.
     */
    public <T> T one(Class<T> type, String sql, Object... args) {
        List<T> list = list(type, sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    public int update(String sql, Object... args) {
        return jdbcTemplate.update(sql, args);
    }

    /**
     * Column names come from the table's metadata and values from same-named bean properties. The
     * id column is left to the database, and its generated value is returned.
     */
    public Long insert(String table, Object bean) {
        return new SimpleJdbcInsert(jdbcTemplate).withTableName(table).usingGeneratedKeyColumns("id")
                .executeAndReturnKey(new BeanPropertySqlParameterSource(bean)).longValue();
    }

    /**
     * The SQL is wrapped as derived table t for the count, so it must be a complete select without
     * its own limit. Example: pageNo 3 with pageSize 10 gives start row 20, so the list query
     * binds limit 10 offset 20 after the caller's arguments.
     */
    public <T> Page<T> page(Class<T> type, PageQuery query, String sql, Object... args) {
        Page<T> page = new Page<>(query.getPageNo(), query.getPageSize());
        page.setTotal(one(Long.class, "select count(*) from (" + sql + ") t", args));
        // The caller's arguments stay first to match their placeholders, and the two extra slots
        // feed the appended limit and offset.
        Object[] pageArgs = Arrays.copyOf(args, args.length + 2);
        pageArgs[args.length] = page.getPageSize();
        pageArgs[args.length + 1] = page.getStartRow();
        page.addAll(list(type, sql + " limit ? offset ?", pageArgs));
        return page;
    }

    /**
     * Java evaluates the SQL string, and with it filter, before args.toArray(), so the array
     * already holds the filter values. Rows come newest id first.
     */
    public <T> Page<T> filterPage(Class<T> type, PageQuery query, String table, Object... conditions) {
        List<Object> args = new ArrayList<>();
        return page(type, query, "select * from " + table + " where 1 = 1" + filter(args, conditions) + " order by id desc", args.toArray());
    }

    public void refuse(boolean refused, String reason) {
        if (refused) {
            throw new BusinessException(reason);
        }
    }

    /**
     * Within a transaction, for update holds the member row until commit, so concurrent changes to
     * the same member wait; a missing member is refused.
     */
    public void lockMember(Long memberId) {
        refuse(one(Long.class, "select id from member where id = ? for update", memberId) == null, "会员不存在");
    }

    /**
     * One placeholder per element for an in list: three values give "?,?,?".
     */
    public static String marks(List<?> values) {
        return String.join(",", Collections.nCopies(values.size(), "?"));
    }

    /**
     * Null stays null, so filter drops that condition.
     */
    public static String like(String value) {
        return value == null ? null : "%" + value + "%";
    }

    /**
     * conditions must alternate fragment and value. ("name like ?", "%a%", "level = ?", null)
     * appends only " and name like ?" and adds one argument.
     */
    public static String filter(List<Object> args, Object... conditions) {
        StringBuilder sql = new StringBuilder();
        for (int i = 0; i < conditions.length; i += 2) {
            if (conditions[i + 1] != null) {
                sql.append(" and ").append(conditions[i]);
                args.add(conditions[i + 1]);
            }
        }
        return sql.toString();
    }
}
