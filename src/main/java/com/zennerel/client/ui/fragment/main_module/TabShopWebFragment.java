/*
 * Shows a shop home page in a Tencent SDK WebView inside a fragment, and reveals a stub layout
 * with a retry tap when the device is offline. onCreateView inflates the layout, registers for
 * EventBus events, configures the WebView's settings and clients, and then calls loadData.
 * loadData checks connectivity and either loads the page with the user's id, token and mobile as
 * request headers or shows the offline stub. When a page under the shop address finishes loading,
 * the same user values are passed to the page's setParameter script. A MallEvent, the fragment
 * becoming visible again and request code 5 all trigger reloads, and onDestroy tears the WebView
 * down and sets mWebView to null.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.event.DispatchEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.MallEvent;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.web.MyWebViewClient;
import com.zennerel.client.ui.base.BasicFragment;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TabShopWebFragment - 商城首页 -web.
 *
 */
public class TabShopWebFragment extends BasicFragment {

    //头部
    @BindView(R.id.view_place_holder)
    public View placeHolder;
    /**
     * Its height is increased by the status bar height in onCreateView.
     */
    @BindView(R.id.status_bar)
    public View statusBar;
    /**
     * Set to null in onDestroy; onPause and onResume call it without a null check.
     */
    @BindView(R.id.web_WvMain)
    public WebView mWebView;

    //无网络状态显示
    @BindView(R.id.vs_network_unavailable)
    public ViewStub unNetworkPlaceholder;

    //无网络连接状态
    public static final String HTML_ERROR = "file:///android_asset/web_error/ShoppingMallNoConnection.html";

    public static TabShopWebFragment newInstance() {
        return new TabShopWebFragment();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The annotated views are read right below, so this call must leave them set.
        setContentView(R.layout.fragment_web_no_title);

        // 注册订阅者
        EventClient.registerSafely(this);

        //显示通知栏和跟随视图高度
        MddStatusBarUtils.increaseHeightByStatusBar(getActivity(), statusBar);

        // Settings and clients are installed before loadData so the first page load already uses
        // them.
        initView();

        loadData();
    }

