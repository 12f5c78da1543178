/*
 * Wires the list screen's placeholder and RecyclerView fields to views found by id, and clears
 * them again on unbind.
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

public class AgentIdentityListActivity_ViewBinding implements Unbinder {
  public AgentIdentityListActivity target;

  @UiThread
  public AgentIdentityListActivity_ViewBinding(AgentIdentityListActivity target) {
    // Searches from the activity window's decor view, so the content layout must be set first or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentIdentityListActivity_ViewBinding(AgentIdentityListActivity target, View source) {
    this.target = target;

    target.loadPlaceHolderLinear = Utils.findRequiredViewAsType(source, R.id.linear_load_place_holder, "field 'loadPlaceHolderLinear'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentIdentityListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadPlaceHolderLinear = null;
    target.recyclerView = null;
  }
}
