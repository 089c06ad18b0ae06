/*
 * Mailbox and password sent for a mailbox-password login.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class MailboxLoginParams {
    private String mailbox;
    private String password;
}
