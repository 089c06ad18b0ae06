package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.CalculateGrowthResultDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.GrowthRecordDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.CancelOrderParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.GrowthSaveForOrderCenterParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.GrowthSaveParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointGrowthCalculateParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.GrowthRecordQuery;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface GrowthRest {

    @PostMapping("/add-growth")
    ResponseMsg addGrowth(GrowthSaveParams param);

    @PostMapping("/add-growth-for-order-center")
    ResponseMsg addGrowthForOrderCenter(GrowthSaveForOrderCenterParams param);

    @PostMapping("/calculate-growth")
    ResponseMsg<CalculateGrowthResultDTO> calculateGrowth(PointGrowthCalculateParams param);

    @PostMapping("/cancel-order-sub-growth")
    ResponseMsg cancelOrderSubGrowth(CancelOrderParams params);

    @PostMapping("/find-growth-record")
    ResponseMsg<List<GrowthRecordDTO>> findGrowthRecord(GrowthRecordQuery param);

    @GetMapping("/auto-refresh")
    ResponseMsg autoRefresh();

    @GetMapping("/manual-refresh")
    ResponseMsg manualRefresh();
}
