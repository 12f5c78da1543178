/*
 * Binds the tab strip and pager of the recharge activity to their fields by view id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 * unbind works once: a second call throws IllegalStateException.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

public class MddWalletRechargeNewAty_ViewBinding implements Unbinder {
    public MddWalletRechargeNewAty target;


    @UiThread
    public MddWalletRechargeNewAty_ViewBinding(MddWalletRechargeNewAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MddWalletRechargeNewAty_ViewBinding(MddWalletRechargeNewAty target, View view) {
        this.target = target;
        // Fails if the id is absent from the given view tree or the view is not a
        // SlidingTabLayout.
        target.titleTabLayout = Utils.findRequiredViewAsType(view, R.id.title_tab_layout, "field 'titleTabLayout'", SlidingTabLayout.class);

        target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        MddWalletRechargeNewAty target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call fail fast.
        this.target = null;

        target.titleTabLayout = null;
        target.viewPager = null;

    }
}
