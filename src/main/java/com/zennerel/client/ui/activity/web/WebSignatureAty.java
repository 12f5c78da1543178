/*
 * Web page screen launched through start with a URL and a back flag; an empty URL is replaced with
 * the bundled error page before launch. onCreate sets the layout, reads the extras, configures
 * settings and then loads the page. That order matters because initWebView writes through the
 * webSettings field that initWvSettings fills. Caching is off, and the cache is cleared both
 * before loading and on destroy, so each visit fetches from the network. Back steps through the
 * page's history first and leaves only when there is none, unless the back flag is false.
 */
package com.zennerel.client.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.mddwebview.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import core.base.log.MDDLogUtil;

import org.greenrobot.eventbus.EventBus;

public class WebSignatureAty extends TitleBarAty
{
    public static final String MIME = "image/*";// 静态变量
    public static final String BUNDLE_URL = "url";
    public static final String BUNDLE_CAN_BACK = "canBack";
    /**
     * Bundled error page loaded in place of an empty or null URL.
     */
    public static final String HTML_ERROR = "file:///android_asset/web_error/ShoppingMallNoConnection.html";
    public String mBaseUrl;
    public boolean mCanBack;

    @BindView(R.id.web_signature_view) public X5WebView signatureViewWeb;
    /**
     * Filled by initWvSettings and used again in initWebView; null until then.
     */
    public WebSettings webSettings;

    public static void start(Context pAty, String url, boolean canBack)
    {
        Intent intent = new Intent(pAty, WebSignatureAty.class);
        // TextUtils.isEmpty treats null and "" alike, so both lead to the error page.
        if (TextUtils.isEmpty(url))
        {
            intent.putExtra(BUNDLE_URL, HTML_ERROR);
        }
        else
        {
            intent.putExtra(BUNDLE_URL, url);
        }
        intent.putExtra(BUNDLE_CAN_BACK, canBack);
        pAty.startActivity(intent);
    }

    private void initData()
    {
        Intent intent = getIntent();
        mBaseUrl = intent.getStringExtra(BUNDLE_URL);
        // Defaults to true when the extra is missing.
        mCanBack = intent.getBooleanExtra(BUNDLE_CAN_BACK, true);
        MDDLogUtil.v("===================>WebSignatureAty-->load-url=" + mBaseUrl + "-->mCanBack=" + mCanBack);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_web_signature);
        // initData must run before initWebView, which loads mBaseUrl, and initWvSettings must run
        // before initWebView, which writes through webSettings.
        initData();
        initWvSettings();
        initWebView();
    }

    /** WebView 相关初始化 */
    private void initWebView()
    {
        signatureViewWeb.setBackgroundColor(Color.TRANSPARENT);
        initWebViewClient(signatureViewWeb);
        // Cache and history are cleared before the first load, so no earlier visit's content or
        // back stack remains and canGoBack starts false.
        signatureViewWeb.clearCache(true);
        signatureViewWeb.clearHistory();
        signatureViewWeb.setScrollContainer(false);
        signatureViewWeb.setVerticalScrollBarEnabled(false);
        signatureViewWeb.setHorizontalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        signatureViewWeb.loadUrl(mBaseUrl);
    }

    /** WebViewClient处理 */
    private void initWebViewClient(WebView view)
    {
        // The listener only logs page start and finish; no loading dialog is tied to this screen.
        view.setWebViewClient(new MyWebViewClient(this, view, true, new MyWebViewClient.OnWebViewListener()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                MDDLogUtil.e("====================>onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                MDDLogUtil.e("====================>onPageFinished");
            }
        }));
    }

    /** WebView 参数初始化 */
    private void initWvSettings()
    {
        //  获取WebView设置项
        webSettings = signatureViewWeb.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 页面适应手机屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 数据库与缓存路径
        webSettings.setDatabaseEnabled(true);
        // Database, application cache and geolocation paths all point to MddWebView's shared
        // cacheDirPath.
        webSettings.setDatabasePath(com.zennerel.client.view.mddwebview.MddWebView.cacheDirPath);

        // The application cache is disabled, so the path and the 8 MB size set here have no effect
        // while it stays off.
        webSettings.setAppCacheEnabled(false);
        webSettings.setAppCachePath(com.zennerel.client.view.mddwebview.MddWebView.cacheDirPath);

        // 设置各种各样的缩放方式
        webSettings.setSupportZoom(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // 其他细节操作
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭缓存 只加载网络数据
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 优先加载渲染视图
        webSettings.setDefaultTextEncodingName("UTF-8");// 编码方式
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setGeolocationDatabasePath(com.zennerel.client.view.mddwebview.MddWebView.cacheDirPath);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        // The WebView stores neither form input nor passwords for later autofill.
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // super.onDestroy runs first; then the view is emptied, its cache is wiped and it is
        // destroyed, and the null check covers a view that was never bound.
        com.tencent.smtt.sdk.WebView tempWebView = signatureViewWeb;
        if (null != tempWebView)
        {
            tempWebView.removeAllViews();
            //删除本地 html5 cache 数据
            tempWebView.clearCache(true);
            tempWebView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Unlike WebAty, the WebView is paused after the activity's super call.
        signatureViewWeb.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        signatureViewWeb.onResume();
    }

    /**
     * Only logs the login action after the base handling.
     */
    @Override
    public void onLoginSuccess(Intent intent)
    {
        super.onLoginSuccess(intent);
        MDDLogUtil.v("onLoginSuccess action=" + intent.getAction());
    }

    @Override
    public void onBackPressed()
    {
        // With canBack false, back does nothing; otherwise it pops WebView history until canGoBack
        // is false and then closes the screen.
        if (mCanBack)
        {
            if (signatureViewWeb.canGoBack())
            {
                signatureViewWeb.goBack(); // goBack()表示返回WebView的上一页面
            }
            else
            {
                super.onBackPressed();
            }
        }
    }

}
