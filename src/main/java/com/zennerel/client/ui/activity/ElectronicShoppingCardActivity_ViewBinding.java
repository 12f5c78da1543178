/*
 * Connects ElectronicShoppingCardActivity's fields and click handlers to its layout, and undoes
 * that. The constructor looks up four required views by id into the activity's fields and wires
 * the buy and activate buttons to onClickView through debouncing listeners. It keeps both button
 * views so that unbind can detach their listeners. unbind clears the activity's fields and its own
 * references once; a second call throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ElectronicShoppingCardActivity_ViewBinding implements Unbinder {
  public ElectronicShoppingCardActivity target;

  public View viewBuyECard;

  public View viewActivatedShopCard;


  @UiThread
  public ElectronicShoppingCardActivity_ViewBinding(ElectronicShoppingCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicShoppingCardActivity_ViewBinding(final ElectronicShoppingCardActivity target,
                                                    View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.loadingViewRel = Utils.findRequiredViewAsType(source, R.id.rel_loading_view, "field 'loadingViewRel'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'recyclerView'", RecyclerView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.linear_bottom_btn, "field 'bottomLinear'", LinearLayout.class);
    // Only the view is kept for these two buttons, since they have no field and exist here just to
    // receive clicks.
    view = Utils.findRequiredView(source, R.id.btn_buy_e_card, "method 'onClickView'");
    viewBuyECard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activated_shop_card, "method 'onClickView'");
    viewActivatedShopCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicShoppingCardActivity target = this.target;
    // target is cleared on the first call, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingViewRel = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.bottomLinear = null;

    viewBuyECard.setOnClickListener(null);
    viewBuyECard = null;
    viewActivatedShopCard.setOnClickListener(null);
    viewActivatedShopCard = null;
  }
}
