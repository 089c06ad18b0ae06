/*
 * Serves point operations under the /point path: adding and deducting points, order-driven point
 * calculations and refunds, record queries, totals and refresh runs. Adding, deducting and
 * order-cancellation changes for a single entry go through PointLockService; batch changes,
 * calculations, queries and refreshes go through PointService. Each endpoint wraps one service
 * call in a lambda and passes it to a CommonFunctions helper chosen by the shape of the result,
 * together with a failure message. The controller holds no state, so the endpoints can be called
 * in any order.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.core.controller.BaseController;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.PointLockService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.PointService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.CalculatePointResultDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.PointDeductCalculateDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.PointRecordDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.CancelOrderParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointDeductCalculateParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointForOrderCenterParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointGrowthCalculateParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.PointRecordQuery;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.rest.PointRest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 积分 前端控制器
 * </p>
 */
@CenterController
@RequestMapping(value = "/point")
public class PointController implements PointRest, BaseController {

    /**
     * Handles the batch add and deduct calls, the calculations, the record and total queries, and
     * both refresh runs.
     */
    @Autowired
    private PointService pointService;

    /**
     * Handles every single-entry point change here, including order completion and both
     * order-cancellation paths.
     */
    @Autowired
    private PointLockService pointLockService;

    @Override
    public ResponseMsg addPoint(@RequestBody PointParams pointParams) {
        // Single additions go through pointLockService, while batchAddPoint uses pointService; a
        // change to one path does not affect the other.
        return CommonFunctions.runSupplierByVoid(() -> {
            pointLockService.addPoint(pointParams);
            return null;
        }, "操作失败");
    }

    /**
     * 完成订单之 增加用户积分
     * @param params
     * @return
     */
    @Override
    public ResponseMsg addPointForOrderCenter(@RequestBody PointForOrderCenterParams params) {
        // The order-completion parameters go to addPointForOrderCenter as one object; the response
        // has no payload.
        return CommonFunctions.runSupplierByVoid(() -> {
            pointLockService.addPointForOrderCenter(params);
            return null;
        }, "操作失败");
    }

    @Override
    public ResponseMsg subPoint(@RequestBody PointParams params) {
        // A failed deduction is reported with its own message, distinct from the general
        // operation-failed text used by the add endpoints.
        return CommonFunctions.runSupplierByVoid(() -> {
            pointLockService.subPoint(params);
            return null;
        }, "积分扣减失败");
    }

    @Override
    public ResponseMsg batchAddPoint(@RequestBody List<PointParams> params) {
        // The whole list goes to the service in a single call, so how a failure partway through is
        // handled depends on batchAddPoint.
        return CommonFunctions.runSupplierByVoid(() -> {
            pointService.batchAddPoint(params);
            return null;
        }, "批量增加积分失败");
    }

    @Override
    public ResponseMsg batchSubPoint(@RequestBody List<PointParams> params) {
        // Mirrors batchAddPoint, but for deductions, and goes through pointService rather than the
        // lock service.
        return CommonFunctions.runSupplierByVoid(() -> {
            pointService.batchSubPoint(params);
            return null;
        }, "批量扣减积分失败");
    }

    /**
     * 订单结束 之 计算新增的积分数
     * @param param
     * @return
     */
    @Override
    public ResponseMsg<CalculatePointResultDTO> calculatePoint(@RequestBody PointGrowthCalculateParams param) {
        // Returns the computed result as a CalculatePointResultDTO.
        return CommonFunctions.runSupplier(() -> pointService.calculatePoint(param), "计算积分异常");
    }

    @Override
    public ResponseMsg cancelOrderReturnPoint(@RequestBody CancelOrderParams param) {
        // Both cancellation endpoints take CancelOrderParams and share the same failure message;
        // they differ only in which lock-service method they call.
        return CommonFunctions.runSupplierByVoid(() -> {
            pointLockService.cancelOrderReturnPoint(param);
            return null;
        }, "异常");
    }

    @Override
    public ResponseMsg cancelOrderSubPoint(@RequestBody CancelOrderParams param) {
        // Calls cancelOrderSubPoint, the counterpart of cancelOrderReturnPoint above.
        return CommonFunctions.runSupplierByVoid(() -> {
            pointLockService.cancelOrderSubPoint(param);
            return null;
        }, "异常");
    }

    @Override
    public ResponseMsg<List<PointRecordDTO>> findPointRecordForPage(@RequestBody PointRecordQuery query) {
        // This query and the two after it take the same PointRecordQuery body and the page helper;
        // they differ only in which service method filters the records.
        return CommonFunctions.runSupplierByPage(() -> pointService.findPointRecordForPage(query), "查询异常");
    }

    @Override
    public ResponseMsg<List<PointRecordDTO>> findPointGainRecordForPage(@RequestBody PointRecordQuery query) {
        return CommonFunctions.runSupplierByPage(() -> pointService.findPointGainRecordForPage(query), "查询异常");
    }

    @Override
    public ResponseMsg<List<PointRecordDTO>> findPointUseRecordForPage(@RequestBody PointRecordQuery query) {
        return CommonFunctions.runSupplierByPage(() -> pointService.findPointUseRecordForPage(query), "查询异常");
    }

    @Override
    public ResponseMsg<Integer> findTotalPoint(@RequestParam("memberId") Long memberId) {
        // The total comes back as an Integer for the required memberId.
        return CommonFunctions.runSupplier(() -> pointService.findTotalPoint(memberId), "查询异常");
    }

    @Override
    public ResponseMsg<Integer> findTotalUsePoint(@RequestParam("memberId") Long memberId) {
        return CommonFunctions.runSupplier(() -> pointService.findTotalUsePoint(memberId), "查询异常");
    }

    @Override
    public ResponseMsg<PointDeductCalculateDTO> deductCalculate(@RequestBody PointDeductCalculateParams param) {
        // Returns the deduction calculation as a PointDeductCalculateDTO.
        return CommonFunctions.runSupplier(() -> pointService.deductCalculate(param), "计算异常");
    }


    /**
     * 自动刷新积分  以到期或者到生效日期的数据；
     */
    @Override
    public ResponseMsg autoRefresh() {
        // Takes no input; any points to refresh are chosen by the service.
        return CommonFunctions.runSupplierByVoid(() -> {
            pointService.autoRefresh();
            return null;
        }, "自动刷新积分失败");
    }


    @Override
    public ResponseMsg manualRefresh() {
        // Runs the same kind of refresh as autoRefresh but calls manualRefresh, and it fails with
        // its own message.
        return CommonFunctions.runSupplierByVoid(() -> {
            pointService.manualRefresh();
            return null;
        }, "手动刷新积分失败");
    }
}
