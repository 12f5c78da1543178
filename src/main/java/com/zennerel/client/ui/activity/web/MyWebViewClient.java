/*
 * Web view client shared by web screens: it forwards page start and finish events to an optional
 * listener, replaces any page that fails to load with a bundled error page, and takes over link
 * navigation, handing most URLs to UrlMatch for in-app routing instead of loading them. The host
 * activity, fragment and web view are held through weak references, so the client does not keep
 * them alive; once the activity is gone, navigation is swallowed. Which routing path runs depends
 * on activityType, which only one constructor sets.
 */
package com.zennerel.client.ui.activity.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.network.UrlMatch;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import core.base.log.MDDLogUtil;

import java.lang.ref.WeakReference;

public class MyWebViewClient extends WebViewClient {

    public static final String ERROR_PAGE_URL = "file:///android_asset/web_error/ShoppingMallNoConnection.html";

    public final String simpleName;
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Set only by the first constructor and passed to UrlMatch.jumpWithData; null otherwise.
     */
    public Object hostObject;
    public WeakReference<Fragment> fragmentRef;
    public WeakReference<WebView> webViewRef;
    /**
     * Null unless the second constructor is used; shouldOverrideUrlLoading compares it with
     * "order_detail_h5" and "guest-mode" to choose a branch.
     */
    public String activityType;

    public boolean loginRequired = true;
    public OnWebViewListener listener;

    public MyWebViewClient(Object hostObject, FragmentActivity activity, WebView webView, boolean loginRequired, OnWebViewListener listener) {
        simpleName = MyWebViewClient.class.getSimpleName();
        String simpleActName = activity.getClass().getSimpleName();
        MDDLogUtil.log("activity-name=" + simpleActName);
        this.hostObject = hostObject;
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
        this.listener = listener;
        this.loginRequired = loginRequired;
    }

    public MyWebViewClient(FragmentActivity activity, WebView webView, String activityType, boolean loginRequired, OnWebViewListener listener) {
        simpleName = MyWebViewClient.class.getSimpleName();
        String simpleActName = activity.getClass().getSimpleName();
        MDDLogUtil.log("activity-name=" + simpleActName);
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
        this.activityType = activityType;
        this.listener = listener;
        this.loginRequired = loginRequired;
    }

    public MyWebViewClient(FragmentActivity activity, WebView webView, boolean loginRequired, OnWebViewListener listener) {
        simpleName = MyWebViewClient.class.getSimpleName();
        String simpleActName = activity.getClass().getSimpleName();
        MDDLogUtil.log("activity-name=" + simpleActName);
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
        this.listener = listener;
        this.loginRequired = loginRequired;
    }

    /**
     * activityRef comes from fragment.getActivity(), which is null while the fragment is detached;
     * shouldOverrideUrlLoading then swallows every link.
     */
    public MyWebViewClient(Fragment fragment, WebView webView, boolean loginRequired, OnWebViewListener listener) {
        simpleName = MyWebViewClient.class.getSimpleName();
        String simpleActName = fragment.getClass().getSimpleName();
        MDDLogUtil.log("activity-name=" + simpleActName);
        this.fragmentRef = new WeakReference<>(fragment);
        this.activityRef = new WeakReference<>(fragment.getActivity());
        this.webViewRef = new WeakReference<>(webView);
        this.listener = listener;
        this.loginRequired = loginRequired;
    }

    private void logUri(Uri uri) {
        String host = uri.getHost();
        String scheme = uri.getScheme();
        String query = uri.getQuery();
        MDDLogUtil.log("host=" + host);
        MDDLogUtil.log("scheme=" + scheme);
        MDDLogUtil.log("query=" + query);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (listener != null) {
            listener.onPageFinished(webView, url);
        }

    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);

        if (listener != null) {
            listener.onPageStarted(webView, url, bitmap);
        }
    }

    /**
     * Whatever failed, the still-referenced web view is sent to the bundled error page; if the web
     * view has been collected, nothing is loaded.
     */
    @Override
    public void onReceivedError(WebView webView, int code, String s, String s1) {
        super.onReceivedError(webView, code, s, s1);
        MDDLogUtil.logError("加载失败： code : " + code + " description : " + s + " failingUrl : " + s1);
        WebView refWV;

        if (webViewRef.get() != null) {
            refWV = webViewRef.get();
            refWV.loadUrl(ERROR_PAGE_URL);
        }

    }

    /**
     * Returning true means the web view does not load the URL itself. Example: a "tbopen" link
     * returns true untouched; with activityType "guest-mode" a URL containing
     * "actUShareInviteGift" returns false and loads in place; every other URL is routed through
     * UrlMatch and then returns true.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        int actionModel = UrlMatch.getSchemeModel(url);
        MDDLogUtil.log(simpleName);
        MDDLogUtil.log("actionModel=" + actionModel);
        MDDLogUtil.log("--->" + url);

        Uri uri = Uri.parse(url);
        logUri(uri);
        String scheme = uri.getScheme();
        if (TextUtils.equals(scheme, "tbopen")) {
            // 淘宝链接不做处理
            return true;
        }

        // The activity may have been collected since the weak reference was taken; routing needs
        // it, so the link is dropped.
        if (activityRef.get() == null) return true;// 不做处理

        if (TextUtils.equals(activityType, "order_detail_h5")) {
            MDDLogUtil.e("====================================>H5 Detail.");

            UrlMatch.jumpByType(activityRef.get(), fragmentRef != null ? fragmentRef.get() : null, webView, actionModel, url, activityType, loginRequired);
        } else if (TextUtils.equals(activityType, "guest-mode") && url.contains("actUShareInviteGift")) {    // 游客模式分享有礼活动
            return false;
        } else {
            MDDLogUtil.e("====================================>Not H5 Detail.");

            // Default branch, also taken when activityType is null; the fragment may be absent, so
            // null is passed in its place.
            UrlMatch.jumpWithData(hostObject, activityRef.get(), fragmentRef != null ? fragmentRef.get() : null, webView, actionModel, url, loginRequired, LoginController.isLogin());
        }

        return true;
    }

    /**
     * Callbacks relayed from onPageStarted and onPageFinished after the base class has run; when
     * the listener is null the events are dropped.
     */
    public interface OnWebViewListener {
        void onPageStarted(WebView webView, String s, Bitmap b);

        void onPageFinished(WebView webView, String s);
    }
}
