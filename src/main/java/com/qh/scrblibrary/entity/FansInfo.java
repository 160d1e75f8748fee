/*
 * Holds one page of users together with whether more pages exist. Nothing here writes the fields;
 * they are only read through getters. A list that was never filled is null, and a count that was
 * never filled is 0.
 */
package com.qh.scrblibrary.entity;

import java.util.List;

/**
 * 关注 / 粉丝列表（分页）
 */
public class FansInfo {

    private boolean hasMore;
    private List<ListBean> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个用户
     */
    public static class ListBean {

        private long id;
        private String nickName;
        private String head;
        private int talkCount;
        private int fansCount;

        public long getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHead() {
            return head;
        }

        public int getTalkCount() {
            return talkCount;
        }

        public int getFansCount() {
            return fansCount;
        }
    }
}
