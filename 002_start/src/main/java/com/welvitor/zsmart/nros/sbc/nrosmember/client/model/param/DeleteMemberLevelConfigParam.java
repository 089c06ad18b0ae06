/*
 * Carries the ids of several level configurations so they can be deleted in one request.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import java.util.List;

import lombok.Data;

@Data
public class DeleteMemberLevelConfigParam {
    private List<Long> ids;
}
