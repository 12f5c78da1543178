/*
 * Connects DirectPushAgentFragment's annotated view fields and its click handler to the inflated
 * layout, and undoes that wiring on unbind. The constructor finds each required view by id and
 * assigns it to the fragment. The select-all box and the disable button also get click listeners
 * that forward to onClickView. Those two views are kept in fields so that unbind can later remove
 * their listeners.
 */
package com.zennerel.client.ui.fragment.agentmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class DirectPushAgentFragment_ViewBinding implements Unbinder {
    public DirectPushAgentFragment target;

    /**
     * Held only so unbind can detach the listeners set on these views.
     */
    public View cbAllCheckView;
    public View tvDisableView;

    @UiThread
    public DirectPushAgentFragment_ViewBinding(final DirectPushAgentFragment target, View source) {
        this.target = target;

        // Every lookup is required, so a missing or wrongly typed view fails here with a message
        // naming the field.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.bottomOptionLinear = Utils.findRequiredViewAsType(source, R.id.linear_bottom_option, "field 'bottomOptionLinear'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cb_all_check, "field 'cbAllCheck' and method 'onClickView'");
        target.cbAllCheck = Utils.castView(view, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
        cbAllCheckView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to
        // onClickView, which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_disable, "field 'tvDisable' and method 'onClickView'");
        target.tvDisable = Utils.castView(view, R.id.tv_disable, "field 'tvDisable'", TextView.class);
        tvDisableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectPushAgentFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the fragment fields and the view listeners means the views no longer reach the
        // fragment through their listeners, and the fragment no longer holds the views.
        this.target = null;

        target.swipeToLoadLayout = null;
        target.recyclerView = null;
        target.bottomOptionLinear = null;
        target.cbAllCheck = null;
        target.tvDisable = null;

        cbAllCheckView.setOnClickListener(null);
        cbAllCheckView = null;
        tvDisableView.setOnClickListener(null);
        tvDisableView = null;
    }
}
