/*
 * Binds CouponTypeAty's toolbar title, tab strip and pager to its fields and makes the toolbar
 * back icon call onClick, in the form of a ButterKnife Unbinder. The back icon view is kept in a
 * field so that unbind() can detach its debounced listener. unbind() throws if called again.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

public class CouponTypeAty_ViewBinding implements Unbinder {
  public CouponTypeAty target;

  /**
   * Kept only so that unbind() can remove the listener set on it.
   */
  public View backIconView;

  @UiThread
  public CouponTypeAty_ViewBinding(CouponTypeAty target) {
    // Binds against the decor view, which contains the toolbar views as well as the layout from
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponTypeAty_ViewBinding(final CouponTypeAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. mTab must be a
    // SlidingTabLayout and vp a ViewPager.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.coupon_type_Tab, "field 'mTab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back_icon, "method 'onClick'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponTypeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind() call fails at the check above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.mTab = null;
    target.vp = null;

    // Removes the listener, which captures the activity, before dropping the view reference.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
