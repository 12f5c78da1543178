/*
 * Binds AgencyActivity's fgAgencyContainer field by looking up the FrameLayout in the window's
 * decor view or in a given view, and unbind sets the field back to null.
 */
package com.zennerel.client.mine.agency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class AgencyActivity_ViewBinding implements Unbinder {
  public AgencyActivity target;

  @UiThread
  public AgencyActivity_ViewBinding(AgencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyActivity_ViewBinding(AgencyActivity target, View source) {
    this.target = target;

    // Throws if source has no FrameLayout with this id, naming the field in the message.
    target.fgAgencyContainer = Utils.findRequiredViewAsType(source, R.id.fg_agency_container, "field 'fgAgencyContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgAgencyContainer = null;
  }
}
