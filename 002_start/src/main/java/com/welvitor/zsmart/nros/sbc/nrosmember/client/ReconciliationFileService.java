package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.welvitor.zsmart.nros.base.client.FileServerClient;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.*;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.*;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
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
        LocalDate today = LocalDate.now();
        BalanceRecordQuery query = new BalanceRecordQuery();
        query.setStartTime(Date.from(today.minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        query.setEndTime(Date.from(today.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        StringBuilder csv = new StringBuilder("id,memberId,balanceCode,type,amount,giftAmount,balance,orderNo,channel,createTime\n");
        for (BalanceRecordDTO r : balanceService.findBalanceRecordByParams(query)) {
            csv.append(Stream.of(r.getId(), r.getMemberId(), r.getBalanceCode(), r.getType(), r.getAmount(), r.getGiftAmount(),
                    r.getBalance(), r.getOrderNo(), r.getChannel(), r.getCreateTime()).map(String::valueOf).collect(Collectors.joining(",")))
                    .append('\n');
        }
        fileServerClient.upload("balance-" + today.minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + ".csv",
                csv.toString().getBytes(StandardCharsets.UTF_8));
    }
}
