/*
 * Service layer for notifications that hands each call to NotifyMapper. It adds a fresh notify
 * code on insert and PageHelper paging on the two limited queries.
 */
package com.welvitor.zsmart.nros.sbc.notify.client.api;

import com.github.pagehelper.PageHelper;
import com.welvitor.zsmart.nros.sbc.notify.client.model.dto.NotifyDTO;
import com.welvitor.zsmart.nros.sbc.notify.client.model.param.NotifyParam;
import com.welvitor.zsmart.nros.sbc.notify.client.model.query.NotifyQuery;
import com.welvitor.zsmart.nros.sbc.notify.server.dao.NotifyMapper;

import java.util.*;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NotifyService {

    @Autowired
    private NotifyMapper notifyMapper;

    public Integer insert(NotifyParam param) {
        // The notify code is a random UUID with its hyphens removed, which gives 32 hex
        // characters. read() later matches on this code.
        return notifyMapper.insert(UUID.randomUUID().toString().replace("-", ""), param);
    }

    public List<NotifyDTO> queryNotifyByAccountId(Long userId) {
        return notifyMapper.selectUnread(userId);
    }

    public List<NotifyDTO> queryThreeLatestUnreadNotify(Long userId) {
        // PageHelper applies to the next mapper query on this thread, so this call must stay
        // directly before selectUnread. Page 1 of size 3 with counting off yields the three newest
        // unread rows.
        PageHelper.startPage(1, 3, false);
        return notifyMapper.selectUnread(userId);
    }

    public Integer read(Long userId, String notifyCode) {
        return notifyMapper.read(userId, notifyCode);
    }

    public List<NotifyDTO> queryNotifyPageByAccountId(Long userId, NotifyQuery query) {
        // Page number and size come from the query; the select itself only filters by user.
        PageHelper.startPage(query.getPageNo(), query.getPageSize());
        return notifyMapper.selectAll(userId);
    }
}
