/*
 * A member's privilege card instance: the member id, card id and order number from
 * PrivilegeCardInstSaveParams, plus its own id, card number, validity window and state.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PrivilegeCardInstSaveParams;

import java.util.Date;

import lombok.Data;

@Data
public class PrivilegeCardInstDTO extends PrivilegeCardInstSaveParams {
    private Long id;
    private String cardNo;
    /**
     * The Lombok getters return the stored mutable Date objects themselves, so a caller that
     * changes one changes this object.
     */
    private Date validFrom;
    private Date validUntil;
    private String state;
}
