/*
 * Level change rule with two boxed flags, upgrade and downgrade, either of which may be null.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class LevelChangeRuleAddParams {
    private Boolean upgrade;
    private Boolean downgrade;
}
