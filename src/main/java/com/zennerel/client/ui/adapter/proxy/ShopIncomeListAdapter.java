/*
 * Binds store income records to rows of item_shop_income_list for a BaseQuickAdapter list. For
 * each record, convert fills in the association date and time, loads the store cover image with a
 * loading placeholder, and shows the store name, the total turnover and the commission, with both
 * amounts prefixed by ¥.
 */
package com.zennerel.client.ui.adapter.proxy;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.proxy.ShopIncomeListResp;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 *<p>描述：门店收益列表/p>
 */
public class ShopIncomeListAdapter extends BaseQuickAdapter<ShopIncomeListResp, BaseViewHolder> {
    /**
     * The list may be null. It is handed to BaseQuickAdapter together with the row layout.
     */
    public ShopIncomeListAdapter(@Nullable List<ShopIncomeListResp> data) {
        super(R.layout.item_shop_income_list, data);
    }

    /**
     * 根据数据设置控件
     */
    @Override
    public void convert(BaseViewHolder helper, ShopIncomeListResp item) {
        // Any exception while binding one row is
        // caught and printed, so that row is left partly bound and the list keeps scrolling.
        try {
            TextView ivAssociatedDate = helper.getView(R.id.tv_associated_date);   //关联日期
            TextView ivAssociatedTime = helper.getView(R.id.tv_associated_time);   //关联时间
            ImageView ivShopAvatar = helper.getView(R.id.iv_shop_avatar);   //门店头像
            TextView ivShopName = helper.getView(R.id.tv_shop_name);   //门店名称
            TextView ivShopWaterAmount = helper.getView(R.id.tv_shop_water_amount);   //门店流水金额
            TextView ivDrawAmount = helper.getView(R.id.tv_draw_amount);   //可提金额
            // The date gets a fixed 关联时间 label in front, while the time line shows the raw value
            // with no label.
            ivAssociatedDate.setText("关联时间 "+item.getProxyDate());
            ivAssociatedTime.setText(item.getProxyTime());
            PhotoLoader.loadWithPlaceholder(ivShopAvatar, item.getBeautyCover(), R.mipmap.ic_loading_def);
            ivShopName.setText(item.getBeautyName());
            ABTextUtil.setTextSizeSpan(ivShopWaterAmount, "¥"+item.getTatoalIncome(), 12, 0, 1);
            // A null commission clears the text, so a recycled row does not keep the amount from
            // the record it showed before.
            if (item.getCommission() != null) {
                ABTextUtil.setTextSizeSpan(ivDrawAmount, "¥"+item.getCommission().toString(), 12, 0, 1);
            } else {
                ivDrawAmount.setText("");
            }

        }catch (Exception e ){
            e.printStackTrace();
        }

    }
}
