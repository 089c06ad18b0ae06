/*
 * Read type for the growth rule; PrivilegeRuleService stores it as JSON under this class's simple
 * name.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.GrowthPrivilegeRuleAddParams;

public class GrowthPrivilegeRuleDTO extends GrowthPrivilegeRuleAddParams {
}
