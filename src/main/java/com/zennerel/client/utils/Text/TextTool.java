/*
 * Null-safe string checks and fallbacks. isEmpty treats only null or zero length as empty, while
 * isBlank also counts whitespace-only text. Every default-returning method delegates to
 * defaultIfEmpty, so a string of spaces is kept rather than replaced.
 */
package com.zennerel.client.utils.Text;

import java.util.regex.Pattern;

/**
 * 字符串判空及默认值处理
 */
public class TextTool {

    //手机号:1开头的11位数字
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为null或空串
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * 是否为null或只含空白字符
     */
    public static boolean isBlank(String text) {
        // trim strips characters up to U+0020 from both ends, so text made only of spaces, tabs or
        // newlines counts as blank.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isMobileNumber(String mobile) {
        // Requires exactly 11 digits: 1, then a digit from 3 to 9, then nine more. A number
        // starting "13" passes, while one starting "12" or one of 10 digits fails.
        return !isEmpty(mobile) && MOBILE_PATTERN.matcher(mobile).matches();
    }

    /**
     * 为空时返回默认值
     */
    public static String defaultIfEmpty(String text, String defaultText) {
        return isEmpty(text) ? defaultText : text;
    }

    public static String orDefault(String text, String defaultText) {
        return defaultIfEmpty(text, defaultText);
    }

    public static String valueOrDefault(String text, String defaultText) {
        return defaultIfEmpty(text, defaultText);
    }

    public static String textOrDefault(String text, String defaultText) {
        return defaultIfEmpty(text, defaultText);
    }

    public static String getTextOrDefault(String text, String defaultText) {
        return defaultIfEmpty(text, defaultText);
    }

    public static String getOrDefault(String text, String defaultText) {
        return defaultIfEmpty(text, defaultText);
    }

    public static String convert(String text, String defaultText) {
        return defaultIfEmpty(text, defaultText);
    }
}
