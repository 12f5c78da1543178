/*
 * Connects MineCollectionAty to its layout by looking up the tab layout and pager in the source
 * view and assigning them to the activity. unbind clears both fields and throws if it is called a
 * second time.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

public class MineCollectionAty_ViewBinding implements Unbinder {
  public MineCollectionAty boundActivity;

  @UiThread
  public MineCollectionAty_ViewBinding(MineCollectionAty activity) {
    // Binds against the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectionAty_ViewBinding(MineCollectionAty activity, View source) {
    this.boundActivity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_collection_SlTab, "field 'mSlTab'");
    activity.mSlTab = Utils.castView(view, R.id.mine_collection_SlTab, "field 'mSlTab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.vp, "field 'vp'");
    activity.vp = Utils.castView(view, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionAty activity = this.boundActivity;
    // A null value means unbind has already run.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.boundActivity = null;

    activity.mSlTab = null;
    activity.vp = null;
  }
}
