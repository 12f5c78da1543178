/*
 * Shows a web page in a tab, with an optional status-bar spacer, and swaps to a retry placeholder
 * when there is no network. The page URL and the status-bar flag are stored as arguments by
 * newInstance and read back in onCreateView. Without the status bar the page loads at once;
 * otherwise loading waits for an InitMainEvent of type 3, which configures the web view, attaches
 * its clients and loads the URL. loadDataUrl adds identity headers only for app hosts, and when
 * such a page finishes, loadSetParams passes the same identity into the page through a JavaScript
 * call. Event-bus registration and web view teardown are paired between onCreateView and
 * onDestroy.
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
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.event.DispatchEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.InitMainEvent;
import com.zennerel.client.network.UrlMatch;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.web.MyWebViewClient;
import com.zennerel.client.ui.base.BasicFragment;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import core.base.log.MDDLogUtil;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabWebFragment extends BasicFragment {
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_SHOW_STATUS_LAYOUT = "extra_show_status_layout";
    public static final String HTML_ERROR = "file:///android_asset/web_error/ShoppingMallNoConnection.html";

    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.web_WvMain)
    public WebView mWebView;
    @BindView(R.id.vs_network_unavailable)
    public ViewStub unNetworkPlaceholder;
    @BindView(R.id.view_place_holder)
    public View placeHolder;

    /**
     * Target page, read from the arguments and reused by retry, activity results and events; each
     * finished page's host is compared against it.
     */
    public String url;
    /**
     * Timestamp of the latest page start, used to log how long that page took to finish.
     */
    public long startTime;
    /**
     * Set when any page finishes and never reset in this class; InitMainEvent handling checks it
     * to decide whether to load again.
     */
    public boolean isLoadSuccess;
    /**
     * Stays true when no arguments are supplied, which leaves loading to InitMainEvent.
     */
    public boolean showStatusBar = true;


    /**
     * Keeps the URL and status-bar flag in the argument bundle so onCreateView can read them back,
     * including after the fragment is recreated.
     */
    public static TabWebFragment newInstance(String url, boolean showStatusLayout) {
        TabWebFragment f = new TabWebFragment();
        Bundle b = new Bundle();
        b.putString(EXTRA_URL, url);
        b.putBoolean(EXTRA_SHOW_STATUS_LAYOUT, showStatusLayout);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: the web view resumes after the fragment does and is paused before the
        // fragment is.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_web_no_title);
        // Registered here and unregistered in onDestroy, so the two event handlers below receive
        // events for the fragment's whole lifetime.
        EventClient.registerSafely(this);

        if (getArguments() != null) {
            url = getArguments().getString(EXTRA_URL);
            showStatusBar = getArguments().getBoolean(EXTRA_SHOW_STATUS_LAYOUT);
        }

        // With the status bar shown, the spacer is grown by the status-bar height and nothing
        // loads here, since loading is left to InitMainEvent. The other branch loads immediately
        // through loadData without running initWvSettings or initWebView first.
        if (showStatusBar) {
            statusBar.setVisibility(View.VISIBLE);
            MddStatusBarUtils.increaseHeightByStatusBar(getActivity(), statusBar);
        } else {
            statusBar.setVisibility(View.GONE);
            loadData(url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK and leaves the event bus before the web view is torn down.
        UMShareAPI.get(getApplicationContext()).release();
        EventClient.unregisterSafely(this);
        if (mWebView != null) {
            // Teardown runs in order: history is cleared, the view is detached from its parent, a
            // blank page replaces the content, loading stops, both clients are cleared, and only
            // then is the view destroyed. Nulling the field afterwards makes the null check in
            // loadSetParams skip the view.
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }


    @SuppressWarnings("deprecation")
    private void initWvSettings() {
        WebSettings settings = mWebView.getSettings();
        // The suffix is appended with no separator, so pages see the original user agent ending
        // directly in mddapp.
        settings.setUserAgentString(settings.getUserAgentString() + "mddapp");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setSupportZoom(true);
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(cacheDirPath); //设置  Application Caches 缓存目录
        settings.setGeolocationDatabasePath(cacheDirPath);
        settings.setAllowFileAccess(true);//支持文件读写
        settings.setGeolocationEnabled(true);//启用地理定位
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        // Both branches enable the application cache with LOAD_DEFAULT; only the offline branch
        // also caps it at 8 * 1024 * 1024 = 8,388,608 bytes.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            settings.setAppCacheEnabled(true);//打开缓存功能
            settings.setAppCacheMaxSize(8 * 1024 * 1024);//缓存最多可以有8M
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setAppCacheEnabled(true);//开启缓存
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
    }

    private void initWebView() {
        // The page callbacks time each load, close the loading dialog and, for pages on the app's
        // own host, hand the login details to the page.
        mWebView.setWebViewClient(new MyWebViewClient(TabWebFragment.this, mWebView, false, new MyWebViewClient.OnWebViewListener() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                isLoadSuccess = true;
                LoadingDialog.getInstance().dismiss();
                MDDLogUtil.print("Cookies-onPageFinished", "Cookies present = " + (CookieManager.getInstance().getCookie(s) != null));
                // The identity call is made only for a finished page that is on the same host as
                // url and is also an app host, so pages reached on other hosts never receive it.
                if (UrlMatch.isSameHost(url, s) && UrlMatch.isAppHost(s)) {
                    loadSetParams();
                }

                // Elapsed milliseconds are turned into seconds; for example, 2350 ms is logged as
                // 2.35s.
                long time = System.currentTimeMillis() - startTime;
                double timeInSeconds = Double.parseDouble(Long.toString(time)) / 1000;
                MDDLogUtil.log("load-time", timeInSeconds + "s");
            }
        }));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                // Forwards page console output to the app log in the form [level]
                // message(source:line).
                MDDLogUtil.logMessage("[" + cm.messageLevel() + "] " + cm.message() + "(" + cm.sourceId() + ":" + cm.lineNumber() + ")");
                return super.onConsoleMessage(cm);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Builds extra request headers for loadUrl. userId, token and mobile are added only when the
     * URL is an app host, while mddapp=1 is sent on every load.
     */
    private void loadDataUrl(String url) {
        Map<String, String> params = new HashMap<>();
        // 用户信息只发给本应用自己的服务器
        if (UrlMatch.isAppHost(url)) {
            params.put("userId", LoginController.getUserId());
            params.put("token", LoginController.getToken());
            params.put("mobile", LoginController.getMobile());
        }
        params.put("mddapp", "1");
        mWebView.loadUrl(url, params);
    }

    private void loadSetParams() {
        try {
            if (mWebView != null) {
                // Builds a javascript: URL that calls setParameter in the page with the user id,
                // token and mobile as single-quoted strings.
                final String call = "javascript:setParameter('"
                        + LoginController.getUserId() + "','" + LoginController.getToken()
                        + "','" + LoginController.getMobile() + "')";
                // Posting to the view's queue runs the script on the UI thread after the current
                // page callback has returned.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(call);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*----------------------------加载网络 web 使用 start--------------------------*/

    private void reloadData() {
        // Making the stub visible inflates it the first time, which is what lets findViewById find
        // the retry layout below.
        unNetworkPlaceholder.setVisibility(View.VISIBLE);
        LinearLayout linearReloadData = (LinearLayout) findViewById(R.id.linear_reload_data);
        linearReloadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while still offline does nothing; once online, the tap goes back through
                // loadData, which hides the placeholder again.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                loadData(url);
            }
        });
    }

    public void loadData(String url) {
        // Both network checks must pass for the page to load; otherwise the web view is hidden and
        // the retry placeholder is shown.
        if (NetWorkUtil.isActiveNetworkAvailable(mContext) && NetWorkUtil.isNetworkConnected(mContext)) {
            unNetworkPlaceholder.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            loadDataUrl(url);
        } else {
            mWebView.setVisibility(View.GONE);
            reloadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the share SDK first; request code 5 also reloads the page through the
        // network check in loadData.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5:
                loadData(url);
                break;
        }
    }

    /**
     * Only type 3 starts a load. When logged in, it loads if no page has finished yet or if the
     * application's isLoadThreeData flag is still false, and then sets that flag; when logged out,
     * the separate isLoadThreeDataByLogin flag is used the same way. Each load shows a dimmed
     * loading dialog that onPageFinished dismisses, reapplies the settings and clients, and calls
     * loadDataUrl directly, skipping loadData's network check. For example, a second type 3 event
     * after a page has finished and the flag is set does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InitMainEvent e) {
        int type = e.getType();
        if (LoginController.isLogin()) {
            boolean isLoadThreeData = ((MddApp) getActivity().getApplication()).isLoadThreeData();
            MDDLogUtil.log("会员--登录-onEventMainThread",
                    "type=" + type
                            + ",isLoadThreeData=" + isLoadThreeData
                            + ",isLoadSuccess=" + isLoadSuccess);
            if (!isLoadSuccess && type == 3) {
                LoadingDialog.getInstance().showDimmed(mContext, "", true);
                ((MddApp) getActivity().getApplication()).setLoadThreeData(true);
                initWvSettings();
                initWebView();
                loadDataUrl(url);
            } else if (type == 3 && !isLoadThreeData) {
                LoadingDialog.getInstance().showDimmed(mContext, "", true);
                ((MddApp) getActivity().getApplication()).setLoadThreeData(true);
                initWvSettings();
                initWebView();
                loadDataUrl(url);
            }
        } else {
            boolean isLoadThreeDataByLogin = ((MddApp) getActivity().getApplication()).isLoadThreeDataByLogin();
            MDDLogUtil.log("会员--未登录-onEventMainThread",
                    "type=" + type
                            + ",isLoadThreeDataByLogin=" + isLoadThreeDataByLogin
                            + ",isLoadSuccess=" + isLoadSuccess);
            if (!isLoadSuccess && type == 3) {
                LoadingDialog.getInstance().showDimmed(mContext, "", true);
                ((MddApp) getActivity().getApplication()).setLoadThreeDataByLogin(true);
                initWvSettings();
                initWebView();
                loadDataUrl(url);
            } else if (type == 3 && !isLoadThreeDataByLogin) {
                LoadingDialog.getInstance().showDimmed(mContext, "", true);
                ((MddApp) getActivity().getApplication()).setLoadThreeDataByLogin(true);
                initWvSettings();
                initWebView();
                loadDataUrl(url);
            }
        }
    }

    /**
     * With no thread mode given, this handler runs on the posting thread. For DISPATCH_CODE_104
     * the event's subtype goes straight to setVisibility, so it must hold a View visibility
     * constant.
     */
    @Subscribe
    public void onEventMainThread(DispatchEvent event) {
        MDDLogUtil.logValue(event.getType());
        switch (event.getType()) {
            case DispatchEvent.DISPATCH_CODE_104:
                placeHolder.setVisibility(event.getSubType());
                break;
        }
    }
}
