/*
 * Click listener base that forwards a click to onDebouncedClick only when more than 1500 ms have
 * passed since the last forwarded click.
 */
package com.zennerel.client.ui.listener;

import android.view.View;

import java.util.Calendar;

/**
 * 防止重复点击
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔须大于1500毫秒
    public static final int CLICK_INTERVAL_MILLIS = 1500;
    public long lastClickTime = 0;
    @Override
    public void onClick(View v) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        // Dropped clicks do not move lastClickTime, so clicks at T, T+1000 and T+1600 forward only
        // the first and the third.
        if (currentClickTime - lastClickTime > CLICK_INTERVAL_MILLIS) {
            lastClickTime = currentClickTime;
            onDebouncedClick(v);
        }
    }
    public abstract void onDebouncedClick(View view);
}
