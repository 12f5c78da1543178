/*
 * Binds AgencyApplyRecordActivity's fragmentContainer field to the FrameLayout
 * fl_agency_record_container, found in the window's decor view or a given view, and unbind clears
 * it again.
 */
package com.zennerel.client.mine.agency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class AgencyApplyRecordActivity_ViewBinding implements Unbinder {
  public AgencyApplyRecordActivity target;

  @UiThread
  public AgencyApplyRecordActivity_ViewBinding(AgencyApplyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyApplyRecordActivity_ViewBinding(AgencyApplyRecordActivity target, View source) {
    this.target = target;

    // Throws if no FrameLayout with this id exists under source, naming fragmentContainer in the
    // message.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_agency_record_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyApplyRecordActivity target = this.target;
    // The first unbind nulls target, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
