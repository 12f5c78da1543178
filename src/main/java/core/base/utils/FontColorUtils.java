package core.base.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;

/**
 * Coloured HTML text: the results are for Html.fromHtml.
 */
public class FontColorUtils {

    /**
     * text inside a font tag of the colour resource colorRes, as in
     * "&lt;font color='#FF4A6C'&gt;text&lt;/font&gt;".
     */
    public static String getColorText(Context context, int colorRes, String text) {
        int color = ContextCompat.getColor(context, colorRes);
        return "<font color='" + String.format("#%06X", 0xFFFFFF & color) + "'>" + text + "</font>";
    }

    public static String getColoredText(Context context, int colorRes, String text) {
        return getColorText(context, colorRes, text);
    }

    /** The coloured text itself, for TextView.append and setText. */
    public static CharSequence colorText(Context context, int colorRes, String text) {
        return Html.fromHtml(getColorText(context, colorRes, text));
    }

    public static String getColorString(Context context, int colorRes, String text) {
        return getColorText(context, colorRes, text);
    }

    public static String toColorSpan(Context context, int colorRes, String text) {
        return getColorText(context, colorRes, text);
    }

    /**
     * source with every keyword coloured. An empty keyword leaves source as it is.
     */
    public static String highlightKeyword(Context context, int colorRes, String source, String keyword) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(keyword)) {
            return source;
        }
        return source.replace(keyword, getColorText(context, colorRes, keyword));
    }
}
