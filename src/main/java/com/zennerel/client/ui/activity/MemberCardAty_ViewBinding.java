/*
 * Binds MemberCardAty's tab strip and pager by id and clears both fields in unbind. No click
 * handlers are wired. The one-argument form searches the window's decor view, so the layout must
 * be set first, and a missing or wrongly typed view throws at binding time.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

public class MemberCardAty_ViewBinding implements Unbinder {
    public MemberCardAty activity;

    @UiThread
    public MemberCardAty_ViewBinding(MemberCardAty activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MemberCardAty_ViewBinding(MemberCardAty activity, View view) {
        this.activity = activity;
        // The quoted text only names the field in the exception thrown when the id is absent.
        activity.tabMemberCard = Utils.findRequiredViewAsType(view, R.id.tab_member_card, "field 'tabMemberCard'", SlidingTabLayout.class);
        activity.memberCardViewPager = Utils.findRequiredViewAsType(view, R.id.vp_member_card, "field 'memberCardViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberCardAty activity = this.activity;
        // A null activity means unbind already ran, so a repeated call throws instead of silently
        // passing.
        if (activity != null) {
            this.activity = null;
            activity.tabMemberCard = null;
            activity.memberCardViewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
