/*
 * Shows a web page in a full-screen X5 WebView with no title bar, using a URL passed through the
 * launching Intent, and sends login data as request headers. onCreate reads the extras in
 * initData, sets up the WebView in initWvSettings, then initWebView installs the chrome and page
 * clients, clears cache, history and cookies, and calls sendRequest. sendRequest runs again after
 * a login succeeds, and a WebReLoadUrlEvent reloads the current page. The chrome client drives the
 * progress bar animations through the shared currentProgress and isAnimStart fields, and it stores
 * file-chooser callbacks that onActivityResult later answers. initWvSettings must run before
 * initWebView, because the webSettings field it assigns is used by initWebView and
 * initWebChromeClient.
 */
package com.zennerel.client.ui.activity.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.WebReLoadUrlEvent;
import com.zennerel.client.network.UrlMatch;
import com.zennerel.client.ui.base.BasicAty;
import com.zennerel.client.ui.fragment.web.WebFragment;
import com.zennerel.client.view.mddwebview.MddWebView;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import core.base.log.MDDLogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoTitleWebAty extends BasicAty {

    public static final String HTML_ERROR = "file:///android_asset/web_error/ShoppingMallNoConnection.html";

    /**
     * Every start method loads this local asset in place of a null or empty URL.
     */
    public static final String DEFAULT_HTML = "file:///android_asset/web_error/ShoppingMallNoConnection.html";

    /**
     * Intent extra keys written by the start methods and read back in initData.
     */
    public static final String BUNDLE_URL = "url";
    public static final String BUNDLE_CAN_BACK = "canBack";
    public static final String BUNDLE_ACTIVITY_TYPE = "act_type";
    public static final String BUNDLE_NEED_LOGIN = "need_login";
    /**
     * Taken from BUNDLE_URL; sendRequest loads it, and loadUrlWithParameter compares the current
     * page's host against it.
     */
    public String mBaseUrl;
    public String mTitle;
    /**
     * When false, onBackPressed ignores the back key entirely; initData defaults it to true if the
     * extra is absent.
     */
    public boolean mCanBack;
    @BindView(value = R.id.progressBar)
    public ProgressBar mProgressBar;
    public WebSettings webSettings;
    @BindView(value = R.id.web_WvMain)
    public WebView mWebView;

    public boolean hasBackButton;

    /**
     * Request code used when the chooser is launched, and checked by both result paths in
     * onActivityResult.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    /**
     * Callback stored by the older chooser hooks; onActivityResult answers it with one Uri, or
     * null on cancel, and then clears it.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Callback stored by onShowFileChooser; onActivityResult checks it before mUploadMessage, so
     * it wins when both are set.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * The values "order_detail_h5" and "guest-mode" select the MyWebViewClient constructor that
     * also receives this type.
     */
    public String mActivityType;

    public static final String MIME = "image/*";

    /**
     * Overwritten in initData with BUNDLE_NEED_LOGIN, defaulting to true; only startWithToLogin
     * writes that extra, so start(context, url, canBack) is the path that yields false.
     */
    public boolean isNeedToLogin = true;
    /**
     * Headers reused by every sendRequest call; put overwrites by key, so a call after login
     * replaces userId, token and mobile, but only when mBaseUrl is an app host. "mddapp" is always
     * present.
     */
    public Map<String, String> loadHeard = new HashMap<>();

    /**
     * Builds a WebFragment, not this activity, using the same URL and canBack keys as arguments.
     */
    public static WebFragment newInstance(String url, boolean canBack) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_URL, url);
        args.putBoolean(BUNDLE_CAN_BACK, canBack);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the activity type, but not BUNDLE_NEED_LOGIN, so initData falls back to true.
     */
    public static void start(Context context, String url, String type, boolean canBack) {
        Intent intent = new Intent(context, NoTitleWebAty.class);
        if (TextUtils.isEmpty(url)) {
            intent.putExtra(BUNDLE_URL, DEFAULT_HTML);
        } else {
            intent.putExtra(BUNDLE_URL, url);
        }
        intent.putExtra(BUNDLE_CAN_BACK, canBack);
        intent.putExtra(BUNDLE_ACTIVITY_TYPE, type);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, boolean canBack) {
        startWithToLogin(context, url, canBack, false);
    }

    public static void startWithToLogin(Context context, String url, boolean canBack, boolean needToLogin) {
        Intent intent = new Intent(context, NoTitleWebAty.class);
        if (TextUtils.isEmpty(url)) {
            intent.putExtra(BUNDLE_URL, DEFAULT_HTML);
        } else {
            intent.putExtra(BUNDLE_URL, url);
        }
        intent.putExtra(BUNDLE_CAN_BACK, canBack);
        intent.putExtra(BUNDLE_NEED_LOGIN, needToLogin);
        context.startActivity(intent);
    }


    /**
     * With needReturn, appends returnable=1 using '&' if the URL already has '?', else '?'. For
     * example, "a/b?x=1" becomes "a/b?x=1&returnable=1" and "a/b" becomes "a/b?returnable=1".
     * BUNDLE_NEED_LOGIN is not set, so it falls back to true.
     */
    public static void start(Context context, String url, boolean canBack, boolean needReturn) {
        Intent intent = new Intent(context, NoTitleWebAty.class);
        if (TextUtils.isEmpty(url)) {
            intent.putExtra(BUNDLE_URL, DEFAULT_HTML);
        } else {
            intent.putExtra(BUNDLE_URL, needReturn ? url + (url.contains("?") ? "&" : "?") + "returnable=1" : url);
        }
        intent.putExtra(BUNDLE_CAN_BACK, canBack);
        context.startActivity(intent);
    }

    private void initWvSettings() {
        webSettings = mWebView.getSettings();
        String userAgentString = webSettings.getUserAgentString();
        // The marker is appended to the existing user agent with no separator, so pages can detect
        // the app by looking for the substring.
        webSettings.setUserAgentString(userAgentString + "mddapp");

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        /*允许js打开新窗口*/
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(MddWebView.cacheDirPath);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAppCachePath(MddWebView.cacheDirPath);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setSupportZoom(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the app cache disabled above, every load is fetched from the network
        // instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDefaultTextEncodingName("UTF-8");
        /*HTML5 API flags*/
        webSettings.setGeolocationDatabasePath(MddWebView.cacheDirPath);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        //判断sdk版本，开启Cookie第三方存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
    }

    /**
     * The clients are installed before the first load, so the progress and page-finished callbacks
     * also fire for it.
     */
    private void initWebView() {
        mWebView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        initWebChromeClient(mWebView);
        initWebViewClient(mWebView);

        // Cache, history and all cookies are wiped on each open; login state reaches the page only
        // through the headers and the injected script.
        mWebView.clearCache(true);
        mWebView.clearHistory();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The sync manager must be created before getInstance().sync() is called; the sync flushes
        // the cookie removal.
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();

        // Called last, so the first request already has the clients and JavaScript settings in
        // place.
        sendRequest();
    }

    /**
     * Returns true when a query parameter whose name starts with userId or userid has no value.
     * For "p?userId=&a=1", "userId=".split("=") gives ["userId"] because trailing empty strings
     * are dropped; the length is 1, so the result is true. For "userId=42" the length is 2, so it
     * is false. Only the text between the first and second '?' is examined.
     */
    private boolean isEmptyForUserIdValue(String url) {
        boolean isEmptyUserId = false;
        boolean isUrlEmpty = TextUtils.isEmpty(url);
        if (!isUrlEmpty) {
            String[] baseUrl = url.split("\\?");
            if (baseUrl.length > 1) {
                String params = baseUrl[1];
                MDDLogUtil.v("params", params);
                if (!TextUtils.isEmpty(params)) {
                    String[] split = params.split("&");
                    for (String param : split) {
                        if (param.startsWith("userId") || param.startsWith("userid")) {
                            String[] userIdArr = param.split("=");
                            MDDLogUtil.v("userIdArr-length=", userIdArr.length);
                            // 判断 userId = 后值是否为空
                            if (userIdArr.length == 1) {
                                isEmptyUserId = true;
                            }
                        }
                    }
                }
            }
        }

        return isEmptyUserId;
    }

    /**
     * Builds the headers from LoginController, then loads mBaseUrl, after filling in an empty
     * userId parameter if there is one.
     */
    private void sendRequest() {
        String userId = LoginController.getUserId();
        String token = LoginController.getToken();
        String mobile = LoginController.getMobile();
        MDDLogUtil.log(mBaseUrl);
        MDDLogUtil.log("userId=" + userId + ",mobile=" + mobile);

        // 用户信息只发给本应用自己的服务器
        if (UrlMatch.isAppHost(mBaseUrl)) {
            loadHeard.put("userId", userId);
            loadHeard.put("token", token);
            loadHeard.put("mobile", mobile);
        }
        loadHeard.put("mddapp", "1");

        if (isEmptyForUserIdValue(mBaseUrl)) {
            // The regex matches "?userId" or "&userid", with an optional '=', followed by '&', '#'
            // or the end, and writes the current id after '='. For example, "h?userId=&a=1"
            // becomes "h?userId=42&a=1". quoteReplacement keeps any '$' or '\' in the id literal,
            // and String.valueOf turns a null id into "null".
            String targetUrl = mBaseUrl.replaceFirst("([?&]user[Ii]d)=?(?=&|#|$)", "$1=" + Matcher.quoteReplacement(String.valueOf(userId)));
            MDDLogUtil.v("isEmptyForUserIdValue", targetUrl);
            mWebView.loadUrl(targetUrl, loadHeard);
        } else {
            mWebView.loadUrl(mBaseUrl, loadHeard);
        }
    }

    /**
     * Both branches install the same listener and differ only in whether mActivityType is passed
     * to MyWebViewClient.
     */
    private void initWebViewClient(WebView webView) {
        if (!TextUtils.equals(mActivityType, "order_detail_h5")
                && !TextUtils.equals(mActivityType, "guest-mode")) {
            webView.setWebViewClient(new MyWebViewClient(this, webView, isNeedToLogin, new MyWebViewClient.OnWebViewListener() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    loadUrlWithParameter();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    // Resets alpha to 1 because the last dismiss animation left the bar fully
                    // transparent.
                    mProgressBar.setAlpha(1f);
                }
            }));
        } else {
            webView.setWebViewClient(new MyWebViewClient(this, webView, mActivityType, isNeedToLogin, new MyWebViewClient.OnWebViewListener() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    loadUrlWithParameter();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setAlpha(1f);
                }
            }));
        }
    }

    /**
     * Builds a javascript: URL that calls the page's setParameter with userId, token and mobile,
     * each in single quotes. It is posted to the WebView's queue so it runs after the
     * page-finished callback returns.
     */
    private void loadUrlWithParameter() {
        if (mWebView != null) {
            String userId = LoginController.getUserId();
            String token = LoginController.getToken();
            String mobile = LoginController.getMobile();
            final String script = "javascript:setParameter(" + "'" + userId + "'" + "," + "'" + token + "'" + "," + "'" + mobile + "')";

            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    // Injects only when the current page shares mBaseUrl's host and that host is
                    // an app host, so pages reached by navigating to other sites never receive the
                    // values.
                    if (!TextUtils.isEmpty(script) && UrlMatch.isSameHost(mWebView.getUrl(), mBaseUrl) && UrlMatch.isAppHost(mBaseUrl)) {
                        mWebView.loadUrl(script);
                    }
                }
            });
        }
    }

    /**
     * The bar's progress, read at each progress update; startProgressAnimation animates from this
     * value.
     */
    public int currentProgress;
    /**
     * Set when a 100% update starts the fade and cleared in the fade's onAnimationEnd. While it is
     * set, further 100% updates go to startProgressAnimation instead of starting a second fade.
     */
    public boolean isAnimStart = false;

    private void initWebChromeClient(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                currentProgress = mProgressBar.getProgress();
                if (newProgress >= 100 && !isAnimStart) {
                    // 防止调用多次动画
                    isAnimStart = true;
                    mProgressBar.setProgress(newProgress);
                    // 开启属性动画让进度条平滑消失
                    startDismissAnimation(mProgressBar.getProgress());
                } else {
                    // 开启属性动画让进度条平滑递增
                    startProgressAnimation(newProgress);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Forwards page console output to the log; returning true marks the message as
                // handled.
                MDDLogUtil.logWithTag(TAG, consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                return true;
            }

            // Only records the callback; no picker is launched here.
            @Deprecated
            public void handleLegacyFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
            }

            @Deprecated
            public void handleLegacyFileChooserWithType(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
            }

            @Override
            @Deprecated
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams params) {
                MDDLogUtil.logWithTag(TAG, "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                mUploadCallbackAboveL = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(MIME);
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
                return true;
            }
        });

        // Runs inside initWebView before sendRequest, so DOM storage is already on for the first
        // page.
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * Fades alpha from 1 to 0 over 1000 ms while moving progress toward 100 by the animated
     * fraction. With progress 80 and fraction 0.5, the bar shows 80 + 20 * 0.5 = 90. If progress
     * is already 100, the offset is 0 and only the fade is visible.
     */
    private void startDismissAnimation(final int progress) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mProgressBar, "alpha", 1.0f, 0.0f);
        anim.setDuration(1000);  // 动画时长
        anim.setInterpolator(new DecelerateInterpolator());     // 减速
        // 添加动画进度监听器
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();      // 0.0f ~ 1.0f
                int offset = 100 - progress;
                mProgressBar.setProgress((int) (progress + offset * fraction));
            }
        });

        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the bar and clears isAnimStart so the next page load can fade it again.
                mProgressBar.setProgress(0);
                mProgressBar.setVisibility(View.GONE);
                isAnimStart = false;
            }
        });
        anim.start();
    }

    /**
     * Animates the "progress" property from currentProgress to newProgress over 300 ms; each
     * update starts a new animator.
     */
    private void startProgressAnimation(int newProgress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", currentProgress, newProgress)
                .setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Registers for events before loading. initData must precede initWebView, because the client
     * choice and the first request depend on the extras it reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_web);
        EventClient.registerSafely(this);
        initData();
        initWvSettings();
        initWebView();
    }

    /**
     * Re-sends mBaseUrl with headers and a userId taken from the new login state, rather than
     * reloading the page currently shown.
     */
    @Override
    public void onLoginSuccess(Intent intent) {
        super.onLoginSuccess(intent);
        MDDLogUtil.log("onLoginSuccess action=" + intent.getAction());
        MDDLogUtil.log("No TitleWebAty onLoginSuccess execute.");
        sendRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebReLoadUrlEvent event) {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Missing extras default to canBack true and need-login true; a missing URL leaves mBaseUrl
     * null.
     */
    private void initData() {
        Intent intent = getIntent();
        mBaseUrl = intent.getStringExtra(BUNDLE_URL);
        mCanBack = intent.getBooleanExtra(BUNDLE_CAN_BACK, true);
        mActivityType = intent.getStringExtra(BUNDLE_ACTIVITY_TYPE);
        isNeedToLogin = intent.getBooleanExtra(BUNDLE_NEED_LOGIN, true);
        MDDLogUtil.log("===================>NoTitleWebAty-->load-url=" + mBaseUrl + "-->mCanBack=" + mCanBack + "--isNeedToLogin=" + isNeedToLogin);
    }

    /**
     * Unregisters from events first, then detaches the WebView from its parent, blanks and stops
     * it, removes both clients and destroys it. Nulling the field makes the later null checks skip
     * work.
     */
    @Override
    public void onDestroy() {
        UMShareAPI.get(this).release();
        EventClient.unregisterSafely(this);
        super.onDestroy();
        if (mWebView != null) {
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

    /**
     * Every result is passed to UMShareAPI first. A file-chooser result goes to whichever callback
     * is pending, with null when the picker was cancelled or returned no Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAbovel(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    /**
     * Collects every ClipData item for multi-select, but a non-null data string replaces that with
     * a single-element array. A cancel or a null Intent sends null. The callback is then cleared
     * so a new chooser can store its own.
     */
    @TargetApi(21)
    private void onActivityResultAbovel(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || null == mUploadCallbackAboveL) {
            return;
        }
        Uri[] results = null;
        if (intent != null && resultCode == RESULT_OK) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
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

        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    /**
     * When back is allowed, web history is used first and the activity closes only when there is
     * none.
     */
    @Override
    public void onBackPressed() {
        if (!mCanBack) {
            return;
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the WebView; onPause pauses the WebView before
        // calling super.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }
}
