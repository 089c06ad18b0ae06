/*
 * One balance change row as written to the reconciliation CSV: the inherited balance parameters
 * plus id, type, gift amount, balance and creation time.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.BalanceParams;

import java.util.Date;

import lombok.Data;

@Data
public class BalanceRecordDTO extends BalanceParams {
    private Long id;
    private String type;
    private Long giftAmount;
    private Long balance;
    private Date createTime;
}
