/*
 * Shows a web page under a title bar: the launching intent supplies the URL, whether back is
 * allowed, a page type and whether login is required, and onCreate reads these, configures the web
 * view and loads the page. For URLs that UrlMatch.isAppHost accepts, the user id, token and mobile
 * number go out as request headers, and an empty userId query parameter is filled in. After a
 * same-host app page finishes, the same values are pushed into it through a JavaScript call. Page
 * titles replace the bar text, back steps through web history first, and file picks from the page
 * go through a system chooser whose result is returned in onActivityResult.
 */
package com.zennerel.client.ui.activity.web;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.network.UrlMatch;
import com.zennerel.client.ui.base.BasicAty;
import com.zennerel.client.ui.fragment.web.WebFragment;
import com.zennerel.client.view.mddwebview.MddWebView;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import core.base.log.MDDLogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;

public class MDDTitleWebAty extends BasicAty {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    /**
     * Intent extra keys shared by the start methods and initData; changing one side without the
     * other loses the value.
     */
    public static final String BUNDLE_CAN_BACK = "canBack";
    public static final String BUNDLE_URL = "url";
    // 错误页面
    public static final String HTML_ERROR = "file:///android_asset/web_error/ShoppingMallNoConnection.html";
    // 是否需要登录
    public static final String BUNDLE_NEED_LOGIN = "to_login";

    /**
     * Page type; "order_detail_h5" makes initWebViewClient build a MyWebViewClient that routes
     * links differently.
     */
    public static final String BUNDLE_ACTIVITY_TYPE = "act_type";


    @BindView(R.id.web_WvMain)
    public WebView mWebView;

    /**
     * Assigned in initWvSettings; initWebChromeClient and initWebView use it afterwards, so they
     * must not run first.
     */
    public WebSettings webSettings;

    public String mBaseUrl;

    public boolean mCanBack;

    // 是否需要登录
    public boolean isNeedToLogin = true;

    /**
     * Headers sent with each load from sendRequest; filled only for app hosts and kept across
     * reloads, with each later put overwriting the same three keys.
     */
    public Map<String, String> loadHeard = new HashMap<>();
    public String mTitle;

    public String mActivityType;


    public static final String DEFAULT_HTML = "file:///android_asset/web_error/ShoppingMallNoConnection.html";


    /**
     * Fullest launcher. An empty or null url is replaced by the bundled error page, so the
     * activity always receives a URL to load.
     */
    public static void start(Context context, String url, String act_type, boolean isNeedToLogin, boolean canBack) {
        Intent mIntent = new Intent(context, MDDTitleWebAty.class);
        if (TextUtils.isEmpty(url)) {
            mIntent.putExtra(BUNDLE_URL, HTML_ERROR);
        } else {
            mIntent.putExtra(BUNDLE_URL, url);
        }
        mIntent.putExtra(BUNDLE_CAN_BACK, canBack);
        mIntent.putExtra(BUNDLE_ACTIVITY_TYPE, act_type);
        mIntent.putExtra(BUNDLE_NEED_LOGIN, isNeedToLogin);
        context.startActivity(mIntent);
    }

    /**
     * Same as the first launcher but without the login flag, which initData then reads as true.
     */
    public static void start(Context context, String url, String act_type, boolean canBack) {
        Intent mIntent = new Intent(context, MDDTitleWebAty.class);
        if (TextUtils.isEmpty(url)) {
            mIntent.putExtra(BUNDLE_URL, HTML_ERROR);
        } else {
            mIntent.putExtra(BUNDLE_URL, url);
        }
        mIntent.putExtra(BUNDLE_CAN_BACK, canBack);
        mIntent.putExtra(BUNDLE_ACTIVITY_TYPE, act_type);
        context.startActivity(mIntent);
    }

    /**
     * Leaves out the page type and login flag; mActivityType is then null, so the default link
     * routing applies.
     */
    public static void start(Context context, String url, boolean canBack) {
        Intent mIntent = new Intent(context, MDDTitleWebAty.class);
        if (TextUtils.isEmpty(url)) {
            mIntent.putExtra(BUNDLE_URL, HTML_ERROR);
        } else {
            mIntent.putExtra(BUNDLE_URL, url);
        }
        mIntent.putExtra(BUNDLE_CAN_BACK, canBack);
        context.startActivity(mIntent);
    }

    /**
     * Builds a WebFragment carrying the same url and canBack keys, so the page can be hosted
     * inside another screen.
     */
    public static WebFragment newInstance(String url, boolean canBack) {
        WebFragment webFragment = new WebFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString(BUNDLE_URL, url);
        mBundle.putBoolean(BUNDLE_CAN_BACK, canBack);
        webFragment.setArguments(mBundle);
        return webFragment;
    }

