/*
 * Assigns three views from the activity's layout to its fields by id, failing at once when one is
 * missing or of the wrong type, and clears those fields on unbind. The one-argument constructor
 * searches the window's decor view, so the whole window is searched.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralRecordActivity_ViewBinding implements Unbinder {
  public IntegralRecordActivity target;

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SmartRefreshLayout.class);
    target.vsNetworkUnavailable = Utils.findRequiredViewAsType(source, R.id.vs_network_unavailable, "field 'vsNetworkUnavailable'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRecordActivity target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.swipeContainer = null;
    target.vsNetworkUnavailable = null;
  }
}
