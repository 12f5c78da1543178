/*
 * Thin wrappers over SimpleDateFormat in the default locale. Each call builds its own formatter,
 * so no formatter instance is shared between threads. The overloads only reorder or box their
 * arguments and all end in formatDate(Date, String).
 */
package com.zennerel.client.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具
 */
public class DateUtil {

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    /**
     * 按格式输出毫秒时间戳
     */
    public static String formatDate(String pattern, long timeMillis) {
        return formatDate(new Date(timeMillis), pattern);
    }

    public static String formatTimestamp(String pattern, Long timeMillis) {
        // Unboxing a null timeMillis throws NullPointerException before any formatting happens.
        return formatDate(new Date(timeMillis), pattern);
    }

    /**
     * 按格式解析出毫秒时间戳,解析失败返回0
     */
    public static Long parseTimestamp(String pattern, String dateStr) {
        try {
            // Only ParseException is mapped to 0L, the epoch; the caller cannot tell that apart
            // from a real timestamp of 0.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * 毫秒时间戳转为时:分:秒
     */
    public static String formatTimeMillis(long timeMillis) {
        return formatDate(new Date(timeMillis), "HH:mm:ss");
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 是否处于刷新时段(整点后的前5分钟)
     */
    public static boolean isRefreshTime() {
        // True for minutes 0 through 4 of every hour in the default time zone, e.g. 10:04 returns
        // true and 10:05 returns false.
        return Calendar.getInstance().get(Calendar.MINUTE) < 5;
    }
}
