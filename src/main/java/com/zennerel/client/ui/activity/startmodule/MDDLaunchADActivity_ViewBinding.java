/*
 * Fills the launch activity's six view fields from its inflated layout and clears them again on
 * unbind. The one-argument constructor searches under the window's decor view, so the content view
 * must already be set. Each lookup throws if its id is missing or its view is of another type.
 */
package com.zennerel.client.ui.activity.startmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MDDLaunchADActivity_ViewBinding implements Unbinder {
    public MDDLaunchADActivity target;

    @UiThread
    public MDDLaunchADActivity_ViewBinding(MDDLaunchADActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MDDLaunchADActivity_ViewBinding(MDDLaunchADActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the exception message when a required view cannot be
        // found.
        target.ivSplashIcon = Utils.findRequiredViewAsType(source, R.id.iv_splash_icon, "field 'ivSplashIcon'", ImageView.class);
        target.companyDescLinear = Utils.findRequiredViewAsType(source, R.id.linear_desc, "field 'companyDescLinear'", LinearLayout.class);
        target.flADView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'flADView'", FrameLayout.class);
        target.mddAds = Utils.findRequiredViewAsType(source, R.id.iv_mdd_ads, "field 'mddAds'", ImageView.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_red_skip, "field 'tvSkip'", TextView.class);
        target.tvMDDCompany = Utils.findRequiredViewAsType(source, R.id.tv_mdd_company, "field 'tvMDDCompany'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MDDLaunchADActivity target = this.target;
        // A second unbind throws instead of running again. The target is dropped first, so the
        // binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSplashIcon = null;
        target.companyDescLinear = null;
        target.flADView = null;
        target.mddAds = null;
        target.tvSkip = null;
        target.tvMDDCompany = null;
    }
}
