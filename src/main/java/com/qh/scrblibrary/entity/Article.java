/*
 * Holds flash-news data as a list of groups, each with its own list of items. No constructor or
 * setter writes the fields, so each getter returns null or 0 unless the fields were filled by
 * reflection, as JSON parsing does.
 */
package com.qh.scrblibrary.entity;

import java.util.List;

/**
 * 快讯
 */
public class Article {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private List<LivesBean> lives;

        public List<LivesBean> getLives() {
            return lives;
        }

        /**
         * 一条快讯，content 形如 "【标题】正文"
         */
        public static class LivesBean {

            private String content;
            /**
             * 发布时间（秒）
             */
            private long created_at;

            public String getContent() {
                return content;
            }

            public long getCreated_at() {
                return created_at;
            }
        }
    }
}
