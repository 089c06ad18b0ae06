/*
 * Adds the order number to the account-opening fields. These are all the fields the
 * revoke-recharge endpoint receives.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class BalanceRevokeParams extends BalanceOpenAccountParams {
    private String orderNo;
}
