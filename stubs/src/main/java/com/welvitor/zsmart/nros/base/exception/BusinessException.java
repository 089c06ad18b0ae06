// Stand-in for the maker's shared nros library: a refusal whose message is answered to the caller.
package com.welvitor.zsmart.nros.base.exception;

public class BusinessException extends RuntimeException {
    public BusinessException(String message) {
        super(message);
    }
}
