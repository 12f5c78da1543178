/*
 * Connects the coin-record holder's three TextViews to their views in its inflated row, and
 * releases them again. The constructor looks up each view by id inside source and throws if one is
 * missing or is not a TextView; unbind then nulls the same fields and works only once for each
 * binding.
 */
package com.zennerel.client.mine.beautyWhole.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BeautyWholeAdapter$BeautyWholeCoinRecordHolder_ViewBinding implements Unbinder {
  public BeautyWholeAdapter.BeautyWholeCoinRecordHolder target;

  @UiThread
  public BeautyWholeAdapter$BeautyWholeCoinRecordHolder_ViewBinding(
      BeautyWholeAdapter.BeautyWholeCoinRecordHolder target, View source) {
    this.target = target;

    target.tvBeautyWholeCoinRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_coin_record_title, "field 'tvBeautyWholeCoinRecordTitle'", TextView.class);
    target.tvBeautyWholeCoinRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_coin_record_time, "field 'tvBeautyWholeCoinRecordTime'", TextView.class);
    target.tvBeautyWholeCoinRecordAmount = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_coin_record_amount, "field 'tvBeautyWholeCoinRecordAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyWholeAdapter.BeautyWholeCoinRecordHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeautyWholeCoinRecordTitle = null;
    target.tvBeautyWholeCoinRecordTime = null;
    target.tvBeautyWholeCoinRecordAmount = null;
  }
}
