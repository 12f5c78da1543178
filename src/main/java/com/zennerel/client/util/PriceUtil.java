package com.zennerel.client.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.zennerel.client.R;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * @Describe 如果确实要进行价格或任何精确的货币计算，可以使用 java.math.BigDecimal ，它可以准确地表示小数而不会出现精度丢失的问题
 * 需要注意的是，BigDecimal 的构造函数有多个重载形式，
 * 你应该使用接受一个 String 参数的构造函数，
 * 因为直接使用浮点数（如 double）构造
 * 仍然可能引入精度问题。
 */
public final class PriceUtil {

    /**
     * 默认除法运算精度
     */
    public static final int DEFAULT_SCALE = 10;

    /**
     * Returns 0 when price is null, empty or not a number, because every exception from
     * parseDouble is caught. parseDouble also accepts forms like "1e3" (1000.0) and ignores
     * surrounding whitespace.
     */
    public static double toDouble(String price) {
        try {
            return Double.parseDouble(price);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtract2(double v1, double v2) {
        // Subtracts the two shortest decimal forms exactly, so 0.3 - 0.1 gives 0.2 here, where
        // plain double subtraction gives 0.19999999999999998. The exact difference is then turned
        // back into the nearest double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Subtracts, then rounds half up to scale digits and keeps trailing zeros in the returned
     * text: ("1", "0.335", 2) gives 0.665, which becomes "0.67". A scale of 0 passes the check and
     * yields a whole number.
     */
    public static String subtractToScaledString(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 去掉小数末尾任意个0
     */
    public static String trimTrailingZeros(String price) {
        // Runs only when a dot sits after the first character, so a whole number like "100" keeps
        // its zeros and ".50" is returned unchanged.
        if (price.indexOf(".") > 0) {
            // Because the pattern is anchored at the end, it removes the whole run of trailing
            // zeros: "1.500" becomes "1.5" and "2.000" becomes "2.", which the next line turns
            // into "2".
            price = price.replaceAll("0+?$", "");//去掉多余的0
            price = price.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return price;
    }

    /**
     * 提供精确的加法运算。
     *
     * @param value1 被加数
     * @param value2 加数
     * @return 两个参数的和
     */
    public static float addToFloat(String value1, String value2) {
        // The sum is exact, but floatValue keeps only about seven significant digits, so
        // "12345678.91" plus "0" returns 1.2345679E7.
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.add(b2).floatValue();
    }

    public static boolean isGreaterThan(String v1, String v2) {
        // compareTo ignores scale, so "1.0" against "1.00" counts as equal and returns false. An
        // argument that fails to parse throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.compareTo(b2) > 0;
    }

    /**
     * 提供(相对)精确的除法运算，当发生除不尽的情况时，精确到
     * 小数点以后DEFAULT_SCALE位，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double divide2(double v1, double v2) {
        // Delegates with DEFAULT_SCALE, so 1 / 3 returns 0.3333333333.
        return divideScaled(v1, v2, DEFAULT_SCALE);
    }

    /**
     * 提供(相对)精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divideScaled(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // A zero divisor makes BigDecimal.divide throw ArithmeticException instead of giving
        // infinity. At scale 2, 2 / 3 yields 0.67 and 1 / 8 yields 0.13, since 0.125 rounds half
        // up.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Rounds the same way as divideScaled, but the returned text keeps the full scale: ("1", "4",
     * 3) returns "0.250".
     */
    public static String divideStringScaled(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 指数值保留两位小数
     *
     * @param value 参数指数值
     * @return 返回保留两位小数的指数值
     */
    public static String doubleToString(double value) {
        // Pads or cuts the fraction to exactly two digits and never rounds. String.valueOf writes
        // very large or very small values in scientific notation, and toPlainString expands them,
        // so 1.0E7 becomes "10000000" and later "10000000.00".
        String str = String.valueOf(value);
        if (str.indexOf('E') >= 0) {
            str = new BigDecimal(str).toPlainString();
        }
        int n = str.indexOf(".");
        MDDLogUtil.v("doubleToString-n", n);
        if (n > 0) {
            String dotNum = str.substring(n + 1);
            MDDLogUtil.v("doubleToString-dotNum", dotNum);
            // "5.0" has the fraction "0" and becomes "5.00"; a one-digit fraction such as "2.5"
            // becomes "2.50" in the branch below.
            if ("0".equals(dotNum)) {
                str = str + "0";
            } else {
                int length = dotNum.length();
                MDDLogUtil.v("doubleToString-length", length);
                if (length == 1) {
                    str = str + "0";
                } else if (length > 2) {
                    // Cuts after the second fraction digit, so 2.678 gives "2.67", not "2.68".
                    str = str.substring(0, n + 3);
                }
            }
        } else {
            // Reached only for text with no dot, such as the expanded "10000000"; a Double string
            // never starts with a dot.
            str = str + ".00";
        }
        return str;
    }

    /**
     * 保留两位小数
     *
     * @param value 目标值
     * @return 处理后的值 此方法比较精确
     */
    public static String formatTwoDecimals(float value) {
        // DecimalFormat rounds half-even by default and uses the default locale's decimal
        // separator. The float is widened to double first, so 2.675f, stored just below 2.675,
        // gives "2.67", while 0.5f gives "0.50".
        java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");
        return df.format(value);
    }

    /**
     * Returns null instead of throwing when price is null or scale is negative. Otherwise it
     * rounds half up, so new BigDecimal("1.005") at scale 2 gives "1.01".
     */
    public static String formatScale(BigDecimal price, int scale) {
        if (price == null || scale < 0) {
            return null;
        }
        //四舍五入，保留scale位小数
        price = price.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return price + "";
    }

    /**
     * @return 将Float型数据转为String型数据 小数位只取整数部分
     */
    public static String floatToString(boolean withFrontZero, float data) {
        // The two branches give different results. DecimalFormat rounds half-even, so 3.7f gives
        // "4" and 2.5f gives "2". The int cast truncates toward zero, giving "3" and "2". For
        // -3.7f they give "-4" and "-3".
        return withFrontZero ? new DecimalFormat("######0").format(data) : (int) data + "";
    }

    /**
     * 价格处理
     *
     * @param price
     * @return
     */
    public static String formatMoney(String price) {
        // Null or empty input yields "0.00". Any other text must parse as a number, or
        // NumberFormatException escapes; "12.345" returns "12.35".
        if (!TextUtils.isEmpty(price)) {
            BigDecimal bigDecimal = new BigDecimal(price);
            return formatScale(bigDecimal, 2);
        }
        return "0.00";
    }

    public static double roundToDouble(String price) {
        try {
            // Any failure, including null or non-numeric text, returns 0.0. "1.005" is rounded
            // exactly to 1.01 before the conversion to double.
            BigDecimal bd = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
            return bd.doubleValue();
        } catch (Exception e) {
        }
        return 0.00;
    }

    /**
     * roundToDouble catches its own failures, so null or unparsable input becomes "0.00" rather
     * than the original text. The catch here covers only String.format, which also uses the
     * default locale's separator.
     */
    public static String formatTwoDecimalString(String price) {
        String priceStr = price;
        try {
            priceStr = String.format("%.2f", roundToDouble(price));
        } catch (Exception e) {
            priceStr = price;
        }
        return priceStr;
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiply2(double v1, double v2) {
        // 1.1 * 3 gives 3.3 here, where double multiplication gives 3.3000000000000003.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的积
     */
    public static double multiplyScaled(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The exact product becomes a double before roundScale rounds it half up, so 1.25 * 1.5 =
        // 1.875 returns 1.88. A negative scale throws inside roundScale, after the multiplication.
        double result = b1.multiply(b2).doubleValue();
        return roundScale(result, scale);
    }

    public static String multiplyStringScaled(String v1, String v2, int scale) {
        // Rounds the exact product half up and keeps trailing zeros: ("19.99", "3", 2) gives
        // "59.97" and ("2.5", "2", 2) gives "5.00".
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * @Describe 提供精确的乘法运算。 需要注意的是，BigDecimal 的构造函数有多个重载形式，你应该使用接受一个 String 参数的构造函数，
     * 因为直接使用浮点数（如 double）构造   仍然可能引入精度问题。
     */
    public static double multiplyRounded(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        // The product passes through doubleToString, which cuts rather than rounds, so 1.25 * 1.5
        // = 1.875 returns 1.87, unlike multiplyScaled's 1.88.
        double result = b1.multiply(b2).doubleValue();
        String str = doubleToString(result);

        return Double.valueOf(str);
    }

    /**
     * 提供精确的余数运算。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的余数
     */
    public static String remainderScaled(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The remainder takes the sign of the dividend and is rounded half up afterwards: ("7.5",
        // "2", 2) gives "1.50" and ("-7", "3", 0) gives "-1". A zero divisor throws
        // ArithmeticException.
        return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 将一个数字（如参数 x）四舍五入到小数点后两位
     *
     * @param floatNum
     * @return
     */
    public static double roundToTwoDecimals(double floatNum) {
        // Goes through roundScale, which rounds the shortest decimal form, so 2.675 gives 2.68
        // here, the same as roundScale(2.675, 2).
        return roundScale(floatNum, 2);
    }

    /**
     * 提供（相对）精确的舍入运算。
     *
     * @param value 需要进行舍入的数字。
     * @param scale 精确的小数点后的位数。
     * @return 新的舍入后的浮点值。
     */
    public static double roundScale(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // Rounds the shortest decimal form, so 1.005 becomes 1.01 at scale 2 even though the
        // double itself lies just below 1.005.
        BigDecimal b = new BigDecimal(Double.toString(value));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 四舍五入到指定小数位数
     *
     * @param value        要四舍五入的值
     * @param scale        小数位数
     * @param roundingMode 四舍五入模式
     */
    public static double roundWithMode(double value, int scale, int roundingMode) {
        // Unlike roundScale, this uses the exact binary value of the double, so 2.675 (stored as
        // 2.67499999…) with ROUND_HALF_UP at scale 2 gives 2.67. NaN or infinity throws
        // NumberFormatException. A negative scale rounds to the left of the point, turning 1234 at
        // -2 into 1200.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(scale, roundingMode);
        return bd.doubleValue();
    }

    public static String roundStringScale(String v1, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // Parses the text exactly, with no double step, so "2.675" at scale 2 returns "2.68".
        BigDecimal b1 = new BigDecimal(v1);
        return b1.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 将指定的文字尺寸应用到textview的一段文字中
     *
     * @param textView       目标TextView
     * @param content        要显示的内容
     * @param spancSize      文字尺寸
     * @param startInclusive 开始结点
     * @param endExclusive   结束结点
     */
    public static void setAbsoluteSizeSpan(TextView textView, String content, float spancSize, int startInclusive, int endExclusive) {
        // spancSize is in sp and is converted to pixels for the span. The indexes must satisfy 0 ≤
        // start ≤ end ≤ content.length(), or setSpan throws IndexOutOfBoundsException. The
        // TextView's whole text is replaced.
        Spannable stext = new SpannableString(content);
        stext.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(textView.getContext(), spancSize)), startInclusive, endExclusive, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(stext);
    }


    /**
     * 设置两种文字样式
     */
    public static void setTwoAppearanceStyles(Context mContext, TextView tv, int textAppearanceStyle1, int textAppearanceStyle2, String infoStr) {
        // Index 0 gets the first appearance and indexes 1 to the end get the second, so "¥12.50"
        // shows "¥" in style1 and "12.50" in style2. An empty string throws, because the first
        // span ends past the text.
        int total = infoStr.length();
        int integeCharEnd = 1;
        SpannableString sp = new SpannableString(infoStr);
        //首字符
        sp.setSpan(new TextAppearanceSpan(mContext, textAppearanceStyle1), 0, integeCharEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //其余部分
        sp.setSpan(new TextAppearanceSpan(mContext, textAppearanceStyle2), integeCharEnd, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }

    /**
     * 设置价格样式
     */
    public static void setMoneyStyle3And4(Context mContext, TextView tv, String infoStr) {
        // Splits the text like setTwoAppearanceStyles, with money_style3 for the first character
        // and money_style4 for the rest.
        int total = infoStr.length();
        int integeCharEnd = 1;
        SpannableString sp = new SpannableString(infoStr);
        //首字符
        sp.setSpan(new TextAppearanceSpan(mContext, R.style.money_style3), 0, integeCharEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //其余部分
        sp.setSpan(new TextAppearanceSpan(mContext, R.style.money_style4), integeCharEnd, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }

    /**
     * 设置价格样式
     */
    public static void setMoneyStyle1And2(Context mContext, TextView tv, String infoStr) {
        // Splits the text with money_style1 and money_style2; setPriceText reaches the view only
        // through this method.
        int total = infoStr.length();
        int integeCharEnd = 1;
        SpannableString sp = new SpannableString(infoStr);
        //首字符
        sp.setSpan(new TextAppearanceSpan(mContext, R.style.money_style1), 0, integeCharEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //其余部分
        sp.setSpan(new TextAppearanceSpan(mContext, R.style.money_style2), integeCharEnd, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }

    public static void setPriceText(Context mContext, TextView tv, String infoStr) {
        // Behaves exactly like setMoneyStyle1And2.
        setMoneyStyle1And2(mContext, tv, infoStr);
    }

    public static void setMoneyStyleWithUnit(Context mContext, TextView tv, String infoStr) {
        // The last character goes back to money_style1, so "¥128k" shows "¥" and "k" in style1
        // around "128" in style2. Text shorter than two characters makes the middle span end
        // before it starts, and setSpan rejects that.
        int total = infoStr.length();
        int integeCharEnd = 1;
        SpannableString sp = new SpannableString(infoStr);
        //首字符
        sp.setSpan(new TextAppearanceSpan(mContext, R.style.money_style1), 0, integeCharEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //中间部分
        sp.setSpan(new TextAppearanceSpan(mContext, R.style.money_style2), integeCharEnd, total - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //单位，小字体
        sp.setSpan(new TextAppearanceSpan(mContext, R.style.money_style1), total - 1, total, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }
}
