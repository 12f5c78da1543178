/*
 * Pull-to-refresh header for SmartRefreshLayout made of a static icon, an animated GIF icon and a
 * status line in white text. initView puts the two 40dp icons and the text into a centred
 * LinearLayout, and at first only the static icon is visible. onStateChanged swaps which icon is
 * visible and changes the text as the refresh state moves, and onFinish shows a success or failure
 * message. The drag, release and animator callbacks are empty, so the header does not react to
 * pull distance.
 */
package com.zennerel.client.ui.pullview;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import core.base.utils.DensityUtil;

import pl.droidsonroids.gif.GifImageView;

/**
 * @Description 刷新View
 */
public class MDDHomePullHeaderView extends LinearLayout implements RefreshHeader {

    public GifImageView gifImageView;
    public ImageView grayImageView;
    public TextView textView;
    public Context mContext;

    /**
     * All three constructors end in initView, so the child views exist whether the header is built
     * in code or inflated from XML.
     */
    public MDDHomePullHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public MDDHomePullHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MDDHomePullHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Children are added in the order GIF, static icon, text. Both icons use the same 40dp square,
     * so swapping their visibility keeps the icon slot the same size.
     */
    private void initView(Context context) {
        this.mContext = context;
        this.setGravity(Gravity.CENTER);
        gifImageView = new GifImageView(context);
        grayImageView = new ImageView(context);
        textView = new TextView(context);
        gifImageView.setImageResource(R.mipmap.ic_refresh_loading);
        // The GIF starts hidden, so only the static icon shows until the state becomes Refreshing.
        gifImageView.setVisibility(GONE);
        grayImageView.setImageResource(R.mipmap.ic_refresh_normal);
        // Starts with the refreshing string. onStateChanged replaces it once the state reaches
        // None or PullDownToRefresh.
        textView.setText(context.getString(R.string.refreshing));
        // The text size is given in pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(gifImageView, DensityUtil.dp2px(context, 40), DensityUtil.dp2px(context, 40));
        addView(grayImageView, DensityUtil.dp2px(context, 40), DensityUtil.dp2px(context, 40));
        addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * The returned value is the delay in milliseconds the layout waits before closing the header,
     * so the result text stays visible for 500 ms. The GIF is not hidden here; the swap back
     * happens when the state returns to None.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (success){
            textView.setText(mContext.getString(R.string.text_refresh_finish));
        } else {
            textView.setText(mContext.getString(R.string.text_refresh_fail));
        }
        return 500;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false means horizontal drags are not reported, which is why onHorizontalDrag
        // is empty.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None and PullDownToRefresh share a branch that restores the idle look after a finished
        // refresh. ReleaseToRefresh changes only the text and keeps the static icon. Other states,
        // such as RefreshFinish, match no case, so the message from onFinish stays in place.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                gifImageView.setVisibility(GONE);
                grayImageView.setVisibility(VISIBLE);
                textView.setText(mContext.getString(R.string.text_pull_down_refresh));
                break;
            case Refreshing:
                textView.setText(mContext.getString(R.string.refreshing));
                grayImageView.setVisibility(GONE);
                gifImageView.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                textView.setText(mContext.getString(R.string.text_release_refresh));
                break;
        }
    }
}
