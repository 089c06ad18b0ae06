/*
 * Recharge rule with an id, amount, gift amount and enabled flag. BalanceRest uses it for both
 * save and modify.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class RechargeRuleParams {
    private Long id;
    private Long amount;
    private Long giftAmount;
    private Boolean enabled;
}
