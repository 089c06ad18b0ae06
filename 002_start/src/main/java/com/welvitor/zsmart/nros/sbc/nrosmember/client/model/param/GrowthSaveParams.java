package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class GrowthSaveParams {
    private Long memberId;
    private Long growth;
    private String orderNo;
}
