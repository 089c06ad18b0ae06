/*
 * Has the same five fields as BalanceParams and is a separate type for the refund and
 * refund-to-zero endpoints.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

public class BalanceRefundParams extends BalanceParams {
}
