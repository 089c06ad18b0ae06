/*
 * Reuses the level config save parameters unchanged as the read model.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.SaveLevelConfigParam;

public class MemberLevelConfigDTO extends SaveLevelConfigParam {
}
