/*
 * Point privilege rule: BigDecimal rates under Integer keys, plus Integer settings for points per
 * yuan, maximum deduct percent, pending days and valid days. PointPrivilegeRuleDTO extends it
 * unchanged.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import java.math.BigDecimal;
import java.util.Map;

import lombok.Data;

@Data
public class PointPrivilegeRuleAddParams {
    private Map<Integer, BigDecimal> levelRates;
    private Integer pointsPerYuan;
    private Integer maxDeductPercent;
    private Integer pendingDays;
    private Integer validDays;
}
