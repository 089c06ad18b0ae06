/*
 * Standalone record of a privilege card event: card number, member, type, a Long amount and
 * creation time. It extends no params class.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import java.util.Date;

import lombok.Data;

@Data
public class PrivilegeCardRecordDTO {
    private Long id;
    private String cardNo;
    private Long memberId;
    private String type;
    private Long amount;
    private Date createTime;
}
