/*
 * Binds the fragment's x5WebView field to the view with id vp_fragment_web_view when constructed,
 * and clears that field on unbind.
 */
package com.zennerel.client.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.mddwebview.X5WebView;

public class BaseWebViewFragment_ViewBinding implements Unbinder {
    public BaseWebViewFragment target;

    @UiThread
    public BaseWebViewFragment_ViewBinding(BaseWebViewFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an X5WebView.
        target.x5WebView = Utils.findRequiredViewAsType(source, R.id.vp_fragment_web_view, "field 'x5WebView'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseWebViewFragment target = this.target;
        // A second unbind is refused, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.x5WebView = null;
    }
}
