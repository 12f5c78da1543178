/*
 * Draws the layout's background as a solid rounded rectangle. Each setter updates one field and
 * rebuilds a fresh GradientDrawable from both the colour and the radius.
 */
package com.zennerel.client.ui.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zennerel.client.R;

/**
 * KProgressHUD的背景：纯色圆角矩形
 */
public class BackgroundLayout extends LinearLayout
{

    /**
     * The radius is in pixels, already converted from dp. It is zero until setCornerRadius is
     * called, so the first background has square corners.
     */
    public float mCornerRadius;
    public int   mBackgroundColor;

    /**
     * All three constructors run init, so every instance starts with the default HUD colour.
     */
    public BackgroundLayout(Context context)
    {
        super(context);
        init();
    }

    public BackgroundLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public BackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        mBackgroundColor = getContext().getResources().getColor(R.color.kprogresshud_default_color);
        initBackground(mBackgroundColor, mCornerRadius);
    }

    private void initBackground(int color, float cornerRadius)
    {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        setBackground(drawable);
    }

    /**
     * 圆角半径，单位dp
     */
    public void setCornerRadius(float radius)
    {
        // Example: 8 dp at density 2.0 gives 16 px.
        mCornerRadius = radius * getContext().getResources().getDisplayMetrics().density;
        initBackground(mBackgroundColor, mCornerRadius);
    }

    public void setBaseColor(int color)
    {
        mBackgroundColor = color;
        // The current radius is kept when the colour changes.
        initBackground(mBackgroundColor, mCornerRadius);
    }
}
