/*
 * Declares the point endpoints, each returning ResponseMsg. They cover single and batch add and
 * subtract, adding for an order-center order, point and deduction calculation from a member and
 * amount, returning or subtracting points for a cancelled order, three paged record lookups that
 * share PointRecordQuery, per-member totals, and two refresh triggers.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface PointRest {

    @PostMapping("/add-point")
    ResponseMsg addPoint(PointParams pointParams);

    @PostMapping("/add-point-for-order-center")
    ResponseMsg addPointForOrderCenter(PointForOrderCenterParams params);

    @PostMapping("/sub-point")
    ResponseMsg subPoint(PointParams params);

    /**
     * The batch endpoints take a bare List of PointParams, each entry with its own member id,
     * order number and point count, instead of a wrapper object.
     */
    @PostMapping("/batch-add-point")
    ResponseMsg batchAddPoint(List<PointParams> params);

    @PostMapping("/batch-sub-point")
    ResponseMsg batchSubPoint(List<PointParams> params);

    @PostMapping("/calculate-point")
    ResponseMsg calculatePoint(PointGrowthCalculateParams param);

    @PostMapping("/cancel-order-return-point")
    ResponseMsg cancelOrderReturnPoint(CancelOrderParams param);

    @PostMapping("/cancel-order-sub-point")
    ResponseMsg cancelOrderSubPoint(CancelOrderParams param);

    @PostMapping("/find-point-record-for-page")
    ResponseMsg findPointRecordForPage(PointRecordQuery query);

    @PostMapping("/find-point-gain-record-for-page")
    ResponseMsg findPointGainRecordForPage(PointRecordQuery query);

    @PostMapping("/find-point-use-record-for-page")
    ResponseMsg findPointUseRecordForPage(PointRecordQuery query);

    @GetMapping("/find-total-point")
    ResponseMsg findTotalPoint(Long memberId);

    @GetMapping("/find-total-use-point")
    ResponseMsg findTotalUsePoint(Long memberId);

    @PostMapping("/deduct-calculate")
    ResponseMsg deductCalculate(PointDeductCalculateParams param);

    /**
     * These paths are the same as GrowthRest's refresh endpoints, so only the implementers' base
     * paths keep them apart.
     */
    @GetMapping("/auto-refresh")
    ResponseMsg autoRefresh();

    @GetMapping("/manual-refresh")
    ResponseMsg manualRefresh();
}
