/*
 * Member id and bind type that identify a third-party binding. ThirdBindParams extends it.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query;

import lombok.Data;

@Data
public class ThirdBindQuery {
    private Long memberId;
    private String bindType;
}
