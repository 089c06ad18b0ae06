/*
 * Root of the balance parameter chain: member id, balance code and channel. BalanceRevokeParams
 * and the classes below it extend it.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class BalanceOpenAccountParams {
    private Long memberId;
    private String balanceCode;
    private String channel;
}
