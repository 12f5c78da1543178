/*
 * Generic page that opens the URL passed in its start intent in an X5 web view. initVariables
 * reads the URL. loadData installs an O2OLifeWebViewClient whose listener copies each finished
 * page's title into the title bar and supplies request headers, then loads the URL with those
 * headers. The back icon and the system back key share one rule: step back in history unless there
 * is none or the current page is a fixed home URL, in which case the activity closes.
 */
package com.zennerel.client.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.network.UrlMatch;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.mddwebview.X5WebView;
import com.tencent.smtt.sdk.WebView;

import core.base.log.MDDLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * HTML5界面
 */
public class OtherWebAty extends TitleBarAty {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    @BindView(R.id.web_o2o_life)
    public X5WebView webO2OLife;

    /**
     * Replaced in initVariables by the intent extra, which is null when the activity was launched
     * without start.
     */
    public String loadUrl = "";

    public static final String EXTRA_URL = "o2o_url";

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, OtherWebAty.class);
        starter.putExtra(EXTRA_URL, url);
        context.startActivity(starter);
    }


    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        loadUrl = intent.getStringExtra(EXTRA_URL);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_other_web);
    }

    @Override
    public void loadData() {
        super.loadData();
        loadUrl(loadUrl);
    }

    /**
     * Builds request headers. For URLs that UrlMatch recognises as the app's own host, it adds the
     * user id, token and mobile from LoginController. The mddapp flag is sent to every host, so
     * for an outside site the map holds only that one entry.
     */
    private Map<String, String> getHeaderUserInfo(String pageUrl) {
        Map<String, String> map = new HashMap<>();

        // 用户信息只发给本应用自己的服务器
        if (UrlMatch.isAppHost(pageUrl)) {
            map.put("userId", LoginController.getUserId());
            map.put("token", LoginController.getToken());
            map.put("mobile", LoginController.getMobile());
        }
        map.put("mddapp", "1");
        return map;
    }

    private void loadUrl(String url) {
        webO2OLife.setWebViewClient(new O2OLifeWebViewClient(this, webO2OLife, new O2OLifeWebViewClient.OnWebViewListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The title is replaced only when the page declares a non-empty one; otherwise the
                // previous title stays.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tvTitleName.setText(title);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public Map<String, String> onPageHeaders(String url) {
                return getHeaderUserInfo(url);
            }
        }) {
        });
        // Headers are computed once here for the initial URL; the listener's onPageHeaders builds
        // them again per URL when the client asks.
        webO2OLife.loadUrl(url, getHeaderUserInfo(url));

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        String url = webO2OLife.getUrl();
        MDDLogUtil.v("isBack", webO2OLife.canGoBack() + ",url=" + url);
        if (webO2OLife.canGoBack()) {
            // Reaching the fixed home URL closes the activity even when history remains, so back
            // never walks past it.
            if (!android.text.TextUtils.equals(url, "http://life.o2o.webshop.example/wap.php")) {
                webO2OLife.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        String url = webO2OLife.getUrl();
        if (webO2OLife.canGoBack()) {
            if (!android.text.TextUtils.equals(url, "http://life.o2o.webshop.example/wap.php")) {
                webO2OLife.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webO2OLife != null) {
            // The null check covers the field having been cleared before this point.
            webO2OLife.destroy();
        }
    }
}
