// Stand-in for RichText 3.x (com.zzhoujay.richtext): RichText.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renders html (with Html.fromHtml, links clickable) or plain text into a TextView. Renderings
 * bound to a tag are released by clear(tag); recycle() releases all.
 */
public class RichText {

    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();

    private final RichTextConfig config;
    private TextView textView;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
        if (config.tag != null) {
            synchronized (BOUND) {
                List<RichText> list = BOUND.get(config.tag);
                if (list == null) {
                    list = new ArrayList<>();
                    BOUND.put(config.tag, list);
                }
                list.add(this);
            }
        }
    }

    public static RichTextConfig from(String source) {
        return new RichTextConfig(source);
    }

    void generateAndSet() {
        String source = config.source == null ? "" : config.source;
        if (config.richType == RichType.html) {
            textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(source);
        }
    }

    /** Drops the text view this rendering holds. */
    public void clear() {
        textView = null;
    }

    /** Releases every rendering bound to tag. */
    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BOUND) {
            list = BOUND.remove(tag);
        }
        if (list != null) {
            for (RichText richText : list) {
                richText.clear();
            }
        }
    }

    /** Releases all renderings (at app exit). */
    public static void recycle() {
        synchronized (BOUND) {
            for (List<RichText> list : BOUND.values()) {
                for (RichText richText : list) {
                    richText.clear();
                }
            }
            BOUND.clear();
        }
    }
}
