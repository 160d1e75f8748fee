package com.qh.scrblibrary.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * 把接口返回的文本变成 JSON 字符串，调用者再用 Gson 读成 String
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * @param raw 返回的原始文本：已是 JSON 字符串（"..."）时原样返回，否则加上引号转义成 JSON 字符串
     */
    public static String toJson(String raw) {
        if (raw == null) {
            raw = "";
        }
        String text = raw.trim();
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            try {
                if (GSON.fromJson(text, String.class) != null) {
                    return text;
                }
            } catch (JsonParseException e) {
                // 不是合法的 JSON 字符串，按普通文本处理
            }
        }
        return GSON.toJson(raw);
    }
}
