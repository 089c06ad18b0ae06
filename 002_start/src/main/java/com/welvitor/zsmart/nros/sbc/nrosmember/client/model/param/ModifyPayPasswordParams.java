/*
 * Has the same member id, old password and new password as the login-password change, as a type
 * for the pay password.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

public class ModifyPayPasswordParams extends ModifyLoginPasswordParams {
}
