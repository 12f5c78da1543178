/*
 * Binds the activity's view fields to views found under a root view and routes clicks on the
 * select-all checkbox and the action button to onClickView. Every lookup is required, so the
 * constructor must run after the activity's layout is set. unbind then nulls those fields and
 * detaches both listeners, and it may run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class DirectPushAgentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings were already released.
   */
  public DirectPushAgentActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  public View cbAllCheckView;

  public View tvDisableView;

  @UiThread
  public DirectPushAgentActivity_ViewBinding(DirectPushAgentActivity target) {
    // Uses the window's decor view as the root, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectPushAgentActivity_ViewBinding(final DirectPushAgentActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent, or when the view is of another type.
    target.loadPlaceHolderRel = Utils.findRequiredViewAsType(source, R.id.rel_load_place_holder, "field 'loadPlaceHolderRel'", RelativeLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.bottomOptionLinear = Utils.findRequiredViewAsType(source, R.id.linear_bottom_option, "field 'bottomOptionLinear'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_all_check, "field 'cbAllCheck' and method 'onClickView'");
    target.cbAllCheck = Utils.castView(view, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
    cbAllCheckView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one it has just handled,
    // so a double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disable, "field 'tvDisable' and method 'onClickView'");
    target.tvDisable = Utils.castView(view, R.id.tv_disable, "field 'tvDisable'", TextView.class);
    tvDisableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectPushAgentActivity target = this.target;
    // target is read and cleared first, so a second call fails with IllegalStateException instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadPlaceHolderRel = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.bottomOptionLinear = null;
    target.cbAllCheck = null;
    target.tvDisable = null;

    cbAllCheckView.setOnClickListener(null);
    cbAllCheckView = null;
    tvDisableView.setOnClickListener(null);
    tvDisableView = null;
  }
}
