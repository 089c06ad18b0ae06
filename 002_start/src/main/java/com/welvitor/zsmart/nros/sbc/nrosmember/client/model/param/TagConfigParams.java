/*
 * Tag configuration with an id, name and remark, shared by its save and modify endpoints.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class TagConfigParams {
    private Long id;
    private String name;
    private String remark;
}