    /**
     * Must run before the web view is set up: initWebViewClient reads mActivityType and
     * isNeedToLogin, and sendRequest reads mBaseUrl. A missing canBack or login extra defaults to
     * true.
     */
    private void initData() {
        Intent mIntent = getIntent();
        mBaseUrl = mIntent.getStringExtra(BUNDLE_URL);
        mCanBack = mIntent.getBooleanExtra(BUNDLE_CAN_BACK, true);
        mActivityType = mIntent.getStringExtra(BUNDLE_ACTIVITY_TYPE);
        isNeedToLogin = mIntent.getBooleanExtra(BUNDLE_NEED_LOGIN, true);
        MDDLogUtil.log("===================>NoTitleWebAty-->load-url=" + mBaseUrl + "-->mCanBack=" + mCanBack);
    }

    /**
     * The older upload hooks keep a single-URI callback in mUploadMessage, while onShowFileChooser
     * keeps the array callback and opens the chooser; onActivityResult answers whichever is set.
     */
    private void initWebChromeClient(WebView wv) {
        wv.setWebChromeClient(new WebChromeClient() {
            @Deprecated
            public void setUploadMessage(ValueCallback<Uri> uploadFile) {
                mUploadMessage = uploadFile;
            }

            @Deprecated
            public void setUploadMessage(ValueCallback<Uri> uploadFile, String acceptType) {
                mUploadMessage = uploadFile;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                MDDLogUtil.logTag(TAG, cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                MDDLogUtil.logTag(TAG, "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                mUploadCallbackAboveL = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(MIME);
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
                return true;
            }

            @Deprecated
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
            }

        });
        // Needs webSettings to have been assigned by initWvSettings already.
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * Clears cache and history before the first load, so an earlier session's pages are neither
     * reused nor reachable with back.
     */
    private void initWebView() {
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        initWebChromeClient(mWebView);
        initWebViewClient(mWebView);
        mWebView.clearCache(true);
        mWebView.clearHistory();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        sendRequest();
    }

    /**
     * Both branches set the bar title from each finished page and inject the login values when the
     * finished URL shares a host with mBaseUrl and is an app host; only the order detail type
     * passes mActivityType to the client, which changes how it routes links.
     */
    private void initWebViewClient(WebView wv) {
        if (TextUtils.equals(mActivityType, "order_detail_h5")) {
            wv.setWebViewClient(new MyWebViewClient(this, wv, mActivityType, isNeedToLogin, new MyWebViewClient.OnWebViewListener() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    String title = view.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        tvTitleName.setText(title);
                    }
                    if (UrlMatch.isSameHost(url, mBaseUrl) && UrlMatch.isAppHost(url)) {
                        loadSetParams();
                    }
                }
            }));
        } else {
            wv.setWebViewClient(new MyWebViewClient(this, wv, isNeedToLogin, new MyWebViewClient.OnWebViewListener() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    MDDLogUtil.e("====================>onPageFinished");
                    String title = view.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        tvTitleName.setText(title);
                    }
                    if (UrlMatch.isSameHost(url, mBaseUrl) && UrlMatch.isAppHost(url)) {
                        loadSetParams();
                    }
                }
            }));
        }
    }

    /**
     * Caching is switched off (LOAD_NO_CACHE, app cache disabled), pages are laid out in a single
     * column with pinch zoom but no on-screen zoom buttons, and form data and passwords are not
     * saved.
     */
    private void initWvSettings() {
        webSettings = mWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(MddWebView.cacheDirPath);
        // 静止本地缓存
        webSettings.setAppCacheEnabled(false);
        webSettings.setAppCachePath(MddWebView.cacheDirPath);
        webSettings.setSupportZoom(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setGeolocationDatabasePath(MddWebView.cacheDirPath);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
    }

    // 链接中是否带有值为空的 userId 参数
    private boolean isEmptyForUserIdValue(String url) {
        // Example: "h/p?a=1&userId" splits into "a=1" and "userId"; "userId".split("=") has length
        // 1, so the result is true. "userId=" also has length 1 because split drops the trailing
        // empty string, while "userId=7" has length 2 and gives false. Text after a second "?" is
        // ignored.
        boolean isEmpty = false;
        String stringParams = null;
        if (TextUtils.isEmpty(url)) return isEmpty;

        String[] split = url.split("\\?");
        if (split.length <= 1) return false;
        stringParams = split[1];// 请求参数部分
        MDDLogUtil.v("params", stringParams);

        if (TextUtils.isEmpty(stringParams)) return false;

        String[] param = stringParams.split("&");
        for (int i = 0; i < param.length; i++) {
            String value = param[i];

            if (value.startsWith("userId") || value.startsWith("userid")) {
                String[] userIdArr = value.split("=");
                MDDLogUtil.v("userIdArr-length=", userIdArr.length);
                if (userIdArr.length == 1) {
                    isEmpty = true;
                }
            }
        }

        return isEmpty;
    }

    /**
     * Calls the page's setParameter function with user id, token and mobile, each wrapped in
     * single quotes; a null value is written as the text null. Posting queues the call on the web
     * view's message queue, so it runs after the current page-finished callback returns.
     */
    private void loadSetParams() {
        String userId = LoginController.getUserId();
        String token = LoginController.getToken();
        String mobile = LoginController.getMobile();
        String loadUrl = "javascript:setParameter(" + "'" + userId + "'," + "'" + token + "'," + "'" + mobile + "'" + ")";

        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(loadUrl);
            }
        });
    }

    /**
     * Called on the first load and again after login, so the headers and the userId fill-in use
     * the latest login values each time.
     */
    private void sendRequest() {
        String userId = LoginController.getUserId();
        String token = LoginController.getToken();
        String mobile = LoginController.getMobile();
        MDDLogUtil.log(mBaseUrl);
        MDDLogUtil.log("userId=" + userId + ",token=***,mobile=" + mobile);
        // 用户信息只发给本应用自己的服务器
        if (UrlMatch.isAppHost(mBaseUrl)) {
            loadHeard.put("userId", userId);
            loadHeard.put("token", token);
            loadHeard.put("mobile", mobile);
        }
        if (isEmptyForUserIdValue(mBaseUrl)) {
            // Fills an empty userId or userid parameter. Example: "?a=1&userId=&b=2" with user id
            // 42 becomes "?a=1&userId=42&b=2"; quoteReplacement keeps a $ or backslash in the id
            // from being read as a group reference.
            String newUrl = mBaseUrl.replaceFirst("([?&]user[Ii]d)=?(?=&|#|$)",
                    "$1=" + Matcher.quoteReplacement(String.valueOf(userId)));
            MDDLogUtil.v("isEmptyForUserIdValue", newUrl);
            mWebView.loadUrl(newUrl, loadHeard);
        } else {
            mWebView.loadUrl(mBaseUrl, loadHeard);
        }
    }

    /**
     * The title-bar back icon ignores mCanBack: it steps back in web history if it can and
     * otherwise closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();// 返回前一个页面
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the init steps, which use the web view field; their
        // order matters because each one depends on fields set by the step before.
        setContentView(R.layout.aty_title_web);

        initData();
        initWvSettings();
        initWebView();
    }

    /**
     * Destroys the web view after the base class has run, clearing its cache first, and then
     * unregisters from EventBus.
     */
    @Override
    public void onDestroy() {
        UMShareAPI.get(this).release();
        super.onDestroy();
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.clearCache(true);
            mWebView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the original URL so the newly stored login values go out as headers and in the
     * userId parameter.
     */
    @Override
    public void onLoginSuccess(Intent intent) {
        super.onLoginSuccess(intent);
        MDDLogUtil.log("onLoginSuccess action=" + intent.getAction());
        MDDLogUtil.log("No TitleWebAty onLoginSuccess execute.");
        sendRequest();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    /**
     * When mCanBack is false the back key does nothing at all; otherwise it steps back in web
     * history before leaving.
     */
    @Override
    public void onBackPressed() {
        if (mCanBack) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**************************文件上传代码相关*******************************************/

    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    public static final String MIME = "image/*";

    // 结果选择后回调
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Single-URI callback from the older upload hooks; answered and cleared in onActivityResult
     * only when no array callback is pending.
     */
    public ValueCallback<Uri> mUploadMessage;

    /**
     * Every result is first passed to the share library. For the file chooser code, a pending
     * array callback takes precedence; otherwise the single-URI callback gets the picked URI, or
     * null if the pick was cancelled, and is cleared so it is answered only once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            Uri result = null;
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            if (mUploadCallbackAboveL != null) {
                onActivityResultAbovel(requestCode, resultCode, data);
            } else {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }

    /**
     * Multi-select results come from ClipData; a non-null data string then replaces them with that
     * single URI. Example: three clip items and no data string give three URIs, while a cancel
     * gives null. The callback is cleared after it is answered.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAbovel(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILECHOOSER_RESULTCODE && mUploadCallbackAboveL != null) {
            Uri[] results = null;
            if (data != null && resultCode == RESULT_OK) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }
    /**************************文件上传代码相关*******************************************/
}
