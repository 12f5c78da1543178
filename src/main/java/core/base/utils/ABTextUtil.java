package core.base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Text helpers for TextViews: null-safe texts, money amounts, part sizes, phone and card formats.
 */
public class ABTextUtil {

    public static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    public static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    public static final Pattern ENGLISH = Pattern.compile("^[A-Za-z]+$");

    /**
     * null shows as empty.
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    public static void setTextSafely(TextView textView, String text) {
        setText(textView, text);
    }

    /**
     * defaultText when text is null or empty.
     */
    public static void setTextOrDefault(TextView textView, String text, String defaultText) {
        textView.setText(TextUtils.isEmpty(text) ? defaultText : text);
    }

    /**
     * A money amount with two decimals, rounded half up: "12.5" gives "12.50", "3.456" gives
     * "3.46". Empty gives "", and text that is not a number is returned as it is.
     */
    public static String formatMoney(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static void setPriceText(TextView textView, String amount) {
        textView.setText(formatMoney(amount));
    }

    public static void setPrice(TextView textView, String amount) {
        setPriceText(textView, amount);
    }

    public static void setAmount(TextView textView, String amount) {
        setPriceText(textView, amount);
    }

    public static void setAmountText(TextView textView, String amount) {
        setPriceText(textView, amount);
    }

    public static void setMoneyText(TextView textView, String amount) {
        setPriceText(textView, amount);
    }

    /**
     * defaultText when amount is null or empty, else the formatted amount.
     */
    public static void setPriceOrDefault(TextView textView, String amount, String defaultText) {
        textView.setText(TextUtils.isEmpty(amount) ? defaultText : formatMoney(amount));
    }

    /**
     * text with [start, end) at sizePx pixels. A range outside the text leaves it plain.
     */
    public static void setSizeSpan(TextView textView, String text, int sizePx, int start, int end) {
        if (text == null) {
            text = "";
        }
        SpannableString span = new SpannableString(text);
        if (start >= 0 && start <= end && end <= text.length()) {
            span.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    /**
     * text with [start, end) at sizeDp dp, such as a smaller "¥" before a price.
     */
    public static void setTextSizeSpan(TextView textView, String text, float sizeDp, int start, int end) {
        setSizeSpan(textView, text, DensityUtil.dp2px(textView.getContext(), sizeDp), start, end);
    }

    public static void setPartTextSize(TextView textView, String text, float sizeDp, int start, int end) {
        setTextSizeSpan(textView, text, sizeDp, start, end);
    }

    public static void setSpanTextSize(TextView textView, String text, float sizeDp, int start, int end) {
        setTextSizeSpan(textView, text, sizeDp, start, end);
    }

    public static void setSizeSpanText(TextView textView, String text, int sizeDp, int start, int end) {
        setTextSizeSpan(textView, text, sizeDp, start, end);
    }

    public static void setPriceText(TextView textView, String text, int sizeDp, int start, int end) {
        setTextSizeSpan(textView, text, sizeDp, start, end);
    }

    /**
     * "13812345678" gives "138****5678"; anything else is returned as it is ("" for null).
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isMobile(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * True when text is one or more Chinese characters and nothing else.
     */
    public static boolean isChinese(String text) {
        return text != null && CHINESE.matcher(text).matches();
    }

    public static boolean isEnglish(String text) {
        return text != null && ENGLISH.matcher(text).matches();
    }

    /**
     * separator after the first `first` characters, then after every `every` characters:
     * ("6222020212345678", 4, 4, " ") gives "6222 0202 1234 5678".
     */
    public static String insertSeparator(String text, int first, int every, String separator) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int next = first;
        for (int i = 0; i < text.length(); i++) {
            if (i == next) {
                sb.append(separator);
                next += every;
            }
            sb.append(text.charAt(i));
        }
        return sb.toString();
    }

    public static String formatCardNumber(String text, int first, int every, String separator) {
        return insertSeparator(text, first, every, separator);
    }

    public static String formatWithSeparator(String text, int first, int every, String separator) {
        return insertSeparator(text, first, every, separator);
    }

    /**
     * One decimal at most: 1.26f gives "1.3", 2f gives "2".
     */
    public static String formatFloat(float value) {
        return new DecimalFormat("0.#").format(value);
    }
}
