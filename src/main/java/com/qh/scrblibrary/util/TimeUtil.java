/*
 * Turns a millisecond timestamp into display text relative to the current clock. Past times under
 * a day get coarse relative text; anything older, or in the future, gets a date with or without
 * the year.
 */
package com.qh.scrblibrary.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 把时间（毫秒）变成显示文字：刚刚 / x分钟前 / x小时前 / 今年的 MM-dd HH:mm / 其他 yyyy-MM-dd HH:mm
     */
    public static String getTime(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        // Future times have a negative diff, miss all three relative cases and fall through to a
        // full date.
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        }
        if (diff >= MINUTE && diff < HOUR) {
            // Integer division rounds down: 119 seconds gives 1分钟前, and 90 minutes later gives
            // 1小时前.
            return diff / MINUTE + "分钟前";
        }
        if (diff >= HOUR && diff < DAY) {
            return diff / HOUR + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        // The year is dropped only when the timestamp falls in the same calendar year as now,
        // judged in the device time zone.
        String pattern = then.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
        // A new formatter on each call, since SimpleDateFormat is not thread-safe to share.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
