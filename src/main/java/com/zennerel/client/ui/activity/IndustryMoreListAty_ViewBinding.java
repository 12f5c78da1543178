/*
 * Connects each @BindView field of IndustryMoreListAty to its view by id, in the ButterKnife
 * binding style. The constructors look up all five views, and unbind sets them back to null.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;
import com.zennerel.client.view.dropdownmenu.DropDownMenu;

public class IndustryMoreListAty_ViewBinding implements Unbinder {
  public IndustryMoreListAty target;

  @UiThread
  public IndustryMoreListAty_ViewBinding(IndustryMoreListAty target) {
    // Looks the views up from the window's decor view, so the content layout has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryMoreListAty_ViewBinding(IndustryMoreListAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // text names the field involved.
    target.rootContentView = Utils.findRequiredViewAsType(source, R.id.root_content_view, "field 'rootContentView'", LinearLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRvList'", RecyclerView.class);
    target.unNetworkPlaceholder = Utils.findRequiredViewAsType(source, R.id.vs_network_unavailable, "field 'unNetworkPlaceholder'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryMoreListAty target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's null checks on mSwipeToLoadLayout see null, which stops any
    // delayed refresh callback.
    target.rootContentView = null;
    target.mSwipeToLoadLayout = null;
    target.dropDownMenu = null;
    target.mRvList = null;
    target.unNetworkPlaceholder = null;
  }
}
