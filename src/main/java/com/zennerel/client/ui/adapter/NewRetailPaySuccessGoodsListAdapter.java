/*
 * Binds purchased goods on the new-retail payment-success screen. Each row shows a rounded cover,
 * the name, the price and a fixed quantity "x1". It exposes two action views, transfer-to-cash and
 * transfer-to-voucher, whose taps go to the item-child click listener. It has no try/catch, so
 * binding errors propagate.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.NewRetailGoodsInfo;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class NewRetailPaySuccessGoodsListAdapter extends BaseQuickAdapter<NewRetailGoodsInfo, BaseViewHolder> {

    public NewRetailPaySuccessGoodsListAdapter(Context mContext, @Nullable List<NewRetailGoodsInfo> data) {
        super(R.layout.item_new_retail_goods_pay_success, data);
        this.mContext = mContext;
    }

    /**
     * Declared here, so this field hides the base adapter's mContext. The constructor assigns this
     * one.
     */
    public Context mContext;

    @Override
    public void convert(BaseViewHolder helper, NewRetailGoodsInfo item) {
        ImageView ivGoodsCover = helper.getView(R.id.iv_goods_cover);
        PhotoLoader.loadRoundedWithSize(ivGoodsCover, item.img, 3, R.mipmap.ic_loading_def);
        helper.setText(R.id.tv_goods_name, item.name);
        helper.setText(R.id.tv_goods_price, "¥" + item.price);
        helper.setText(R.id.tv_goods_num, "x1");
        // Both action views share the item-child click listener, and the handler must switch on
        // the clicked view id.
        helper.addOnClickListener(R.id.tv_goods_transfer_cash, R.id.tv_goods_transfer_voucher);
    }

    /**
     * Maps type 1 to "零售" and type 2 to "批发", each with its own background. Any other type hides
     * the label.
     */
    private void showGoodsLabelByType(int type, TextView tvGoodsTypeLabel) {
        if (type == 1) {
            tvGoodsTypeLabel.setVisibility(View.VISIBLE);
            tvGoodsTypeLabel.setText("零售");
            tvGoodsTypeLabel.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_label_project_shape));
        } else if (type == 2) {
            tvGoodsTypeLabel.setVisibility(View.VISIBLE);
            tvGoodsTypeLabel.setText("批发");
            tvGoodsTypeLabel.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_label_package_shape));
        } else {
            tvGoodsTypeLabel.setVisibility(View.GONE);
        }
    }
}
