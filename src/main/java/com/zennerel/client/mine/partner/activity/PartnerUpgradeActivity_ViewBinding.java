/*
 * Binds the fragmentContainer field of PartnerUpgradeActivity by looking up its view id, and
 * clears the field again on unbind.
 */
package com.zennerel.client.mine.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PartnerUpgradeActivity_ViewBinding implements Unbinder {
    public PartnerUpgradeActivity activity;

    @UiThread
    public PartnerUpgradeActivity_ViewBinding(PartnerUpgradeActivity target) {
        // Uses the window's decor view as the root to search for the container.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartnerUpgradeActivity_ViewBinding(PartnerUpgradeActivity target, View source) {
        this.activity = target;
        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not a
        // FrameLayout; the quoted text names the field in that error.
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_partner_upgrade_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerUpgradeActivity target = this.activity;
        // A second unbind throws, because the first one sets activity to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.fragmentContainer = null;
    }
}
