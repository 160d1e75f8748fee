/*
 * Holds the switch record read from the decrypted sendTalk JSON: a status code, where 1 means open
 * a web page, the page url, and a list of domains.
 */
package com.qh.scrblibrary.entity;

import java.util.List;

/**
 * 开关记录（sendTalk 返回内容解密后的 JSON）
 */
public class RequestDataBean {

    /**
     * 1：打开网页
     */
    private int status;
    private String url;
    /**
     * 域名池
     */
    private List<String> dPool;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getDPool() {
        return dPool;
    }
}
