/*
 * Shows a life-services site in an X5WebView under a title bar with back and close buttons, plus a
 * spinner added to the host activity's content frame. The URL comes from the load_url argument, or
 * UrlConstant.LIFE_BASE_URL when that is empty. The client is attached and the page loaded
 * whenever onHiddenChanged reports the fragment shown with a network. Each load carries headers
 * from getHeaderUserInfo, which adds login values only for app hosts. Back navigation walks
 * WebView history until history runs out or one fixed URL is reached, then clears the WebView and
 * asks the host listener to switch tab.
 */
package com.zennerel.client.ui.fragment.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.constant.UrlConstant;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.network.UrlMatch;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.web.O2OLifeWebViewClient;
import com.zennerel.client.ui.listener.OnCheckedFragmentListener;
import com.zennerel.client.view.mddwebview.X5WebView;
import com.tencent.smtt.sdk.WebView;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: O2O生活服务Fragment
 */
public class O2OLifeWebFragment extends BackHandledFragment {

    /**
     * Argument key written by newInstance(String) and read in onCreateView.
     */
    public static final String EXTRA_URL = "load_url";

    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    @BindView(R.id.web_o2o_life)
    public X5WebView webO2OLife;

    /**
     * Both are set from getActivity in onAttach and again in onCreateView.
     */
    public Activity mActivity;
    public Context mContext;
    public String loadUrl;
    /**
     * The spinner lives in the activity's content frame, not in this fragment's layout, so it has
     * to be removed explicitly.
     */
    public ProgressBar mProgressBar;
    /**
     * Stays null when the host context does not implement the interface; returnTabAty then only
     * hides the spinner.
     */
    public OnCheckedFragmentListener onCheckedFragmentListener;


    /**
     * Without arguments loadUrl stays null, so loads fall back to LIFE_BASE_URL.
     */
    public static O2OLifeWebFragment newInstance() {
        return new O2OLifeWebFragment();
    }

