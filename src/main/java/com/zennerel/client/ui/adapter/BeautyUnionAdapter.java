/*
 * Binds each BeautyUnionResp into a service card with a cover image, the service name and a cost
 * label. The label reads as a prepaid entry when the item is prepaid and otherwise shows the
 * price.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.BeautyUnionResp;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class BeautyUnionAdapter extends BaseQuickAdapter<BeautyUnionResp, BaseViewHolder> {
    public BeautyUnionAdapter(@Nullable List<BeautyUnionResp> data) {
        super(R.layout.layout_card_item_beauty_union, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BeautyUnionResp item) {
        try {
            ImageView img = (ImageView) helper.getView(R.id.iv_introduction);
            TextView tvContent = (TextView) helper.getView(R.id.tv_introducation_content);
            TextView tvCost = (TextView) helper.getView(R.id.tv_item_cost);

            tvContent.setText(item.getServiceName());
            PhotoLoader.loadCenterCropCrossFade(img, item.getServiceCover());

            //预付加入 和价格
            if (item.isPrepaid()) {
                tvCost.setText("预付加入");
            } else {
                //价格
                String price = "¥".concat(item.getPrice());
                ABTextUtil.setTextSizeSpan(tvCost, price, 12, 0, 1);
            }
        } catch (Exception e) {
            // A failure is only printed, which can leave the card partly bound.
            e.printStackTrace();
        }
    }
}
