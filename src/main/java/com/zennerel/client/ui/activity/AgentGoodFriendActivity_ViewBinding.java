/*
 * Binds the friend page's tab bar and ViewPager from a root view into the activity's fields, and
 * sets them to null on unbind. Both lookups are typed and required, so a missing view or one of
 * the wrong class throws at bind time. Unbinding twice throws IllegalStateException.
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

public class AgentGoodFriendActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, which marks the bindings as cleared.
	 */
	public AgentGoodFriendActivity target;

	@UiThread
	public AgentGoodFriendActivity_ViewBinding(AgentGoodFriendActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AgentGoodFriendActivity_ViewBinding(AgentGoodFriendActivity target, View source) {
		this.target = target;

		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_agent_friend, "field 'tabLayout'", SlidingTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_agent_friend, "field 'viewPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AgentGoodFriendActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabLayout = null;
		target.viewPager = null;
	}
}
