/*
 * Fills OrderCenterAty's back-arrow, radio and pager fields from its layout and sends back-arrow
 * clicks to onViewClicked(); unbind() releases them, once only.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class OrderCenterAty_ViewBinding implements Unbinder {
  public OrderCenterAty target;

  /**
   * Kept so unbind() can detach the back arrow's listener after the activity's mIvLeft has been
   * nulled.
   */
  public View viewIvLeft;

  @UiThread
  public OrderCenterAty_ViewBinding(OrderCenterAty target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCenterAty_ViewBinding(final OrderCenterAty target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ImageView field and the click listener; a missing id or a view
    // that is not an ImageView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.order_list_IvLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.order_list_IvLeft, "field 'mIvLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRBtnNewRetail = Utils.findRequiredViewAsType(source, R.id.rb_order_new_retail, "field 'mRBtnNewRetail'", RadioButton.class);
    target.mRBtnService = Utils.findRequiredViewAsType(source, R.id.order_clazz_RBtnService, "field 'mRBtnService'", RadioButton.class);
    target.mRBtnShop = Utils.findRequiredViewAsType(source, R.id.order_clazz_RBtnShop, "field 'mRBtnShop'", RadioButton.class);
    target.mRGroup = Utils.findRequiredViewAsType(source, R.id.order_clazz_RGroup, "field 'mRGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCenterAty target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mRBtnNewRetail = null;
    target.mRBtnService = null;
    target.mRBtnShop = null;
    target.mRGroup = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
