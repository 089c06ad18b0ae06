// Stand-in for the SMS gateway client: logs each message it is handed instead of sending it.
package com.welvitor.zsmart.nros.base.client;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SmsClient {

    private static final Logger log = LoggerFactory.getLogger(SmsClient.class);

    public void send(String phone, String templateCode, String text) {
        log.info("SMS to {} template {}: {}", phone, templateCode, text);
    }
}
