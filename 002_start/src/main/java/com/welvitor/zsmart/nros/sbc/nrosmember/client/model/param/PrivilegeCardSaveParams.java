/*
 * Privilege card definition: a name, a Long price, valid days, an enabled flag and the coupon
 * lines the card carries.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.PrivilegeCardCouponDTO;

import java.util.List;

import lombok.Data;

@Data
public class PrivilegeCardSaveParams {
    private String name;
    private Long price;
    private Integer validDays;
    private Boolean enabled;
    /**
     * This field uses a type from the dto package, while dto classes extend this one, so the two
     * packages depend on each other.
     */
    private List<PrivilegeCardCouponDTO> coupons;
}
