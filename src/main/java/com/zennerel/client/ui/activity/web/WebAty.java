/*
 * Generic in-app browser screen that opens the URL, title and flags passed to start. initVariables
 * reads those extras back, initViews lays out the screen and applies WebView settings, and
 * loadData attaches the clients and sends the request. A loading dialog is shown before the page
 * loads and dismissed when the page finishes or the screen is destroyed. The canBack flag gates
 * both the hardware back key and onBackPressed, and the showTitle flag either hides both title
 * bars or shows the passed title. The screen also listens on the event bus, so a dispatch event
 * can toggle the placeholder view.
 */
package com.zennerel.client.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.event.DispatchEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.network.UrlMatch;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import core.base.log.MDDLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/** 通用的webview页面 */
public class WebAty extends TitleBarAty
{
    public static final String HTML_ERROR = "file:///android_asset/web_error/ShoppingMallNoConnection.html";

    /**
     * Intent extra keys shared by start and initVariables; both sides must use the same strings.
     */
    public static final String BUNDLE_URL = "url";
    public static final String BUNDLE_TITLE = "title";
    public static final String BUNDLE_SHOW_TITLE = "showTitle";
    public static final String BUNDLE_CAN_BACK = "canBack";

    /**
     * Copied from the launching intent in initVariables and read later by loadUrl and the back
     * handling; they hold nothing useful before initVariables runs.
     */
    public String mBaseUrl;
    public String mBaseTitle;
    public boolean mShowTitleBar;
    public boolean mCanBack;

    public Handler mHandler = new Handler();

