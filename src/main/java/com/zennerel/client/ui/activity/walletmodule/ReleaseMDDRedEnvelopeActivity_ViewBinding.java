/*
 * Binds rvItem and smartRefreshLayout of ReleaseMDDRedEnvelopeActivity by looking up their ids in
 * a given view, failing if a view is missing or of another type. unbind clears both fields again.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseMDDRedEnvelopeActivity_ViewBinding implements Unbinder {
  public ReleaseMDDRedEnvelopeActivity target;

  @UiThread
  public ReleaseMDDRedEnvelopeActivity_ViewBinding(ReleaseMDDRedEnvelopeActivity target) {
    // Looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseMDDRedEnvelopeActivity_ViewBinding(ReleaseMDDRedEnvelopeActivity target,
      View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseMDDRedEnvelopeActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.smartRefreshLayout = null;
  }
}
