package com.fn.adsdk.loader;

import android.os.CountDownTimer;

/**
 * The best ad source loaded so far for a placement (by eCPM) and the timer that refreshes it.
 */
public class LoadHolder {

    public double maxEcpm;
    public String maxEcpmKey = "";
    public CountDownTimer refreshTimer;
}
