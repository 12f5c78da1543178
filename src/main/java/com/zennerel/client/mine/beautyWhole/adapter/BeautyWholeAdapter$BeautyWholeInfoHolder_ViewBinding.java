/*
 * Connects the eight views of the info header holder to its fields, and releases them again. The
 * constructor finds each view by id inside the inflated row and assigns it to the target, throwing
 * if a view is missing or has a different type. unbind clears the stored target first and then
 * nulls every field, so each binding can be unbound only once.
 */
package com.zennerel.client.mine.beautyWhole.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class BeautyWholeAdapter$BeautyWholeInfoHolder_ViewBinding implements Unbinder {
  public BeautyWholeAdapter.BeautyWholeInfoHolder target;

  @UiThread
  public BeautyWholeAdapter$BeautyWholeInfoHolder_ViewBinding(BeautyWholeAdapter.BeautyWholeInfoHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error that is raised when the id is absent or the
    // view has another type.
    target.tvBeautyWholeNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_name_textView, "field 'tvBeautyWholeNameTextView'", TextView.class);
    target.tvBeautyWholeMobileTextView = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_mobile_textView, "field 'tvBeautyWholeMobileTextView'", TextView.class);
    target.tvBeautyWholeShareAction = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_share_action, "field 'tvBeautyWholeShareAction'", TextView.class);
    target.tvBeautyWholeWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_withdrawal, "field 'tvBeautyWholeWithdrawal'", TextView.class);
    target.llBeautyWholeLeft = Utils.findRequiredViewAsType(source, R.id.ll_beauty_whole_left, "field 'llBeautyWholeLeft'", LinearLayout.class);
    target.tvBeautyWholeIncome = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_income, "field 'tvBeautyWholeIncome'", TextView.class);
    target.llBeautyWholeRight = Utils.findRequiredViewAsType(source, R.id.ll_beauty_whole_right, "field 'llBeautyWholeRight'", LinearLayout.class);
    // The view found must be a SelectableRoundedImageView, not just any image view, or the type
    // check throws.
    target.sriBeautyWholeImageView = Utils.findRequiredViewAsType(source, R.id.sri_beauty_whole_imageView, "field 'sriBeautyWholeImageView'", SelectableRoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyWholeAdapter.BeautyWholeInfoHolder target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeautyWholeNameTextView = null;
    target.tvBeautyWholeMobileTextView = null;
    target.tvBeautyWholeShareAction = null;
    target.tvBeautyWholeWithdrawal = null;
    target.llBeautyWholeLeft = null;
    target.tvBeautyWholeIncome = null;
    target.llBeautyWholeRight = null;
    target.sriBeautyWholeImageView = null;
  }
}
