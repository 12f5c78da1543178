/*
 * Binds the personal-center screen's views to fields of the given activity and sends taps on five
 * rows to its single onClick method, using Butter Knife helpers. A constructor looks up each view
 * under a root view. It stores the display views on the activity and keeps the clickable rows in
 * its own fields, and unbind later clears both sets. Construction needs the layout to be in place
 * already, and unbind may be called only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class ShoppingPersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  public ShoppingPersonalCenterActivity target;

  /**
   * Row views are kept here only so that unbind can detach their click listeners and drop the
   * references.
   */
  public View viewMyFriend;

  public View viewMyIncome;

  public View viewMyPayback;

  public View viewMyReferrer;

  public View viewShopBalance;

  @UiThread
  public ShoppingPersonalCenterActivity_ViewBinding(ShoppingPersonalCenterActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingPersonalCenterActivity_ViewBinding(final ShoppingPersonalCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.loadViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_load_view, "field 'loadViewLinear'", LinearLayout.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.srv_user_avatar, "field 'userAvatar'", SelectableRoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.tvIdentityLabel = Utils.findRequiredViewAsType(source, R.id.tv_platform_member, "field 'tvIdentityLabel'", TextView.class);
    target.tvShopBalance = Utils.findRequiredViewAsType(source, R.id.tv_shop_balance, "field 'tvShopBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_my_friend, "method 'onClick'");
    viewMyFriend = view;
    // The debouncing listener filters rapid repeated taps before it calls doClick, so all five
    // rows end in the same target.onClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_income, "method 'onClick'");
    viewMyIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_payback, "method 'onClick'");
    viewMyPayback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_referrer, "method 'onClick'");
    viewMyReferrer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_shop_balance, "method 'onClick'");
    viewShopBalance = view;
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
    ShoppingPersonalCenterActivity target = this.target;
    // The target is cleared before the fields, so a second call throws here rather than
    // dereferencing row fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadViewLinear = null;
    target.userAvatar = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.tvIdentityLabel = null;
    target.tvShopBalance = null;

    // Removing each listener releases the anonymous listener that captured target.
    viewMyFriend.setOnClickListener(null);
    viewMyFriend = null;
    viewMyIncome.setOnClickListener(null);
    viewMyIncome = null;
    viewMyPayback.setOnClickListener(null);
    viewMyPayback = null;
    viewMyReferrer.setOnClickListener(null);
    viewMyReferrer = null;
    viewShopBalance.setOnClickListener(null);
    viewShopBalance = null;
  }
}
