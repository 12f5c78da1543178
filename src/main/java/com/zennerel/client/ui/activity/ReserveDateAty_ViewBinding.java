/*
 * Looks up ReserveDateAty's view fields from a root view and routes clicks on the next arrow and
 * the bottom confirm button to target.onClick; unbind reverses all of it. The two click views are
 * kept in nextView and confirmView so that unbind can still detach their listeners after the
 * target's fields are nulled.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import core.base.views.imageview.CircleImageView;

public class ReserveDateAty_ViewBinding implements Unbinder {
  public ReserveDateAty target;

  public View nextView;

  public View confirmView;

  @UiThread
  public ReserveDateAty_ViewBinding(ReserveDateAty target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveDateAty_ViewBinding(final ReserveDateAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so the layout and
    // these fields must stay in step.
    target.mTlTag = Utils.findRequiredViewAsType(source, R.id.item_reserve_beautician_TlTag, "field 'mTlTag'", TagFlowLayout.class);
    target.mRvDate = Utils.findRequiredViewAsType(source, R.id.reserve_date_RvDate, "field 'mRvDate'", RecyclerView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.reserve_date_FlContent, "field 'mFlContent'", FrameLayout.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.reserve_beautician_CivHead, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.reserve_beautician_TvName, "field 'mTvName'", TextView.class);
    target.mRbScore = Utils.findRequiredViewAsType(source, R.id.reserve_beautician_RbScore, "field 'mRbScore'", RatingBar.class);
    // The message names both the field and the method, because this one view feeds mIvNext and a
    // click handler.
    view = Utils.findRequiredView(source, R.id.reserve_date_IvNext, "field 'mIvNext' and method 'onClick'");
    target.mIvNext = Utils.castView(view, R.id.reserve_date_IvNext, "field 'mIvNext'", ImageView.class);
    nextView = view;
    // The debouncing listener drops a second click that lands before the first is handled, so a
    // double tap does not finish twice or scroll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvBpName = Utils.findRequiredViewAsType(source, R.id.item_reserve_beautician_TvBpName, "field 'mTvBpName'", TextView.class);
    // This view is only a click target; the activity keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.reserve_date_BtnConfirmBottom, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveDateAty target = this.target;
    // A second call to unbind fails fast instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlTag = null;
    target.mRvDate = null;
    target.mFlContent = null;
    target.mCivHead = null;
    target.mTvName = null;
    target.mRbScore = null;
    target.mIvNext = null;
    target.mTvBpName = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    nextView.setOnClickListener(null);
    nextView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
