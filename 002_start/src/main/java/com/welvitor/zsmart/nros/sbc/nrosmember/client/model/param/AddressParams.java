/*
 * Address payload shared by AddressRest's save and modify endpoints, so one shape serves both
 * creating and updating an address.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class AddressParams {
    private Long id;
    private Long memberId;
    private String name;
    private String phone;
    private String detail;
    /**
     * This is a boxed Boolean, so null stays distinct from false. Lombok names its accessors
     * getIsDefault and setIsDefault.
     */
    private Boolean isDefault;
}