    /**
     * 初始化
     */
    private void initView() {
        initWvSettings();
        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {

        // The WebView client receives both this fragment and the WebView; the page-start callback
        // does nothing.
        mWebView.setWebViewClient(new MyWebViewClient(this, mWebView, true, new MyWebViewClient.OnWebViewListener() {
            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                MDDLogUtil.logWithTag("Cookies-onPageFinished", "Cookies = " + CookieManager.getInstance().getCookie(url));
                // Only pages on the shop address receive the user parameters, and the null check
                // protects startsWith.
                if (url != null && url.startsWith("https://shop.example/")) {
                    loadSetParams();
                }
            }
        }));

        // 输出控制台日志, 页面加载进度等..
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(com.tencent.smtt.export.external.interfaces.ConsoleMessage consoleMessage) {
                // Writes console output as "[level] message(source:line)".
                MDDLogUtil.log("[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "(" + consoleMessage.sourceId()
                        + ":" + consoleMessage.lineNumber() + ")");
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * 初始化WebView相关设置
     */
    private void initWvSettings() {
        // The user agent gets "mddapp" appended with no separator, so for example "Agent X"
        // becomes "Agent Xmddapp".
        com.tencent.smtt.sdk.WebSettings wvSettings = mWebView.getSettings();
        String agent = wvSettings.getUserAgentString();
        wvSettings.setUserAgentString(agent + "mddapp");
        wvSettings.setRenderPriority(com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH);
        wvSettings.setJavaScriptEnabled(true);
        wvSettings.setDomStorageEnabled(true);
        wvSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        wvSettings.setUseWideViewPort(true);
        wvSettings.setRenderPriority(com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        wvSettings.setDefaultTextEncodingName("UTF-8");
        wvSettings.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许通过js自动弹出窗口
        wvSettings.setSupportZoom(true);

        // The app cache and the geolocation database both live under the application's cache
        // directory.
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        wvSettings.setAppCachePath(appCacheDir);
        wvSettings.setGeolocationDatabasePath(appCacheDir);
        wvSettings.setAllowFileAccess(true);
        wvSettings.setGeolocationEnabled(true);
        wvSettings.setLoadsImagesAutomatically(true);

        // The cache mode is fixed once, from connectivity at setup. Offline, the app cache is
        // enabled with a limit of 1024*1024*8 = 8,388,608 bytes and LOAD_DEFAULT. Online, the app
        // cache is off and LOAD_NO_CACHE fetches from the network.
        boolean connected = NetWorkUtil.isNetworkAvailable(mContext);

        if (!connected) {
            wvSettings.setAppCacheEnabled(true);// 开启H5(APPCache)缓存功能
            wvSettings.setAppCacheMaxSize(1024 * 1024 * 8);
            wvSettings.setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_DEFAULT);
        } else {
            wvSettings.setAppCacheEnabled(false);// 关闭缓存
            wvSettings.setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_NO_CACHE);
        }
    }

    /**
     * Reads the login values at call time and sends them, along with an "mddapp" flag of "1", as
     * headers on the initial page request only.
     */
    private void loadDataUrl() {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("userId", LoginController.getUserId());
        extraHeaders.put("token", LoginController.getToken());
        extraHeaders.put("mobile", LoginController.getMobile());
        extraHeaders.put("mddapp", "1");
        mWebView.loadUrl("https://shop.example/", extraHeaders);
    }


    //传递用户信息到页面
    private void loadSetParams() {

        try {
            // mWebView is null after onDestroy, and in that case no script is sent.
            if (mWebView != null) {
                // Builds a javascript: URL that calls setParameter with three single-quoted
                // arguments, each inserted as-is.
                final String myJs = "javascript:setParameter('" + LoginController.getUserId() +
                        "','" + LoginController.getToken() + "','" + LoginController.getMobile() + "')";

                // Posted so the script runs on the view's thread after the current page-finished
                // callback returns.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(myJs);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so that share flows started from this screen receive
        // it.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);

        // Only request code 5 reloads the page; every other code goes only to the share API.
        if (requestCode == 5) {
            loadData();
        }
    }

    /**
     * 点击重新加载
     */
    private void reloadData() {
        // Setting a ViewStub visible inflates it. Later visibility calls on the stub apply to the
        // inflated layout, which is how loadData hides it again.
        unNetworkPlaceholder.setVisibility(View.VISIBLE);
        // This lookup works only after the stub has been inflated, because the retry layout does
        // not exist before that.
        LinearLayout linearReloadData = (LinearLayout) findViewById(R.id.linear_reload_data);
        linearReloadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry loads only when both checks pass; otherwise it shows a toast and leaves
                // the offline stub in place.
                if (NetWorkUtil.isActiveNetworkAvailable(v.getContext()) && NetWorkUtil.isNetworkConnected(v.getContext())) {
                    //网络已连接
                    loadData();
                } else {
                    //网络未连接
                    ToastUtil.show(v.getContext(), "网络连接错误,请检查网络后再试。");
                }
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadData() {

        // Both the active-network check and the connected check must pass for the page to load.
        boolean connected = NetWorkUtil.isActiveNetworkAvailable(mContext)
                && NetWorkUtil.isNetworkConnected(mContext);

        if (connected) {
            unNetworkPlaceholder.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            loadDataUrl();//加载主页面

        } else {
            mWebView.setVisibility(View.GONE);
            reloadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the share API that onActivityResult forwards to.
        UMShareAPI.get(getApplicationContext()).release();

        // 注销订阅者
        EventClient.unregisterSafely(this);

        //释放资源
        if (mWebView != null) {
            // The WebView is detached from its parent, pointed at a blank page, stopped and
            // stripped of its clients before destroy. Nulling it afterwards makes loadSetParams
            // skip any late script.
            mWebView.clearHistory();
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            parent.removeView(mWebView);
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Delivered on the main thread; it reloads the page directly, without the connectivity check
     * that loadData makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MallEvent mallEvent) {
        MDDLogUtil.e("TabShopWebFragment return mall home page refresh data.");
        loadDataUrl();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, it reloads only if connected; offline, the current
        // view is left as it is.
        if (!hidden) {
            boolean isNetworkConnected = NetWorkUtil.isActiveNetworkAvailable(mContext)
                    && NetWorkUtil.isNetworkConnected(mContext);
            if (isNetworkConnected) {
                loadData();
            }
        }
    }

    @Override
    public void onPause() {
        // Pauses web media and animation before the fragment itself pauses.
        mWebView.onPause();//停止网页中的视频、动画等的播放
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    /**
     * 占位图控制
     */
    @Subscribe
    public void onEventMainThread(DispatchEvent dispatchEvent) {
        // No thread mode is given here, so EventBus delivers this event on the posting thread.
        MDDLogUtil.e(dispatchEvent.getType());
        // For type 104, getSubType is passed straight to setVisibility, so it must hold a View
        // visibility constant such as View.GONE.
        if (dispatchEvent.getType() == DispatchEvent.DISPATCH_CODE_104) {
            placeHolder.setVisibility(dispatchEvent.getSubType());
        }
    }
}
