/*
 * Balance account as read back: the inherited opening parameters plus an id and an amount.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.BalanceOpenAccountParams;

import lombok.Data;

@Data
public class BalanceDTO extends BalanceOpenAccountParams {
    private Long id;
    private Long amount;
}
