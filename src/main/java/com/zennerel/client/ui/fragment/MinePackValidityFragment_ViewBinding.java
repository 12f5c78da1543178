/*
 * Fills MinePackValidityFragment's view fields by looking up each id in the inflated view and
 * clears them again on unbind. The constructor must run after the layout is inflated, since each
 * lookup is required and ButterKnife throws if an id is missing or has the wrong type. unbind
 * nulls every field, which is why the fragment checks mSwipeToLoadLayout for null before using it.
 */
package com.zennerel.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class MinePackValidityFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public MinePackValidityFragment target;

  @UiThread
  public MinePackValidityFragment_ViewBinding(MinePackValidityFragment target, View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.minePackRvMain = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'minePackRvMain'", RecyclerView.class);
    target.invalidDataRel = Utils.findRequiredViewAsType(source, R.id.rel_invalid_data, "field 'invalidDataRel'", RelativeLayout.class);
    target.emptyDataLinear = Utils.findRequiredViewAsType(source, R.id.linear_empty_data, "field 'emptyDataLinear'", LinearLayout.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'", ImageView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.reservationLinear = Utils.findRequiredViewAsType(source, R.id.mine_pack_LlBoom, "field 'reservationLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePackValidityFragment target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.minePackRvMain = null;
    target.invalidDataRel = null;
    target.emptyDataLinear = null;
    target.ivEmptyIcon = null;
    target.tvEmptyText = null;
    target.reservationLinear = null;
  }
}
