/*
 * Exposes the NotifyRest operations for one user's notifications: list unread ones, create one,
 * mark one as read, fetch the latest three unread, and page through all of them. Each handler does
 * no work itself: it wraps a single NotifyService call in a supplier. It hands that supplier to a
 * CommonFunctions helper together with the failure text, and the helper builds the ResponseMsg.
 * The list, single-value and page helpers differ only in the shape of the result they wrap.
 */
package com.welvitor.zsmart.nros.sbc.notify.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.sbc.notify.client.api.NotifyService;
import com.welvitor.zsmart.nros.sbc.notify.client.api.rest.NotifyRest;
import com.welvitor.zsmart.nros.sbc.notify.client.model.dto.NotifyDTO;
import com.welvitor.zsmart.nros.sbc.notify.client.model.param.NotifyParam;
import com.welvitor.zsmart.nros.sbc.notify.client.model.query.NotifyQuery;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;

@Api(description = "消息相关服务")
@CenterController
public class NotifyController implements NotifyRest {

    private static final Logger log = LoggerFactory.getLogger(NotifyController.class);

    /**
     * Set once through constructor injection and shared by all handlers.
     */
    private NotifyService notifyService;

    @Autowired
    public NotifyController(NotifyService notifyService) {
        this.notifyService = notifyService;
    }

    @ApiOperation(value = "获取用户所有未读消息", notes = "获取用户所有未读消息")
    @Override
    public ResponseMsg<List<NotifyDTO>> queryUnreadNotifyByAccountId(@PathVariable("userId") Long userId) {
        // The service call sits inside the lambda, so it runs only when runSupplierByList invokes
        // it; the Chinese string is the failure message carried with it.
        return CommonFunctions.runSupplierByList(
                () -> notifyService.queryNotifyByAccountId(userId),
                "获取当前用户未读消息列表失败！");
    }

    @ApiOperation(value = "创建一条新的消息", notes = "创建一条新的消息")
    @Override
    public ResponseMsg<Integer> insert(@RequestBody @NotEmpty NotifyParam param) {
        // The Integer result comes straight from notifyService.insert and is wrapped as the
        // response payload.
        return CommonFunctions.runSupplier(
                ()-> notifyService.insert(param),
                "创建消息失败！");
    }

    @ApiOperation(value = "消息置为已读", notes = "消息置为已读")
    @Override
    public ResponseMsg<Integer> read(@PathVariable(name = "userId") Long userId, @PathVariable(name = "notify_code") String notifyCode) {
        // Both path values, the user id and the notify_code, go to the service unchanged, so
        // marking a notification read is scoped to that user.
        return CommonFunctions.runSupplier(
                () -> notifyService.read(userId, notifyCode),
                "消息置为已读失败！");
    }

    @ApiOperation(value = "获取用户最新三条未读消息", notes = "获取用户最新未读三条消息")
    @Override
    public ResponseMsg<List<NotifyDTO>> queryThreeLatestUnreadNotify(@PathVariable(name = "userId") Long userId) {
        // The limit of three is not applied here; it belongs to the service method.
        return CommonFunctions.runSupplierByList(
                () -> notifyService.queryThreeLatestUnreadNotify(userId),
                "获取当前用户未读消息列表失败！");
    }

    @ApiOperation(value = "获取用户所有消息（分页）", notes = "获取用户所有消息（分页）")
    @Override
    public ResponseMsg queryNotifyPageByAccountId(@PathVariable(name = "userId") Long userId, @RequestBody NotifyQuery notifyQuery) {
        // The user comes from the path while the paging and filter criteria come from the
        // NotifyQuery request body, and runSupplierByPage wraps the paged result.
        return CommonFunctions.runSupplierByPage(
                () -> notifyService.queryNotifyPageByAccountId(userId, notifyQuery),
                "获取当前用户消息列表失败！");
    }
}
