/*
 * Reuses every field of the category modify parameters unchanged as the read model.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.CategoryModifyParams;

public class CategoryDTO extends CategoryModifyParams {
}
