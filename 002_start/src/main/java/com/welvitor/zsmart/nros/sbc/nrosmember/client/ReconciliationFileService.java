/*
 * Builds a CSV of the previous day's balance records and uploads it to the file server, with one
 * line per record after a fixed header.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.welvitor.zsmart.nros.base.client.FileServerClient;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.BalanceRecordDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.BalanceRecordQuery;

import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.time.LocalDate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReconciliationFileService {

    @Autowired
    private BalanceService balanceService;

    @Autowired
    private FileServerClient fileServerClient;

    public void uploadReconciliationFile() {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        BalanceRecordQuery query = new BalanceRecordQuery();
        // The window runs from yesterday's midnight to today's midnight in the system zone;
        // whether the end is included depends on findBalanceRecordByParams.
        query.setStartTime(Date.valueOf(yesterday));
        query.setEndTime(Date.valueOf(yesterday.plusDays(1)));
        StringBuilder csv = new StringBuilder("id,memberId,balanceCode,type,amount,giftAmount,balance,orderNo,channel,createTime\n");
        for (BalanceRecordDTO r : balanceService.findBalanceRecordByParams(query)) {
            // String.valueOf turns null fields into the text null, and the columns follow the
            // header order.
            csv.append(Stream.of(r.getId(), r.getMemberId(), r.getBalanceCode(), r.getType(), r.getAmount(), r.getGiftAmount(),
                    r.getBalance(), r.getOrderNo(), r.getChannel(), r.getCreateTime()).map(String::valueOf).collect(Collectors.joining(",")))
                    .append('\n');
        }
        // The name is balance- plus the date with its hyphens removed, giving an eight-digit
        // yyyyMMdd part; the content is UTF-8.
        fileServerClient.upload("balance-" + yesterday.toString().replace("-", "") + ".csv", csv.toString().getBytes(StandardCharsets.UTF_8));
    }
}
