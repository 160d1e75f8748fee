/*
 * Checks whether a string looks like a mainland mobile number.
 */
package com.qh.scrblibrary.util;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtil {

    /**
     * 大陆手机号：11 位，1 开头，第二位 3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Null returns false; matches() needs the whole string to fit, so spaces or a +86 prefix fail.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
