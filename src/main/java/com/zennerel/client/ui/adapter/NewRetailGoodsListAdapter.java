/*
 * Binds new-retail goods into item_new_retail_goods rows. The item's status decides whether the
 * two price blocks are shown or replaced by a disabled status label. It also loads the cover with
 * a cross-fade, fills the name and both prices, and forwards taps on the status label to the
 * item-child click listener. Exceptions are printed and leave the row partly bound.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.NewRetailGoodsInfo;

import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class NewRetailGoodsListAdapter extends BaseQuickAdapter<NewRetailGoodsInfo, BaseViewHolder> {
    public NewRetailGoodsListAdapter(Context mContext, @Nullable List<NewRetailGoodsInfo> data) {
        super(R.layout.item_new_retail_goods, data);
        // Assigns the context field inherited from BaseQuickAdapter, because this class declares
        // none of its own.
        this.mContext = mContext;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, NewRetailGoodsInfo item) {
        try {
            ImageView ivGoodsCover = helper.getView(R.id.iv_goods_cover);
            LinearLayout llPriceLayout = helper.getView(R.id.linear_pf_price);
            LinearLayout llRetailLayout = helper.getView(R.id.linear_retail_price);
            TextView tvGoodsStatus = helper.getView(R.id.tv_goods_status);

            //根据商品状态1正常 2未到售卖时间 3其他
            int status = StringUtil.toInt(item.status);
            // Status 1 shows both price blocks and hides the label. Status 2 hides the prices and
            // shows the sale-time text. Status 3 hides the prices and shows formatStatus only when
            // it is non-empty. Any other value leaves these three views as the recycled row last
            // had them.
            if (status == 1) {//正常
                llPriceLayout.setVisibility(View.VISIBLE);
                llRetailLayout.setVisibility(View.VISIBLE);
                tvGoodsStatus.setVisibility(View.GONE);
            } else if (status == 2) {//未到售卖时间
                llPriceLayout.setVisibility(View.GONE);
                llRetailLayout.setVisibility(View.GONE);
                tvGoodsStatus.setVisibility(View.VISIBLE);
                tvGoodsStatus.setText(item.saleTimeFormat);
                // The status label is display-only in these states, so it is disabled and stripped
                // of click and focus handling.
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setClickable(false);
                tvGoodsStatus.setFocusable(false);
                tvGoodsStatus.setFocusableInTouchMode(false);
            } else if (status == 3) {//其他状态显示
                llPriceLayout.setVisibility(View.GONE);
                llRetailLayout.setVisibility(View.GONE);
                String formatStatus = item.formatStatus;
                if (!TextUtils.isEmpty(formatStatus)) {
                    tvGoodsStatus.setVisibility(View.VISIBLE);
                    tvGoodsStatus.setText(formatStatus);
                    tvGoodsStatus.setEnabled(false);
                    tvGoodsStatus.setClickable(false);
                    tvGoodsStatus.setFocusable(false);
                    tvGoodsStatus.setFocusableInTouchMode(false);
                } else {
                    tvGoodsStatus.setVisibility(View.GONE);
                }
            }

            TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
            PhotoLoader.loadCenterCropCrossFade(ivGoodsCover, item.img);
            tvGoodsName.setText(item.name);
            // String concatenation turns a null price into the text "¥null".
            helper.setText(R.id.tv_lowest_price_value, "¥" + item.tradePrice);
            helper.setText(R.id.tv_original_price_value, "¥" + item.price);
            // Taps on the status label reach the adapter's item-child click listener, which tells
            // them apart by view id.
            helper.addOnClickListener(R.id.tv_goods_status);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
