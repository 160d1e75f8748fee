package com.qh.scrblibrary.entity;

/**
 * 发布动态的返回结果：新动态的 id
 */
public class MyTalk {

    private long id;
}
