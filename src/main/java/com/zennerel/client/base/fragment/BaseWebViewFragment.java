/*
 * Shows a web page inside a fragment and keeps it in step with the login state. The page URL comes
 * from the fragment arguments or the extra-parameter map. initView configures the web view, clears
 * its cache and cookies, and loads the URL with headers built from the login state. When a page
 * finishes on the same host as loadUrl, the user id, token and mobile are passed to the page
 * through a setParameter script call, and loadUrl moves to that page. The isFragmentVisible and
 * isFirst flags let the first visible moment in a pager run onFragmentVisibleChange's one-time
 * work, while file-picker callbacks from the page wait in two fields until onActivityResult
 * answers them.
 */
package com.zennerel.client.base.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennerel.client.R;
import com.zennerel.client.network.UrlMatch;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.activity.scanmodule.ScanQRCodeAty;
import com.zennerel.client.ui.activity.web.MyWebViewClient;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.view.mddwebview.MddWebView;
import com.zennerel.client.view.mddwebview.X5WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.utils.permission.PermissionHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class BaseWebViewFragment extends BaseRootFragment {
    /**
     * Key under which the page URL is read from both the arguments and the extra-parameter map;
     * when both hold a URL, initView loads twice and the extra-parameter URL ends up in loadUrl.
     */
    public static final  String      Web_URL_Key           = "p_url";
    /**
     * Extra-parameter key; onFragmentVisibleChange reloads the page on first visibility only when
     * its value is non-empty and differs from Web_Activity_Wrap_VALUE.
     */
    public static final  String      Web_Activity_Wrap_Key = "p_activityWrap";
    /**
     * Extra-parameter key; only the value "1" selects the refreshable layout and wires up its
     * refresh control.
     */
    public static final  String      Web_Refresh_Key       = "p_refresh";
    /**
     * Argument key for a SerializableMap of options, from which onCreateView reads
     * FRAGMENT_LOGIN_PERMISSION.
     */
    public static final  String      FRAGMENT_EXTRA_PARA       = "FRAGMENT_EXTRA_PARA";
    public static final  String      FRAGMENT_LOGIN_PERMISSION = "FRAGMENT_LOGIN_PERMISSION";
    public static final  String      TAG                   = BaseWebViewFragment.class.getSimpleName();
    public               View        rootView;
    public               Unbinder    mUnbinder;
    public               Context     mContext;
    @BindView(R.id.vp_fragment_web_view)
    public               X5WebView                      x5WebView;
    /**
     * Taken from the FRAGMENT_LOGIN_PERMISSION entry only when that entry is a Boolean; otherwise
     * stays false.
     */
    public               boolean   isNeedLogin           = false;
    public               int       count                 = 0;
    /**
     * URL that refreshes and reloads use; set in initView and replaced in onPageFinished by any
     * same-host http URL, so a refresh reloads the page the user navigated to.
     */
    public               String    loadUrl;
    /**
     * Set once by onFragmentVisibleChange and never reset; it also gates pull-to-refresh reloads.
     */
    public               boolean   isFirst;                                      //首次加載標識
    public               boolean   isFragmentVisible;                            //為了解決viewpager嵌套webview，webview長時間不加載 加入的狀態管理
    /**
     * Shared by every load and only ever added to, so user fields put for an app-host URL stay in
     * the map for later loads.
     */
    public               Map<String, String>                      loadHeard               = new HashMap<>();
    private static final String                                   Web_Refresh_VALUE       = "1";
    private static final String                                   Web_Activity_Wrap_VALUE = "1";
    public static final  String                                   MIME                    = "image/*";
    /**
     * Pending single-file callback from openFileChooser; answered and nulled in onActivityResult.
     */
    public               ValueCallback<Uri>                       mUploadMessage;
    /**
     * Pending array callback from onShowFileChooser; when set it takes precedence over
     * mUploadMessage and is nulled in onActivityResultAbovel.
     */
    public               ValueCallback<Uri[]>                     mUploadCallbackAboveL;
    /**
     * Request code of the image picker started by the chrome client, matched in onActivityResult
     * and onActivityResultAbovel.
     */
    public static final  int                                      FILECHOOSER_RESULTCODE  = 1;
    /**
     * Only looked up when the refresh extra parameter is "1"; otherwise null, which onPageFinished
     * checks before finishing a refresh.
     */
    public               com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Assigned in initWebViewAndLoadUrlData; initWebChromeClient and
     * initWebViewClientAndCookieConfig use it, so that method must run first.
     */
    public               WebSettings                              webSettings;


    /**
     * Wires pull-to-refresh: a pull reloads loadUrl only once the first visible load has happened,
     * and load-more is always refused. Any exception, including a null refreshLayout, is
     * swallowed.
     */
    private void initRefreshConfig() {
        try {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (isFirst) {
                        loadUrlRequest(x5WebView, loadUrl);
                    }
                }
            });

            refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
                @Override
                public boolean canRefresh(View content) {
                    // A scroll offset of zero or less means the page is at its top, so only then
                    // does the pull gesture go to the refresh layout rather than scrolling the
                    // page.
                    return x5WebView.getWebScrollY() <= 0;
                }

                @Override
                public boolean canLoadMore(View content) {
                    return false;
                }

            });

        } catch (Exception ex) {

        }

    }

    /**
     * Stores the URL under Web_URL_Key in the arguments, where initView later reads it.
     */
    public static BaseWebViewFragment newInstance(String url) {
        BaseWebViewFragment target = new BaseWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Web_URL_Key, url);
        target.setArguments(bundle);
        return target;
    }

    @Override
    public int getLayoutResource() {
        // Defaults to the plain layout; a missing or non-String extra value (the cast throws and
        // is caught) keeps that default.
        boolean isOrgLayout = true;
        try {
            Object refresh = getExtraParameterForKey(Web_Refresh_Key);
            String refreshValue = (String) refresh;
            // Only the exact string "1" switches layouts, the same test initView uses to look up
            // the refresh control.
            if (!TextTool.isEmpty(refreshValue) && refreshValue.equals(Web_Refresh_VALUE)) {
                isOrgLayout = false;
            }

        } catch (Exception ex) {

        }

        if (isOrgLayout) {
            return R.layout.fragment_base_web_view_org;
        }
        return R.layout.fragment_base_web_view;

    }

    /**
     * Runs from onCreateView after view binding, so rootView and x5WebView are ready. Each URL
     * source triggers a full settings setup and load of its own.
     */
    @Override
    public void initView() {
        try {
            Object refresh = getExtraParameterForKey(Web_Refresh_Key);
            String refreshValue = (String) refresh;
            if (!TextTool.isEmpty(refreshValue) && refreshValue.equals(Web_Refresh_VALUE)) {
                try {
                    // 使用当前页面布局中的刷新控件
                    refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
                } catch (Exception ex) {

                }

                // Runs even if the lookup above failed; initRefreshConfig's own catch absorbs a
                // null refreshLayout.
                this.initRefreshConfig();

            }

        } catch (Exception ex) {

        }

        Bundle args = getArguments();
        if (args != null) {
            loadUrl = args.getString(Web_URL_Key);
            initWebViewAndLoadUrlData(x5WebView, loadUrl);
        }

        try {
            Object webUrl = getExtraParameterForKey(Web_URL_Key);
            String webUrlValue = (String) webUrl;
            if (!TextTool.isEmpty(webUrlValue)) {
                loadUrl = webUrlValue;
                initWebViewAndLoadUrlData(x5WebView, loadUrl);
            }

        } catch (Exception ex) {

        }

    }

    /**
     * Passes every result to the share SDK first. Request code 5 reloads loadUrl, and the
     * file-picker code hands the picked file to whichever upload callback is pending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 5) {
            loadUrlRequest(x5WebView, loadUrl);

        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            // A cancelled result or a missing intent is still delivered, as null.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // The array callback wins when both are pending; onActivityResultAbovel builds its own
            // result from the intent.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAbovel(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    /**
     * Navigates back in the page history when it can, otherwise defers to the base handling;
     * returns false in both cases.
     */
    @Override
    public boolean onBackPressed() {
        if (x5WebView.canGoBack()) {
            x5WebView.goBack();
        } else {
            super.onBackPressed();
        }
        return false;
    }

    /**
     * rootView is inflated only once per fragment instance and reused on view recreation, but
     * binding, context capture, option reading and initView run on every call. An exception is
     * printed and rootView, possibly null, is still returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (rootView == null) {
                rootView = inflater.inflate(getLayoutResource(), container, false);
            }
            // Binding must come before initView, which needs x5WebView.
            mUnbinder = ButterKnife.bind(this, rootView);
            mContext = getActivity();
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                if (bundle.get(FRAGMENT_EXTRA_PARA) instanceof SerializableMap) {
                    LinkedHashMap<String, Object> map = ((SerializableMap) bundle.get(FRAGMENT_EXTRA_PARA)).getMap();
                    if (map.get(FRAGMENT_LOGIN_PERMISSION) instanceof Boolean) {
                        isNeedLogin = (Boolean) map.get(FRAGMENT_LOGIN_PERMISSION);
                    }
                }
            }
            initView();
            // Replays a visible hint that setUserVisibleHint received before the view existed.
            if (isFragmentVisible && !isFirst) {
                //支持ViewPager
                onFragmentVisibleChange(true);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return rootView;
    }


    /**
     * Detaches the web view from its parent, blanks the page, drops both clients, destroys it and
     * nulls the field, then releases the view binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (x5WebView != null) {
            x5WebView.clearHistory();
            ((ViewGroup) x5WebView.getParent()).removeView(x5WebView);
            x5WebView.loadUrl("about:blank");
            x5WebView.stopLoading();
            x5WebView.setWebChromeClient(null);
            x5WebView.setWebViewClient(null);
            x5WebView.destroy();
            x5WebView = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }


    }

    /**
     * Sets the support Fragment's private mChildFragmentManager field to null by reflection after
     * the base detach. If the field is missing or inaccessible, the failure is rethrown as a
     * RuntimeException.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field   childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Does the one-time first-visible work: it sets isFirst and reloads only when the
     * activity-wrap extra is non-empty and not "1". Example: "0" reloads, while "1" or no value
     * does not. Later calls, and invisible ones, reach only the base method.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && !isFirst) {
            isFirst = true;
            try {
                Object adapterObject = getExtraParameterForKey(Web_Activity_Wrap_Key);
                String value = (String) adapterObject;
                if (!TextTool.isEmpty(value) && !value.equals(Web_Activity_Wrap_VALUE)) {
                    this.webReload();
                }

            } catch (Exception ex) {

            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the web view's pause state in step with the fragment; onResume below mirrors it.
        x5WebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        x5WebView.onResume();
    }

    /**
     * Before the view exists this only records visibility, which onCreateView replays. With a
     * view, the first visible hint fires onFragmentVisibleChange(true). After that, any hint that
     * finds isFragmentVisible set, including a visible one since it sets the flag just above,
     * reports false and clears the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isFragmentVisible = true;
        }
        if (rootView == null) {
            return;
        }
        if (!isFirst && isFragmentVisible) {
            onFragmentVisibleChange(true);
            return;
        }
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }

    }


    /**
     * Applies the page settings to the given view, keeps them in webSettings for the steps that
     * follow, then hands off to client setup and loading. Each call appends to the current user
     * agent, so calling it twice on one view adds the marker twice.
     */
    private void initWebViewAndLoadUrlData(X5WebView mX5WebView, String loadUrl) {
        webSettings = mX5WebView.getSettings();
        //设置 User-Agent
        String orgUserAgent = webSettings.getUserAgentString();

        // Appends a fixed marker to the browser's own user agent string, with no separator.
        String newUserAgent = orgUserAgent + "mddapp";
        webSettings.setUserAgentString(newUserAgent);
        //提高渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        //设置数据库缓存路径
        webSettings.setDatabasePath(MddWebView.cacheDirPath);
        //关闭webview中缓存
        webSettings.setAppCacheEnabled(false);
        //设置  Application Caches 缓存目录
        webSettings.setAppCachePath(MddWebView.cacheDirPath);
        //设置缓存大小，我们设置为8M
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setSupportZoom(true);
        //设置WebView字体大小,使用正常字体
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //设置WebView可触摸放大缩小
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置文本的显示方式,缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //不使用缓存，只从网络获取数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(MddWebView.cacheDirPath);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //设置是否开启定位功能
        webSettings.setGeolocationEnabled(true);
        //不使用表单数据
        webSettings.setSaveFormData(false);
        //不使用密码保存
        webSettings.setSavePassword(false);
        //支持平台兼容cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie acceptance is set per view and exists only from Lollipop on;
            // older versions only get the global accept switch.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mX5WebView, true);

        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        initWebViewClientAndCookieConfig(mX5WebView, loadUrl);
    }


    /**
     * Installs both clients, wipes the cache, history and every cookie, and enables JavaScript,
     * then loads. Because cookies are removed first, the request starts with no stored cookies.
     */
    private void initWebViewClientAndCookieConfig(X5WebView mX5WebView, String loadUrl) {
        mX5WebView.setBackgroundColor(Color.TRANSPARENT);
        this.initWebChromeClient(mX5WebView);
        this.initWebViewClient(mX5WebView);
        //清除缓存
        mX5WebView.clearCache(true);
        //清楚历史记录
        mX5WebView.clearHistory();
        // Needed for the setParameter script that onPageFinished runs on matching pages.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //清空所有Cookie
        CookieSyncManager.createInstance(mContext);  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync(); // forces sync manager to sync now
        //加载地址
        loadUrlRequest(mX5WebView, loadUrl);

    }

    private void loadUrlRequest(X5WebView mX5WebView, String loadUrl) {
        String mUserId = LoginController.getUserId();
        String mToken  = LoginController.getToken();
        String mobile = LoginController.getMobile();
        MDDLogUtil.v(loadUrl);
        MDDLogUtil.v("userId=" + mUserId + ",mobile=" + mobile);
        // 用户信息只发给本应用自己的服务器
        if (UrlMatch.isAppHost(loadUrl)) {
            loadHeard.put("userId", mUserId);
            loadHeard.put("token", mToken);
            loadHeard.put("mobile",mobile);
        }
        loadHeard.put("mddapp","1");
        if (isEmptyForUserIdValue(loadUrl)) {
            // quoteReplacement keeps any $ or backslash in the id literal, and String.valueOf
            // turns a null id into the text "null".
            String thisUrl = loadUrl.replaceFirst("([?&]user[Ii]d)=?(?=&|#|$)", "$1=" + Matcher.quoteReplacement(String.valueOf(mUserId)));
            MDDLogUtil.v("isEmptyForUserIdValue", thisUrl);
            mX5WebView.loadUrl(thisUrl, loadHeard);

        } else {
            mX5WebView.loadUrl(loadUrl, loadHeard);

        }
    }


    /**
     * Reports whether the query holds a userId or userid parameter with no value. Only the text
     * between the first and second '?' is checked, and any parameter starting with either name
     * counts. Examples: "?userId" and "?userId=" give true (split drops the trailing empty piece),
     * "?userId=7" gives false, and null, empty or no query gives false.
     */
    private boolean isEmptyForUserIdValue(String str) {
        boolean                 isEmpty = false;
        try {
            if (TextUtils.isEmpty(str)) {
                return isEmpty;
            }
            String[] mainArr = str.split("\\?");
            if (mainArr.length <= 1) {
                return isEmpty;
            }
            String paramStr = mainArr[1];
            MDDLogUtil.v("params", paramStr);
            if (TextUtils.isEmpty(paramStr)) {
                return isEmpty;
            }
            String[] paramArr = paramStr.split("&");
            for (String p : paramArr) {
                if (p.startsWith("userId") || p.startsWith("userid")) {
                    String[] ps = p.split("=");
                    MDDLogUtil.v("userIdArr-length=", ps.length);
                    if (ps.length == 1) {
                        isEmpty = true;
                    }
                }
            }

            return isEmpty;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return isEmpty;
    }

    /**
     * webview高度兼容,使用腾讯的X5加载
     */
    private void initWebChromeClient(X5WebView mX5WebView) {
        // Sends page file inputs to a system picker limited to images under
        // FILECHOOSER_RESULTCODE, keeping the callback for onActivityResult.
        mX5WebView.setWebChromeClient(new WebChromeClient() {

            // This method and the next only store the callback and open no picker.
            @Deprecated
            public void setUploadCallback(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
            }

            @Deprecated
            public void setUploadCallbackWithAccept(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
            }

            @Override
            @Deprecated
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(MIME);
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                MDDLogUtil.v(TAG, consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());

                // Returning true marks the message as handled after it is logged.
                return true;
            }


            // Storing into mUploadCallbackAboveL routes the result to the array path in
            // onActivityResult; returning true tells the view the callback will be answered later.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                MDDLogUtil.v(TAG, "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                mUploadCallbackAboveL = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);// 打开图片
                intent.setType(MIME);       // 打开指定类型的文件
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
                return true;
            }
        });


        // Runs after initWebViewAndLoadUrlData has assigned webSettings.
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * The listener ends any running pull-to-refresh. For pages on the same host as loadUrl, it
     * passes the login values to the page and moves loadUrl to the new http URL.
     */
    private void initWebViewClient(final WebView mX5WebView) {
        mX5WebView.setWebViewClient(new MyWebViewClient(this, mX5WebView, false, new MyWebViewClient.OnWebViewListener() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {

                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {

                        try {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();

                            }

                        } catch (Exception ex) {

                        }

                        // loadUrlWithParameter runs before loadUrl is updated, so its app-host
                        // check sees the URL from before this page.
                        if (UrlMatch.isSameHost(url, loadUrl)) {
                            loadUrlWithParameter();
                            if (url.startsWith("http")) {
                                loadUrl = url;
                            }
                        }

                    }


                }
        ));

    }

    /**
     * Only for app-host URLs, calls the page's setParameter with user id, token and mobile as
     * single-quoted strings; example: id 42, token t, mobile 555 gives
     * javascript:setParameter('42','t','555'), and null values appear as the text null. The call
     * is posted to the view's queue rather than run inline from the page callback.
     */
    private void loadUrlWithParameter() {
        if (x5WebView != null && UrlMatch.isAppHost(loadUrl)) {
            String userId = LoginController.getUserId();
            String token  = LoginController.getToken();
            String mobile = LoginController.getMobile();
            final String script = "javascript:setParameter('" + userId + "','" + token + "','"+mobile+"')";
            x5WebView.post(new Runnable() {
                @Override
                public void run() {
                    x5WebView.loadUrl(script);
                }
            });

        }
    }

    /**
     * 文件选择结果回调（5.0及以上）
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAbovel(int requestCode, int resultCode, Intent data) {
        // Collects all clip-data items, but a non-null data string replaces them with that one
        // URI; a cancel or missing intent delivers null.
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (data != null && resultCode == Activity.RESULT_OK) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // The callback is answered once and dropped, so a later result cannot reach it.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    /**
     * From Marshmallow on, the camera permission is requested at run time and the scan screen
     * opens only once it is granted; a denial does nothing. Earlier versions open the screen
     * directly.
     */
    @Override
    public void checkCameraPermission(final BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.requestPermission(activity, new PermissionHelper.PermissionListener() {
                @Override
                public void onSuccess() {
                    ScanQRCodeAty.start(activity);
                }

                @Override
                public void onFailure() {
                }

            }, getString(R.string.camera_permission_denied_tip), Manifest.permission.CAMERA);

        } else {
            ScanQRCodeAty.start(activity);
        }

    }


    /**
     * Reloads loadUrl with fresh headers through loadUrlRequest; any failure, such as a destroyed
     * web view, is ignored.
     */
    public void webReload() {
        try {
            loadUrlRequest(x5WebView, loadUrl);

        } catch (Exception ex) {

        }
    }


}
