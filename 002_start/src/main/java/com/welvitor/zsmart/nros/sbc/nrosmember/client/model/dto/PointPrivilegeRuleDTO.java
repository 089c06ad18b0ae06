/*
 * Carries the point privilege rule fields inherited from PointPrivilegeRuleAddParams unchanged and
 * declares none of its own.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PointPrivilegeRuleAddParams;

public class PointPrivilegeRuleDTO extends PointPrivilegeRuleAddParams {
}
