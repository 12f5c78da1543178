/*
 * Binds the activity's city RecyclerView from a root view, by default the window's decor view, and
 * clears that reference on unbind. A second unbind throws, because the first one nulls the target.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SelectCityAty_ViewBinding implements Unbinder {
  public SelectCityAty target;

  @UiThread
  public SelectCityAty_ViewBinding(SelectCityAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityAty_ViewBinding(SelectCityAty target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'mRvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
  }
}
