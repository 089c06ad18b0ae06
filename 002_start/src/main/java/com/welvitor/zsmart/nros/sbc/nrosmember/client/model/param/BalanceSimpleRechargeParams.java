/*
 * Has the same fields as BalanceParams and exists as its own type for the simple-recharge
 * endpoint.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

public class BalanceSimpleRechargeParams extends BalanceParams {
}
