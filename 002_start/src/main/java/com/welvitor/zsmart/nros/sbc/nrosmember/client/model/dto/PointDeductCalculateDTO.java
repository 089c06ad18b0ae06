/*
 * Deduction preview from PointService.deductCalculate: the points that can be used and the amount
 * they cover.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import lombok.Data;

@Data
public class PointDeductCalculateDTO {
    private Integer point;
    private Long amount;
}
