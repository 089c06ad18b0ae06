/*
 * Caller input for a new notification; the insert fills the code, flag and times.
 */
package com.welvitor.zsmart.nros.sbc.notify.client.model.param;

import lombok.Data;

@Data
public class NotifyParam {
    private Long userId;
    private String title;
    private String content;
}
