/*
 * Generated ButterKnife binding for ShoppingEarnGroupSaleActivity. It looks up four views and
 * casts them into the activity's fields. It also gives the back view a debouncing click listener
 * that forwards to the activity's onClick. The back view is kept in view1 so unbind can detach
 * that listener after clearing the fields. unbind may run only once per binding.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEarnGroupSaleActivity_ViewBinding implements Unbinder {
  public ShoppingEarnGroupSaleActivity target;

  public View view1;

  @UiThread
  public ShoppingEarnGroupSaleActivity_ViewBinding(ShoppingEarnGroupSaleActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingEarnGroupSaleActivity_ViewBinding(ShoppingEarnGroupSaleActivity target,
      View source) {
    this.target = target;

    View view;
    target.fgShoppingEarnGroupSaleContainer = Utils.findRequiredViewAsType(source, R.id.fg_shopping_earn_group_sale_container, "field 'fgShoppingEarnGroupSaleContainer'", FrameLayout.class);
    // The back view is fetched untyped first because it is used twice: it is cast into the field
    // and it also receives the click listener. The message names both the field and the method for
    // the missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_shopping_earn_group_sale_back, "field 'llShoppingEarnGroupSaleBack' and method 'onClick'");
    target.llShoppingEarnGroupSaleBack = Utils.castView(view, R.id.ll_shopping_earn_group_sale_back, "field 'llShoppingEarnGroupSaleBack'", RelativeLayout.class);
    // Kept so unbind can remove the listener, since the field on the activity is nulled first.
    view1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed along so onClick can branch on its id.
        target.onClick(clickedView);
      }
    });
    target.tvShoppingEarnGroupSaleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_sale_bar_title, "field 'tvShoppingEarnGroupSaleBarTitle'", TextView.class);
    target.llShoppingEarnGroupSaleNavBar = Utils.findRequiredViewAsType(source, R.id.ll_shopping_earn_group_sale_nav_bar, "field 'llShoppingEarnGroupSaleNavBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupSaleActivity target = this.target;
    // A second unbind throws here instead of acting on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgShoppingEarnGroupSaleContainer = null;
    target.llShoppingEarnGroupSaleBack = null;
    target.tvShoppingEarnGroupSaleBarTitle = null;
    target.llShoppingEarnGroupSaleNavBar = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
