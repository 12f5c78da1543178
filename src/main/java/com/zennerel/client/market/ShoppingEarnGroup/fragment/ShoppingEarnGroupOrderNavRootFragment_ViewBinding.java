/*
 * Connects the order navigation fragment to its layout. The constructor finds each required view
 * in source, stores it in the fragment's fields and gives the back button a click listener that
 * calls the fragment's onClick. unbind reverses this once: it clears the fields and detaches the
 * listener, so the fragment keeps no view references afterwards.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

/**
 * @desc  映射生成类
 */
public class ShoppingEarnGroupOrderNavRootFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees null and throws.
   */
  public ShoppingEarnGroupOrderNavRootFragment target;

  /**
   * Kept so unbind can remove the listener from the back button after the fragment's own field has
   * been cleared.
   */
  public View backView;

  @UiThread
  public ShoppingEarnGroupOrderNavRootFragment_ViewBinding(final ShoppingEarnGroupOrderNavRootFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the message names both the field and
    // the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.img_shopping_earn_group_order_nav_root_back, "field 'imgShoppingEarnGroupOrderNavRootBack' and method 'onClick'");
    target.imgShoppingEarnGroupOrderNavRootBack = Utils.castView(view, R.id.img_shopping_earn_group_order_nav_root_back, "field 'imgShoppingEarnGroupOrderNavRootBack'", ImageView.class);
    backView = view;
    // The debouncing listener lets rapid repeat clicks collapse into a single onClick call on the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup finds the view and checks its class, throwing if it is missing or of another
    // type.
    target.rlShoppingEarnGroupOrderNavRootBar = Utils.findRequiredViewAsType(source, R.id.rl_shopping_earn_group_order_nav_root_bar, "field 'rlShoppingEarnGroupOrderNavRootBar'", RelativeLayout.class);
    target.stlShoppingEarnGroupOrderNavRootTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_shopping_earn_group_order_nav_root_title_bar, "field 'stlShoppingEarnGroupOrderNavRootTitleBar'", SlidingTabLayout.class);
    target.svpShoppingEarnGroupOrderNavRootChildContent = Utils.findRequiredViewAsType(source, R.id.svp_shopping_earn_group_order_nav_root_child_content, "field 'svpShoppingEarnGroupOrderNavRootChildContent'", SViewPager.class);
    target.rbShoppingEarnGroupOrderNavRootContent = Utils.findRequiredViewAsType(source, R.id.rb_shopping_earn_group_order_nav_root_content, "field 'rbShoppingEarnGroupOrderNavRootContent'", RadioGroup.class);
    target.rbShoppingEarnGroupOrderNavRoot1 = Utils.findRequiredViewAsType(source, R.id.rb_shopping_earn_group_order_nav_root_1, "field 'rbShoppingEarnGroupOrderNavRoot1'", RadioButton.class);
    target.rbShoppingEarnGroupOrderNavRoot2 = Utils.findRequiredViewAsType(source, R.id.rb_shopping_earn_group_order_nav_root_2, "field 'rbShoppingEarnGroupOrderNavRoot2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupOrderNavRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShoppingEarnGroupOrderNavRootBack = null;
    target.rlShoppingEarnGroupOrderNavRootBar = null;
    target.stlShoppingEarnGroupOrderNavRootTitleBar = null;
    target.svpShoppingEarnGroupOrderNavRootChildContent = null;
    target.rbShoppingEarnGroupOrderNavRootContent = null;
    target.rbShoppingEarnGroupOrderNavRoot1 = null;
    target.rbShoppingEarnGroupOrderNavRoot2 = null;

    // Runs after the fields are cleared, which is why the view is read from backView rather than
    // from the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
