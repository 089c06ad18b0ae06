/*
 * Member id, privilege card id and order number for buying a card instance. PrivilegeCardInstDTO
 * extends it.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class PrivilegeCardInstSaveParams {
    private Long memberId;
    private Long privilegeCardId;
    private String orderNo;
}
