/*
 * Binds the shaping fragment's four `@BindView` fields from the layout `source` and sends taps on
 * the add-project button to the fragment's no-argument `onClickView()`; `unbind()` clears them and
 * detaches the listener, and it may run only once.
 */
package com.zennerel.client.ui.fragment.beautyhui_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 美丽房   美丽塑型 消费记录
 */
public class MeiLiFangShapingFragment_ViewBinding implements Unbinder {
    public MeiLiFangShapingFragment fragment;
    /**
     * Held only so `unbind` can detach the button's listener.
     */
    public View btnAddProjectView;

    @UiThread
    public MeiLiFangShapingFragment_ViewBinding(final MeiLiFangShapingFragment fragment, View source) {
        this.fragment = fragment;
        fragment.loadingViewRel = Utils.findRequiredViewAsType(source, R.id.rel_loading_view, "field 'loadingViewRel'", RelativeLayout.class);
        fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'recyclerView'", RecyclerView.class);
        fragment.bottomLinear = Utils.findRequiredViewAsType(source, R.id.linear_bottom_btn, "field 'bottomLinear'", LinearLayout.class);
        // The button has no fragment field; it is looked up only for the click handler.
        View view = Utils.findRequiredView(source, R.id.btn_add_project, "method 'onClickView'");
        btnAddProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The fragment's handler takes no view, so the tapped view is dropped here.
                fragment.onClickView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling `this.fragment` first makes any second call reach the throw below.
        MeiLiFangShapingFragment fragment2 = this.fragment;
        if (fragment2 != null) {
            this.fragment = null;
            fragment2.loadingViewRel = null;
            fragment2.smartRefreshLayout = null;
            fragment2.recyclerView = null;
            fragment2.bottomLinear = null;
            this.btnAddProjectView.setOnClickListener(null);
            this.btnAddProjectView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
