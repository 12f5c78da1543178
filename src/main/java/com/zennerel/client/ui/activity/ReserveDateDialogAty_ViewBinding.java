/*
 * Fills ReserveDateDialogAty's view fields with views found by id under a source view, and sends
 * clicks on the next arrow and the right confirm button to the activity's onClick through
 * debouncing listeners. The one-argument constructor searches the activity's window decor view.
 * unbind nulls every bound field and detaches both listeners, and it can run only once per
 * binding.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import core.base.views.imageview.CircleImageView;

public class ReserveDateDialogAty_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the binding as cleared, so a
   * second unbind throws.
   */
  public ReserveDateDialogAty target;

  /**
   * Kept so unbind can remove the click listener from the exact view that received it.
   */
  public View viewIvNext;

  public View viewBtnConfirmRight;

  @UiThread
  public ReserveDateDialogAty_ViewBinding(ReserveDateDialogAty target) {
    // The decor view is the lookup root, so the activity's content must already be in place or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveDateDialogAty_ViewBinding(final ReserveDateDialogAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is absent or the
    // view has another type.
    target.mMsvMain = Utils.findRequiredViewAsType(source, R.id.dialog_reserve_time_MsvMain, "field 'mMsvMain'", ScrollView.class);
    target.mTlTag = Utils.findRequiredViewAsType(source, R.id.item_reserve_beautician_TlTag, "field 'mTlTag'", TagFlowLayout.class);
    target.mRvDate = Utils.findRequiredViewAsType(source, R.id.reserve_date_RvDate, "field 'mRvDate'", RecyclerView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.reserve_date_FlContent, "field 'mFlContent'", FrameLayout.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.reserve_beautician_CivHead, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.reserve_beautician_TvName, "field 'mTvName'", TextView.class);
    target.mRbScore = Utils.findRequiredViewAsType(source, R.id.reserve_beautician_RbScore, "field 'mRbScore'", RatingBar.class);
    // The view is looked up once and then cast for the field, so the field and the click listener
    // share the same object.
    view = Utils.findRequiredView(source, R.id.reserve_date_IvNext, "field 'mIvNext' and method 'onClick'");
    target.mIvNext = Utils.castView(view, R.id.reserve_date_IvNext, "field 'mIvNext'", ImageView.class);
    viewIvNext = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's shared
    // onClick, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_date_BtnConfirmRight, "field 'mBtnConfirmRight' and method 'onClick'");
    target.mBtnConfirmRight = Utils.castView(view, R.id.reserve_date_BtnConfirmRight, "field 'mBtnConfirmRight'", Button.class);
    viewBtnConfirmRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveDateDialogAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so the guard above trips on any later
    // call.
    this.target = null;

    target.mMsvMain = null;
    target.mTlTag = null;
    target.mRvDate = null;
    target.mFlContent = null;
    target.mCivHead = null;
    target.mTvName = null;
    target.mRbScore = null;
    target.mIvNext = null;
    target.mBtnConfirmRight = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewBtnConfirmRight.setOnClickListener(null);
    viewBtnConfirmRight = null;
  }
}
