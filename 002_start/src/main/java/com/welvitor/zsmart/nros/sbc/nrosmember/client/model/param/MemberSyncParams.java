/*
 * Base member profile of phone, name, mailbox and identity, shared by the sync, register and
 * modify requests.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class MemberSyncParams {
    private String phone;
    private String name;
    private String mailbox;
    private String identity;
}
