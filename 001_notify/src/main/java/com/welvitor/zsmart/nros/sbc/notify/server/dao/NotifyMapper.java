/*
 * MyBatis annotation mapper over the notify table: one insert, two newest-first selects and a read
 * update, each scoped by user id.
 */
package com.welvitor.zsmart.nros.sbc.notify.server.dao;

import com.welvitor.zsmart.nros.sbc.notify.client.model.dto.NotifyDTO;
import com.welvitor.zsmart.nros.sbc.notify.client.model.param.NotifyParam;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface NotifyMapper {

    /**
     * New rows always start unread, with the database clock as create time. The notify code comes
     * from the service.
     */
    @Insert("insert into notify(notify_code, user_id, title, content, read_flag, create_time)"
            + " values(#{notifyCode}, #{p.userId}, #{p.title}, #{p.content}, 0, now())")
    int insert(@Param("notifyCode") String notifyCode, @Param("p") NotifyParam param);

    /**
     * Ordering by id descending puts the newest first, which the three-latest query relies on when
     * it takes one page of 3.
     */
    @Select("select * from notify where user_id = #{userId} and read_flag = 0 order by id desc")
    List<NotifyDTO> selectUnread(Long userId);

    @Select("select * from notify where user_id = #{userId} order by id desc")
    List<NotifyDTO> selectAll(Long userId);

    /**
     * Both user and code must match, so a call with another user's id updates zero rows.
     */
    @Update("update notify set read_flag = 1, read_time = now() where user_id = #{userId} and notify_code = #{notifyCode}")
    int read(@Param("userId") Long userId, @Param("notifyCode") String notifyCode);
}
