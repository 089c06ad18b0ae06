/*
 * Exposes growth-value operations under /growth, outside the /member/ prefix used by the address,
 * balance and card controllers. Calls that add or subtract growth, whether directly, for the order
 * center or when an order is cancelled, go to GrowthLockService; calculation, record paging and
 * both refresh triggers go to GrowthService. Each handler defers its service call in a lambda
 * passed to a CommonFunctions helper with its own message text.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.core.controller.BaseController;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.GrowthLockService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.GrowthService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.CalculateGrowthResultDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.GrowthRecordDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.CancelOrderParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.GrowthSaveForOrderCenterParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.GrowthSaveParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointGrowthCalculateParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.GrowthRecordQuery;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.rest.GrowthRest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@CenterController
@RequestMapping("/growth")
public class GrowthController implements GrowthRest, BaseController {
    @Autowired
    private GrowthService growthService;

    /**
     * Only the three write paths use this field; calculateGrowth, findGrowthRecord and the refresh
     * endpoints use growthService.
     */
    @Autowired
    private GrowthLockService growthLockService;

    @Override
    public ResponseMsg addGrowth(@RequestBody GrowthSaveParams param) {
        return CommonFunctions.runSupplierByVoid(()->{
            growthLockService.addGrowth(param);
            return null;
        },"操作失败");
    }

    @Override
    public ResponseMsg addGrowthForOrderCenter(@RequestBody GrowthSaveForOrderCenterParams param) {
        // Takes a separate GrowthSaveForOrderCenterParams body and its own lock-service method
        // rather than reusing addGrowth.
        return CommonFunctions.runSupplierByVoid(()->{
            growthLockService.addGrowthForOrderCenter(param);
            return null;
        },"操作失败");
    }

    @Override
    public ResponseMsg<CalculateGrowthResultDTO> calculateGrowth(@RequestBody PointGrowthCalculateParams param) {
        // Only computes and returns a CalculateGrowthResultDTO through growthService; it does not
        // go through the lock service.
        return CommonFunctions.runSupplier(()->growthService.calculateGrowth(param),"计算成长值异常");
    }

    @Override
    public ResponseMsg cancelOrderSubGrowth(@RequestBody CancelOrderParams params) {
        return CommonFunctions.runSupplierByVoid(()->{
            growthLockService.cancelOrderSubGrowth(params);
            return null;
        },"取消订单扣减成长值异常");
    }

    @Override
    public ResponseMsg<List<GrowthRecordDTO>> findGrowthRecord(@RequestBody GrowthRecordQuery param){
        // Record lookup uses runSupplierByPage with a GrowthRecordQuery body.
        return CommonFunctions.runSupplierByPage(()->growthService.findGrowthRecord(param),"查询成长值记录异常");
    }

    @Override
    public ResponseMsg autoRefresh(){
        // autoRefresh and manualRefresh take no request data; they differ only in which
        // GrowthService method runs and in their message text.
        return CommonFunctions.runSupplierByVoid(()->{
            growthService.autoRefresh();
            return null;
        },"自动刷新成长值失败");
    }

    @Override
    public ResponseMsg manualRefresh(){
        return CommonFunctions.runSupplierByVoid(()->{
            growthService.manualRefresh();
            return null;
        },"手动刷新成长值失败");
    }
}
