/*
 * Keep-level rule read type, parsed from JSON saved from KeepLevelRuleAddParams.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.KeepLevelRuleAddParams;

public class KeepLevelRuleDTO extends KeepLevelRuleAddParams {
}
