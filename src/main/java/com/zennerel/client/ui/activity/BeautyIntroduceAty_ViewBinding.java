/*
 * Binds the beauty shop introduction screen: header image, name, tag, counts, rating, address and
 * phone, service list, beautician and comment grids, a title bar, a scroll view, layout containers
 * and the pay-bill and buy-member actions. Eight views get debouncing click listeners that all
 * call target.onViewClicked(v), so the target picks its action from the view passed in. Two of
 * those, pay bill and buy member, get no target field; this binding keeps them only in its own
 * saved views. The constructor fills everything in one pass, and unbind clears the fields and then
 * the listeners, and throws if called again.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.views.grid.GridLayoutList;
import core.base.views.scroll.ObservableScrollView;

public class BeautyIntroduceAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null means the bindings are cleared.
   */
  public BeautyIntroduceAty target;

  /**
   * Each saved view below belongs to a view with a click listener, kept so unbind can remove it.
   */
  public View bpAddressView;

  public View bpPhoneView;

  public View serviceMoreView;

  public View beauticianMoreView;

  public View commentMoreView;

  public View bpMoreView;

  public View payBillView;

  public View buyMemberView;

  @UiThread
  public BeautyIntroduceAty_ViewBinding(BeautyIntroduceAty target) {
    // The whole window decor view is the search root, so every id must be somewhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyIntroduceAty_ViewBinding(final BeautyIntroduceAty target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if its id is missing or the view is not of the given
    // class.
    target.mIvBpimg = Utils.findRequiredViewAsType(source, R.id.beauty_ictroduce_IvBpimg, "field 'mIvBpimg'", ImageView.class);
    target.mTvBpName = Utils.findRequiredViewAsType(source, R.id.beauty_ictroduce_TvBpName, "field 'mTvBpName'", TextView.class);
    target.mTvAcctionTag = Utils.findRequiredViewAsType(source, R.id.beauty_ictroduce_TvAcctionTag, "field 'mTvAcctionTag'", TextView.class);
    target.mTvAppoCount = Utils.findRequiredViewAsType(source, R.id.beauty_ictroduce_TvAppoCount, "field 'mTvAppoCount'", TextView.class);
    target.mRbBpStart = Utils.findRequiredViewAsType(source, R.id.beauty_ictroduce_RbBpStart, "field 'mRbBpStart'", RatingBar.class);
    // The address text is both a field and a click source, so it is found once, cast, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.beauty_ictroduce_TvBpAdresss, "field 'mTvBpAdresss' and method 'onViewClicked'");
    target.mTvBpAdresss = Utils.castView(view, R.id.beauty_ictroduce_TvBpAdresss, "field 'mTvBpAdresss'", TextView.class);
    bpAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The phone icon shares onViewClicked with the address and the more links, so the target tells
    // them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.beauty_ictroduce_IvBpPhone, "field 'mIvBpPhone' and method 'onViewClicked'");
    target.mIvBpPhone = Utils.castView(view, R.id.beauty_ictroduce_IvBpPhone, "field 'mIvBpPhone'", ImageView.class);
    bpPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The service list is bound as a RecyclerView together with its enclosing LinearLayout, which
    // the target holds separately.
    target.mRvService = Utils.findRequiredViewAsType(source, R.id.introduce_RvService, "field 'mRvService'", RecyclerView.class);
    target.serviceListLinear = Utils.findRequiredViewAsType(source, R.id.linear_service_project, "field 'serviceListLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.introduce_TvServiceMore, "field 'mTvServiceMore' and method 'onViewClicked'");
    target.mTvServiceMore = Utils.castView(view, R.id.introduce_TvServiceMore, "field 'mTvServiceMore'", TextView.class);
    serviceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The beautician and comment grids are custom GridLayoutList views and get no listener here.
    target.mGLBeautician = Utils.findRequiredViewAsType(source, R.id.introduce_GLBeautician, "field 'mGLBeautician'", GridLayoutList.class);
    view = Utils.findRequiredView(source, R.id.introduce_TvBeauticianMore, "field 'mTvBeauticianMore' and method 'onViewClicked'");
    target.mTvBeauticianMore = Utils.castView(view, R.id.introduce_TvBeauticianMore, "field 'mTvBeauticianMore'", TextView.class);
    beauticianMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.mGLComment = Utils.findRequiredViewAsType(source, R.id.introduce_GLComment, "field 'mGLComment'", GridLayoutList.class);
    view = Utils.findRequiredView(source, R.id.introduce_TvCommentMore, "field 'mTvCommentMore' and method 'onViewClicked'");
    target.mTvCommentMore = Utils.castView(view, R.id.introduce_TvCommentMore, "field 'mTvCommentMore'", TextView.class);
    commentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // This more link follows the same find, cast, save and listen pattern as the other more links.
    view = Utils.findRequiredView(source, R.id.introduce_TvBpMore, "field 'mTvBpMore' and method 'onViewClicked'");
    target.mTvBpMore = Utils.castView(view, R.id.introduce_TvBpMore, "field 'mTvBpMore'", TextView.class);
    bpMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // From here to the member layout the views are display-only and get no saved view in this
    // binding.
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.beauty_ictroduce_TbTitle, "field 'mTbTitle'", TitleBar.class);
    target.mTvBpInter = Utils.findRequiredViewAsType(source, R.id.introduce_TvBpInter, "field 'mTvBpInter'", TextView.class);
    target.tvAddressRange = Utils.findRequiredViewAsType(source, R.id.tv_address_range, "field 'tvAddressRange'", TextView.class);
    target.tvTechnicianTitle = Utils.findRequiredViewAsType(source, R.id.tv_technician_title, "field 'tvTechnicianTitle'", TextView.class);
    target.tvBeautyTitle = Utils.findRequiredViewAsType(source, R.id.tv_beauty_title, "field 'tvBeautyTitle'", TextView.class);
    target.ivRangeIcon = Utils.findRequiredViewAsType(source, R.id.iv_range_icon, "field 'ivRangeIcon'", ImageView.class);
    target.mIvBpInter = Utils.findRequiredViewAsType(source, R.id.introduce_IvBpInter, "field 'mIvBpInter'", ImageView.class);
    // The scroll view is the custom ObservableScrollView class, and the lookup fails if the layout
    // uses a plain scroll view instead.
    target.mScBp = Utils.findRequiredViewAsType(source, R.id.beauty_ictroduce_ScBp, "field 'mScBp'", ObservableScrollView.class);
    target.technicianListLinear = Utils.findRequiredViewAsType(source, R.id.introduce_LlBp, "field 'technicianListLinear'", LinearLayout.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.introduce_LlComment, "field 'mLlComment'", LinearLayout.class);
    // The placeholder is stored as a plain View, so no type check is made for it.
    target.layoutPlaceHolderView = Utils.findRequiredView(source, R.id.view_place_holder, "field 'layoutPlaceHolderView'");
    target.beautyMemberRel = Utils.findRequiredViewAsType(source, R.id.rel_beauty_member, "field 'beautyMemberRel'", RelativeLayout.class);
    // The description names only the method, so this view fills no target field and only the saved
    // view refers to it.
    view = Utils.findRequiredView(source, R.id.tv_beauty_pay_bill, "method 'onViewClicked'");
    payBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // Buy member is bound like pay bill, with no field and only a listener.
    view = Utils.findRequiredView(source, R.id.tv_beauty_buy_member, "method 'onViewClicked'");
    buyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyIntroduceAty target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-seven target fields are nulled; pay bill and buy member are absent from this list
    // because they have no field.
    target.mIvBpimg = null;
    target.mTvBpName = null;
    target.mTvAcctionTag = null;
    target.mTvAppoCount = null;
    target.mRbBpStart = null;
    target.mTvBpAdresss = null;
    target.mIvBpPhone = null;
    target.mRvService = null;
    target.serviceListLinear = null;
    target.mTvServiceMore = null;
    target.mGLBeautician = null;
    target.mTvBeauticianMore = null;
    target.mGLComment = null;
    target.mTvCommentMore = null;
    target.mTvBpMore = null;
    target.mTbTitle = null;
    target.mTvBpInter = null;
    target.tvAddressRange = null;
    target.tvTechnicianTitle = null;
    target.tvBeautyTitle = null;
    target.ivRangeIcon = null;
    target.mIvBpInter = null;
    target.mScBp = null;
    target.technicianListLinear = null;
    target.mLlComment = null;
    target.layoutPlaceHolderView = null;
    target.beautyMemberRel = null;

    // Each saved view loses its listener before being dropped, so a late click cannot call
    // onViewClicked on the released target.
    bpAddressView.setOnClickListener(null);
    bpAddressView = null;
    bpPhoneView.setOnClickListener(null);
    bpPhoneView = null;
    serviceMoreView.setOnClickListener(null);
    serviceMoreView = null;
    beauticianMoreView.setOnClickListener(null);
    beauticianMoreView = null;
    commentMoreView.setOnClickListener(null);
    commentMoreView = null;
    bpMoreView.setOnClickListener(null);
    bpMoreView = null;
    // Pay bill and buy member are cleared only here, through their saved views.
    payBillView.setOnClickListener(null);
    payBillView = null;
    buyMemberView.setOnClickListener(null);
    buyMemberView = null;
  }
}
