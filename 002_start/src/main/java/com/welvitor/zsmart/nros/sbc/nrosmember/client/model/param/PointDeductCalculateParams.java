/*
 * Has the same member id and amount as PointGrowthCalculateParams and is a separate type for the
 * deduct calculation.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

public class PointDeductCalculateParams extends PointGrowthCalculateParams {
}
