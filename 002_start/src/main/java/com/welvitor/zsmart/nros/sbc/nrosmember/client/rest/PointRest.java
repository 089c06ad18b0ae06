package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.CalculatePointResultDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.PointDeductCalculateDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.PointRecordDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.CancelOrderParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointDeductCalculateParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointForOrderCenterParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointGrowthCalculateParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.PointRecordQuery;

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

    @PostMapping("/batch-add-point")
    ResponseMsg batchAddPoint(List<PointParams> params);

    @PostMapping("/batch-sub-point")
    ResponseMsg batchSubPoint(List<PointParams> params);

    @PostMapping("/calculate-point")
    ResponseMsg<CalculatePointResultDTO> calculatePoint(PointGrowthCalculateParams param);

    @PostMapping("/cancel-order-return-point")
    ResponseMsg cancelOrderReturnPoint(CancelOrderParams param);

    @PostMapping("/cancel-order-sub-point")
    ResponseMsg cancelOrderSubPoint(CancelOrderParams param);

    @PostMapping("/find-point-record-for-page")
    ResponseMsg<List<PointRecordDTO>> findPointRecordForPage(PointRecordQuery query);

    @PostMapping("/find-point-gain-record-for-page")
    ResponseMsg<List<PointRecordDTO>> findPointGainRecordForPage(PointRecordQuery query);

    @PostMapping("/find-point-use-record-for-page")
    ResponseMsg<List<PointRecordDTO>> findPointUseRecordForPage(PointRecordQuery query);

    @GetMapping("/find-total-point")
    ResponseMsg<Integer> findTotalPoint(Long memberId);

    @GetMapping("/find-total-use-point")
    ResponseMsg<Integer> findTotalUsePoint(Long memberId);

    @PostMapping("/deduct-calculate")
    ResponseMsg<PointDeductCalculateDTO> deductCalculate(PointDeductCalculateParams param);

    @GetMapping("/auto-refresh")
    ResponseMsg autoRefresh();

    @GetMapping("/manual-refresh")
    ResponseMsg manualRefresh();
}
