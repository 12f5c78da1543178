/*
 * Shows a web page with no title bar. onCreateView reads the URL argument into mBaseUrl,
 * configures the WebView and attaches a page client and a chrome client. It then loads the URL,
 * adding login headers only when UrlMatch accepts the host. After each finished page, the current
 * login values are pushed into the page through a setParameter script. The push happens only while
 * the WebView is still on mBaseUrl's host and that base is an app host, and a result with request
 * code 5 repeats it. The WebView's pause, resume and destroy follow the fragment's lifecycle.
 */
package com.zennerel.client.ui.fragment.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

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
 * 没有title 的web
 */

public class NoTitleWebFragment extends BasicFragment {

    /**
     * Argument key that newInstance writes and initData reads.
     */
    public static final String BUNDLE_URL = "url";
    /**
     * Bundled asset page that mTimeOutRunnable swaps in when a load has not reached full progress.
     */
    public static final String HTML_ERROR = "file:///android_asset/web_error/ShoppingMallNoConnection.html";

    @BindView(R.id.web_WvMain)
    public WebView mWebView;

    @BindView(R.id.status_bar)
    public View statusBar;

    /**
     * Null when there are no arguments or the key is absent; it serves both as the first page to
     * load and as the reference origin in isBaseOrigin.
     */
    public String mBaseUrl;

    /**
     * Refreshed on every finished page, so onActivityResult later passes the values seen at the
     * last load.
     */
    public String userId, mobile, token;

    /**
     * Must run before loadData, which reads mBaseUrl.
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mBaseUrl = arguments.getString(BUNDLE_URL);

            MDDLogUtil.v("mBaseUrl", mBaseUrl);
        }
    }

    /**
     * Both settings and clients are in place before loadData starts the first request, so that
     * load already uses them.
     */
    private void initView() {
        initWvSettings();
        initWebView();
    }

    private void initWebView() {
        // Only onPageFinished does work here; page starts are ignored.
        mWebView.setWebViewClient(new MyWebViewClient(this, mWebView, true, new MyWebViewClient.OnWebViewListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                userId = LoginController.getUserId();
                mobile = LoginController.getMobile();
                token = LoginController.getToken();


                // Every finished page triggers a push attempt, and the origin checks inside
                // loadSetParams decide whether it actually runs.
                loadSetParams(userId, mobile, token);
            }
        }));

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Formats each console line as "[LEVEL] message(source:line)", e.g. "[ERROR] x is
                // undefined(app.js:12)"; default handling still decides the return value.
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
        // Needed for the javascript: URL that loadSetParams loads to run setParameter in the page.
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


        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        webSettings.setSupportZoom(true);
        // 设置 Application Caches 缓存目录
        String appCaceDir = getApplicationContext().getCacheDir().getAbsolutePath();
        // The same cache directory is reused as the geolocation database path below.
        webSettings.setAppCachePath(appCaceDir);


        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(appCaceDir);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        // Application Cache相关设置
        webSettings.setAppCacheEnabled(true);
    }

    /**
     * For hosts UrlMatch rejects, the map stays empty and the page loads with no extra headers.
     */
    private void loadData() {
        Map<String, String> m = new HashMap<>();
        // 用户信息只发给本应用自己的服务器
        if (UrlMatch.isAppHost(mBaseUrl)) {
            m.put("userId", LoginController.getUserId());
            m.put("token", LoginController.getToken());
            m.put("mobile", LoginController.getMobile());
        }
        mWebView.loadUrl(mBaseUrl, m);

    }

    /**
     * @param userId 用户id
     * @param token  用户令牌
     */
    private void loadSetParams(String userId, String mobile, String token) {

        // The script is built when this method is called, from LoginController at that moment, in
        // the order userId, token, mobile; e.g. values u1, t1, m1 give
        // javascript:setParameter('u1','t1','m1').
        final String c = "javascript:setParameter('" + LoginController.getUserId() + "','" + LoginController.getToken() + "','" + LoginController.getMobile() + "')";

        // Posting defers the check to the WebView's message queue, so getUrl is read after the
        // current callback returns and reflects where the page is then.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (isBaseOrigin(mWebView.getUrl()) && UrlMatch.isAppHost(mBaseUrl)) {
                    mWebView.loadUrl(c);
                }
            }
        });
    }

    /**
     * True only for the same host (case-insensitive), an allowed scheme and a matching port; an
     * empty mBaseUrl or url always gives false.
     */
    private boolean isBaseOrigin(String url) {
        if (TextUtils.isEmpty(mBaseUrl) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri base = Uri.parse(mBaseUrl);
        Uri target = Uri.parse(url);
        String baseHost = base.getHost();
        // A base without a host, such as a relative URL, never matches.
        if (baseHost == null || !baseHost.equalsIgnoreCase(target.getHost())) {
            return false;
        }
        String scheme = target.getScheme();
        if (!"https".equalsIgnoreCase(scheme) && !TextUtils.equals(base.getScheme(), scheme)) {
            return false;
        }
        return base.getPort() == target.getPort() || !TextUtils.equals(base.getScheme(), scheme);
    }


    /**
     * A null url is stored as null, which leaves mBaseUrl null.
     */
    public static NoTitleWebFragment newInstance(String url) {
        NoTitleWebFragment noTitleWebFragment = new NoTitleWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_URL, url);
        noTitleWebFragment.setArguments(bundle);
        return noTitleWebFragment;
    }


    public Handler mHandler = new Handler();
    /**
     * When run, it replaces the page with HTML_ERROR if loading is still below 100; the null check
     * covers a WebView already cleared by unbind.
     */
    public Runnable mTimeOutRunnable = new Runnable() {

        @Override
        public void run() {
            if (mWebView != null && mWebView.getProgress() < 100) {
                mWebView.loadUrl(HTML_ERROR);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 re-runs the push, which still goes through both origin checks at run
        // time.
        if (requestCode == 5) {


            loadSetParams(userId, mobile, token);


        }

    }


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_web_no_title);
        // INVISIBLE hides the status bar view but keeps its space in the layout.
        statusBar.setVisibility(View.INVISIBLE);

        // Order matters: arguments first, then WebView setup, then the load that uses both.
        initData();
        initView();
        loadData();
    }

    /**
     * The pending timeout is removed first so it cannot load into a WebView that is about to be
     * destroyed.
     */
    @Override
    public void onDestroy() {
        //移除Handler延时操作
        mHandler.removeCallbacks(mTimeOutRunnable);
        super.onDestroy();

        // Child views are removed before destroy; the null check covers a WebView already cleared
        // by unbind.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onPause() {
        // The WebView pauses before the fragment and resumes after it, mirroring each other.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }


}
