/*
 * Connects MeiRenHuiFragment's four view fields and its ad button click to the inflated layout,
 * following the ButterKnife binding pattern. The constructor looks up each required view by id and
 * assigns it into the fragment. `unbind` reverses this and can run only once.
 */
package com.zennerel.client.market.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.view.MDDNoScrollViewPager;

public class MeiRenHuiFragment_ViewBinding implements Unbinder {
  public MeiRenHuiFragment target;

  /**
   * Kept so `unbind` can detach the click listener, which holds a reference to `target`.
   */
  public View btnAdOpView;

  @UiThread
  public MeiRenHuiFragment_ViewBinding(final MeiRenHuiFragment target, View source) {
    this.target = target;

    View view;
    target.tabMlfCard = Utils.findRequiredViewAsType(source, R.id.tab_mlf_card, "field 'tabMlfCard'", SlidingTabLayout.class);
    target.vpMlfCard = Utils.findRequiredViewAsType(source, R.id.vp_mlf_card, "field 'vpMlfCard'", MDDNoScrollViewPager.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    target.llMlfRoot = Utils.findRequiredViewAsType(source, R.id.ll_mlf_root, "field 'llMlfRoot'", LinearLayout.class);
    // A missing button id makes this lookup fail with the method name in its message.
    view = Utils.findRequiredView(source, R.id.btn_ad_op, "method 'onClick'");
    btnAdOpView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start two
    // privilege requests.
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
    MeiRenHuiFragment target = this.target;
    // `target` is cleared on the first call, so a second `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMlfCard = null;
    target.vpMlfCard = null;
    target.rlAd = null;
    target.llMlfRoot = null;

    btnAdOpView.setOnClickListener(null);
    btnAdOpView = null;
  }
}
