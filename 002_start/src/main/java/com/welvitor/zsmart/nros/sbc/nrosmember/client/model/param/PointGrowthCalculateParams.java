/*
 * Member id and Long amount. It is the root of the calculation and order-center parameter chain.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class PointGrowthCalculateParams {
    private Long memberId;
    private Long amount;
}
