/*
 * Finds this activity's two annotated views in a root view, stores them in its fields and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup is required, so a missing view throws instead of leaving a null field.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class AgentApplicationListActivity_ViewBinding implements Unbinder {
	public AgentApplicationListActivity target;

	@UiThread
	public AgentApplicationListActivity_ViewBinding(AgentApplicationListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AgentApplicationListActivity_ViewBinding(AgentApplicationListActivity target, View source) {
		this.target = target;

		target.loadViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_load_view, "field 'loadViewLinear'", LinearLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AgentApplicationListActivity target = this.target;
		// A second unbind throws instead of being silently ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.loadViewLinear = null;
		target.recyclerView = null;
	}
}
