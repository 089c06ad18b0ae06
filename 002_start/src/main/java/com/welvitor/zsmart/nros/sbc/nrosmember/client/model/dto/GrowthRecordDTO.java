/*
 * One growth change row: the save parameters it extends plus the id, type and creation time.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.GrowthSaveParams;

import java.util.Date;

import lombok.Data;

@Data
public class GrowthRecordDTO extends GrowthSaveParams {
    private Long id;
    private String type;
    private Date createTime;
}
