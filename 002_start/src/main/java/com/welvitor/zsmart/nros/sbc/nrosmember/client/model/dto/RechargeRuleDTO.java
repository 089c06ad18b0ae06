/*
 * Recharge rule view that reuses the id, amount, gift amount and enabled flag of
 * RechargeRuleParams unchanged.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.RechargeRuleParams;

public class RechargeRuleDTO extends RechargeRuleParams {
}
