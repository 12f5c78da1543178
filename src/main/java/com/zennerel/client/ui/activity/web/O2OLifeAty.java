/*
 * Shows one web page under a title bar, with a centered spinner overlay and the page title copied
 * into the bar. initVariables reads the URL, initViews inflates the layout and adds the spinner,
 * and loadData installs an O2OLifeWebViewClient and loads the URL. getHeaderUserInfo builds the
 * request headers both for that first load and, through onPageHeaders, for the client's later
 * requests. A result with request code 5 reloads either the login success URL or the original one,
 * and the back icon walks web history.
 */
package com.zennerel.client.ui.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import core.base.utils.DensityUtil;

import java.util.HashMap;
import java.util.Map;

public class O2OLifeAty extends TitleBarAty {

    /**
     * Intent key written by start and read in initVariables.
     */
    public static final String EXTRA_URL = "extra_url";

    @BindView(R.id.web_o2o_life)
    public X5WebView webO2OLife;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    public String url;
    public ProgressBar mProgressBar;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, O2OLifeAty.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        url = getIntent().getStringExtra(EXTRA_URL);
    }


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_o2o_life_layout);
        // The spinner is added to the android.R.id.content frame, so the content view must be set
        // before this call.
        mProgressBar = createProgressBar(this, ContextCompat.getDrawable(this, R.drawable.progress_image));
    }

    @Override
    public void loadData() {
        super.loadData();
        loadUrl(url);
    }

    private void loadUrl(String pageUrl) {
        O2OLifeWebViewClient webViewClient = new O2OLifeWebViewClient(this, webO2OLife, new O2OLifeWebViewClient.OnWebViewListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
                // Copies the page's title into the title bar only when the page reports a
                // non-empty title.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tvTitleName.setText(title);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            // Headers are computed per URL, so the app-host rule for credentials also applies to
            // pages the client loads later.
            @Override
            public Map<String, String> onPageHeaders(String url) {
                return getHeaderUserInfo(url);
            }
        });
        webO2OLife.setWebViewClient(webViewClient);

        webO2OLife.loadUrl(pageUrl, getHeaderUserInfo(pageUrl));
    }

    /**
     * Returns a new map on each call. Credentials are added only for app hosts, so a third-party
     * URL gets only mddapp=1.
     */
    private Map<String, String> getHeaderUserInfo(String pageUrl) {
        Map<String, String> mapInfo = new HashMap<>();
        // 用户信息只发给本应用自己的服务器
        if (UrlMatch.isAppHost(pageUrl)) {
            mapInfo.put("userId", LoginController.getUserId());
            mapInfo.put("token", LoginController.getToken());
            mapInfo.put("mobile", LoginController.getMobile());
        }
        mapInfo.put("mddapp", "1");
        return mapInfo;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录页返回
        if (requestCode == 5) {
            String successUrl = LoginController.getLoginSuccessUrl();
            MDDLogUtil.v("O2OLifeWebFragment-onActivityResult successUrl", successUrl);
            if (!TextUtils.isEmpty(successUrl) && LoginController.isLogin()) {
                webO2OLife.loadUrl(successUrl, getHeaderUserInfo(successUrl));
            } else {
                webO2OLife.loadUrl(url, getHeaderUserInfo(url));
            }
        }
    }

    /**
     * The back icon steps back through web history unless the current page equals one fixed URL,
     * in which case it finishes like the close icon.
     */
    @OnClick({R.id.iv_back, R.id.iv_close})
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.iv_back) {
            String lifeUrl = webO2OLife.getUrl();
            boolean backState = webO2OLife.canGoBack();
            MDDLogUtil.v("isBack", backState + ",url=" + lifeUrl);
            if (backState) {
                if (!TextUtils.equals(lifeUrl, "http://life.o2o.example/wap.php")) {
                    webO2OLife.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else if (id == R.id.iv_close) {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        if (webO2OLife != null) {
            // destroy is called while the view is still attached; mProgressBar is assumed non-null
            // because initViews created it.
            webO2OLife.destroy();
        }
        mProgressBar.setVisibility(View.GONE);
        super.onDestroy();
    }

    /**
     * Builds a 28 dp square spinner centered in the content frame, hidden until onPageStarted
     * shows it. The given drawable replaces the indeterminate image when it is not null.
     */
    private ProgressBar createProgressBar(Activity activity, Drawable drawable) {
        FrameLayout layout = activity.findViewById(android.R.id.content);
        int size = DensityUtil.dpToPx(activity, 28);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setVisibility(View.GONE);
        progressBar.setLayoutParams(params);
        if (drawable != null) {
            progressBar.setIndeterminateDrawable(drawable);
        }
        layout.addView(progressBar);
        return progressBar;
    }
}
