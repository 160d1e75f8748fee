/*
 * Holds one page of posts plus a flag for further pages. Each post and its nested author implement
 * Serializable, and both must, since writing a post also writes its author. A post is read-only
 * except for its author, which setUser replaces and whose fields have setters.
 */
package com.qh.scrblibrary.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 动态列表（分页）
 */
public class MineTalk {

    /**
     * 是否还有下一页
     */
    private boolean hasMore;
    private List<ListBean> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条动态
     */
    public static class ListBean implements Serializable {

        private long id;
        private long userId;
        /**
         * userId and user both describe the author, but they are separate fields, and nothing here
         * keeps them in step.
         */
        private UserBean user;
        private String content;
        /**
         * 图片地址，多张以逗号分隔
         */
        private String picture;
        /**
         * 发布时间（毫秒）
         */
        private long publishTime;
        private int commentCount;
        private int zanCount;
        private int browserCount;
        private int forwardCount;

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * This is the only setter on a post, so the author can be swapped while the other fields
         * stay as loaded.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns the whole comma-separated string: "a.jpg,b.jpg" holds two pictures, and null or
         * "" holds none.
         */
        public String getPicture() {
            return picture;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getZanCount() {
            return zanCount;
        }

        public int getBrowserCount() {
            return browserCount;
        }

        public int getForwardCount() {
            return forwardCount;
        }

        /**
         * 动态的作者
         */
        public static class UserBean implements Serializable {

            private long id;
            private String nickName;
            private String head;

            public void setId(long id) {
                this.id = id;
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
        }
    }
}
