/*
 * Renders an HTML string into a TextView and makes its link spans respond to taps.
 */
package core.base.utils;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows HTML in a TextView with clickable links. Null shows as empty.
 */
public class HtmlUtils {

    public Context context;

    public HtmlUtils(Context context) {
        this.context = context;
    }

    public void setHtmlText(TextView textView, String html) {
        textView.setText(Html.fromHtml(html == null ? "" : html));
        // Without LinkMovementMethod, the URL spans produced by Html.fromHtml are drawn but taps
        // on them do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setHtml(TextView textView, String html) {
        setHtmlText(textView, html);
    }
}
