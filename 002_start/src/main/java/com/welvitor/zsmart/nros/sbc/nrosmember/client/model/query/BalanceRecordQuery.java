/*
 * Paged filter for balance records by member id, balance code, a single type or a list of types,
 * and a start and end time.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query;

import com.welvitor.zsmart.nros.base.model.PageQuery;

import java.util.*;

import lombok.Data;

@Data
public class BalanceRecordQuery extends PageQuery {
    private Long memberId;
    private String balanceCode;
    private String type;
    private List<String> types;
    private Date startTime;
    private Date endTime;
}
