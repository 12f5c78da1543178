/*
 * Fills each recharge-offer row with the threshold, discount and gift texts (using fallbacks), a
 * marker for disabled offers, and click registration for the edit and delete buttons. A failure
 * while binding a row is caught and logged, so that row may be left partly filled.
 */
package com.zennerel.client.ui.adapter.merchant;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.merchant.OfferEntity;

import java.util.List;

/**
 * 充值优惠列表
 */

public class MerchantOfferListAdapter extends BaseQuickAdapter<OfferEntity, BaseViewHolder> {

    public MerchantOfferListAdapter(@Nullable List<OfferEntity> data) {
        super(R.layout.item_offer, data);
    }

    /**
     * An empty target reads 充值满0元. Rebate "10" shows 无, "0" shows a full waiver, and any other
     * value such as "8.5" gives 本次消费8.5折优惠. An empty gift shows 无.
     */
    @Override
    public void convert(BaseViewHolder helper, OfferEntity item) {
        try {
            //获取layout的position
            int poi = helper.getLayoutPosition();
            // Only the row at layout position 0 hides its top divider, so the list starts without
            // a separator.
            helper.getView(R.id.divider_line).setVisibility(poi == 0 ? View.GONE : View.VISIBLE);
            TextView tv_use_condition_value = helper.getView(R.id.tv_use_condition_value);
            TextView tv_item_discount_value = helper.getView(R.id.tv_item_discount_value);
            TextView tv_item_extra_gift_value = helper.getView(R.id.tv_item_extra_gift_value);
            ImageView iv_offer_disable = helper.getView(R.id.iv_offer_disable);
            // The marker is set both ways because a recycled row keeps the visibility of the offer
            // it showed before.
            iv_offer_disable.setVisibility(item.isDisable() ? View.VISIBLE : View.GONE);
            //充值优惠
            String target = item.target;
            //消费折扣
            String rebate = item.rebate;
            //额外赠送
            String gift = item.gift;
            //满足条件
            target = TextUtils.isEmpty(target) ? "0" : target;
            //消费折扣
            String discount = TextUtils.equals(rebate, "10") ? "无" : TextUtils.equals(rebate, "0") ? "本次消费全免" : "本次消费" + rebate + "折优惠";
            //额外赠送
            gift = TextUtils.isEmpty(gift) ? "无" : gift;
            //满足条件
            tv_use_condition_value.setText(String.format("充值满%s元", target));
            //消费折扣
            tv_item_discount_value.setText(discount);
            //额外赠送
            tv_item_extra_gift_value.setText(gift);
            // These child clicks reach the owner's item-child click listener together with the
            // clicked view id.
            helper.addOnClickListener(R.id.tv_item_edit);
            helper.addOnClickListener(R.id.tv_item_delete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
