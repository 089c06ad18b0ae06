/*
 * Carries an amount and a balance value back together as one result.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import lombok.Data;

@Data
public class BalanceResultDTO {
    private Long amount;
    private Long balance;
}
