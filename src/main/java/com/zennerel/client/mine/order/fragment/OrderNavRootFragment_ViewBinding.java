/*
 * Connects OrderNavRootFragment to its inflated layout. The constructor finds each required view
 * by id and stores it in the fragment's matching field. It also routes clicks on the back image
 * and on the store text to the fragment's onClick. The clicked views are kept here so that unbind
 * can detach their listeners, and unbind clears every field it set. unbind may run only once per
 * binding; a second call throws.
 */
package com.zennerel.client.mine.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class OrderNavRootFragment_ViewBinding implements Unbinder {
  public OrderNavRootFragment target;

  public View viewImgOrderNavRootBack;

  public View viewTvOrderRootStore;

  @UiThread
  public OrderNavRootFragment_ViewBinding(final OrderNavRootFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.img_order_nav_root_back, "field 'imgOrderNavRootBack' and method 'onClick'");
    target.imgOrderNavRootBack = Utils.castView(view, R.id.img_order_nav_root_back, "field 'imgOrderNavRootBack'", ImageView.class);
    viewImgOrderNavRootBack = view;
    // DebouncingOnClickListener guards against handling quick repeated taps more than once, then
    // forwards the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.svpOrderNavRootChildContent = Utils.findRequiredViewAsType(source, R.id.svp_order_nav_root_child_content, "field 'svpOrderNavRootChildContent'", SViewPager.class);
    target.stlOrderNavRootTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_order_nav_root_title_bar, "field 'stlOrderNavRootTitleBar'", SlidingTabLayout.class);
    target.rlOrderNavRootBar = Utils.findRequiredViewAsType(source, R.id.rl_order_nav_root_bar, "field 'rlOrderNavRootBar'", RelativeLayout.class);
    // Only the listener is needed for this id, since the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_order_root_store, "method 'onClick'");
    viewTvOrderRootStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNavRootFragment target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind fails fast
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOrderNavRootBack = null;
    target.svpOrderNavRootChildContent = null;
    target.stlOrderNavRootTitleBar = null;
    target.rlOrderNavRootBar = null;

    // The anonymous listeners capture the fragment, so removing them drops the views' references
    // back to it.
    viewImgOrderNavRootBack.setOnClickListener(null);
    viewImgOrderNavRootBack = null;
    viewTvOrderRootStore.setOnClickListener(null);
    viewTvOrderRootStore = null;
  }
}
