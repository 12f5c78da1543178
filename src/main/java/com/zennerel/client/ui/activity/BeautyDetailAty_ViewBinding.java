/*
 * Binds the views of BeautyDetailAty's layout into its public fields and wires the address text
 * and phone icon to its onActionClick. unbind then undoes all of it. Each lookup is required, so a
 * layout lacking any of these ids fails when the binding is built, not later through a null field.
 * The two clickable views are also kept here so unbind can detach their listeners after the
 * activity's fields are cleared.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.titleBar.TitleBar;

public class BeautyDetailAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  public BeautyDetailAty target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field is
   * nulled.
   */
  public View addressView;

  public View phoneView;

  @UiThread
  public BeautyDetailAty_ViewBinding(BeautyDetailAty target) {
    // Searches the whole window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyDetailAty_ViewBinding(final BeautyDetailAty target, View source) {
    this.target = target;

    View view;
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.beauty_detail_TbTitle, "field 'mTbTitle'", TitleBar.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.beauty_detail_IvImg, "field 'mIvImg'", ImageView.class);
    target.mTvBpName = Utils.findRequiredViewAsType(source, R.id.beauty_detail_TvBpName, "field 'mTvBpName'", TextView.class);
    target.mTvAcctionTag = Utils.findRequiredViewAsType(source, R.id.beauty_detail_TvAcctionTag, "field 'mTvAcctionTag'", TextView.class);
    target.mRbBpStart = Utils.findRequiredViewAsType(source, R.id.beauty_detail_RbBpStart, "field 'mRbBpStart'", RatingBar.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.beauty_detail_TvBpAdresss, "field 'mTvBpAdresss' and method 'onActionClick'");
    target.mTvBpAdresss = Utils.castView(view, R.id.beauty_detail_TvBpAdresss, "field 'mTvBpAdresss'", TextView.class);
    addressView = view;
    // The debouncing listener drops further taps that arrive before the main thread runs again, so
    // one burst of taps opens the map or dials only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beauty_detail_IvBpPhone, "field 'mIvBpPhone' and method 'onActionClick'");
    target.mIvBpPhone = Utils.castView(view, R.id.beauty_detail_IvBpPhone, "field 'mIvBpPhone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    target.mTvBeautyDetail = Utils.findRequiredViewAsType(source, R.id.beauty_detail_TvBeautyDetail, "field 'mTvBeautyDetail'", TextView.class);
    target.beautyDetailLinear = Utils.findRequiredViewAsType(source, R.id.linear_beauty_detail, "field 'beautyDetailLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyDetailAty target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbTitle = null;
    target.mIvImg = null;
    target.mTvBpName = null;
    target.mTvAcctionTag = null;
    target.mRbBpStart = null;
    target.mTvBpAdresss = null;
    target.tvAddressLocation = null;
    target.mIvBpPhone = null;
    target.mTvBeautyDetail = null;
    target.beautyDetailLinear = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the old target.
    addressView.setOnClickListener(null);
    addressView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
