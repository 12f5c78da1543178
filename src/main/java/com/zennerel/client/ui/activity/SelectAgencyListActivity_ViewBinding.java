/*
 * Looks up the agency list's RecyclerView in a root view, by default the window's decor view, and
 * stores it in the activity; unbind clears it again.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SelectAgencyListActivity_ViewBinding implements Unbinder {
  public SelectAgencyListActivity target;

  @UiThread
  public SelectAgencyListActivity_ViewBinding(SelectAgencyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAgencyListActivity_ViewBinding(SelectAgencyListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_agency_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAgencyListActivity target = this.target;
    // A second unbind fails here instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
