/*
 * Full-screen web page with a custom top progress bar and a tap-to-reload message. onCreate sets
 * the layout and finds the views, then reads the URL, login requirement and back permission from
 * the intent, configures the web view and loads the URL. Progress up to 80 is shown as reported;
 * past 80 the bar animates to its end, and then finishOperation hides the bar and shows or hides
 * the reload text. On an error the page is hidden, the bar runs to 80 then 100, and the load
 * finishes as a failure so the reload text appears.
 */
package com.zennerel.client.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.network.UrlMatch;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.view.mddwebview.MDDWebViewProgressBar;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ProgressbarWebViewActivity extends AppCompatActivity {
    public static final String EXTRA_LOAD_URL = "extra_load_url";
    public static final String EXTRA_HAS_NEED_LOGIN = "extra_has_need_login";
    public static final String EXTRA_CAN_BACK = "extra_can_back";

    public WebView mX5WebView;
    public String mLoadUrl;
    public TextView mClickReloadText;
    public MDDWebViewProgressBar mTopProgress;
    /**
     * Set once progress first exceeds 80, so later progress events do not restart the finishing
     * animation; cleared in that animation's end callback.
     */
    public boolean isContinue = false;
    public boolean isNeedLogin = false;
    /**
     * When false, the back key does nothing at all: it neither goes back in history nor closes the
     * activity.
     */
    public boolean isCanBack = true;
    public RelativeLayout mActivityBasicWeb;

    /**
     * 出现错误时的操作
     */
    private void errorOperation() {
        // INVISIBLE hides the failed page but keeps its space in the layout.
        mX5WebView.setVisibility(View.INVISIBLE);

        if (View.INVISIBLE == mTopProgress.getVisibility()) {
            mTopProgress.setVisibility(View.VISIBLE);
        }

        // The second step starts from the first step's end callback, so finishOperation(false)
        // runs only after both steps complete.
        mTopProgress.setCurProgress(80, 3500, new MDDWebViewProgressBar.OnEndListener() {
            @Override
            public void onEnd() {
                mTopProgress.setCurProgress(100, 3500, new MDDWebViewProgressBar.OnEndListener() {
                    @Override
                    public void onEnd() {
                        finishOperation(false);
                    }
                });
            }
        });
    }

    /**
     * 加载结束后的操作
     *
     * @param isLoadedSuccessful 加载成功或失败
     */
    private void finishOperation(boolean isLoadedSuccessful) {
        mTopProgress.setNormalProgress(100);

        int operatorLoadingInfo;
        // Success hides the reload text and failure shows it. The click listener is attached in
        // both cases but only matters while the text is visible.
        if (isLoadedSuccessful) {
            operatorLoadingInfo = View.INVISIBLE;
        } else {
            operatorLoadingInfo = View.VISIBLE;
        }
        mClickReloadText.setVisibility(operatorLoadingInfo);
        mClickReloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the text before reloading, so a further error can show it again through
                // errorOperation.
                mClickReloadText.setVisibility(View.INVISIBLE);
                mX5WebView.reload();
            }
        });

        hideProgressWithAnim();
    }

    /**
     * 隐藏ProgressBar，并播放隐藏动画
     */
    private void hideProgressWithAnim() {
        //消失动画
        AnimationSet dismissAnim = getDismissAnim(this);
        dismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTopProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The fade lasts 1000 ms. The bar is set INVISIBLE only when the fade ends, because an
        // alpha animation alone leaves the view's visibility unchanged.
        mTopProgress.startAnimation(dismissAnim);
    }

    /**
     * 隐藏动画
     */
    private AnimationSet getDismissAnim(Context mContext) {
        AnimationSet mAnimSet = new AnimationSet(mContext, null);

        AlphaAnimation mDismissCircleAnim = new AlphaAnimation(1.0f, 0.0f);
        mDismissCircleAnim.setDuration(1000);
        mAnimSet.addAnimation(mDismissCircleAnim);

        return mAnimSet;
    }

    private void initWebViewSetting() {
        WebSettings webSettings = mX5WebView.getSettings();
        webSettings.setJavaScriptEnabled(true);             //保证能顺利加载js脚本
        // With DOM storage off, pages that rely on localStorage or sessionStorage cannot use it.
        webSettings.setDomStorageEnabled(false);      // 关闭DOM本地存储

        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 没有网络时不更新进度条
                if (!NetWorkUtil.isNetworkAvailable(ProgressbarWebViewActivity.this)) {
                    return;
                }

                if (View.INVISIBLE == mTopProgress.getVisibility()) {
                    mTopProgress.setVisibility(View.VISIBLE);
                }

                // Example: events at 30, 60, 85, 95 and 100 set the bar to 30 and then 60. The
                // event at 85 starts the finishing animation, and the later events are ignored
                // while isContinue is true.
                if (newProgress > 80) {
                    if (isContinue) {
                        return;
                    }
                    mTopProgress.setCurProgress(1000, 3000, new MDDWebViewProgressBar.OnEndListener() {
                        @Override
                        public void onEnd() {
                            finishOperation(true);

                            isContinue = false;
                        }
                    });
                    isContinue = true;
                    return;
                }

                mTopProgress.setNormalProgress(newProgress);
            }
        });
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                errorOperation();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling refuses any page with a certificate error, so that page does not
                // load.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView noAdWebView, String url) {
                int action = UrlMatch.getSchemeModel(url);
                // Every navigation is consumed by returning true. tbopen links are dropped, and
                // all others go to UrlMatch with the login requirement and the current login
                // state.
                if (!TextUtils.equals(Uri.parse(url).getScheme(), "tbopen")) {
                    UrlMatch.jumpWithData(null, ProgressbarWebViewActivity.this,
                            null, noAdWebView, action, url,isNeedLogin,LoginController.isLogin());
                }
                return true;
            }
        });

        mX5WebView.loadUrl(mLoadUrl);
    }

    private void initView() {
        // The ids come from activity_progressbar_web_view, so initView must follow setContentView.
        mX5WebView = (WebView) findViewById(R.id.webView);
        mTopProgress = (MDDWebViewProgressBar) findViewById(R.id.top_progress);
        mClickReloadText = (TextView) findViewById(R.id.tv_click_reload);
        mActivityBasicWeb = (RelativeLayout) findViewById(R.id.activity_basic_web);
    }

    private void initVariables() {
        Intent intent = getIntent();
        mLoadUrl = intent.getStringExtra(EXTRA_LOAD_URL);
        isNeedLogin=intent.getBooleanExtra(EXTRA_HAS_NEED_LOGIN,false);
        isCanBack=intent.getBooleanExtra(EXTRA_CAN_BACK,true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progressbar_web_view);
        initView();
        // Order matters: the views must exist and mLoadUrl must be read before initWebViewSetting
        // uses them and loads the page.
        initVariables();
        initWebViewSetting();
    }

    /**
     *  启动到本页面的公共方法
     * @param loadUrl  loadUrl 要加载的url地址
     * @param hasNeedLogin 是否需要登录
     * @param canBack 是否允许返回
     */
    public static void start(Context mContext, String loadUrl, boolean hasNeedLogin, boolean canBack) {
        Intent starter = new Intent(mContext, ProgressbarWebViewActivity.class);
        starter.putExtra(EXTRA_LOAD_URL,loadUrl);
        starter.putExtra(EXTRA_HAS_NEED_LOGIN,hasNeedLogin);
        starter.putExtra(EXTRA_CAN_BACK,canBack);
        mContext.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        if(isCanBack){
            if (mX5WebView.canGoBack()) {
                mX5WebView.goBack();
            } else {
                // Back closes the activity only when no history is left.
                super.onBackPressed();
            }
        }
    }

}
