/*
 * Third-party binding that adds an id to ThirdBindParams' bind code and to ThirdBindQuery's member
 * id and bind type.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.ThirdBindParams;

import lombok.Data;

@Data
public class ThirdBindDTO extends ThirdBindParams {
    private Long id;
}
