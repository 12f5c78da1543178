/*
 * Groups stateless helpers for decimal arithmetic, numeric comparison of text, px/dp/sp
 * conversion, screen size, duration formatting and cursor logging. Every arithmetic method funnels
 * into calculate, which turns each Double into a BigDecimal through its decimal string, applies
 * one of the four OP_ codes, optionally rescales, and returns a Double. The String variants parse
 * their inputs first and return the result's toString. The comparison methods parse both strings
 * to doubles and compare the numbers.
 */
package com.zennerel.client.utils.Math;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字计算类
 */
public class MathCalculate {

    public static final String TAG = "Util";

    /**
     * 加法
     */
    public static final int OP_ADD = 0;

    /**
     * 乘法
     */
    public static final int OP_MULTIPLY = 1;

    /**
     * 除法
     */
    public static final int OP_DIVIDE = 2;

    /**
     * 减法
     */
    public static final int OP_SUBTRACT = 3;

    /**
     * Divides by scaledDensity, which includes the user's font size setting, so the same px gives
     * a smaller sp when larger fonts are chosen; spToPx is the inverse.
     */
    public static float pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }

    /**
     * moveToNext starts from the cursor's current position, so rows already passed are skipped,
     * and the cursor is left after the last row.
     */
    public static void printCursor(Cursor cursor) {
        if (null == cursor) {
            return;
        }
        PrintLog.debugWithTag(TAG, "printCursor: 条目个数" + cursor.getCount());
        while (cursor.moveToNext()) {
            PrintLog.debugWithTag(TAG, "==============================================");
            int columns = cursor.getColumnCount();

            for (int i = 0; i < columns; i++) {
                String value = cursor.getString(i);
                Log.i(TAG, "printCursor: name=" + cursor.getColumnName(i) + ";value=" + value);
            }
        }
    }

    public static float spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale;

    }

    /**
     * 减法运算
     */
    public static Double subtract(Double value1, Double value2) {
        // A scale of -1 with a null rounding mode keeps the exact BigDecimal result.
        return calculate(value1, value2, -1, OP_SUBTRACT, null);
    }

    /**
     * 减法运算
     *
     * @param value1 被减数
     */
    public static String subtractString(String value1, String value2) {
        value1 = TextTool.defaultIfEmpty(value1, "0.00");
        value2 = TextTool.defaultIfEmpty(value2, "0.00");
        // Both texts must parse as doubles or parseDouble throws NumberFormatException; "5" minus
        // "1.25" gives 3.75 and returns "3.75", while whole results keep a trailing ".0".
        return subtract(Double.parseDouble(value1), Double.parseDouble(value2)).toString();
    }

    /**
     * 加法运算
     */
    public static Double add(Double value1, Double value2) {
        return calculate(value1, value2, -1, OP_ADD, null);
    }

    /**
     * 加法运算
     */
    public static String addString(String value1, String value2) {
        value1 = TextTool.defaultIfEmpty(value1, "0.00");
        value2 = TextTool.defaultIfEmpty(value2, "0.00");
        // The result goes through Double.toString, so "0.00" plus "0.00" returns "0.0", not
        // "0.00".
        return add(Double.parseDouble(value1), Double.parseDouble(value2)).toString();
    }

    /**
     * 简单的：计算
     *
     * @param opType 0，加法；1，乘法；2，除法；3，减法
     * @return 运算结果
     */
    public static Double calculate(Double value1,
                                   Double value2,
                                   int scale,
                                   int opType,
                                   RoundingMode round) {
        Double result;
        // String.valueOf gives the double's shortest decimal form, so 0.1 plus 0.2 becomes exactly
        // 0.3 instead of 0.30000000000000004; a null argument yields the text "null", which
        // BigDecimal rejects with NumberFormatException.
        BigDecimal b1 = new BigDecimal(String.valueOf(value1));
        BigDecimal b2 = new BigDecimal(String.valueOf(value2));
        BigDecimal result2 = null;

        switch (opType) {
            case OP_ADD:
                result2 = b1.add(b2);
                break;
            case OP_MULTIPLY:
                result2 = b1.multiply(b2);
                break;
            case OP_DIVIDE:

                // Exact division throws when the quotient has no finite decimal expansion, as with
                // 1/3; the fallback keeps three places with HALF_DOWN, giving 0.333. A zero
                // divisor makes both calls throw, so the exception reaches the caller.
                try {
                    result2 = b1.divide(b2);//当，无限不循环小数的时候，需要给出一个精度，所以，增加异常捕获
                } catch (ArithmeticException e) {
                    //10/11=0.9090909090909091 || 49533  /  180160 = 0.2749544436390764454636323703
                    result2 = b1.divide(b2, 3, RoundingMode.HALF_DOWN);//保留3位小数，五舍六入
                }

                break;
            case OP_SUBTRACT:
                result2 = b1.subtract(b2);
                break;
        }


        // A scale of -1 skips rescaling. Without a rounding mode, setScale throws
        // ArithmeticException whenever digits would be dropped, as with 0.125 at scale 2; with
        // HALF_UP the same call gives 0.13.
        if (round == null) {
            if (scale != -1)
                result2 = result2.setScale(scale);
        } else {
            if (scale != -1)
                result2 = result2.setScale(scale, round);
        }

        result = result2.doubleValue();
        return result;
    }

    public static Point createPoint(double scale, double px) {
        double width = px;
        // scale is the width-to-height ratio: px 1080 with scale 1.5 gives height 720, and both
        // sides are truncated to int.
        double height = width / scale;
        return new Point((int) width, (int) height);
    }

    public static Point createScaledPoint(int w, int h, Context context) {
        int width = getScreenWidth(context);
        // Keeps the w:h aspect at full screen width, multiplying before dividing so integer
        // division loses less: 750x500 on a 1080-wide screen gives 500*1080/750 = 720. A zero w
        // throws ArithmeticException.
        int height = h * width / w;
        return new Point(width, height);
    }

    /**
     * 除法运算
     */
    public static Double divide(Double value1, Double value2) {
        return calculate(value1, value2, -1, OP_DIVIDE, null);
    }

    public static Double divideWithScale(Double value1, Double value2, int scale, RoundingMode round) {
        // The scale is applied after dividing, so a non-terminating quotient is first cut to three
        // places by the fallback; asking for more than three places only pads zeros.
        return calculate(value1, value2, scale, OP_DIVIDE, round);
    }

    /**
     * 除法运算
     */
    public static String divideString(String value1, String value2) {
        value1 = TextTool.defaultIfEmpty(value1, "0.00");
        value2 = TextTool.defaultIfEmpty(value2, "0.00");
        // A divisor that parses to zero makes calculate throw ArithmeticException rather than
        // return Infinity.
        return divide(Double.parseDouble(value1), Double.parseDouble(value2)).toString();
    }

    /**
     * 除法，返回结果是 float
     */
    public static float divideStringAsFloat(String value1, String value2) {
        value1 = TextTool.defaultIfEmpty(value1, "0.00");
        value2 = TextTool.defaultIfEmpty(value2, "0.00");

        return divide(Double.parseDouble(value1), Double.parseDouble(value2)).floatValue();
    }

    public static int dpToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds up, so any fractional pixel counts as a whole one: 1dp at density 2.625 gives 3.
        return (int) Math.ceil(dipValue * scale);
    }

    public static float px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    public static boolean isEqual(String value1, String value2) {

        value1 = TextTool.defaultIfEmpty(value1, "0.00");
        value2 = TextTool.defaultIfEmpty(value2, "0.00");
        Double d1 = Double.parseDouble(value1);
        Double d2 = Double.parseDouble(value2);

        // Compares the parsed numbers, so "1", "1.0" and "1.00" are all equal.
        return d1.doubleValue() == d2.doubleValue();
    }

    /**
     * 格式化时间
     */
    public static String formatDuration(long ms) {
        // Splits into whole hours, minutes and seconds, dropping leftover milliseconds: 3725000
        // gives 1, 2 and 5.
        int hour = (int) (ms / (60 * 60 * 1000));
        int min = (int) (ms % (60 * 60 * 1000) / (60 * 1000));
        int sec = (int) (ms % (60 * 1000) / (1000));

        // The hour field appears only when non-zero: 65000 ms gives "01:05" and 3725000 gives
        // "01:02:05"; hours are not capped at 24.
        if (hour == 0) {
            return String.format("%02d:%02d", min, sec);
        } else {
            return String.format("%02d:%02d:%02d", hour, min, sec);
        }
    }

    /**
     * 去掉小数部分
     */
    public static String removeFraction(String result) {
        // Truncates at the first dot without rounding: "12.75" gives "12" and "-0.5" gives "-0";
        // null or empty input returns an empty string.
        if (!TextUtils.isEmpty(result)) {
            int dot = result.indexOf(".");
            result = dot >= 0 ? result.substring(0, dot) : result;
        } else {
            result = "";
        }
        return result;
    }

    /**
     * 获取当前设备型号：四星，SM-N9008V
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas covered by system bars.
        wm.getDefaultDisplay().getRealMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度，返回字符串
     */
    public static String getScreenHeightString(Context context) {
        return String.valueOf(getScreenHeight(context));
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 第一个值 > 第二个值
     * <p>
     * value1 > value2
     */
    public static boolean isGreaterThan(String value1, String value2) {
        value1 = TextTool.defaultIfEmpty(value1, "0.00");
        value2 = TextTool.defaultIfEmpty(value2, "0.00");
        Double d1 = Double.parseDouble(value1);
        Double d2 = Double.parseDouble(value2);
        // Compares as numbers rather than text, so "10" is greater than "9.5".
        return d1 > d2;
    }

    /**
     * 第一个值 >= 第二个值
     * <p>
     * value1 >= value2
     */
    public static boolean isGreaterOrEqual(String value1, String value2) {
        value1 = TextTool.defaultIfEmpty(value1, "0.00");
        value2 = TextTool.defaultIfEmpty(value2, "0.00");
        Double d1 = Double.parseDouble(value1);
        Double d2 = Double.parseDouble(value2);
        return d1 >= d2;
    }

    /**
     * 第一个值 < 第二个值
     * <p>
     * value1 < value2
     */
    public static boolean isLessThan(String value1, String value2) {
        value1 = TextTool.defaultIfEmpty(value1, "0.00");
        value2 = TextTool.defaultIfEmpty(value2, "0.00");
        Double d1 = Double.parseDouble(value1);
        Double d2 = Double.parseDouble(value2);
        return d1 < d2;
    }

    /**
     * 第一个值 <= 第二个值
     * <p>
     * value1 <= value2
     */
    public static boolean isLessOrEqual(String value1, String value2) {
        value1 = TextTool.defaultIfEmpty(value1, "0.00");
        value2 = TextTool.defaultIfEmpty(value2, "0.00");
        Double d1 = Double.parseDouble(value1);
        Double d2 = Double.parseDouble(value2);
        return d1 <= d2;
    }

    /**
     * 乘法运算
     */
    public static Double multiply(Double value1, Double value2) {
        return calculate(value1, value2, -1, OP_MULTIPLY, null);
    }

    public static Double multiplyWithScale(Double value1, Double value2, int scale, RoundingMode round) {
        // For example 2.5 times 1.25 is 3.125, and scale 2 with HALF_UP returns 3.13.
        return calculate(value1, value2, scale, OP_MULTIPLY, round);
    }


    /**
     * 乘法运算
     */
    public static String multiplyString(String value1, String value2) {
        value1 = TextTool.defaultIfEmpty(value1, "0.00");
        value2 = TextTool.defaultIfEmpty(value2, "0.00");
        return multiply(Double.parseDouble(value1), Double.parseDouble(value2)).toString();
    }

    public static float multiplyStringAsFloat(String value1, String value2) {
        value1 = TextTool.defaultIfEmpty(value1, "0.00");
        value2 = TextTool.defaultIfEmpty(value2, "0.00");

        return multiply(Double.parseDouble(value1), Double.parseDouble(value2)).floatValue();
    }
}
