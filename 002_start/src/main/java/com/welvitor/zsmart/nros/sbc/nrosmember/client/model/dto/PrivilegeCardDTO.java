/*
 * Privilege card view that reuses every field of PrivilegeCardModifyParams, including its id and
 * the inherited save fields.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.PrivilegeCardModifyParams;

public class PrivilegeCardDTO extends PrivilegeCardModifyParams {
}
