/*
 * Generated ButterKnife binder for WebFragment. The constructor stores web_WvMain,
 * title_bar_IvLeft and title_bar_TvTitle on the fragment with type checks, failing if any view is
 * missing. unbind clears the target first, then nulls all three fields, and calling it twice
 * throws IllegalStateException.
 */
package com.zennerel.client.ui.fragment.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.tencent.smtt.sdk.WebView;

public class WebFragment_ViewBinding implements Unbinder {
    public WebFragment target;

    @UiThread
    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_WvMain, "field 'mWebView'", WebView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.title_bar_IvLeft, "field 'mIvLeft'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_TvTitle, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mIvLeft = null;
        target.mTvTitle = null;
    }
}
