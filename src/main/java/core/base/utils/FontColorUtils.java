/*
 * Wraps text in ForegroundColorSpan objects whose colour is resolved from a colour resource
 * through ContextCompat. getColorText colours the whole string, and its four alias methods
 * delegate to it unchanged. highlightKeyword instead colours each occurrence of a keyword inside a
 * longer text.
 */
package core.base.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Coloured text: the results carry a colour span, for setText / append.
 */
public class FontColorUtils {

    /**
     * text in the colour resource colorRes.
     */
    public static CharSequence getColorText(Context context, int colorRes, String text) {
        // Null text becomes an empty string, so the span is set over zero characters and nothing
        // throws.
        SpannableString colored = new SpannableString(text == null ? "" : text);
        colored.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, colored.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return colored;
    }

    public static CharSequence getColoredText(Context context, int colorRes, String text) {
        return getColorText(context, colorRes, text);
    }

    public static CharSequence colorText(Context context, int colorRes, String text) {
        return getColorText(context, colorRes, text);
    }

    public static CharSequence getColorString(Context context, int colorRes, String text) {
        return getColorText(context, colorRes, text);
    }

    public static CharSequence toColorSpan(Context context, int colorRes, String text) {
        return getColorText(context, colorRes, text);
    }

    /**
     * source with every keyword coloured. An empty keyword leaves source as it is.
     */
    public static CharSequence highlightKeyword(Context context, int colorRes, String source, String keyword) {
        // Null or empty source is returned as given, null included.
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(keyword)) {
            return source;
        }
        SpannableStringBuilder out = new SpannableStringBuilder(source);
        // Each search restarts after the end of the last match, so matches never overlap: "aaa"
        // with keyword "aa" colours only characters 0 to 2.
        for (int at = source.indexOf(keyword); at >= 0; at = source.indexOf(keyword, at + keyword.length())) {
            // A new span object is made per match because setting the same span object again only
            // moves it to the new range.
            out.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }
}
