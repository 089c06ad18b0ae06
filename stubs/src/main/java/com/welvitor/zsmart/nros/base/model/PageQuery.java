// Stand-in for the maker's shared nros library: the paging fields of every paged query.
package com.welvitor.zsmart.nros.base.model;

import lombok.Data;

@Data
public class PageQuery {
    private Integer pageNo = 1;
    private Integer pageSize = 10;
}
