/*
 * Name and default flag for a member category. Lombok exposes the boxed flag as getIsDefault and
 * setIsDefault.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class CategorySaveParams {
    private String name;
    private Boolean isDefault;
}
