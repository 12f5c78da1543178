/*
 * Looks up the fragment's five views by id in the inflated layout and stores them in its public
 * fields; unbind clears those fields and the stored target. findRequiredViewAsType fails if an id
 * is missing or the view has the wrong type.
 */
package com.zennerel.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class CouponOfAppoiFragment_ViewBinding implements Unbinder {
  public CouponOfAppoiFragment target;

  @UiThread
  public CouponOfAppoiFragment_ViewBinding(CouponOfAppoiFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecycler'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.emptyDataLinear = Utils.findRequiredViewAsType(source, R.id.linear_empty_data, "field 'emptyDataLinear'", LinearLayout.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.ivNotCoupons = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'ivNotCoupons'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponOfAppoiFragment target = this.target;
    // A second unbind call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, which is why its delayed spinner task
    // checks mSwipeToLoadLayout again before using it.
    target.mRecycler = null;
    target.mSwipeToLoadLayout = null;
    target.emptyDataLinear = null;
    target.tvEmptyText = null;
    target.ivNotCoupons = null;
  }
}
