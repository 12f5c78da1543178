// Stand-in for FlycoTabLayout (com.flyco.tablayout): MsgView.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A round badge (dot or count) drawn on a tab. */
public class MsgView extends TextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xffffffff);
        setTextSize(11);
        mBackground.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        mBackground.setColor(0xfff43530);
        setBackground(mBackground);
    }

    /** Colors the round background rather than replacing it. */
    @Override
    public void setBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }
}
