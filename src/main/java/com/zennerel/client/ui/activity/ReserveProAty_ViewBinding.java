/*
 * Fills ReserveProAty's view fields with views found by id under a source view. Clicks on the
 * arrow and the confirm button go to the activity's onClick through debouncing listeners. unbind
 * nulls all six fields, detaches both listeners and may run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ReserveProAty_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards means the binding is cleared.
   */
  public ReserveProAty target;

  /**
   * Kept so unbind can detach the arrow's click listener.
   */
  public View viewIvArrow;

  public View viewBtnConfirm;

  @UiThread
  public ReserveProAty_ViewBinding(ReserveProAty target) {
    // Looks up views under the window's decor view, so the layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveProAty_ViewBinding(final ReserveProAty target, View source) {
    this.target = target;

    View view;
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.reserve_pro_RvData, "field 'mRvData'", RecyclerView.class);
    // One lookup serves both the mIvArrow field and the click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.reserve_pro_IvArrow, "field 'mIvArrow' and method 'onClick'");
    target.mIvArrow = Utils.castView(view, R.id.reserve_pro_IvArrow, "field 'mIvArrow'", ImageView.class);
    viewIvArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    target.mTvReserveCount = Utils.findRequiredViewAsType(source, R.id.reserve_pro_TvReserveCount, "field 'mTvReserveCount'", TextView.class);
    target.mTvReserveTimeCount = Utils.findRequiredViewAsType(source, R.id.reserve_pro_TvReserveTimeCount, "field 'mTvReserveTimeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reserve_pro_BtnConfirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.reserve_pro_BtnConfirm, "field 'mBtnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.reserve_pro_LlBottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveProAty target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
    target.mIvArrow = null;
    target.mTvReserveCount = null;
    target.mTvReserveTimeCount = null;
    target.mBtnConfirm = null;
    target.mLlBottom = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    viewIvArrow.setOnClickListener(null);
    viewIvArrow = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
