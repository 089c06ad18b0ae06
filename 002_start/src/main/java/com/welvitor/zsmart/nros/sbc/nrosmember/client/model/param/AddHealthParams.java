/*
 * Input for adding one health entry for a member: height and weight as Double, a remark, and the
 * time the entry was recorded.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import java.util.Date;

import lombok.Data;

@Data
public class AddHealthParams {
    private Long memberId;
    private Double height;
    private Double weight;
    private String remark;
    private Date recordTime;
}
