/*
 * Adds no filter to PageQuery's paging. The recharge rule page endpoint takes it.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query;

import com.welvitor.zsmart.nros.base.model.PageQuery;

public class RechargeRuleQuery extends PageQuery {
}
