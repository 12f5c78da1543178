/*
 * Binds HelpBargainRecordListAty's refresh layout and list to the views with those ids under the
 * source view, which by default is the window's decor view; unbind clears both fields and throws
 * if called a second time.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class HelpBargainRecordListAty_ViewBinding implements Unbinder {

  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  public HelpBargainRecordListAty target;

  @UiThread
  public HelpBargainRecordListAty_ViewBinding(HelpBargainRecordListAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpBargainRecordListAty_ViewBinding(HelpBargainRecordListAty target, View source) {
    this.target = target;

    // Throws if either id is missing or has another type.
    target.contentRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'contentRefreshView'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpBargainRecordListAty target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.contentRefreshView = null;
    target.recyclerView = null;
  }
}
