package com.talnedor.sdqkl.entity;

import org.litepal.crud.LitePalSupport;

/**
 * An account that has logged in on this device, kept for switching accounts. The id is the row id
 * LitePal assigns on save.
 */
public class UserLoginInfo extends LitePalSupport {

    private long id;
    private String head;
    private String nickName;
    private String password;
    private String phone;
    private String uuid;

    public long getId() {
        return id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
