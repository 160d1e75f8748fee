/*
 * Holds a list of news items, each Serializable so it can be passed as one object. Fields are only
 * read through getters and default to null or 0 when never filled.
 */
package com.qh.scrblibrary.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯列表
 */
public class NewInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条资讯
     */
    public static class ListBean implements Serializable {

        private String title;
        private String content;
        /**
         * 来源
         */
        private String source;
        /**
         * 发布时间（毫秒）
         */
        private long publishTime;
        /**
         * 热度（文字）
         */
        private String hot;
        /**
         * 图片地址
         */
        private String picture;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSource() {
            return source;
        }

        /**
         * In milliseconds, unlike created_at in the flash-news items, which is in seconds, so the
         * two values must not be converted the same way.
         */
        public long getPublishTime() {
            return publishTime;
        }

        public String getHot() {
            return hot;
        }

        public String getPicture() {
            return picture;
        }
    }
}
