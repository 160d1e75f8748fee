/*
 * Market-data envelope holding only code and data; with no success flag, callers read data
 * directly.
 */
package com.qh.scrblibrary.http.entity;

/**
 * 行情接口的外壳：{"code":200,"data":...}
 */
public class ResultMarket<T> {

    private int code;
    private T data;

    public T getData() {
        return data;
    }
}
