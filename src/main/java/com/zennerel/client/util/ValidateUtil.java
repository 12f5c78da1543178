/*
 * Validates money amount strings: a regex check of the format, then a rejection of zero.
 */
package com.zennerel.client.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidateUtil {

    //大于0,最多两位小数
    private static final Pattern AMOUNT_PATTERN = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{1,2})?$");

    public static boolean isValidAmount(String amount) {
        if (amount == null || !AMOUNT_PATTERN.matcher(amount).matches()) {
            return false;
        }
        // The regex still accepts "0" and "0.00", so this comparison rejects them, while "0.01"
        // passes.
        return Double.parseDouble(amount) > 0;
    }
}
