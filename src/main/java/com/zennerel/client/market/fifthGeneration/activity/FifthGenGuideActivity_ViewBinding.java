/*
 * Connects FifthGenGuideActivity's view fields to views found by id, wires its back button, and
 * undoes all of it on unbind. Construction must happen after the layout is set, because each
 * lookup is required and fails when its id is missing.
 */
package com.zennerel.client.market.fifthGeneration.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FifthGenGuideActivity_ViewBinding implements Unbinder {
    public FifthGenGuideActivity target;
    public View clickView;

    @UiThread
    public FifthGenGuideActivity_ViewBinding(FifthGenGuideActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's window can be
        // found.
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public FifthGenGuideActivity_ViewBinding(final FifthGenGuideActivity target,View contentView) {
        this.target = target;
        target.rcFifthGenGuideRecyclerView = Utils.findRequiredViewAsType(contentView, R.id.rc_fifth_gen_guide_recycler_view, "field 'rcFifthGenGuideRecyclerView'", RecyclerView.class);
        target.srlFifthGenGuideRefresh = Utils.findRequiredViewAsType(contentView, R.id.srl_fifth_gen_guide_refresh, "field 'srlFifthGenGuideRefresh'", SmartRefreshLayout.class);
        target.rlLoadingView = Utils.findRequiredViewAsType(contentView, R.id.rl_loadingView, "field 'rlLoadingView'", RelativeLayout.class);
        target.ivBackNav = Utils.findRequiredViewAsType(contentView, R.id.iv_back_nav, "field 'ivBackNav'", ImageView.class);
        // The back layout is looked up once and used for both the field and the click listener.
        View viewById = Utils.findRequiredView(contentView, R.id.ll_back_left, "field 'llBackLeft' and method 'onClick'");
        target.llBackLeft = Utils.castView(viewById, R.id.ll_back_left, "field 'llBackLeft'", RelativeLayout.class);
        // Kept so unbind can remove the listener from this exact view.
        clickView               = viewById;
        // The debouncing listener ignores rapid repeat clicks and forwards the rest to the
        // activity's onClick.
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFifthGenGuideBarTitle = Utils.findRequiredViewAsType(contentView, R.id.tv_fifth_gen_guide_bar_title, "field 'tvFifthGenGuideBarTitle'", TextView.class);
        target.llFifthGenGuideNavBar = Utils.findRequiredViewAsType(contentView, R.id.ll_fifth_gen_guide_nav_bar, "field 'llFifthGenGuideNavBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FifthGenGuideActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of nulling the
        // fields again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rcFifthGenGuideRecyclerView = null;
            target.srlFifthGenGuideRefresh     = null;
            target.rlLoadingView               = null;
            target.ivBackNav                      = null;
            target.llBackLeft                      = null;
            target.tvFifthGenGuideBarTitle       = null;
            target.llFifthGenGuideNavBar                      = null;
            // Removing the listener drops the reference back to the activity that the anonymous
            // listener holds.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
