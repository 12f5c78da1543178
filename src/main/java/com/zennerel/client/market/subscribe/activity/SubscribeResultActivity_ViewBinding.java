/*
 * Connects SubscribeResultActivity's fourteen view fields to the views of its layout. Taps on the
 * back icon, home link and booking-list link are routed to onClickAction through debouncing
 * listeners. Those three clickable views are also kept in fields here, so unbind can remove their
 * listeners after nulling every activity field. Binding needs each id present in the layout, and
 * unbind may run only once.
 */
package com.zennerel.client.market.subscribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SubscribeResultActivity_ViewBinding implements Unbinder {
  public SubscribeResultActivity target;

  /**
   * Held only so unbind can detach the listener; the matching activity field is cleared
   * separately.
   */
  public View mineSubscribeView;
  public View homeView;
  public View backNavView;

  @UiThread
  public SubscribeResultActivity_ViewBinding(SubscribeResultActivity target) {
    // Looks all views up under the window's decor view, so the activity must set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeResultActivity_ViewBinding(final SubscribeResultActivity target, View source) {
    this.target = target;

    View view;
    target.llSubscribeBg = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_bg, "field 'llSubscribeBg'", LinearLayout.class);
    // findRequiredView fails with this description if the id is missing, naming both the field and
    // the handler method.
    view = Utils.findRequiredView(source, R.id.ll_subscribe_result_mine_subscribe, "field 'llSubscribeResultMineSubscribe' and method 'onClickAction'");
    target.llSubscribeResultMineSubscribe = Utils.castView(view, R.id.ll_subscribe_result_mine_subscribe, "field 'llSubscribeResultMineSubscribe'", LinearLayout.class);
    mineSubscribeView = view;
    // Debouncing ignores taps that follow too closely on one being handled, so a quick double tap
    // cannot finish or start screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe_result_home, "field 'llSubscribeResultHome' and method 'onClickAction'");
    target.llSubscribeResultHome = Utils.castView(view, R.id.ll_subscribe_result_home, "field 'llSubscribeResultHome'", LinearLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    // These views are only stored and get no listener, so unbind just nulls them.
    target.rlSubscribeResultOpContent = Utils.findRequiredViewAsType(source, R.id.rl_subscribe_result_op_content, "field 'rlSubscribeResultOpContent'", RelativeLayout.class);
    target.llEmojiStatus = Utils.findRequiredViewAsType(source, R.id.ll_emoji_status, "field 'llEmojiStatus'", LinearLayout.class);
    target.tvCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'tvCodeTip'", TextView.class);
    target.tvCodeNumber = Utils.findRequiredViewAsType(source, R.id.tv_code_number, "field 'tvCodeNumber'", TextView.class);
    target.rlCodeContent = Utils.findRequiredViewAsType(source, R.id.rl_code_content, "field 'rlCodeContent'", RelativeLayout.class);
    target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'tvSubscribeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_nav, "field 'ivBackNav' and method 'onClickAction'");
    target.ivBackNav = Utils.castView(view, R.id.iv_back_nav, "field 'ivBackNav'", ImageView.class);
    backNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    target.llSubscribeResultNavBar = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_result_nav_bar, "field 'llSubscribeResultNavBar'", LinearLayout.class);
    target.tvSubscribeStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_status_tip, "field 'tvSubscribeStatusTip'", TextView.class);
    target.tvCodeBottomLine = Utils.findRequiredViewAsType(source, R.id.tv_code_bottom_line, "field 'tvCodeBottomLine'", TextView.class);
    target.imgSubscribeStatusEmmoji = Utils.findRequiredViewAsType(source, R.id.img_subscribe_status_emmoji, "field 'imgSubscribeStatusEmmoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeResultActivity target = this.target;
    // target doubles as the bound flag: a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSubscribeBg = null;
    target.llSubscribeResultMineSubscribe = null;
    target.llSubscribeResultHome = null;
    target.rlSubscribeResultOpContent = null;
    target.llEmojiStatus = null;
    target.tvCodeTip = null;
    target.tvCodeNumber = null;
    target.rlCodeContent = null;
    target.tvSubscribeTime = null;
    target.ivBackNav = null;
    target.llSubscribeResultNavBar = null;
    target.tvSubscribeStatusTip = null;
    target.tvCodeBottomLine = null;
    target.imgSubscribeStatusEmmoji = null;

    // The listeners capture target, so they are removed from the held views to stop the views
    // keeping the activity reachable.
    mineSubscribeView.setOnClickListener(null);
    mineSubscribeView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    backNavView.setOnClickListener(null);
    backNavView = null;
  }
}
