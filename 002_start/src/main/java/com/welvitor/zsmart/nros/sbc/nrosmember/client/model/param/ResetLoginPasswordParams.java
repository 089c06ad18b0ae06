/*
 * A phone and verification code plus the new login password to set.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class ResetLoginPasswordParams extends CheckVerificationCodeParams {
    private String newPassword;
}
