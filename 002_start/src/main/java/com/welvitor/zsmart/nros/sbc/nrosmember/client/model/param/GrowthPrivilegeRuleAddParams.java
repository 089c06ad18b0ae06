/*
 * Growth privilege rule held as a map from Integer keys to BigDecimal rates, which keeps decimal
 * rates exact.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import java.math.BigDecimal;
import java.util.Map;

import lombok.Data;

@Data
public class GrowthPrivilegeRuleAddParams {
    private Map<Integer, BigDecimal> levelRates;
}
