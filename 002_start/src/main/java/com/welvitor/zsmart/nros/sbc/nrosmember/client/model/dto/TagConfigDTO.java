/*
 * Tag configuration view that reuses the id, name and remark of TagConfigParams and adds nothing.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.TagConfigParams;

public class TagConfigDTO extends TagConfigParams {
}
