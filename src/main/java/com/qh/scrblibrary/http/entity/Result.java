/*
 * Common envelope read by BaseObserver: success picks the path, msg is the failure text and data
 * is the payload.
 */
package com.qh.scrblibrary.http.entity;

/**
 * 接口返回的统一外壳：{"code":200,"success":true,"msg":"...","data":...}
 */
public class Result<T> {

    /**
     * code has no getter; only success decides the outcome.
     */
    private int code;
    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
