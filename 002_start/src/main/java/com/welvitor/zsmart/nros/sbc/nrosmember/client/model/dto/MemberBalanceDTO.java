/*
 * Groups one member's balance accounts, with a total field alongside the list.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import java.util.List;

import lombok.Data;

@Data
public class MemberBalanceDTO {
    private Long memberId;
    private Long total;
    private List<BalanceDTO> balances;
}
