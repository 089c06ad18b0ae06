/*
 * Sends one-time six-digit codes by SMS and checks them against an in-memory map keyed by phone,
 * with each code valid for five minutes.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client;

import com.welvitor.zsmart.nros.base.client.SmsClient;
import com.welvitor.zsmart.nros.base.exception.BusinessException;

import java.security.SecureRandom;
import java.util.AbstractMap.SimpleEntry;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShortMessageService {

    /**
     * Maps a phone to its code and expiry time in ms; a new send for a phone replaces its previous
     * code.
     */
    private final Map<String, SimpleEntry<String, Long>> codes = new ConcurrentHashMap<>();

    @Autowired
    private SmsClient smsClient;

    public void sendVerificationCode(String phone, String code) {
        // Zero-padded to six digits, so 42 becomes 000042.
        String verificationCode = String.format("%06d", new SecureRandom().nextInt(1000000));
        codes.put(phone, new SimpleEntry<>(verificationCode, System.currentTimeMillis() + 300000));
        smsClient.send(phone, code, "您的验证码为" + verificationCode + "，5分钟内有效");
    }

    public void checkVerificationCode(String phone, String verificationCode) {
        SimpleEntry<String, Long> sent = codes.get(phone);
        // A code expiring exactly now still passes; a successful check removes it, so each code
        // works once.
        if (sent == null || !sent.getKey().equals(verificationCode) || sent.getValue() < System.currentTimeMillis()) {
            throw new BusinessException("验证码错误或已过期");
        }
        codes.remove(phone);
    }
}
