/*
 * Shows a web page under a title bar whose left icon is hidden. onCreateView reads the url and
 * title arguments and configures the WebView. It attaches a client whose callbacks do nothing and
 * a chrome client that logs console output, then loads the URL and shows the title. Login headers
 * go with the load only when UrlMatch accepts the host. Unlike NoTitleWebFragment, nothing is
 * pushed into the page after it finishes.
 */
package com.zennerel.client.ui.fragment.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.network.UrlMatch;
import com.zennerel.client.ui.activity.web.MyWebViewClient;
import com.zennerel.client.ui.base.BasicFragment;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import core.base.log.MDDLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 带标题栏的web
 */

public class WebFragment extends BasicFragment {


    @BindView(R.id.title_bar_IvLeft)
    public ImageView mIvLeft;
    @BindView(R.id.title_bar_TvTitle)
    public TextView mTvTitle;
    @BindView(R.id.web_WvMain)
    public WebView mWebView;

    /**
     * Argument keys written by newInstance and read by initData.
     */
    public static final String BUNDLE_URL = "url";
    public static final String BUNDLE_TITLE = "title";

    public static final String HTML_ERROR = "file:///android_asset/web_error/ShoppingMallNoConnection.html";


    public String mBaseUrl;
    /**
     * May be null; TextView shows empty text for a null title.
     */
    public String mBaseTitle;

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mBaseUrl = arguments.getString(BUNDLE_URL);
            mBaseTitle = arguments.getString(BUNDLE_TITLE);
        }
    }

    private void initView() {
        // The left title-bar icon is always hidden here.
        mIvLeft.setVisibility(View.GONE);

        initWvSettings();
        initWebView();
    }

    private void initWebView() {
        // This client receives the activity, not the fragment as in NoTitleWebFragment, and both
        // callbacks are empty.
        mWebView.setWebViewClient(new MyWebViewClient(getActivity(), mWebView, true, new MyWebViewClient.OnWebViewListener() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }


            @Override
            public void onPageFinished(WebView view, String url) {
            }

        }));

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Same console format as NoTitleWebFragment, e.g. "[LOG] ready(main.js:3)".
                MDDLogUtil.logMessage("[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);

                super.onProgressChanged(webView, progress);
            }
        });
    }

    private void initWvSettings() {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // 开启本地DOM存储
        webSettings.setDomStorageEnabled(true);

        // 使得图片适应屏幕，如果图片尺寸超出WebView的宽度，则可以通过以下setUseWideViewPort()和setLoadWithOverviewMode()这两个方法来完成了。
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // setRenderPriority()方法来提高网页渲染的优先级，从而优化网页渲染的性能。
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setDefaultTextEncodingName("UTF-8");

        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MiB cap on the application cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);

        webSettings.setSupportZoom(true);
        // 设置 Application Caches 缓存目录
        String appCaceDir = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCaceDir);


        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(appCaceDir);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        // Application Cache相关设置
        webSettings.setAppCacheEnabled(true);
    }

    private void loadData() {
        Map<String, String> m = new HashMap<>();
        // 用户信息只发给本应用自己的服务器
        if (UrlMatch.isAppHost(mBaseUrl)) {
            m.put("userId", LoginController.getUserId());
            m.put("token", LoginController.getToken());
            m.put("mobile", LoginController.getMobile());
        }
        // For hosts UrlMatch rejects, the header map is empty and the page loads without login
        // values.
        mWebView.loadUrl(mBaseUrl, m);

        // The title comes from the argument, not from the loaded page, and is set right after the
        // load starts.
        setTitle(mBaseTitle);
    }

    private void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    /**
     * Both values go into the arguments; either may be null.
     */
    public static WebFragment newInstance(String url, String title) {
        WebFragment carMaintainAreaFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_URL, url);
        bundle.putString(BUNDLE_TITLE, title);
        carMaintainAreaFragment.setArguments(bundle);
        return carMaintainAreaFragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The layout must be set before initView touches the bound views, and initData must run
        // before loadData reads the URL and title.
        setContentView(R.layout.fragment_web);
        initData();
        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first; the null check covers a WebView already cleared by
        // unbind.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onPause() {
        // The WebView pauses before the fragment and resumes after it.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }


}
