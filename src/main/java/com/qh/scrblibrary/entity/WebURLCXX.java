/*
 * Reply of getSwitchSecond, which is not wrapped in Result and so is read whole by callers: a code
 * plus a data object holding a status, where 1 means open the page, and its url.
 */
package com.qh.scrblibrary.entity;

/**
 * 第二个开关接口的返回：{"code":200,"data":{"status":0|1,"url":"..."}}
 */
public class WebURLCXX {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Same status and url pair as RequestDataBean, without the domain list.
     */
    public static class DataBean {
        /**
         * 1：打开网页
         */
        private int status;
        private String url;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
