/*
 * A member id and the Integer level to assign to that member.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class MemberLevelModifyParams {
    private Long memberId;
    private Integer level;
}
