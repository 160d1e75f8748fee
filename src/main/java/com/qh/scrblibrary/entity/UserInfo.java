/*
 * Holds one user's profile as returned by login, register and getUserInfoById: identity fields
 * (id, uuid, phone, password), display fields (nickname, avatar address, signature) and three
 * counters for talks, follows and fans.
 */
package com.qh.scrblibrary.entity;

/**
 * 用户信息
 */
public class UserInfo {

    /**
     * The numeric id that NewsApiService calls send as userId or id, for example getSignList and
     * getUserInfoById.
     */
    private long id;
    private String uuid;
    private String phone;
    private String password;
    private String nickName;
    /**
     * 头像地址
     */
    private String head;
    /**
     * 个性签名
     */
    private String signature;
    /**
     * 动态数
     */
    private int talkCount;
    /**
     * 关注数
     */
    private int followCount;
    /**
     * 粉丝数
     */
    private int fansCount;

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHead() {
        return head;
    }

    public String getSignature() {
        return signature;
    }

    public int getTalkCount() {
        return talkCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFansCount() {
        return fansCount;
    }
}
