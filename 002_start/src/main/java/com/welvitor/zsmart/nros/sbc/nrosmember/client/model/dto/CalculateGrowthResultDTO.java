/*
 * Holds the single growth figure returned by a growth calculation.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import lombok.Data;

@Data
public class CalculateGrowthResultDTO {
    private Long growth;
}
