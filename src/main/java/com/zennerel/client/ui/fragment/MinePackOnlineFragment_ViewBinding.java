/*
 * Connects MinePackOnlineFragment to its inflated layout. The constructor finds each view by id in
 * source, assigns it to the matching fragment field, and routes reserve-button clicks to
 * onViewClicked. unbind nulls those fields and detaches the click listener; it may run only once
 * for each constructed binding.
 */
package com.zennerel.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class MinePackOnlineFragment_ViewBinding implements Unbinder {
  public MinePackOnlineFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field has been cleared.
   */
  public View reserveBtnView;

  @UiThread
  public MinePackOnlineFragment_ViewBinding(final MinePackOnlineFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from source or the view has a different type, using the quoted
    // text in the message.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.minePackRvMain = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'minePackRvMain'", RecyclerView.class);
    // The description names both the field and the click method so that a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.btn_reserve_package, "field 'reserveBtn' and method 'onViewClicked'");
    target.reserveBtn = Utils.castView(view, R.id.btn_reserve_package, "field 'reserveBtn'", Button.class);
    reserveBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mineLlBoom = Utils.findRequiredViewAsType(source, R.id.mine_pack_LlBoom, "field 'mineLlBoom'", LinearLayout.class);
    target.invalidDataRel = Utils.findRequiredViewAsType(source, R.id.rel_invalid_data, "field 'invalidDataRel'", RelativeLayout.class);
    target.emptyDataLinear = Utils.findRequiredViewAsType(source, R.id.linear_empty_data, "field 'emptyDataLinear'", LinearLayout.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'", ImageView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePackOnlineFragment target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any further unbind fails fast.
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.minePackRvMain = null;
    target.reserveBtn = null;
    target.mineLlBoom = null;
    target.invalidDataRel = null;
    target.emptyDataLinear = null;
    target.ivEmptyIcon = null;
    target.tvEmptyText = null;

    // Detaches the listener so the view no longer calls into the fragment.
    reserveBtnView.setOnClickListener(null);
    reserveBtnView = null;
  }
}
