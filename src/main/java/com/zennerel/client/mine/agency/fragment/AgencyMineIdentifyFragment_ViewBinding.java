/*
 * Connects AgencyMineIdentifyFragment's recycler view field to the view with its id, and sets it
 * back to null on unbind.
 */
package com.zennerel.client.mine.agency.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class AgencyMineIdentifyFragment_ViewBinding implements Unbinder {
  public AgencyMineIdentifyFragment target;

  @UiThread
  public AgencyMineIdentifyFragment_ViewBinding(AgencyMineIdentifyFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.rcMineIdentifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_mine_identify_recycler_view, "field 'rcMineIdentifyRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyMineIdentifyFragment target = this.target;
    // Allows only one unbind; a repeated call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcMineIdentifyRecyclerView = null;
  }
}
