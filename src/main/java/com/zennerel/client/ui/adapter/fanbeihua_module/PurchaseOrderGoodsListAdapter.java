/*
 * Binds purchasable goods into item_purchase_order_goods_list rows. Each row shows the cover,
 * title, store name, an optional distance, and the sale and original prices through ABTextUtil,
 * with the original price struck through. Unlike the free and reimburse lists, this adapter has no
 * divider logic and no child click target. Exceptions thrown while binding are caught and printed.
 */
package com.zennerel.client.ui.adapter.fanbeihua_module;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.fanbeihua_module.ReimburseGoodsInfoEntity;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * <pre>
 *     desc   : 返呗华 购买好物，商品列表展示数据适配器
 * </pre>
 */
public class PurchaseOrderGoodsListAdapter extends BaseQuickAdapter<ReimburseGoodsInfoEntity, BaseViewHolder> {

    public PurchaseOrderGoodsListAdapter(@Nullable List<ReimburseGoodsInfoEntity> goodsList) {
        super(R.layout.item_purchase_order_goods_list, goodsList);
    }

    @Override
    public void convert(BaseViewHolder helper, ReimburseGoodsInfoEntity item) {
        try {
            //商品图
            ImageView goodsCoverImageView = (ImageView) helper.getView(R.id.iv_goods_cover);
            //商品标题
            TextView goodsTitleTextView = (TextView) helper.getView(R.id.tv_goods_name);
            //店铺名称
            TextView  goodsStoreNameTextView   = helper.getView(R.id.tv_store_name);
            //行程距离
            TextView  goodsdDitanceTextView    = helper.getView(R.id.tv_store_distance);
            //商品销售价
            TextView  goodsSalesPriceTextView  = helper.getView(R.id.tv_real_price);
            //商品原价
            TextView  goodsOriginalPriceTextView   = helper.getView(R.id.tv_original_price);

            PhotoLoader.loadRoundedWithSize(goodsCoverImageView, item.getImg(), 3, R.mipmap.ic_loading_def);
            ABTextUtil.setText(goodsTitleTextView, item.getTitle());
            ABTextUtil.setText(goodsStoreNameTextView, item.getStoreName());
            String distance = item.getDistance();
            // A null or empty distance hides the view; otherwise the view is shown with a km
            // suffix, so "2.5" becomes "2.5km". Both branches set visibility because a recycled
            // row may carry the other state.
            if (TextUtils.isEmpty(distance)) {
                goodsdDitanceTextView.setVisibility(View.GONE);
            } else {
                goodsdDitanceTextView.setVisibility(View.VISIBLE);
                ABTextUtil.setText(goodsdDitanceTextView, distance+"km");
            }
            ABTextUtil.setPrice(goodsSalesPriceTextView, item.getPrice());
            ABTextUtil.setPrice(goodsOriginalPriceTextView, item.getOriginalPrice());
            goodsOriginalPriceTextView.getPaint().setAntiAlias(true);
            // setFlags replaces all paint flags, so anti-aliasing must be included alongside
            // strike-through in the same call.
            goodsOriginalPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
