/*
 * Binds the fragment's two view fields. The constructor finds the swipe layout and its recycler
 * view in the inflated source view and stores them on the target fragment, and unbind sets both
 * fields back to null and drops the target, which is why the fragment null-checks
 * mSwipeToLoadLayout in delayed work.
 */
package com.zennerel.client.ui.fragment.order_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class NewRetailOrderPendingPayListFragment_ViewBinding implements Unbinder {
  public NewRetailOrderPendingPayListFragment target;

  @UiThread
  public NewRetailOrderPendingPayListFragment_ViewBinding(NewRetailOrderPendingPayListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type. The
    // quoted field name is used in that failure message.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRe = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRe'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRetailOrderPendingPayListFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's refreshCompleted stops posting and the delayed runnable
    // skips its work.
    target.mSwipeToLoadLayout = null;
    target.mRe = null;
  }
}
