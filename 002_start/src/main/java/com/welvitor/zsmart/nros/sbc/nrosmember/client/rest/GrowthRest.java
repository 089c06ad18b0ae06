/*
 * Declares the growth endpoints: adding growth directly or for an order-center order, calculating
 * growth from a member and amount, subtracting growth for a cancelled order, and a paged record
 * lookup. Each returns ResponseMsg.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.rest;

import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public interface GrowthRest {

    @PostMapping("/add-growth")
    ResponseMsg addGrowth(GrowthSaveParams param);

    @PostMapping("/add-growth-for-order-center")
    ResponseMsg addGrowthForOrderCenter(GrowthSaveForOrderCenterParams param);

    @PostMapping("/calculate-growth")
    ResponseMsg calculateGrowth(PointGrowthCalculateParams param);

    @PostMapping("/cancel-order-sub-growth")
    ResponseMsg cancelOrderSubGrowth(CancelOrderParams params);

    @PostMapping("/find-growth-record")
    ResponseMsg findGrowthRecord(GrowthRecordQuery param);

    /**
     * These refresh paths match those in PointRest, so the two implementers need different base
     * paths.
     */
    @GetMapping("/auto-refresh")
    ResponseMsg autoRefresh();

    @GetMapping("/manual-refresh")
    ResponseMsg manualRefresh();
}
