/*
 * Filters typed text for a money amount: returning "" rejects the insertion, while for a plain
 * insertion the final line returns the typed text unchanged. It blocks non-digit characters, a
 * second dot, a leading dot, a digit after a lone 0, a third digit after the dot typed at the end,
 * and totals above Integer.MAX_VALUE.
 */
package com.zennerel.client.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：限制输入金额格式
 */
public class MoneyInputFilter implements InputFilter {

    public Pattern numberPattern;
    public static final int MAX_AMOUNT=Integer.MAX_VALUE;
    public static final int DECIMAL_DIGITS = 2;
    public static final  String DOT = ".";
    public static final String ZERO = "0";

    public MoneyInputFilter() {
        numberPattern = Pattern.compile("([0-9]|\\.)*");

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        if (TextUtils.isEmpty(sourceText)) return "";

        Matcher matcher = numberPattern.matcher(source);

        if (destText.contains(DOT)) {
            if (!matcher.matches()) {
                return "";
            }else if (DOT.equals(source.toString())) {  //已输入小数点,已经存在小数点
                return "";
            }else if (dend - destText.indexOf(DOT) > DECIMAL_DIGITS) {//小数点后两位
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else if (DOT.equals(source.toString()) && TextUtils.isEmpty(destText)) {//首位输入的是小数点
                return "";
            } else if (!DOT.equals(source.toString()) && ZERO.equals(destText)) {//首位为0，第二位输入的不是小数点
                return "";
            }
        }
        // The total is judged as if the text were appended at the end; a string such as "1.."
        // fails to parse and is rejected.
        String  oldTotal  = destText+sourceText;
        double total;
        try {
            total = Double.parseDouble(oldTotal);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if(total> MAX_AMOUNT){
            return dest.subSequence(dstart,dend);
        }else {
            return dest.subSequence(dstart, dend) + sourceText;
        }
    }





}
