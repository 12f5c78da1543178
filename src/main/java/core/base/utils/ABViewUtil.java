/*
 * Hides a view or adds strike-through or underline to a TextView's paint.
 */
package core.base.utils;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

public class ABViewUtil {

    public static void hideView(View view) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    /**
     * Strikes the text through, as for an original price.
     */
    public static void setStrikeThrough(TextView textView) {
        // ORing into the current flags keeps an underline or other flags already set, and turns on
        // anti-aliasing with the strike.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void setUnderline(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
