/*
 * Binds each bargain entry to a list row: cover, goods name, store name, distance, lowest price
 * and original price. The to-bargain button is registered so its clicks reach the adapter's
 * child-click listener. Any exception while binding is printed, and the rest of that row is
 * skipped.
 */
package com.zennerel.client.ui.adapter.bargain_module;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

/**
 * 百业-砍价专区列表适配器
 */
public class BaiYeBargainAreaListAdapter extends BaseQuickAdapter<BargainInfoEntity, BaseViewHolder> {

    public BaiYeBargainAreaListAdapter() {
        super(R.layout.item_baiye_bargain_area);
    }

    @Override
    public void convert(BaseViewHolder helper, BargainInfoEntity item) {
        try {
            ImageView ivCover = helper.getView(R.id.iv_goods_cover);
            TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
            TextView tvBargainStoreName = helper.getView(R.id.tv_bargain_store_name);
            TextView tvBargainStoreDistance = helper.getView(R.id.tv_bargain_store_distance);
            TextView tvRealPrice = helper.getView(R.id.tv_real_price);
            TextView tvFakePrice = helper.getView(R.id.tv_fake_price);

            // The cover loads with corners rounded by a radius of 3.
            PhotoLoader.loadRoundedWithRadius(ivCover, item.img, 3);
            String name = item.name;
            String realPrice = item.minPrice;
            String fakePrice = item.price;
            ABTextUtil.setTextOrDefault(tvGoodsName, name, "--");
            ABTextUtil.setTextOrDefault(tvBargainStoreName, item.storeName, "--");
            String distance = item.distance;
            // The distance always gets the km suffix: empty shows "0km" and "2.3" shows "2.3km".
            ABTextUtil.setTextOrDefault(tvBargainStoreDistance, (TextUtils.isEmpty(distance) ? "0" : distance) + "km", "--");
            // An empty price passes "" so the helper's default decides the text. Otherwise the
            // price gets a yen sign, so "9.9" becomes "¥9.9".
            ABTextUtil.setTextOrDefault(tvRealPrice, TextUtils.isEmpty(realPrice) ? "" : "¥" + realPrice, "--");
            ABTextUtil.setTextOrDefault(tvFakePrice, TextUtils.isEmpty(fakePrice) ? "" : "¥" + fakePrice, "--");

            // Clicks on this button go to the adapter's item-child click listener, not to the row
            // click.
            helper.addOnClickListener(R.id.btn_to_bargain);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
