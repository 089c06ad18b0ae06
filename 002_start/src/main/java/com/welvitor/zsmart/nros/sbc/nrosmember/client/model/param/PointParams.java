package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class PointParams {
    private Long memberId;
    private Integer point;
    private String orderNo;
}
