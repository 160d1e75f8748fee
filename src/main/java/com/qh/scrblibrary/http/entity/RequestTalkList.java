/*
 * Write-only parameters for a paged talk search: page number, page size and search keyword, with
 * setters and no getters.
 */
package com.qh.scrblibrary.http.entity;

/**
 * 搜索动态的请求参数
 */
public class RequestTalkList {

    private int pageNumber;
    private int pageSize;
    /**
     * 搜索关键字
     */
    private String content;

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
