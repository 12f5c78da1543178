/*
 * Applies a foreground colour or an absolute text size to the range [start, end) of a text. The
 * colour methods create a new Spannable, and the builder-returning aliases all delegate to
 * buildColorSpan. setSizeSpan adds a size span to an existing Spannable, so it can be applied to a
 * colour method's result.
 */
package core.base.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Colour and size on a part [start, end) of a text, as spans.
 */
public class TextEffectUtils {

    public static SpannableStringBuilder buildColorSpan(String text, int color, int start, int end) {
        // A SpannableStringBuilder stays editable, so callers can append to the result or add more
        // spans to it.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // start and end must lie within text with start not after end, otherwise setSpan throws.
        // EXCLUSIVE_EXCLUSIVE means text inserted at either edge does not take the colour.
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder getColorSpan(String text, int color, int start, int end) {
        return buildColorSpan(text, color, start, end);
    }

    /**
     * A SpannableString variant, for text whose characters will not change.
     */
    public static SpannableString setColorSpan(String text, int color, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Sets the size of [start, end) of span to size dp.
     */
    public static <T extends Spannable> T setSizeSpan(T span, float size, int start, int end, Context context) {
        // AbsoluteSizeSpan with one argument takes pixels, so size is converted from dp first: 14
        // dp at density 3 gives 42 px.
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context, size)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same object comes back typed as the caller's type, so
        // setSizeSpan(buildColorSpan(...), ...) still yields a SpannableStringBuilder.
        return span;
    }

    /**
     * text with [start, end) in color, as its callers set it on a TextView.
     */
    public static SpannableStringBuilder getColorText(String text, int color, int start, int end) {
        return buildColorSpan(text, color, start, end);
    }

    public static SpannableStringBuilder getColorSpanText(String text, int color, int start, int end) {
        return getColorText(text, color, start, end);
    }

    public static SpannableStringBuilder colorSpan(String text, int color, int start, int end) {
        return getColorText(text, color, start, end);
    }

    public static SpannableStringBuilder colorText(String text, int color, int start, int end) {
        return getColorText(text, color, start, end);
    }
}
