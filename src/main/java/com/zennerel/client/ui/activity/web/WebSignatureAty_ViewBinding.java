/*
 * Binds WebSignatureAty's single WebView field from a root view, which defaults to the window's
 * decor view, and throws if web_signature_view is missing or is not an X5WebView. unbind clears
 * that field and throws on a second call.
 */
package com.zennerel.client.ui.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.mddwebview.X5WebView;

public class WebSignatureAty_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    public WebSignatureAty boundActivity;

    @UiThread
    public WebSignatureAty_ViewBinding(WebSignatureAty activity)
    {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WebSignatureAty_ViewBinding(WebSignatureAty activity, View source)
    {
        this.boundActivity = activity;

        activity.signatureViewWeb = Utils.findRequiredViewAsType(source, R.id.web_signature_view, "field 'signatureViewWeb'", X5WebView.class);
    }


    @CallSuper
    @Override
    public void unbind()
    {
        WebSignatureAty activity = this.boundActivity;
        if (activity == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundActivity = null;

        activity.signatureViewWeb = null;
    }
}
