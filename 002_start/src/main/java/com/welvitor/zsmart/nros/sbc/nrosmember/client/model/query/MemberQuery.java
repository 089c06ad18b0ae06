/*
 * Paged member search, filtered by phone, name, category id and Integer level.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query;

import com.welvitor.zsmart.nros.base.model.PageQuery;

import lombok.Data;

@Data
public class MemberQuery extends PageQuery {
    private String phone;
    private String name;
    private Long categoryId;
    private Integer level;
}
