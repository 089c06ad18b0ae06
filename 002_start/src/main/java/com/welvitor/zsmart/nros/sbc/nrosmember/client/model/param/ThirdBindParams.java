/*
 * Adds the bind code to ThirdBindQuery's member id and bind type, so this param class extends a
 * type from the query package.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.ThirdBindQuery;

import lombok.Data;

@Data
public class ThirdBindParams extends ThirdBindQuery {
    private String bindCode;
}
