/*
 * Wires WebAty's annotated fields to views under a root, which the one-argument constructor takes
 * from the window's decor view; each lookup throws if the id is missing or has the wrong type. The
 * back icon gets a debounced click listener that calls WebAty.onClick. unbind reverses this by
 * nulling the fields and detaching the listener, and it may run only once.
 */
package com.zennerel.client.ui.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.tencent.smtt.sdk.WebView;

public class WebAty_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    public WebAty boundActivity;

    /**
     * Kept apart from the activity field so unbind can still detach the listener after ivBack is
     * cleared.
     */
    public View ivBackView;

    @UiThread
    public WebAty_ViewBinding(WebAty activity)
    {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WebAty_ViewBinding(final WebAty activity, View source)
    {
        this.boundActivity = activity;

        activity.mWebView = Utils.findRequiredViewAsType(source, R.id.web_WvMain, "field 'mWebView'", WebView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View view;
        // Looked up as a plain View first because the same view serves both the ivBack field and
        // the click binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores clicks that arrive while an earlier click is still
        // pending, so rapid taps do not call onClick twice at once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                activity.onClick(clickedView);
            }
        });
                activity.placeHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'placeHolder'");
                activity.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
            }


            @CallSuper
            @Override
            public void unbind()
            {
                WebAty activity = this.boundActivity;
                if (activity == null)
                {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                this.boundActivity = null;

                activity.mWebView = null;
                activity.tvTitle = null;
                activity.ivBack = null;
                activity.placeHolder = null;
                activity.llTitleBar = null;
                ivBackView.setOnClickListener(null);
                ivBackView = null;
            }
        }
