/*
 * REST contract for the notification endpoints, with one mapping for each NotifyService operation.
 */
package com.welvitor.zsmart.nros.sbc.notify.client.api.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.notify.client.model.dto.NotifyDTO;
import com.welvitor.zsmart.nros.sbc.notify.client.model.param.NotifyParam;
import com.welvitor.zsmart.nros.sbc.notify.client.model.query.NotifyQuery;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface NotifyRest {

    @GetMapping("/notify/{userId}/unread")
    ResponseMsg<List<NotifyDTO>> queryUnreadNotifyByAccountId(Long userId);

    @PostMapping("/notify")
    ResponseMsg<Integer> insert(NotifyParam param);

    /**
     * Marks a single notification, keyed by both the user and the notify code. The test shows a
     * count of 0 when the pair does not match and 1 when it does.
     */
    @PostMapping("/notify/{userId}/{notify_code}/read")
    ResponseMsg<Integer> read(Long userId, String notifyCode);

    @GetMapping("/notify/{userId}/latest-unread")
    ResponseMsg<List<NotifyDTO>> queryThreeLatestUnreadNotify(Long userId);

    /**
     * The test posts pageNo and pageSize here as a JSON body and reads $.total and $.data from the
     * reply.
     */
    @PostMapping("/notify/{userId}/page")
    ResponseMsg queryNotifyPageByAccountId(Long userId, NotifyQuery notifyQuery);
}