    @BindView(R.id.iv_back) public ImageView ivBack;
    @BindView(R.id.web_WvMain) public WebView mWebView;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.view_place_holder) public View placeHolder;
    @BindView(R.id.ll_title_bar) public LinearLayout llTitleBar;

    /**
     * Convenience overload that always shows the title bar.
     */
    public static void start(Context pAty, String url, String title, boolean canBack)
    {
        start(pAty, url, title, true, canBack);
    }

    /**
     * Packs the four launch values under the BUNDLE_ keys; a null url or title is stored as is and
     * read back as null.
     */
    public static void start(Context pAty, String url, String title, boolean showTitleBar, boolean canBack)
    {
        Intent intent = new Intent(pAty, WebAty.class);
        intent.putExtra(BUNDLE_URL, url);
        intent.putExtra(BUNDLE_TITLE, title);
        intent.putExtra(BUNDLE_CAN_BACK, canBack);
        intent.putExtra(BUNDLE_SHOW_TITLE, showTitleBar);
        pAty.startActivity(intent);
    }

    @Override
    public void initVariables()
    {
        super.initVariables();
        Intent data = getIntent();
        mBaseUrl = data.getStringExtra(BUNDLE_URL);
        mBaseTitle = data.getStringExtra(BUNDLE_TITLE);
        // Both flags default to true, so an intent built without start shows the title bar and
        // allows leaving with back.
        mCanBack = data.getBooleanExtra(BUNDLE_CAN_BACK, true);
        mShowTitleBar = data.getBooleanExtra(BUNDLE_SHOW_TITLE, true);
        MDDLogUtil.v("========================================>WebAty");
        MDDLogUtil.e("===>mBaseTitle=" + mBaseTitle);
        MDDLogUtil.e("===>mBaseUrl=" + mBaseUrl);
        MDDLogUtil.e("===>mCanBack=" + mCanBack);
        // Pairs with unregisterSafely in onDestroy; while registered, dispatch events reach
        // onEventMainThread.
        EventClient.registerSafely(this);
    }

    @Override
    public void initViews(Bundle pSavedInstanceState)
    {
        super.initViews(pSavedInstanceState);
        // initWvSettings dereferences mWebView, so the layout holding web_WvMain has to be in
        // place before it runs.
        setContentView(R.layout.aty_web_with_holder);
        initWvSettings();
    }

    @Override
    public void loadData()
    {
        super.loadData();
        // Clients are attached before loadUrl so the first page's finish callback reaches the
        // listener that dismisses the loading dialog.
        initWebView();
        loadUrl();

    }

    /** WebView 参数初始化 */
    private void initWvSettings()
    {
        //  获取WebView设置项
        WebSettings webSettings = mWebView.getSettings();

        // 设置是否支持js脚本
        // 如果访问的页面中要与Javascript交互，则webView必须设置
        webSettings.setJavaScriptEnabled(true);
        // DOM storage makes the localStorage and sessionStorage APIs available to page scripts.
        webSettings.setDomStorageEnabled(true);

        // 页面适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");

        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB limit for the application cache kept in the
        // directory set below.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setSupportZoom(true);

        // One directory serves both the application cache and the geolocation database.
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();

        webSettings.setAppCachePath(cacheDirPath);
        // 设置定位数据库路径
        webSettings.setGeolocationDatabasePath(cacheDirPath);

        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheEnabled(true);
    }

    private void initWebView()
    {
        // In this class the dialog is dismissed only in onPageFinished and onDestroy, so a page
        // that never finishes keeps it up until the screen closes.
        LoadingDialog.getInstance().showDimmed(mContext, "", true);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setWebViewClient(new MyWebViewClient(this, mWebView, true, new MyWebViewClient.OnWebViewListener()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                LoadingDialog.getInstance().dismiss();
            }
        }));

        mWebView.setWebChromeClient(new WebChromeClient()
        {
            // 控制台打印
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage)
            {
                // Page console output goes to the app log as "[LEVEL] message(source:line)".
                MDDLogUtil.v("[" + consoleMessage.messageLevel() + "] " +
                        consoleMessage.message() + "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
                return super.onConsoleMessage(consoleMessage);
            }

            // 进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                // Progress is not displayed; the override only passes through to the default
                // behaviour.
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void loadUrl()
    {
        // Extra headers apply to this first load only; later navigations inside the page do not
        // get them from here.
        Map<String, String> extraHeaders = new HashMap<>();
        // 用户信息只发给本应用自己的服务器
        if (UrlMatch.isAppHost(mBaseUrl))
        {
            // Login values are attached only inside the host check above, so other hosts receive
            // no user data from this request.
            extraHeaders.put("userId", LoginController.getUserId());
            extraHeaders.put("token", LoginController.getToken());
            extraHeaders.put("mobile", LoginController.getMobile());
        }
        // The mddapp marker is sent regardless of host.
        extraHeaders.put("mddapp", "1");
        mWebView.loadUrl(mBaseUrl, extraHeaders);
        // Hiding affects both the base class's title bar and this layout's own bar; getTitleBar
        // may return null, hence the check.
        if (!mShowTitleBar)
        {
            ViewGroup titleBar = this.getTitleBar();
            if (null != titleBar)
            {
                titleBar.setVisibility(View.GONE);
            }
            llTitleBar.setVisibility(View.GONE);
        }
        else
        {
            // The title comes straight from the intent and may be null.
            setTitle(mBaseTitle);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v)
    {
        // The switch has one case, so any other view id routed here is ignored.
        switch (v.getId())
        {
        case R.id.iv_back:
            this.finish();
            break;
        }
    }

    /**
     * Sets only the layout's own text view, not the activity's window title.
     */
    private void setTitle(String pTitle)
    {
        tvTitle.setText(pTitle);
    }

    @Override
    public void onDestroy()
    {
        // The dialog and the share SDK are released before super; the WebView is emptied of child
        // views and then destroyed after it.
        LoadingDialog.getInstance().dismiss();
        UMShareAPI.get(this).release();
        super.onDestroy();
        if (null != mWebView)
        {
            // 释放资源
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        EventClient.unregisterSafely(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The WebView resumes after the activity and, in onPause, is paused before it.
        mWebView.onResume();
    }

    @Override
    public void onPause()
    {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives results from the screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // With canBack false the back key is consumed here and never reaches onBackPressed; all
        // other keys fall through.
        if (!mCanBack && KeyEvent.KEYCODE_BACK == keyCode)
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed()
    {
        // Back never walks WebView history on this screen; it either closes the screen or does
        // nothing.
        if (mCanBack)
        {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onEventMainThread(DispatchEvent event)
    {
        MDDLogUtil.e(event.getType());
        switch (event.getType())
        {
            // The event's subType goes straight to setVisibility, so for this code it must be
            // View.VISIBLE (0), INVISIBLE (4) or GONE (8).
            case DispatchEvent.DISPATCH_CODE_104:
                placeHolder.setVisibility(event.getSubType());
                break;
        }
    }
}
