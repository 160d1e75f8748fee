/*
 * One sign-in record whose only field is its time in seconds.
 */
package com.qh.scrblibrary.entity;

/**
 * 签到记录
 */
public class SignInfo {

    /**
     * 签到时间（秒）
     */
    private long time;

    public long getTime() {
        return time;
    }
}
