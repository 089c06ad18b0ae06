/*
 * Member id with the old and new passwords. ModifyPayPasswordParams reuses the same three fields.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class ModifyLoginPasswordParams {
    private Long memberId;
    private String oldPassword;
    private String newPassword;
}
