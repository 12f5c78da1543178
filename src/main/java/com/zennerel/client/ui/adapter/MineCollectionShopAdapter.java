/*
 * Fills one row per collected goods item with the image, name, shop price, a struck-through market
 * price and a "已售…单" sales count. It always hides the content view. Any exception is printed, and
 * the fields after it stay unbound.
 */
package com.zennerel.client.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.CollectionShopResp;

import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 我的收藏商品适配器
 */
public class MineCollectionShopAdapter extends BaseQuickAdapter<CollectionShopResp.ListBean, BaseViewHolder> {

    public MineCollectionShopAdapter(@Nullable List<CollectionShopResp.ListBean> data) {
        super(R.layout.item_mine_collection_shop, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionShopResp.ListBean item) {

        try {
            ImageView view = helper.getView(R.id.mine_collection_Shop_IvShopimg);

            PhotoLoader.loadWebpNoCache(view, item.getIndex_img());

            helper.setText(R.id.mine_collection_Shop_TvShopName, item.getGoods_name());
            // The content view is hidden for every item; no text is bound to it.
            helper.getView(R.id.mine_collection_Shop_TvContent).setVisibility(View.GONE);
            helper.setText(R.id.mine_collection_Shop_TvPrice, "¥" + item.getShop_price());

            TextView originalPrice = helper.getView(R.id.mine_collection_Shop_TvOrgiangPrice);

            // The market price is set before the paint flags, so a null price makes concat throw
            // first and skips the strike-through and the sales count.
            originalPrice.setText("¥".concat(item.getMarket_price()));
            // setFlags leaves only the strike-through flag, so anti-aliasing is switched back on
            // right after.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            originalPrice.getPaint().setAntiAlias(true);//抗锯齿
            helper.setText(R.id.mine_collection_Shop_TvShopCount, "已售" + item.getTotal_sales() + "单");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
