/*
 * Ties each view field of BeautyWholeShareAdapter.BeautyWholeShareHolder to the view with the
 * matching id inside one row's inflated layout, and later detaches them again. The constructor
 * runs when the holder calls ButterKnife.bind on its item view, and it writes straight into the
 * holder's fields, so those fields must stay visible from this package. unbind reverses the
 * constructor: it drops the holder reference first, then sets every field it assigned back to
 * null, and it may run only once per binding. Any id added, renamed or removed in the row layout
 * has to change in both the constructor's lookups and unbind's clears, or the two lists drift
 * apart.
 */
package com.zennerel.client.mine.beautyWhole.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

/**
 * Implements ButterKnife's Unbinder for the nested holder; ButterKnife finds this class by the
 * outer class name, a dollar sign, the nested class name and the _ViewBinding suffix, so renaming
 * either class without renaming this one stops the binding from being found.
 */
public class BeautyWholeShareAdapter$BeautyWholeShareHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled; it is non-null from construction until the first
   * unbind, and unbind uses null here to detect a second call.
   */
  public BeautyWholeShareAdapter.BeautyWholeShareHolder boundHolder;

  /**
   * Must run on the UI thread because it reads the view hierarchy; source is the row root inflated
   * from item_beauty_whole_share_team, and every id looked up below has to exist in that layout.
   */
  @UiThread
  public BeautyWholeShareAdapter$BeautyWholeShareHolder_ViewBinding(BeautyWholeShareAdapter.BeautyWholeShareHolder holder,
      View source) {
    // Kept so unbind can reach the same holder later and clear exactly the fields set here.
    this.boundHolder = holder;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not the requested class, and it uses the quoted field description in the error
    // message, so a layout mismatch fails while the holder is being built rather than at first
    // use.
    holder.txvStoreNameBeautyWholeShare = Utils.findRequiredViewAsType(source, R.id.txv_store_name_beauty_whole_share, "field 'txvStoreNameBeautyWholeShare'", TextView.class);
    // Slot 1 is a block of seven views (image, share name, buyer name, price tip, price, status,
    // time) plus its RelativeLayout container; slots 2 to 10 repeat the same block with the number
    // suffix changed on both the id and the field.
    holder.sriImgBeautyWholeShare1 = Utils.findRequiredViewAsType(source, R.id.sri_img_beauty_whole_share_1, "field 'sriImgBeautyWholeShare1'", SelectableRoundedImageView.class);
    holder.txvShareNameBeautyWholeShare1 = Utils.findRequiredViewAsType(source, R.id.txv_share_name_beauty_whole_share_1, "field 'txvShareNameBeautyWholeShare1'", TextView.class);
    holder.txvBuyerNameBeautyWholeShare1 = Utils.findRequiredViewAsType(source, R.id.txv_buyer_name_beauty_whole_share_1, "field 'txvBuyerNameBeautyWholeShare1'", TextView.class);
    holder.txvPriceTipBeautyWholeShare1 = Utils.findRequiredViewAsType(source, R.id.txv_price_tip_beauty_whole_share_1, "field 'txvPriceTipBeautyWholeShare1'", TextView.class);
    holder.txvPriceBeautyWholeShare1 = Utils.findRequiredViewAsType(source, R.id.txv_price_beauty_whole_share_1, "field 'txvPriceBeautyWholeShare1'", TextView.class);
    holder.txvStatusBeautyWholeShare1 = Utils.findRequiredViewAsType(source, R.id.txv_status_beauty_whole_share_1, "field 'txvStatusBeautyWholeShare1'", TextView.class);
    holder.txvTimeBeautyWholeShare1 = Utils.findRequiredViewAsType(source, R.id.txv_time_beauty_whole_share_1, "field 'txvTimeBeautyWholeShare1'", TextView.class);
    // The container is what the adapter hides or shows for the whole slot, so it must be bound
    // even though its children are bound separately.
    holder.rlBeautyWholeShare1 = Utils.findRequiredViewAsType(source, R.id.rl_beauty_whole_share_1, "field 'rlBeautyWholeShare1'", RelativeLayout.class);
    // Separator views are bound with findRequiredView and no type check, because the holder
    // declares them as plain View and the adapter only toggles their visibility.
    holder.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    holder.sriImgBeautyWholeShare2 = Utils.findRequiredViewAsType(source, R.id.sri_img_beauty_whole_share_2, "field 'sriImgBeautyWholeShare2'", SelectableRoundedImageView.class);
    holder.txvShareNameBeautyWholeShare2 = Utils.findRequiredViewAsType(source, R.id.txv_share_name_beauty_whole_share_2, "field 'txvShareNameBeautyWholeShare2'", TextView.class);
    holder.txvBuyerNameBeautyWholeShare2 = Utils.findRequiredViewAsType(source, R.id.txv_buyer_name_beauty_whole_share_2, "field 'txvBuyerNameBeautyWholeShare2'", TextView.class);
    holder.txvPriceTipBeautyWholeShare2 = Utils.findRequiredViewAsType(source, R.id.txv_price_tip_beauty_whole_share_2, "field 'txvPriceTipBeautyWholeShare2'", TextView.class);
    holder.txvPriceBeautyWholeShare2 = Utils.findRequiredViewAsType(source, R.id.txv_price_beauty_whole_share_2, "field 'txvPriceBeautyWholeShare2'", TextView.class);
    holder.txvStatusBeautyWholeShare2 = Utils.findRequiredViewAsType(source, R.id.txv_status_beauty_whole_share_2, "field 'txvStatusBeautyWholeShare2'", TextView.class);
    holder.txvTimeBeautyWholeShare2 = Utils.findRequiredViewAsType(source, R.id.txv_time_beauty_whole_share_2, "field 'txvTimeBeautyWholeShare2'", TextView.class);
    holder.rlBeautyWholeShare2 = Utils.findRequiredViewAsType(source, R.id.rl_beauty_whole_share_2, "field 'rlBeautyWholeShare2'", RelativeLayout.class);
    // line2 sits between slot 2 and slot 3; the adapter shows line k only when slot k+1 is filled.
    holder.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    holder.sriImgBeautyWholeShare3 = Utils.findRequiredViewAsType(source, R.id.sri_img_beauty_whole_share_3, "field 'sriImgBeautyWholeShare3'", SelectableRoundedImageView.class);
    holder.txvShareNameBeautyWholeShare3 = Utils.findRequiredViewAsType(source, R.id.txv_share_name_beauty_whole_share_3, "field 'txvShareNameBeautyWholeShare3'", TextView.class);
    holder.txvBuyerNameBeautyWholeShare3 = Utils.findRequiredViewAsType(source, R.id.txv_buyer_name_beauty_whole_share_3, "field 'txvBuyerNameBeautyWholeShare3'", TextView.class);
    holder.txvPriceTipBeautyWholeShare3 = Utils.findRequiredViewAsType(source, R.id.txv_price_tip_beauty_whole_share_3, "field 'txvPriceTipBeautyWholeShare3'", TextView.class);
    holder.txvPriceBeautyWholeShare3 = Utils.findRequiredViewAsType(source, R.id.txv_price_beauty_whole_share_3, "field 'txvPriceBeautyWholeShare3'", TextView.class);
    holder.txvStatusBeautyWholeShare3 = Utils.findRequiredViewAsType(source, R.id.txv_status_beauty_whole_share_3, "field 'txvStatusBeautyWholeShare3'", TextView.class);
    holder.txvTimeBeautyWholeShare3 = Utils.findRequiredViewAsType(source, R.id.txv_time_beauty_whole_share_3, "field 'txvTimeBeautyWholeShare3'", TextView.class);
    holder.rlBeautyWholeShare3 = Utils.findRequiredViewAsType(source, R.id.rl_beauty_whole_share_3, "field 'rlBeautyWholeShare3'", RelativeLayout.class);
    // Each lineN is bound right after slot N's container, keeping the order slot, separator, next
    // slot that the layout is laid out in.
    holder.line3 = Utils.findRequiredView(source, R.id.line_3, "field 'line3'");
    holder.sriImgBeautyWholeShare4 = Utils.findRequiredViewAsType(source, R.id.sri_img_beauty_whole_share_4, "field 'sriImgBeautyWholeShare4'", SelectableRoundedImageView.class);
    holder.txvShareNameBeautyWholeShare4 = Utils.findRequiredViewAsType(source, R.id.txv_share_name_beauty_whole_share_4, "field 'txvShareNameBeautyWholeShare4'", TextView.class);
    holder.txvBuyerNameBeautyWholeShare4 = Utils.findRequiredViewAsType(source, R.id.txv_buyer_name_beauty_whole_share_4, "field 'txvBuyerNameBeautyWholeShare4'", TextView.class);
    holder.txvPriceTipBeautyWholeShare4 = Utils.findRequiredViewAsType(source, R.id.txv_price_tip_beauty_whole_share_4, "field 'txvPriceTipBeautyWholeShare4'", TextView.class);
    holder.txvPriceBeautyWholeShare4 = Utils.findRequiredViewAsType(source, R.id.txv_price_beauty_whole_share_4, "field 'txvPriceBeautyWholeShare4'", TextView.class);
    holder.txvStatusBeautyWholeShare4 = Utils.findRequiredViewAsType(source, R.id.txv_status_beauty_whole_share_4, "field 'txvStatusBeautyWholeShare4'", TextView.class);
    holder.txvTimeBeautyWholeShare4 = Utils.findRequiredViewAsType(source, R.id.txv_time_beauty_whole_share_4, "field 'txvTimeBeautyWholeShare4'", TextView.class);
    holder.rlBeautyWholeShare4 = Utils.findRequiredViewAsType(source, R.id.rl_beauty_whole_share_4, "field 'rlBeautyWholeShare4'", RelativeLayout.class);
    // For example line4 is shown by the adapter only when a team has at least five entries, so it
    // must exist even if it usually stays hidden.
    holder.line4 = Utils.findRequiredView(source, R.id.line_4, "field 'line4'");
    holder.sriImgBeautyWholeShare5 = Utils.findRequiredViewAsType(source, R.id.sri_img_beauty_whole_share_5, "field 'sriImgBeautyWholeShare5'", SelectableRoundedImageView.class);
    holder.txvShareNameBeautyWholeShare5 = Utils.findRequiredViewAsType(source, R.id.txv_share_name_beauty_whole_share_5, "field 'txvShareNameBeautyWholeShare5'", TextView.class);
    holder.txvBuyerNameBeautyWholeShare5 = Utils.findRequiredViewAsType(source, R.id.txv_buyer_name_beauty_whole_share_5, "field 'txvBuyerNameBeautyWholeShare5'", TextView.class);
    holder.txvPriceTipBeautyWholeShare5 = Utils.findRequiredViewAsType(source, R.id.txv_price_tip_beauty_whole_share_5, "field 'txvPriceTipBeautyWholeShare5'", TextView.class);
    holder.txvPriceBeautyWholeShare5 = Utils.findRequiredViewAsType(source, R.id.txv_price_beauty_whole_share_5, "field 'txvPriceBeautyWholeShare5'", TextView.class);
    holder.txvStatusBeautyWholeShare5 = Utils.findRequiredViewAsType(source, R.id.txv_status_beauty_whole_share_5, "field 'txvStatusBeautyWholeShare5'", TextView.class);
    holder.txvTimeBeautyWholeShare5 = Utils.findRequiredViewAsType(source, R.id.txv_time_beauty_whole_share_5, "field 'txvTimeBeautyWholeShare5'", TextView.class);
    holder.rlBeautyWholeShare5 = Utils.findRequiredViewAsType(source, R.id.rl_beauty_whole_share_5, "field 'rlBeautyWholeShare5'", RelativeLayout.class);
    // Lookups follow the layout order, but the order has no effect on the result; each lookup is
    // independent and any one missing id aborts the whole constructor.
    holder.line5 = Utils.findRequiredView(source, R.id.line_5, "field 'line5'");
    holder.sriImgBeautyWholeShare6 = Utils.findRequiredViewAsType(source, R.id.sri_img_beauty_whole_share_6, "field 'sriImgBeautyWholeShare6'", SelectableRoundedImageView.class);
    holder.txvShareNameBeautyWholeShare6 = Utils.findRequiredViewAsType(source, R.id.txv_share_name_beauty_whole_share_6, "field 'txvShareNameBeautyWholeShare6'", TextView.class);
    holder.txvBuyerNameBeautyWholeShare6 = Utils.findRequiredViewAsType(source, R.id.txv_buyer_name_beauty_whole_share_6, "field 'txvBuyerNameBeautyWholeShare6'", TextView.class);
    holder.txvPriceTipBeautyWholeShare6 = Utils.findRequiredViewAsType(source, R.id.txv_price_tip_beauty_whole_share_6, "field 'txvPriceTipBeautyWholeShare6'", TextView.class);
    holder.txvPriceBeautyWholeShare6 = Utils.findRequiredViewAsType(source, R.id.txv_price_beauty_whole_share_6, "field 'txvPriceBeautyWholeShare6'", TextView.class);
    holder.txvStatusBeautyWholeShare6 = Utils.findRequiredViewAsType(source, R.id.txv_status_beauty_whole_share_6, "field 'txvStatusBeautyWholeShare6'", TextView.class);
    holder.txvTimeBeautyWholeShare6 = Utils.findRequiredViewAsType(source, R.id.txv_time_beauty_whole_share_6, "field 'txvTimeBeautyWholeShare6'", TextView.class);
    holder.rlBeautyWholeShare6 = Utils.findRequiredViewAsType(source, R.id.rl_beauty_whole_share_6, "field 'rlBeautyWholeShare6'", RelativeLayout.class);
    holder.line6 = Utils.findRequiredView(source, R.id.line_6, "field 'line6'");
    holder.sriImgBeautyWholeShare7 = Utils.findRequiredViewAsType(source, R.id.sri_img_beauty_whole_share_7, "field 'sriImgBeautyWholeShare7'", SelectableRoundedImageView.class);
    holder.txvShareNameBeautyWholeShare7 = Utils.findRequiredViewAsType(source, R.id.txv_share_name_beauty_whole_share_7, "field 'txvShareNameBeautyWholeShare7'", TextView.class);
    holder.txvBuyerNameBeautyWholeShare7 = Utils.findRequiredViewAsType(source, R.id.txv_buyer_name_beauty_whole_share_7, "field 'txvBuyerNameBeautyWholeShare7'", TextView.class);
    holder.txvPriceTipBeautyWholeShare7 = Utils.findRequiredViewAsType(source, R.id.txv_price_tip_beauty_whole_share_7, "field 'txvPriceTipBeautyWholeShare7'", TextView.class);
    holder.txvPriceBeautyWholeShare7 = Utils.findRequiredViewAsType(source, R.id.txv_price_beauty_whole_share_7, "field 'txvPriceBeautyWholeShare7'", TextView.class);
    holder.txvStatusBeautyWholeShare7 = Utils.findRequiredViewAsType(source, R.id.txv_status_beauty_whole_share_7, "field 'txvStatusBeautyWholeShare7'", TextView.class);
    holder.txvTimeBeautyWholeShare7 = Utils.findRequiredViewAsType(source, R.id.txv_time_beauty_whole_share_7, "field 'txvTimeBeautyWholeShare7'", TextView.class);
    holder.rlBeautyWholeShare7 = Utils.findRequiredViewAsType(source, R.id.rl_beauty_whole_share_7, "field 'rlBeautyWholeShare7'", RelativeLayout.class);
    // Slots 7 to 10 rarely appear on screen yet are still required ids; removing them from the
    // layout would make the constructor throw for every row.
    holder.line7 = Utils.findRequiredView(source, R.id.line_7, "field 'line7'");
    holder.sriImgBeautyWholeShare8 = Utils.findRequiredViewAsType(source, R.id.sri_img_beauty_whole_share_8, "field 'sriImgBeautyWholeShare8'", SelectableRoundedImageView.class);
    holder.txvShareNameBeautyWholeShare8 = Utils.findRequiredViewAsType(source, R.id.txv_share_name_beauty_whole_share_8, "field 'txvShareNameBeautyWholeShare8'", TextView.class);
    holder.txvBuyerNameBeautyWholeShare8 = Utils.findRequiredViewAsType(source, R.id.txv_buyer_name_beauty_whole_share_8, "field 'txvBuyerNameBeautyWholeShare8'", TextView.class);
    holder.txvPriceTipBeautyWholeShare8 = Utils.findRequiredViewAsType(source, R.id.txv_price_tip_beauty_whole_share_8, "field 'txvPriceTipBeautyWholeShare8'", TextView.class);
    holder.txvPriceBeautyWholeShare8 = Utils.findRequiredViewAsType(source, R.id.txv_price_beauty_whole_share_8, "field 'txvPriceBeautyWholeShare8'", TextView.class);
    holder.txvStatusBeautyWholeShare8 = Utils.findRequiredViewAsType(source, R.id.txv_status_beauty_whole_share_8, "field 'txvStatusBeautyWholeShare8'", TextView.class);
    holder.txvTimeBeautyWholeShare8 = Utils.findRequiredViewAsType(source, R.id.txv_time_beauty_whole_share_8, "field 'txvTimeBeautyWholeShare8'", TextView.class);
    holder.rlBeautyWholeShare8 = Utils.findRequiredViewAsType(source, R.id.rl_beauty_whole_share_8, "field 'rlBeautyWholeShare8'", RelativeLayout.class);
    holder.line8 = Utils.findRequiredView(source, R.id.line_8, "field 'line8'");
    holder.sriImgBeautyWholeShare9 = Utils.findRequiredViewAsType(source, R.id.sri_img_beauty_whole_share_9, "field 'sriImgBeautyWholeShare9'", SelectableRoundedImageView.class);
    holder.txvShareNameBeautyWholeShare9 = Utils.findRequiredViewAsType(source, R.id.txv_share_name_beauty_whole_share_9, "field 'txvShareNameBeautyWholeShare9'", TextView.class);
    holder.txvBuyerNameBeautyWholeShare9 = Utils.findRequiredViewAsType(source, R.id.txv_buyer_name_beauty_whole_share_9, "field 'txvBuyerNameBeautyWholeShare9'", TextView.class);
    holder.txvPriceTipBeautyWholeShare9 = Utils.findRequiredViewAsType(source, R.id.txv_price_tip_beauty_whole_share_9, "field 'txvPriceTipBeautyWholeShare9'", TextView.class);
    holder.txvPriceBeautyWholeShare9 = Utils.findRequiredViewAsType(source, R.id.txv_price_beauty_whole_share_9, "field 'txvPriceBeautyWholeShare9'", TextView.class);
    holder.txvStatusBeautyWholeShare9 = Utils.findRequiredViewAsType(source, R.id.txv_status_beauty_whole_share_9, "field 'txvStatusBeautyWholeShare9'", TextView.class);
    holder.txvTimeBeautyWholeShare9 = Utils.findRequiredViewAsType(source, R.id.txv_time_beauty_whole_share_9, "field 'txvTimeBeautyWholeShare9'", TextView.class);
    holder.rlBeautyWholeShare9 = Utils.findRequiredViewAsType(source, R.id.rl_beauty_whole_share_9, "field 'rlBeautyWholeShare9'", RelativeLayout.class);
    // line9 is the last separator; nine separators cover the gaps between ten slots.
    holder.line9 = Utils.findRequiredView(source, R.id.line_9, "field 'line9'");
    // Slot 10 is bound like the others but has no separator after it, so nothing named line10 is
    // looked up here or cleared in unbind.
    holder.sriImgBeautyWholeShare10 = Utils.findRequiredViewAsType(source, R.id.sri_img_beauty_whole_share_10, "field 'sriImgBeautyWholeShare10'", SelectableRoundedImageView.class);
    holder.txvShareNameBeautyWholeShare10 = Utils.findRequiredViewAsType(source, R.id.txv_share_name_beauty_whole_share_10, "field 'txvShareNameBeautyWholeShare10'", TextView.class);
    holder.txvBuyerNameBeautyWholeShare10 = Utils.findRequiredViewAsType(source, R.id.txv_buyer_name_beauty_whole_share_10, "field 'txvBuyerNameBeautyWholeShare10'", TextView.class);
    holder.txvPriceTipBeautyWholeShare10 = Utils.findRequiredViewAsType(source, R.id.txv_price_tip_beauty_whole_share_10, "field 'txvPriceTipBeautyWholeShare10'", TextView.class);
    holder.txvPriceBeautyWholeShare10 = Utils.findRequiredViewAsType(source, R.id.txv_price_beauty_whole_share_10, "field 'txvPriceBeautyWholeShare10'", TextView.class);
    holder.txvStatusBeautyWholeShare10 = Utils.findRequiredViewAsType(source, R.id.txv_status_beauty_whole_share_10, "field 'txvStatusBeautyWholeShare10'", TextView.class);
    holder.txvTimeBeautyWholeShare10 = Utils.findRequiredViewAsType(source, R.id.txv_time_beauty_whole_share_10, "field 'txvTimeBeautyWholeShare10'", TextView.class);
    // After this line every field of the holder is non-null, which the adapter's onBindViewHolder
    // relies on when it touches all ten containers and nine separators unconditionally.
    holder.rlBeautyWholeShare10 = Utils.findRequiredViewAsType(source, R.id.rl_beauty_whole_share_10, "field 'rlBeautyWholeShare10'", RelativeLayout.class);
  }

  /**
   * Must be called on a binding at most once; CallSuper requires any subclass that overrides it to
   * call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's views are released.
    BeautyWholeShareAdapter.BeautyWholeShareHolder holder = boundHolder;
    // A second unbind finds the reference already null and throws instead of silently doing
    // nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields so that even if a later step fails, the binding counts as
    // used and cannot be unbound again.
    boundHolder = null;

    // Nulling the fields drops the holder's references to the row's views; any code that reads
    // these fields after unbind will see null and must not dereference them.
    holder.txvStoreNameBeautyWholeShare = null;
    holder.sriImgBeautyWholeShare1 = null;
    holder.txvShareNameBeautyWholeShare1 = null;
    holder.txvBuyerNameBeautyWholeShare1 = null;
    holder.txvPriceTipBeautyWholeShare1 = null;
    holder.txvPriceBeautyWholeShare1 = null;
    holder.txvStatusBeautyWholeShare1 = null;
    holder.txvTimeBeautyWholeShare1 = null;
    holder.rlBeautyWholeShare1 = null;
    // Separators are cleared alongside their slot, mirroring the order the constructor set them
    // in.
    holder.line1 = null;
    holder.sriImgBeautyWholeShare2 = null;
    holder.txvShareNameBeautyWholeShare2 = null;
    holder.txvBuyerNameBeautyWholeShare2 = null;
    holder.txvPriceTipBeautyWholeShare2 = null;
    holder.txvPriceBeautyWholeShare2 = null;
    holder.txvStatusBeautyWholeShare2 = null;
    holder.txvTimeBeautyWholeShare2 = null;
    holder.rlBeautyWholeShare2 = null;
    holder.line2 = null;
    holder.sriImgBeautyWholeShare3 = null;
    holder.txvShareNameBeautyWholeShare3 = null;
    holder.txvBuyerNameBeautyWholeShare3 = null;
    holder.txvPriceTipBeautyWholeShare3 = null;
    holder.txvPriceBeautyWholeShare3 = null;
    holder.txvStatusBeautyWholeShare3 = null;
    holder.txvTimeBeautyWholeShare3 = null;
    holder.rlBeautyWholeShare3 = null;
    holder.line3 = null;
    holder.sriImgBeautyWholeShare4 = null;
    holder.txvShareNameBeautyWholeShare4 = null;
    holder.txvBuyerNameBeautyWholeShare4 = null;
    holder.txvPriceTipBeautyWholeShare4 = null;
    holder.txvPriceBeautyWholeShare4 = null;
    holder.txvStatusBeautyWholeShare4 = null;
    holder.txvTimeBeautyWholeShare4 = null;
    holder.rlBeautyWholeShare4 = null;
    holder.line4 = null;
    holder.sriImgBeautyWholeShare5 = null;
    holder.txvShareNameBeautyWholeShare5 = null;
    holder.txvBuyerNameBeautyWholeShare5 = null;
    holder.txvPriceTipBeautyWholeShare5 = null;
    holder.txvPriceBeautyWholeShare5 = null;
    holder.txvStatusBeautyWholeShare5 = null;
    holder.txvTimeBeautyWholeShare5 = null;
    // The clears mirror the constructor line for line; a field set there but not cleared here
    // would keep its view reachable through the holder.
    holder.rlBeautyWholeShare5 = null;
    holder.line5 = null;
    holder.sriImgBeautyWholeShare6 = null;
    holder.txvShareNameBeautyWholeShare6 = null;
    holder.txvBuyerNameBeautyWholeShare6 = null;
    holder.txvPriceTipBeautyWholeShare6 = null;
    holder.txvPriceBeautyWholeShare6 = null;
    holder.txvStatusBeautyWholeShare6 = null;
    holder.txvTimeBeautyWholeShare6 = null;
    holder.rlBeautyWholeShare6 = null;
    holder.line6 = null;
    holder.sriImgBeautyWholeShare7 = null;
    holder.txvShareNameBeautyWholeShare7 = null;
    holder.txvBuyerNameBeautyWholeShare7 = null;
    holder.txvPriceTipBeautyWholeShare7 = null;
    holder.txvPriceBeautyWholeShare7 = null;
    holder.txvStatusBeautyWholeShare7 = null;
    holder.txvTimeBeautyWholeShare7 = null;
    holder.rlBeautyWholeShare7 = null;
    holder.line7 = null;
    holder.sriImgBeautyWholeShare8 = null;
    holder.txvShareNameBeautyWholeShare8 = null;
    holder.txvBuyerNameBeautyWholeShare8 = null;
    holder.txvPriceTipBeautyWholeShare8 = null;
    holder.txvPriceBeautyWholeShare8 = null;
    holder.txvStatusBeautyWholeShare8 = null;
    holder.txvTimeBeautyWholeShare8 = null;
    holder.rlBeautyWholeShare8 = null;
    holder.line8 = null;
    holder.sriImgBeautyWholeShare9 = null;
    holder.txvShareNameBeautyWholeShare9 = null;
    holder.txvBuyerNameBeautyWholeShare9 = null;
    holder.txvPriceTipBeautyWholeShare9 = null;
    holder.txvPriceBeautyWholeShare9 = null;
    holder.txvStatusBeautyWholeShare9 = null;
    holder.txvTimeBeautyWholeShare9 = null;
    holder.rlBeautyWholeShare9 = null;
    // line9 is the last separator to clear, matching the nine the constructor looked up.
    holder.line9 = null;
    holder.sriImgBeautyWholeShare10 = null;
    holder.txvShareNameBeautyWholeShare10 = null;
    holder.txvBuyerNameBeautyWholeShare10 = null;
    holder.txvPriceTipBeautyWholeShare10 = null;
    holder.txvPriceBeautyWholeShare10 = null;
    holder.txvStatusBeautyWholeShare10 = null;
    holder.txvTimeBeautyWholeShare10 = null;
    // Last field set by the constructor; once it is null the holder holds none of the views bound
    // above.
    holder.rlBeautyWholeShare10 = null;
  }
}
