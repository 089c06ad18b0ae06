/*
 * Balance fields plus the recharge card's number and password.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class UseRechargeCardParams extends BalanceParams {
    private String cardNo;
    private String password;
}
