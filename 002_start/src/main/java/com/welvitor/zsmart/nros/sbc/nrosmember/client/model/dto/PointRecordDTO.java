/*
 * Describes one point record: the member id, order number and point count inherited through
 * PointParams and CancelOrderParams, plus an id, type, state and three timestamps.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointParams;

import java.util.Date;

import lombok.Data;

@Data
public class PointRecordDTO extends PointParams {
    private Long id;
    private String type;
    private String state;
    private Date usableTime;
    private Date expireTime;
    private Date createTime;
}
