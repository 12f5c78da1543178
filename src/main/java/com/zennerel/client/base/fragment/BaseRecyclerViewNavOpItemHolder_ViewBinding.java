/*
 * Binds and releases BaseRecyclerViewNavOpItemHolder's inner RecyclerView field.
 * findRequiredViewAsType throws if rcv_nav_op_recycleView is missing or is not a RecyclerView, and
 * unbind may run only once, throwing IllegalStateException on a repeat.
 */
package com.zennerel.client.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BaseRecyclerViewNavOpItemHolder_ViewBinding implements Unbinder {
  public BaseRecyclerViewNavOpItemHolder target;

  @UiThread
  public BaseRecyclerViewNavOpItemHolder_ViewBinding(BaseRecyclerViewNavOpItemHolder target, View source) {
    this.target = target;

    target.rcvNavOpRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_nav_op_recycleView, "field 'rcvNavOpRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerViewNavOpItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNavOpRecycleView = null;
  }
}
