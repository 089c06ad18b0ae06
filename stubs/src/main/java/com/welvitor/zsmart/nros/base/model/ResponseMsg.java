// Stand-in for the maker's shared nros library: the answer of every endpoint.
package com.welvitor.zsmart.nros.base.model;

import lombok.Data;

@Data
public class ResponseMsg<T> {
    private boolean success;
    private String msg;
    private T data;
    private Long total;
}
