/*
 * Shows flash-sale goods in a recycler list, one row per DataDTO, each carrying a nested goods
 * record. The item's title goes into the store-name view and the nested goods title into the
 * goods-name view. The lowest price comes from the item, and the original price comes from the
 * goods. The cover image path is made absolute when needed and loaded with rounded corners. The
 * holder binds its views with ButterKnife and sizes the cover for the screen width.
 */
package com.zennerel.client.home.adapter;

import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.home.bean.SpecialOfferGoodsAllBean;
import com.zennerel.client.utils.Math.MathCalculate;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class SpecialOfferAdapter extends BaseQuickAdapter<SpecialOfferGoodsAllBean.DataDTO, SpecialOfferAdapter.SpecialOfferItemHolder> {

    public SpecialOfferAdapter(List<SpecialOfferGoodsAllBean.DataDTO> data) {
        super(R.layout.home_recommend_adapter_goods_item, data);
    }

    @Override
    public void convert(SpecialOfferItemHolder helper, SpecialOfferGoodsAllBean.DataDTO item) {
        try {
            // A null goods makes the first use below throw, and the catch then prints the stack
            // trace, leaving later views unchanged.
            SpecialOfferGoodsAllBean.DataDTO.GoodsDTO goods = item.goods;
            helper.imgvGoodsType.setVisibility(View.GONE);
            // The store-name view is forced visible on every bind, since the same goods row layout
            // is blanked in PurchaseAdapter.
            helper.tvStoreName.setVisibility(View.VISIBLE);
            helper.tvStoreName.setText(item.title);
            helper.tvLowestPrice.setText("秒杀价:");
            helper.tvGoodsName.setText(goods.title);
            // INVISIBLE keeps the distance's space in the row while hiding it.
            helper.tvStoreDistance.setVisibility(View.INVISIBLE);
            helper.tvOriginalPriceValue.setText(goods.yprices);
            // The lowest price is read from the outer item, not from goods.
            helper.tvLowestPriceValue.setText(item.prices);
            String picurl = "http://images.example";
            String photoPath;
            // Relative image paths are resolved against the image host
            if(goods.image.contains("http")) {
                photoPath = goods.image;
            }else {
                photoPath = picurl + goods.image;
            }
            PhotoLoader.loadRoundedWithRadius(helper.ivRecommendCover, photoPath, 3);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class SpecialOfferItemHolder extends BaseViewHolder {

        @BindView(R.id.iv_recommend_cover)
        public ImageView ivRecommendCover;
        @BindView(R.id.tv_goods_name)
        public TextView tvGoodsName;
        @BindView(R.id.tv_store_name)
        public TextView tvStoreName;
        @BindView(R.id.tv_store_distance)
        public TextView tvStoreDistance;
        @BindView(R.id.tv_lowest_price)
        public TextView tvLowestPrice;
        @BindView(R.id.tv_lowest_price_value)
        public TextView tvLowestPriceValue;
        @BindView(R.id.linear_pf_price)
        public LinearLayout linearPfPrice;
        @BindView(R.id.tv_original_price)
        public TextView tvOriginalPrice;
        @BindView(R.id.tv_original_price_value)
        public TextView tvOriginalPriceValue;
        @BindView(R.id.imgv_goods_type)
        public ImageView imgvGoodsType;

        /**
         * Views are bound first so that ivRecommendCover exists when its layout params are
         * changed.
         */
        public SpecialOfferItemHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
            try {
                Double accuracy = MathCalculate.divide(340.0, 320.0);
                // For a screen width of 720, the first argument is 720 − 48 = 672.0.
                Double itemWidth = MathCalculate.divide(MathCalculate.getScreenWidth(view.getContext()) - 48.0, 2.0);
                Point point = MathCalculate.createPoint(accuracy, itemWidth);
                // The Point built from both values sets the cover's width and height directly.
                ivRecommendCover.getLayoutParams().width = point.x;
                ivRecommendCover.getLayoutParams().height = point.y;
                // Any sizing exception is dropped silently, and the cover keeps its layout-defined
                // size.
                ivRecommendCover.requestLayout();
            }catch (Exception e){
            }
        }
    }
}
