/*
 * A member id and the password to check for that member.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class PasswordCheckParams {
    private Long memberId;
    private String password;
}
