/*
 * Shows a full-screen splash ad in a container built in code, then opens the main tab screen and
 * closes itself. The main screen opens on any of three ad callbacks: dismissal, a load error or a
 * load timeout. The isToMain guard makes sure only the first of these starts it, and the back key
 * stays blocked until then.
 */
package com.zennerel.client.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.parallel.Ads;
import com.zennerel.client.ui.activity.MainTabAty;

/**
 * 开屏广告页：展示广告SDK的开屏广告,结束后进入主页
 */
public class SplashActivity extends Activity {

    public static final String SPLASH_PLACEMENT_ID = "YOUR_SPLASH_PLACEMENT_ID";

    //是否已进入主页,避免重复跳转
    private boolean isToMain = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(container);
        // onAdClicked, onAdShow and onLoadSuccess do nothing, so leaving depends entirely on the
        // other three callbacks.
        Ads.createSplashAd(this, container, SPLASH_PLACEMENT_ID, new SplashListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismiss() {
                toMainTab();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onLoadError(String errorMsg, int errorCode) {
                toMainTab();
            }

            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onLoadTimeout() {
                toMainTab();
            }
        });
    }

    private void toMainTab() {
        if (isToMain) {
            return;
        }
        isToMain = true;
        // The main tab screen starts before finish, so this activity leaves the back stack and
        // back from the main screen cannot return to the ad.
        MainTabAty.toMainTabActivity(this, null);
        finish();
    }

    @Override
    public void onBackPressed() {
        //开屏广告期间不响应返回键
    }
}
