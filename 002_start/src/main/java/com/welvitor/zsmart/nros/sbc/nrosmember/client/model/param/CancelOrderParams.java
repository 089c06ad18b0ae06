/*
 * Member id and order number. It is the base of GrowthSaveParams and PointParams and is used
 * directly by the cancel-order endpoints.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class CancelOrderParams {
    private Long memberId;
    private String orderNo;
}
