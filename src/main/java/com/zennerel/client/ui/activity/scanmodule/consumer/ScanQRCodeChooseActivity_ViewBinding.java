/*
 * Binds the scan-choose screen's views to ScanQRCodeChooseActivity fields, sends clicks on five
 * views to the activity's onClickAction, and undoes all of it in unbind. The constructor looks
 * each id up under a root view and stores the text, image and layout views straight into the
 * activity. It keeps the five clickable views in its own fields so unbind can detach their
 * listeners. unbind may run only once: it clears target first and throws on a second call.
 */
package com.zennerel.client.ui.activity.scanmodule.consumer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ScanQRCodeChooseActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here means the bindings are already cleared.
   */
  public ScanQRCodeChooseActivity target;

  /**
   * Kept so unbind can remove the click listener; of these five, only the view behind moreDescView
   * is also stored on the activity, as ivMoreDesc.
   */
  public View moreDescView;
  public View backNavView;
  public View directBuyView;
  public View rechargePayView;
  public View useDescView;

  @UiThread
  public ScanQRCodeChooseActivity_ViewBinding(ScanQRCodeChooseActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set; a
    // missing id makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRCodeChooseActivity_ViewBinding(final ScanQRCodeChooseActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.fl_header_view, "field 'headerView'", FrameLayout.class);
    target.storeCover = Utils.findRequiredViewAsType(source, R.id.iv_store_cover, "field 'storeCover'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvTableNumber = Utils.findRequiredViewAsType(source, R.id.tv_table_number, "field 'tvTableNumber'", TextView.class);
    target.descListLinear = Utils.findRequiredViewAsType(source, R.id.linear_desc_list, "field 'descListLinear'", LinearLayout.class);
    target.tvFirstDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_first, "field 'tvFirstDesc'", TextView.class);
    target.tvTwoDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_two, "field 'tvTwoDesc'", TextView.class);
    target.tvThreeDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_three, "field 'tvThreeDesc'", TextView.class);
    target.tvFourDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_four, "field 'tvFourDesc'", TextView.class);
    target.tvFiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_five, "field 'tvFiveDesc'", TextView.class);
    // This view is both the ivMoreDesc field and a click source, so it is looked up once and then
    // cast; a view of another type fails the cast with a message naming the field.
    View view = Utils.findRequiredView(source, R.id.iv_more_desc, "field 'ivMoreDesc' and method 'onClickAction'");
    target.ivMoreDesc = Utils.castView(view, R.id.iv_more_desc, "field 'ivMoreDesc'", ImageView.class);
    moreDescView = view;
    // DebouncingOnClickListener drops a click that follows too quickly after one it already
    // handled, so a double tap reaches onClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view goes to this one handler, which has to tell the views apart by the
        // view it is passed.
        target.onClickAction(v);
      }
    });
    // The remaining four views have no activity field; the binding keeps them only so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back_nav, "method 'onClickAction'");
    backNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_direct_buy, "method 'onClickAction'");
    directBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_pay, "method 'onClickAction'");
    rechargePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_desc, "method 'onClickAction'");
    useDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRCodeChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the nulling below makes a repeat call fail the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.headerView = null;
    target.storeCover = null;
    target.tvStoreName = null;
    target.tvTableNumber = null;
    target.descListLinear = null;
    target.tvFirstDesc = null;
    target.tvTwoDesc = null;
    target.tvThreeDesc = null;
    target.tvFourDesc = null;
    target.tvFiveDesc = null;
    target.ivMoreDesc = null;

    // Each anonymous listener captures target, so detaching them drops those references from the
    // views.
    moreDescView.setOnClickListener(null);
    moreDescView = null;
    backNavView.setOnClickListener(null);
    backNavView = null;
    directBuyView.setOnClickListener(null);
    directBuyView = null;
    rechargePayView.setOnClickListener(null);
    rechargePayView = null;
    useDescView.setOnClickListener(null);
    useDescView = null;
  }
}
