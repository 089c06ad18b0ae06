/*
 * Adds an Integer point count to the member id and order number of CancelOrderParams.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class PointParams extends CancelOrderParams {
    private Integer point;
}
