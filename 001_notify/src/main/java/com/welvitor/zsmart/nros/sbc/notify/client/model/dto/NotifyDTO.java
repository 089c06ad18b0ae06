/*
 * One notify table row. readFlag and readTime change only through the mapper's read update.
 */
package com.welvitor.zsmart.nros.sbc.notify.client.model.dto;

import java.util.Date;

import lombok.Data;

@Data
public class NotifyDTO {
    private Long id;
    private String notifyCode;
    private Long userId;
    private String title;
    private String content;
    private Boolean readFlag;
    private Date createTime;
    private Date readTime;
}
