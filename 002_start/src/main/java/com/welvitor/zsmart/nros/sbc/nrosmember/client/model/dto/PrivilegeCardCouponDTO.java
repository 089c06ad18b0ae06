/*
 * Holds one coupon line of a privilege card: a card id, a coupon code and a quantity.
 * PrivilegeCardSaveParams keeps a list of these.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import lombok.Data;

@Data
public class PrivilegeCardCouponDTO {
    private Long id;
    private Long privilegeCardId;
    private String couponCode;
    private Integer quantity;
}
