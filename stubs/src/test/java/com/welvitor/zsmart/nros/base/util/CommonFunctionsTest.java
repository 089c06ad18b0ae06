package com.welvitor.zsmart.nros.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.welvitor.zsmart.nros.base.exception.BusinessException;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;

import org.junit.Test;

public class CommonFunctionsTest {

    @Test
    public void failuresAnswerTheirMessage() {
        ResponseMsg refused = CommonFunctions.runSupplier(() -> {
            throw new BusinessException("余额不足");
        }, "系统异常");
        assertFalse(refused.isSuccess());
        assertEquals("余额不足", refused.getMsg());
        ResponseMsg broken = CommonFunctions.runSupplierByVoid(() -> {
            throw new IllegalStateException("boom");
        }, "系统异常");
        assertFalse(broken.isSuccess());
        assertEquals("系统异常", broken.getMsg());
    }
}
