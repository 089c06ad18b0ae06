/*
 * Adds a Long growth value to the member id and order number of CancelOrderParams.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class GrowthSaveParams extends CancelOrderParams {
    private Long growth;
}
