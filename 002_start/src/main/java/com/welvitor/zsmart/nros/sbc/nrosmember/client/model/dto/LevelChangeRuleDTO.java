/*
 * Level change rule read type, parsed from JSON saved from LevelChangeRuleAddParams.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.LevelChangeRuleAddParams;

public class LevelChangeRuleDTO extends LevelChangeRuleAddParams {
}
