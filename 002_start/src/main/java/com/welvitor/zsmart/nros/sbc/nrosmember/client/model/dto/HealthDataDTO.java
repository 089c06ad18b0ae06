/*
 * Stored health entry: the fields of the add parameters plus an id.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.AddHealthParams;

import lombok.Data;

@Data
public class HealthDataDTO extends AddHealthParams {
    private Long id;
}
