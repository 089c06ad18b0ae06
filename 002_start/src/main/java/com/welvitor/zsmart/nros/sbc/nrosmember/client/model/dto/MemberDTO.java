/*
 * Member row as read back, for example by TagService.findMemberByTag: the modify parameters plus
 * category, level, level time, growth and cancelled flag.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.MemberModifyParams;

import java.util.Date;

import lombok.Data;

@Data
public class MemberDTO extends MemberModifyParams {
    private Long categoryId;
    private Integer level;
    private Date levelTime;
    private Long growth;
    private Boolean cancelled;
}
