/*
 * Models one read-only page of comments: a hasMore flag kept as text, plus a list of entries, each
 * with its content, a millisecond publish time and the commenter's nickname and avatar.
 */
package com.qh.scrblibrary.entity;

import java.util.List;

/**
 * 评论列表（分页）
 */
public class TalkComment {

    /**
     * 是否还有下一页："true" / "false"
     */
    private String hasMore;
    private List<ListBean> list;

    /**
     * The value is the text "true" or "false", not a boolean, so callers must compare strings to
     * decide whether to ask for another page.
     */
    public String getHasMore() {
        return hasMore;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条评论
     */
    public static class ListBean {

        private String content;
        /**
         * 评论时间（毫秒）
         */
        private long publishTime;
        private UserBean user;

        public String getContent() {
            return content;
        }

        /**
         * Milliseconds, unlike SignInfo's seconds, so the value can go straight to
         * TimeUtil.getTime.
         */
        public long getPublishTime() {
            return publishTime;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * 评论人
         */
        public static class UserBean {

            private String nickName;
            private String head;

            public String getNickName() {
                return nickName;
            }

            public String getHead() {
                return head;
            }
        }
    }
}
