/*
 * Paged lookup of tag configurations, filtered by name.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query;

import com.welvitor.zsmart.nros.base.model.PageQuery;

import lombok.Data;

@Data
public class TagConfigQuery extends PageQuery {
    private String name;
}
