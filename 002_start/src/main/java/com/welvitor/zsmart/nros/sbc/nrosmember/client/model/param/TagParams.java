/*
 * Record id, member id and tag id that link a member to a tag. TagDTO extends it.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class TagParams {
    private Long id;
    private Long memberId;
    private Long tagId;
}
