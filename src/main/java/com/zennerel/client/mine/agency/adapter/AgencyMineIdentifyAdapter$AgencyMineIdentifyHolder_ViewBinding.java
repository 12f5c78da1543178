/*
 * Binds the identity-name and city text views of an agency identity row to their holder fields,
 * and unbind nulls them again. The constructor must run before the fields are read, and unbind
 * works only once.
 */
package com.zennerel.client.mine.agency.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class AgencyMineIdentifyAdapter$AgencyMineIdentifyHolder_ViewBinding implements Unbinder {
  public AgencyMineIdentifyAdapter.AgencyMineIdentifyHolder target;

  @UiThread
  public AgencyMineIdentifyAdapter$AgencyMineIdentifyHolder_ViewBinding(AgencyMineIdentifyAdapter.AgencyMineIdentifyHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row lacks this id or the view found is not a TextView.
    target.tvAgencyIdentifyName = Utils.findRequiredViewAsType(source, R.id.tv_agency_identify_name, "field 'tvAgencyIdentifyName'", TextView.class);
    target.tvAgencyCity = Utils.findRequiredViewAsType(source, R.id.tv_agency_city, "field 'tvAgencyCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyMineIdentifyAdapter.AgencyMineIdentifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, any later unbind call fails at the check above.
    this.target = null;

    target.tvAgencyIdentifyName = null;
    target.tvAgencyCity = null;
  }
}
