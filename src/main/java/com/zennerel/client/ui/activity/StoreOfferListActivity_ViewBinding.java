/*
 * Binds StoreOfferListActivity's annotated views from a root view and sends clicks on the add
 * button to onViewClick; unbind sets those fields back to null and removes the listener. The
 * one-argument constructor uses the window's decor view as the root, so the layout must already be
 * set. A second call to unbind throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class StoreOfferListActivity_ViewBinding implements Unbinder {
  public StoreOfferListActivity target;

  /**
   * Held so unbind can remove the click listener it set.
   */
  public View addOfferView;

  @UiThread
  public StoreOfferListActivity_ViewBinding(StoreOfferListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOfferListActivity_ViewBinding(final StoreOfferListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change breaks binding right away.
    target.loadPlaceHolderRel = Utils.findRequiredViewAsType(source, R.id.rel_load_place_holder, "field 'loadPlaceHolderRel'", RelativeLayout.class);
    target.tvOfferTip = Utils.findRequiredViewAsType(source, R.id.tv_offer_tip, "field 'tvOfferTip'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_offer, "method 'onViewClick'");
    addOfferView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOfferListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadPlaceHolderRel = null;
    target.tvOfferTip = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;

    addOfferView.setOnClickListener(null);
    addOfferView = null;
  }
}
