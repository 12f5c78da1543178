/*
 * Drives a verification-code button from one shared instance. startCountdown records the send time
 * and runs a tick at once; each tick, posted every second on the main looper, disables the button
 * and shows the remaining seconds until 60 seconds have passed, then re-enables it. bindButton
 * must come first, since a tick without a button does nothing, and release stops the ticks and
 * drops the button.
 */
package com.zennerel.client.util;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import core.base.views.countdownview.DynamicConfig;

/**
 * 验证码发送按钮倒计时：距上次发送不足60秒时按钮不可点并显示剩余秒数
 */
public class CountdownUtil {

    private static final long COUNTDOWN_TIME = 60 * 1000;

    private static CountdownUtil instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Button button;
    private long sendTime;

    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (button == null) {
                return;
            }
            long interval = System.currentTimeMillis() - sendTime;
            if (interval > COUNTDOWN_TIME) {
                button.setEnabled(true);
                button.setText("获取验证码");
            } else {
                button.setEnabled(false);
                // Example: 15300 ms after sending gives 60 - 15 = 45; at exactly 60000 ms the text
                // shows 0, and one more tick re-enables the button.
                long sec = 60 - (interval / 1000);
                button.setText("重新获取(" + sec + ")");
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static synchronized CountdownUtil getInstance() {
        if (instance == null) {
            instance = new CountdownUtil();
        }
        return instance;
    }

    public void bindButton(Button button) {
        this.button = button;
    }

    /**
     * 以上次发送时间开始倒计时
     */
    public void startCountdown(long sendTime) {
        // Pending ticks are removed first so that a restart does not run two chains.
        handler.removeCallbacks(countdownRunnable);
        this.sendTime = sendTime;
        countdownRunnable.run();
    }

    public void start(long sendTime) {
        startCountdown(sendTime);
    }

    public void cancel() {
        handler.removeCallbacks(countdownRunnable);
    }

    public void release() {
        cancel();
        button = null;
    }

    /**
     * 倒计时控件的时间文字样式
     */
    public DynamicConfig createDynamicConfig(String hexColor) {
        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        builder.setTimeTextSize(12).setTimeTextColor(Color.parseColor(hexColor)).setSuffixTextSize(12);
        return builder.build();
    }
}
