// Stand-in for RichText 3.x (com.zzhoujay.richtext): the options chain started by RichText.from.
package com.zzhoujay.richtext;

import android.widget.TextView;

/** Options of one rendering; into(TextView) renders with them. */
public class RichTextConfig {

    final String source;
    RichType richType = RichType.html;
    /** Whether pictures are scaled to the view's width (pictures are not fetched here). */
    boolean autoFix = true;
    Object tag;

    RichTextConfig(String source) {
        this.source = source;
    }

    public RichTextConfig type(RichType richType) {
        this.richType = richType;
        return this;
    }

    public RichTextConfig autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    /** Ties the rendering to tag (usually the activity), so RichText.clear(tag) releases it. */
    public RichTextConfig bind(Object tag) {
        this.tag = tag;
        return this;
    }

    public RichText into(TextView textView) {
        RichText richText = new RichText(this, textView);
        richText.generateAndSet();
        return richText;
    }
}
