/*
 * Shows membership details in a dialog by loading a page into an embedded web view, with a cancel
 * button and a button that opens a sign-up page in another activity. Call setUrl before
 * assingDatasAndEvents, which loads the page and makes both buttons dismiss the dialog.
 */
package com.zennerel.client.ui.dialog.holder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.ui.activity.web.NoAdWebViewClient;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.view.mddwebview.X5WebView;
import com.tencent.smtt.sdk.WebView;

/**
 * 功能：会员特权弹窗样式
 */
public class MemberPrivilegesHolder extends SuperLvHolder<ConfigBean> {
    public TextView tvCancel;
    public TextView tvOpenedMember;
    public X5WebView wbMemberDesc;

    public String url;

    public MemberPrivilegesHolder(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void findViews() {
        tvCancel = rootView.findViewById(R.id.tv_cancel_dialog);
        tvOpenedMember = rootView.findViewById(R.id.tv_opened_member);
        wbMemberDesc = rootView.findViewById(R.id.wb_member_desc);
    }

    @Override
    public void assingDatasAndEvents(Context context, @Nullable final ConfigBean configBean) {
        // Reads the url field at bind time, and nothing in this holder reloads it after a later
        // setUrl.
        loadWebPage(context, url, wbMemberDesc);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.dismiss(configBean);
            }
        });

        //马上开通会员
        tvOpenedMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a separate web activity with a fixed address using the clicked view's
                // context, then dismisses the dialog.
                NoTitleWebAty.start(v.getContext(), "http://wap.shop.example/index.php/MemberWap/agentDetail", true);
                Tool.dismiss(configBean);
            }
        });
    }

    /**
     * 加载web页面
     */
    private void loadWebPage(Context context, String url, X5WebView mWebView) {
        // An empty or null address falls back to a bundled local error page.
        if (TextUtils.isEmpty(url)) {
            url = "file:///android_asset/web_error/ShoppingMallNoConnection.html";
        }

        //支持第三方网站
        NoAdWebViewClient webViewClient = new NoAdWebViewClient(context, url) {
            // Every link loads inside this same web view, and returning true stops the default
            // handling of the link.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        };
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(url);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.dialog_member_privileges;
    }
}
