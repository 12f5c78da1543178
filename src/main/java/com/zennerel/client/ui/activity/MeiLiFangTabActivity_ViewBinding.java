/*
 * Binds the tab strip, the pager, the content root and the advert panel into MeiLiFangTabActivity,
 * and routes clicks on the advert button to the activity's onClick. unbind clears those fields and
 * detaches the listener. The single-argument constructor searches from the decor view, so the
 * layout must be set first, and each lookup throws if its id is missing or has the wrong type.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.view.MDDNoScrollViewPager;

public class MeiLiFangTabActivity_ViewBinding implements Unbinder {
    public MeiLiFangTabActivity activity;
    /**
     * Held only so unbind can remove its listener.
     */
    public View viewAdOp;

    @UiThread
    public MeiLiFangTabActivity_ViewBinding(MeiLiFangTabActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MeiLiFangTabActivity_ViewBinding(final MeiLiFangTabActivity activity, View view) {
        this.activity = activity;
        View view2 = view;
        activity.slidingTabLayout = Utils.findRequiredViewAsType(view2, R.id.tab_mlf_card, "field 'slidingTabLayout'", SlidingTabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(view2, R.id.vp_mlf_card, "field 'viewPager'", MDDNoScrollViewPager.class);
        activity.llMlfRoot = Utils.findRequiredViewAsType(view2, R.id.ll_mlf_root, "field 'llMlfRoot'", LinearLayout.class);
        activity.rlAd = Utils.findRequiredViewAsType(view2, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
        View findRequiredView = Utils.findRequiredView(view2, R.id.btn_ad_op, "method 'onClick'");
        this.viewAdOp = findRequiredView;
        // Debouncing drops a second click that arrives right after the first, so one tap starts at
        // most one privilege request.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed through because the activity's onClick branches on
                // its id.
                activity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeiLiFangTabActivity activity = this.activity;
        // Clearing the activity reference first makes any later unbind fall through to the
        // exception.
        if (activity != null) {
            this.activity = null;
            activity.slidingTabLayout = null;
            activity.viewPager = null;
            activity.llMlfRoot = null;
            activity.rlAd = null;
            this.viewAdOp.setOnClickListener(null);
            this.viewAdOp = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
