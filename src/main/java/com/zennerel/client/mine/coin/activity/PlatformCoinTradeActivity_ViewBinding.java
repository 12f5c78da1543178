/*
 * Binds the activity's views and click handling, following the Butter Knife generated-binding
 * pattern. The constructor looks up each required view by id, stores it in the activity's field
 * and attaches debounced click listeners to the post, get and commit views, all routed to onClick.
 * unbind reverses this by nulling the fields, detaching the listeners and dropping its own
 * references. A second call to unbind throws.
 */
package com.zennerel.client.mine.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.ClearEditText;

public class PlatformCoinTradeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is how a repeated unbind is detected.
     */
    public PlatformCoinTradeActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    public View postView;
    public View getView;
    public View commitView;

    @UiThread
    public PlatformCoinTradeActivity_ViewBinding(PlatformCoinTradeActivity target) {
        // Uses the window's decor view as the root for every id lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformCoinTradeActivity_ViewBinding(final PlatformCoinTradeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted description names the field in that error.
        target.edtPlatformCoinTradeReceiverMobile = Utils.findRequiredViewAsType(source, R.id.edt_platform_coin_trade_receiver_mobile, "field 'edtPlatformCoinTradeReceiverMobile'", ClearEditText.class);
        target.edtPlatformCoinTradeValue = Utils.findRequiredViewAsType(source, R.id.edt_platform_coin_trade_value, "field 'edtPlatformCoinTradeValue'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_platform_coin_trade_post, "field 'rlPlatformCoinTradePost' and method 'onClick'");
        target.rlPlatformCoinTradePost = Utils.castView(view, R.id.rl_platform_coin_trade_post, "field 'rlPlatformCoinTradePost'", RelativeLayout.class);
        postView = view;
        // DebouncingOnClickListener ignores further clicks for a short moment after one is
        // handled. This keeps a double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_platform_coin_trade_get, "field 'rlPlatformCoinTradeGet' and method 'onClick'");
        target.rlPlatformCoinTradeGet = Utils.castView(view, R.id.rl_platform_coin_trade_get, "field 'rlPlatformCoinTradeGet'", RelativeLayout.class);
        getView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_platform_coin_trade_commit, "field 'btnPlatformCoinTradeCommit' and method 'onClick'");
        target.btnPlatformCoinTradeCommit = Utils.castView(view, R.id.btn_platform_coin_trade_commit, "field 'btnPlatformCoinTradeCommit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is copied into a local before being cleared, so the remaining lines can still
        // reach the activity.
        PlatformCoinTradeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before any other work makes a second unbind hit the check above and
        // throw.
        this.target = null;

        target.edtPlatformCoinTradeReceiverMobile = null;
        target.edtPlatformCoinTradeValue = null;
        target.rlPlatformCoinTradePost = null;
        target.rlPlatformCoinTradeGet = null;
        target.rootView = null;
        target.btnPlatformCoinTradeCommit = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        postView.setOnClickListener(null);
        postView = null;
        getView.setOnClickListener(null);
        getView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
