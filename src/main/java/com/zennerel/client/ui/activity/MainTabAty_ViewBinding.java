/*
 * Looks up MainTabAty's five bottom tab items, main frame, bottom menu and tab group under a root
 * view and assigns them to the activity, then nulls the same eight fields in unbind. No click
 * listeners are set, so the activity is the only object kept here. unbind may run only once,
 * because it clears target and throws when target is already null.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.tab.BottomTabLayout;
import com.zennerel.client.view.tab.TabItemView;

public class MainTabAty_ViewBinding implements Unbinder {
  public MainTabAty target;

  @UiThread
  public MainTabAty_ViewBinding(MainTabAty target) {
    // Passes the window's decor view as the search root for all eight ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabAty_ViewBinding(MainTabAty target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is not of
    // the given class.
    target.tabBottomItem01 = Utils.findRequiredViewAsType(source, R.id.tab_bottom_Item01, "field 'tabBottomItem01'", TabItemView.class);
    target.tabBottomItem02 = Utils.findRequiredViewAsType(source, R.id.tab_bottom_Item02, "field 'tabBottomItem02'", TabItemView.class);
    target.tabBottomItem03 = Utils.findRequiredViewAsType(source, R.id.tab_bottom_Item03, "field 'tabBottomItem03'", TabItemView.class);
    target.tabBottomItem04 = Utils.findRequiredViewAsType(source, R.id.tab_bottom_Item04, "field 'tabBottomItem04'", TabItemView.class);
    target.tabBottomItem05 = Utils.findRequiredViewAsType(source, R.id.tab_bottom_Item05, "field 'tabBottomItem05'", TabItemView.class);
    target.mFlMain = Utils.findRequiredViewAsType(source, R.id.tab_FlMain, "field 'mFlMain'", FrameLayout.class);
    target.tabBottomMenu = Utils.findRequiredViewAsType(source, R.id.tab_bottom_menu, "field 'tabBottomMenu'", LinearLayout.class);
    target.mTabGroup = Utils.findRequiredViewAsType(source, R.id.tab_bottom_BottomTabGroup, "field 'mTabGroup'", BottomTabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MainTabAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBottomItem01 = null;
    target.tabBottomItem02 = null;
    target.tabBottomItem03 = null;
    target.tabBottomItem04 = null;
    target.tabBottomItem05 = null;
    target.mFlMain = null;
    target.tabBottomMenu = null;
    target.mTabGroup = null;

  }
}
