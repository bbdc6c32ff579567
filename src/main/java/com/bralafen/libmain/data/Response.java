/*
 * Carries one reply's code, msg and typed data. hasMore and totalCount are boxed, so they read
 * null unless filled, while an unfilled int code reads 0.
 */
package com.bralafen.libmain.data;

/**
 * 接口返回：code 为 0 时成功，列表接口另带 hasMore、totalCount
 */
public class Response<T> {
    private int code;
    private String msg;
    private T data;
    private Boolean hasMore;
    private Integer totalCount;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public Integer getTotalCount() {
        return totalCount;
    }
}
