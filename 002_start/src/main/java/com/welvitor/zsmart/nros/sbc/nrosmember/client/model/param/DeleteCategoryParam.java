/*
 * Carries the ids of several categories so they can be deleted in one request.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import java.util.List;

import lombok.Data;

@Data
public class DeleteCategoryParam {
    private List<Long> ids;
}
