/*
 * Generic API reply: a status code, a message and a typed payload, read only through getters.
 */
package com.bralafen.libtalent.utils;

/**
 * 接口返回：code 为 TalentApi.HTTP_OK 时成功
 */
public class FFResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
