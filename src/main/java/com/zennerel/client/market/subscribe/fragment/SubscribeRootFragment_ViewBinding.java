/*
 * Connects SubscribeRootFragment to its layout. The constructor looks up four views by id into the
 * fragment's fields and wires two title-bar views to the fragment's onClick, each through
 * ButterKnife's DebouncingOnClickListener. The two clickable views are kept in fields so that
 * unbind can remove their listeners. unbind clears the target first, so a second call throws
 * IllegalStateException, then nulls the fragment's fields and both listeners.
 */
package com.zennerel.client.market.subscribe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class SubscribeRootFragment_ViewBinding implements Unbinder {
    public SubscribeRootFragment target;

    /**
     * Held only so that unbind can detach the click listeners; the fragment has no fields for
     * these two views.
     */
    public View mineSubscribeStoreView;
    public View industryView;

    @UiThread
    public SubscribeRootFragment_ViewBinding(final SubscribeRootFragment target, View source) {
        this.target = target;

        target.stlSubscribeTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_subscribe_title_bar, "field 'stlSubscribeTitleBar'", SlidingTabLayout.class);
        target.svpSubscribeChildContent = Utils.findRequiredViewAsType(source, R.id.svp_subscribe_child_content, "field 'svpSubscribeChildContent'", SViewPager.class);
        target.tvTitleBarSubscribeIndustry = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_subscribe_industry, "field 'tvTitleBarSubscribeIndustry'", TextView.class);
        target.imgvOpTip = Utils.findRequiredViewAsType(source, R.id.imgv_op_tip, "field 'imgvOpTip'", ImageView.class);
        // The description string appears in the exception if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.tv_title_bar_mine_subscribe_store, "method 'onClick'");
        this.mineSubscribeStoreView = view;
        // DebouncingOnClickListener ignores further clicks on bound views until its posted
        // re-enable runs, so a rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both views call the same onClick, and the fragment switches on the clicked
                // view's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_title_bar_subscribe_industry, "method 'onClick'");
        this.industryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeRootFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlSubscribeTitleBar = null;
        target.svpSubscribeChildContent = null;
        target.tvTitleBarSubscribeIndustry = null;
        target.imgvOpTip = null;

        // Removing the listeners stops the views from keeping a reference back to the fragment.
        this.mineSubscribeStoreView.setOnClickListener(null);
        this.mineSubscribeStoreView = null;
        this.industryView.setOnClickListener(null);
        this.industryView = null;
    }
}
