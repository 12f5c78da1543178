/*
 * Connects MerchantProfitActivity to its layout. It looks up rvItem and swipeContainer in the
 * source view, assigns them to the activity, and sends clicks on the source view itself to
 * activity.onClick through a debouncing listener. unbind undoes all three and can run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value is how a second unbind is detected.
   */
  public MerchantProfitActivity boundActivity;

  public View viewSource;

  @UiThread
  public MerchantProfitActivity_ViewBinding(MerchantProfitActivity activity) {
    // The one-argument form binds against the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MerchantProfitActivity_ViewBinding(final MerchantProfitActivity activity, View source) {
    this.boundActivity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_item, "field 'rvItem'");
    activity.rvItem = Utils.castView(view, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    activity.swipeContainer = Utils.castView(view, R.id.swipe_container, "field 'swipeContainer'", SmartRefreshLayout.class);
    // The whole source view, not a child, gets the click listener. The debouncing listener
    // suppresses rapid repeat clicks.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantProfitActivity activity = this.boundActivity;
    if (activity == null) {
      // A second unbind call throws, because the first one cleared boundActivity.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.boundActivity = null;

    activity.rvItem = null;
    activity.swipeContainer = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
