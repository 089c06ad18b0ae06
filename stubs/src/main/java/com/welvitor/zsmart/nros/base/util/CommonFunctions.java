// Stand-in for the maker's shared nros library: runs a service call and wraps its result or failure.
package com.welvitor.zsmart.nros.base.util;

import com.github.pagehelper.Page;
import com.welvitor.zsmart.nros.base.exception.BusinessException;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;

import java.util.*;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonFunctions {

    private static final Logger log = LoggerFactory.getLogger(CommonFunctions.class);

    public static <T> ResponseMsg<T> runSupplier(Supplier<T> supplier, String failMsg) {
        ResponseMsg<T> msg = new ResponseMsg<>();
        try {
            msg.setData(supplier.get());
            msg.setSuccess(true);
        } catch (BusinessException e) {
            msg.setMsg(e.getMessage());
        } catch (Exception e) {
            log.error(failMsg, e);
            msg.setMsg(failMsg);
        }
        return msg;
    }

    public static <T> ResponseMsg<List<T>> runSupplierByList(Supplier<List<T>> supplier, String failMsg) {
        ResponseMsg<List<T>> msg = runSupplier(supplier, failMsg);
        if (msg.isSuccess() && msg.getData() == null) {
            msg.setData(new ArrayList<>());
        }
        return msg;
    }

    public static <T> ResponseMsg<List<T>> runSupplierByPage(Supplier<? extends List<T>> supplier, String failMsg) {
        ResponseMsg<List<T>> msg = runSupplierByList(supplier::get, failMsg);
        if (msg.getData() instanceof Page) {
            msg.setTotal(((Page<T>) msg.getData()).getTotal());
        }
        return msg;
    }

    public static ResponseMsg runSupplierByVoid(Supplier<?> supplier, String failMsg) {
        return runSupplier(supplier, failMsg);
    }
}
