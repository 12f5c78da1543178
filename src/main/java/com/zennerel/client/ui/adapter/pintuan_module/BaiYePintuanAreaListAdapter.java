/*
 * Fills each row of a BaseQuickAdapter list of pintuan goods with a cover image, a group-size
 * label, the goods and store names, the distance, and the pintuan and original prices. It also
 * registers the row's btn_to_bargain for the adapter's child-click callback. The whole bind runs
 * inside one try block, so an exception stops filling the rest of that row and is only printed.
 */
package com.zennerel.client.ui.adapter.pintuan_module;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

public class BaiYePintuanAreaListAdapter extends BaseQuickAdapter<BargainInfoEntity, BaseViewHolder> {

    public BaiYePintuanAreaListAdapter() {
        super(R.layout.item_baiye_pintuan_area);
    }

    @Override
    public void convert(BaseViewHolder helper, BargainInfoEntity item) {
        try {
            // 封面图
            ImageView iv_goods_cover = helper.getView(R.id.iv_goods_cover);
            // 商品名称
            TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
            // 门店名称
            TextView tv_bargain_store_name = helper.getView(R.id.tv_bargain_store_name);
            // 门店与用户距离
            TextView tv_bargain_store_distance = helper.getView(R.id.tv_bargain_store_distance);
            // 拼团的商品真正的价格
            TextView tv_real_price = helper.getView(R.id.tv_real_price);
            // 商品原价
            TextView tv_fake_price = helper.getView(R.id.tv_fake_price);
            // 最底层的价格
            TextView tv_min_price = helper.getView(R.id.tv_min_price);

            String img = item.img;
            String name = item.name;
            String ptPrice = item.ptPrice;
            // Prices stay raw strings. An empty price is passed on as empty text so the "--"
            // default can apply; otherwise it gets a ¥ prefix.
            String price = item.price;

            // 封面图
            PhotoLoader.loadRoundedWithRadius(iv_goods_cover, img, 3);

            // Ladder items show a fixed label, while others show the member count. For example,
            // "4" gives "4人团：", and an empty count shows 0.
            if (item.isLadder()) {//设置阶梯拼团
                tv_min_price.setText("阶梯团：");
            } else {//设置最小拼团
                String totalNum = item.totalNum;
                if (TextUtils.isEmpty(totalNum))
                    totalNum = "0";
                tv_min_price.setText(totalNum + "人团：");
            }

            // 商品名称
            ABTextUtil.setTextOrDefault(tv_goods_name, name, "--");
            // 门店名称
            ABTextUtil.setTextOrDefault(tv_bargain_store_name, item.storeName, "--");

            // 门店与用户距离
            String distance = item.distance;
            // An empty distance becomes "0km". Since the text passed always ends in km, it is
            // never empty.
            if (TextUtils.isEmpty(distance)) {
                distance = "0";
            }
            ABTextUtil.setTextOrDefault(tv_bargain_store_distance, distance + "km", "--");

            // 拼团的商品真正的价格
            ABTextUtil.setTextOrDefault(tv_real_price, TextUtils.isEmpty(ptPrice) ? "" : "¥" + ptPrice, "--");

            // 商品原价
            ABTextUtil.setTextOrDefault(tv_fake_price, TextUtils.isEmpty(price) ? "" : "¥" + price, "--");

            // Taps on this button are delivered through the adapter's child-click listener.
            helper.addOnClickListener(R.id.btn_to_bargain);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
