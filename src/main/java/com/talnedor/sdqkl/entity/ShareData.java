/*
 * Holds one saved forward as a LitePal row. Extending LitePalSupport gives each instance save and
 * delete, and Serializable lets a whole row be put into an Intent extra or a Bundle.
 */
package com.talnedor.sdqkl.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A talk forwarded by the user, kept on the device only. The talk's own fields are copied at
 * forwarding time; shareTime (ms) and shareContent are the forward itself. picture holds
 * comma-separated URLs. The id is the row id LitePal assigns on save.
 */
public class ShareData extends LitePalSupport implements Serializable {

    /**
     * No accessor here; LitePal reads and writes the field itself by reflection.
     */
    private long id;
    /**
     * These counts, talkId and userId have setters only; LitePal reads fields directly when
     * saving, so they are still stored.
     */
    private int browserCount;
    private int commentCount;
    private String content;
    private int forwardCount;
    private long talkId;
    private String picture;
    /**
     * Copied from the talk, so it marks when the talk was published, not when it was forwarded.
     */
    private long publishTime;
    private String nickName;
    private String head;
    private long userId;
    private int zanCount;
    private long shareTime;
    /**
     * Stays null when no text was set before saving.
     */
    private String shareContent;

    public void setBrowserCount(int browserCount) {
        this.browserCount = browserCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForwardCount(int forwardCount) {
        this.forwardCount = forwardCount;
    }

    public void setTalkId(long talkId) {
        this.talkId = talkId;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public long getShareTime() {
        return shareTime;
    }

    public void setShareTime(long shareTime) {
        this.shareTime = shareTime;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