    public static O2OLifeWebFragment newInstance(String url) {
        O2OLifeWebFragment fragment = new O2OLifeWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An app-host URL gets four entries (userId, token, mobile, mddapp=1); any other URL gets only
     * mddapp=1.
     */
    private Map<String, String> getHeaderUserInfo(String pageUrl) {
        Map<String, String> headerMap = new HashMap<>();
        // 用户信息只发给本应用自己的服务器
        if (UrlMatch.isAppHost(pageUrl)) {
            headerMap.put("userId", LoginController.getUserId());
            headerMap.put("token", LoginController.getToken());
            headerMap.put("mobile", LoginController.getMobile());
        }
        headerMap.put("mddapp", "1");
        return headerMap;
    }

    /**
     * 初始化WebViewClient加载URL
     */
    private void loadUrl() {
        // A new client is installed on every call, replacing the previous one each time the
        // fragment is shown again.
        webO2OLife.setWebViewClient(new O2OLifeWebViewClient(this, webO2OLife, new O2OLifeWebViewClient.OnWebViewListener() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // The title changes only when the page has a non-empty one; otherwise the previous
                // title stays.
                mProgressBar.setVisibility(View.GONE);
                String title = webView.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tvTitleName.setText(title);
                }
            }

            @Override
            public Map<String, String> onPageHeaders(String loadUrl) {
                // Headers the client asks for follow the same host rule as the initial load.
                Map<String, String> headerMap = getHeaderUserInfo(loadUrl);

                return headerMap;
            }

        }) {
        });
        // An empty or null loadUrl falls back to the base URL constant.
        if (!TextUtils.isEmpty(loadUrl)) {
            webO2OLife.loadUrl(loadUrl, getHeaderUserInfo(loadUrl));
        } else {
            String life_base_url = UrlConstant.LIFE_BASE_URL;
            webO2OLife.loadUrl(life_base_url, getHeaderUserInfo(life_base_url));
        }
    }


    @Override
    public void onDestroy() {
        // The WebView is destroyed before the spinner is detached from the activity and before the
        // superclass teardown.
        if (webO2OLife != null) {
            webO2OLife.destroy();
        }
        removeProgressBar();
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 opens the post-login URL only when one is stored and the user is logged
        // in; otherwise it reloads the start page with the same fallback as loadUrl(). The client
        // is not reinstalled here.
        if (requestCode == 5) {
            String successUrl = LoginController.getLoginSuccessUrl();//获取登陆成功后的连接
            MDDLogUtil.v("O2OLifeWebFragment-onActivityResult successUrl", successUrl);


            if (!TextUtils.isEmpty(successUrl) && LoginController.isLogin()) {
                webO2OLife.loadUrl(successUrl, getHeaderUserInfo(successUrl));
            } else {
                if (!TextUtils.isEmpty(loadUrl)) {
                    webO2OLife.loadUrl(loadUrl, getHeaderUserInfo(loadUrl));
                } else {
                    String life_base_url = UrlConstant.LIFE_BASE_URL;
                    webO2OLife.loadUrl(life_base_url, getHeaderUserInfo(life_base_url));
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both fields take getActivity rather than the context parameter; the listener is taken
        // from the parameter.
        mContext = mActivity = getActivity();
        if (context instanceof OnCheckedFragmentListener) {
            this.onCheckedFragmentListener = (OnCheckedFragmentListener) context;
        }
    }

    @Override
    public boolean onBackPressed() {

        // The URL is read before canGoBack and compared against one fixed page below.
        String loadUrlTemp = webO2OLife.getUrl();

        if (webO2OLife.canGoBack()) {
            MDDLogUtil.logWithTag("webView.goBack()", "webView.goBack()");

            // At that fixed page, back leaves to the tab instead of walking history, then falls
            // through to return false.
            if (TextUtils.equals(loadUrlTemp, "http://life.life.o2o.example/wap.php")) {
                returnTabAty(webO2OLife, onCheckedFragmentListener);
            } else {
                webO2OLife.goBack();
                return true;
            }

        } else {
            MDDLogUtil.logWithTag("Conversatio退出", "Conversatio退出");
            returnTabAty(webO2OLife, onCheckedFragmentListener);
        }
        // True only after goBack; every path through returnTabAty returns false.
        return false;
    }

    @OnClick({R.id.iv_back, R.id.iv_close})
    public void onClick(View view) {
        // iv_back mirrors onBackPressed without a return value; iv_close always leaves to the tab.
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {

            String loadUrlTemp = webO2OLife.getUrl();

            boolean isBack = webO2OLife.canGoBack();
            MDDLogUtil.v("isBack", isBack + ",url=" + loadUrlTemp);


            if (isBack) {
                if (TextUtils.equals(loadUrlTemp, "http://life.life.o2o.example/wap.php")) {
                    returnTabAty(webO2OLife, onCheckedFragmentListener);
                } else {
                    webO2OLife.goBack();
                }
            } else {
                MDDLogUtil.e("返回首页");
                returnTabAty(webO2OLife, onCheckedFragmentListener);
            }
        } else if (viewId == R.id.iv_close) {
            returnTabAty(webO2OLife, onCheckedFragmentListener);
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Arguments are read before the view is built; loadUrl stays null when none were given.
        Bundle arguments = getArguments();
        if (arguments != null) {
            loadUrl = arguments.getString(EXTRA_URL);
        }
        setContentView(R.layout.fragment_o2o_life);
        statusBar.setVisibility(View.VISIBLE);
        mActivity = getActivity();
        MddStatusBarUtils.increaseHeightByStatusBar(mActivity, statusBar);

        // Any bar from an earlier view is detached first, so recreating the view does not leave a
        // second spinner in the activity.
        removeProgressBar();
        // Nothing is loaded here; the first load happens in onHiddenChanged.
        mProgressBar = createProgressBar(mActivity, ContextCompat.getDrawable(mActivity, R.drawable.progress_image));
    }

    private void removeProgressBar() {
        // The parent check covers both a null bar and one already detached.
        if (mProgressBar != null && mProgressBar.getParent() instanceof ViewGroup) {
            ((ViewGroup) mProgressBar.getParent()).removeView(mProgressBar);
        }
    }


    /**
     * Builds a 28dp square, centered spinner that starts GONE. The indeterminate drawable is
     * replaced only when d is non-null, and the bar is added on top of the content frame's
     * existing children.
     */
    private ProgressBar createProgressBar(Activity activity, Drawable d) {
        FrameLayout layout = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                DensityUtil.dp2px(activity, 28.0F), DensityUtil.dp2px(activity, 28.0F));
        params.gravity = Gravity.CENTER;
        ProgressBar bar = new ProgressBar(activity);
        bar.setVisibility(View.GONE);
        bar.setLayoutParams(params);
        if (d != null) {
            bar.setIndeterminateDrawable(d);
        }
        layout.addView(bar);
        return bar;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Both network checks must pass; when offline nothing reloads and the previous page
            // stays.
            if (NetWorkUtil.isActiveNetworkAvailable(mContext) && NetWorkUtil.isNetworkConnected(mContext)) {
                loadUrl();
            }
        }
    }

    /**
     * 返回首页tab
     *
     * @param webMain                  x5 WebView
     * @param onCheckedFragmentListener OnCheckedFragmentListener
     */
    private void returnTabAty(X5WebView webMain, OnCheckedFragmentListener onCheckedFragmentListener) {
        // The spinner is hidden even without a listener; cache (including disk files, via true)
        // and history are cleared only when a listener will switch tab.
        mProgressBar.setVisibility(View.GONE);
        if (onCheckedFragmentListener != null) {
            webMain.clearCache(true);
            webMain.clearHistory();
            onCheckedFragmentListener.returnCurrentBottomTab(-1);
        }
    }

}
