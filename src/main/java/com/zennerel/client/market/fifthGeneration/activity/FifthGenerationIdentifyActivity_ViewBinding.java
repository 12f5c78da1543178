/*
 * Connects the identity activity's annotated fields and click method to the views in its layout,
 * in the Butter Knife style. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the activity. It then attaches debouncing click listeners to the
 * share and back views that forward to activity.onClick. unbind reverses this by clearing every
 * field and listener, and it may only run once per binding.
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

public class FifthGenerationIdentifyActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity. It is set to null there, which marks the binding as
     * cleared.
     */
    public FifthGenerationIdentifyActivity activity;
    /**
     * Kept so unbind can detach the click listeners. The back view has no activity field, so
     * backLeftView is its only reference here.
     */
    public View shareRightView;
    public View backLeftView;

    @UiThread
    public FifthGenerationIdentifyActivity_ViewBinding(FifthGenerationIdentifyActivity activity) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FifthGenerationIdentifyActivity_ViewBinding(final FifthGenerationIdentifyActivity activity, View view) {
        this.activity = activity;

        // findRequiredViewAsType throws if the id is not in the tree or the view is not of the
        // given class. The description string names the field in that error.
        activity.rlLoadingView = Utils.findRequiredViewAsType(view, R.id.rl_loadingView, "field 'rlLoadingView'", RelativeLayout.class);
        activity.rlFifthGenerationIdentifyContent = Utils.findRequiredViewAsType(view, R.id.rl_fifth_generation_identify_content, "field 'rlFifthGenerationIdentifyContent'", RelativeLayout.class);
        activity.tvFifthGenerationBarTitle = Utils.findRequiredViewAsType(view, R.id.tv_fifth_generation_bar_title, "field 'tvFifthGenerationBarTitle'", TextView.class);
        activity.llFifthGenerationNavBar = Utils.findRequiredViewAsType(view, R.id.ll_fifth_generation_nav_bar, "field 'llFifthGenerationNavBar'", LinearLayout.class);
        activity.rcFifthGenIdentifyRecyclerView = Utils.findRequiredViewAsType(view, R.id.rc_fifth_gen_identify_recycler_view, "field 'rcFifthGenIdentifyRecyclerView'", RecyclerView.class);
        activity.srlFifthGenIdentifyRefresh = Utils.findRequiredViewAsType(view, R.id.srl_fifth_gen_identify_refresh, "field 'srlFifthGenIdentifyRefresh'", SmartRefreshLayout.class);
        activity.imgvPlbFifthGenIdentifySales1 = Utils.findRequiredViewAsType(view, R.id.imgv_plb_fifth_gen_identify_sales_1, "field 'imgvPlbFifthGenIdentifySales1'", ImageView.class);
        activity.imgvPlbFifthGenIdentifySales2 = Utils.findRequiredViewAsType(view, R.id.imgv_plb_fifth_gen_identify_sales_2, "field 'imgvPlbFifthGenIdentifySales2'", ImageView.class);
        // ll_share_right is looked up once and serves both as the llShareRight field and as a
        // click target, which is why its description names both a field and a method.
        View shareRightView = Utils.findRequiredView(view, R.id.ll_share_right, "field 'llShareRight' and method 'onClick'");
        activity.llShareRight = Utils.castView(shareRightView, R.id.ll_share_right, "field 'llShareRight'", RelativeLayout.class);
        this.shareRightView = shareRightView;
        // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just
        // handled, so a fast double tap reaches onClick once.
        shareRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The back view is bound only for its click, so no activity field receives it.
        View backLeftView = Utils.findRequiredView(view, R.id.ll_back_left, "method 'onClick'");
        this.backLeftView = backLeftView;
        backLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FifthGenerationIdentifyActivity activity = this.activity;
        // A second unbind finds activity already null and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.rlLoadingView = null;
        activity.rlFifthGenerationIdentifyContent = null;
        activity.tvFifthGenerationBarTitle = null;
        activity.llFifthGenerationNavBar = null;
        activity.rcFifthGenIdentifyRecyclerView = null;
        activity.srlFifthGenIdentifyRefresh = null;
        activity.imgvPlbFifthGenIdentifySales1 = null;
        activity.imgvPlbFifthGenIdentifySales2 = null;
        activity.llShareRight = null;

        // The listeners are removed so the views no longer hold references back into the activity.
        shareRightView.setOnClickListener(null);
        shareRightView = null;
        backLeftView.setOnClickListener(null);
        backLeftView = null;
    }
}
