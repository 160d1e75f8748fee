/*
 * Request body for updateUserInfo carrying the user id and the profile fields to change.
 */
package com.qh.scrblibrary.http.entity;

/**
 * 修改用户资料的请求体（JSON），未设置的字段为 null，不会发送
 */
public class RequestUserInfo {

    /**
     * A boxed Long, so an unset id stays null like the string fields; setId autoboxes its
     * primitive argument.
     */
    private Long id;
    private String nickName;
    private String signature;
    private String head;

    public void setId(long id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
