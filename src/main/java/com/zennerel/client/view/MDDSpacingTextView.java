/*
 * Adds only constructors that pass straight to TextView, so any letter spacing comes from
 * TextView's own setLetterSpacing or from layout attributes.
 */
package com.zennerel.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可设置字间距的 TextView（setLetterSpacing，单位为字号的倍数）
 */
public class MDDSpacingTextView extends TextView {

    public MDDSpacingTextView(Context context) {
        super(context);
    }

    public MDDSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MDDSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
