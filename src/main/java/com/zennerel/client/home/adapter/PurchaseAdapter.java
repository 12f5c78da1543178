/*
 * Shows group-buy goods in a recycler list, one row per GoodsInfoBean, using the same goods row
 * layout as SpecialOfferAdapter. A new holder binds its views with ButterKnife and resizes the
 * cover for the screen width. convert then fills in the title, prices and cover image. Views this
 * adapter doesn't use are hidden or blanked on every bind, so a recycled row never shows leftover
 * content.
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
import com.zennerel.client.market.pintuan.bean.PintuanGoodsAllBean;
import com.zennerel.client.utils.Math.MathCalculate;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class PurchaseAdapter extends BaseQuickAdapter<PintuanGoodsAllBean.GoodsInfoBean, PurchaseAdapter.PurchaseItemHolder> {

    public PurchaseAdapter(List<PintuanGoodsAllBean.GoodsInfoBean> goods) {
        super(R.layout.home_recommend_adapter_goods_item, goods);
    }

    @Override
    public void convert(PurchaseItemHolder helper, PintuanGoodsAllBean.GoodsInfoBean item) {
        try {
            // GONE removes the goods-type icon from the layout entirely, so it takes no space.
            helper.imgvGoodsType.setVisibility(View.GONE);
            // The store name is cleared instead of hidden, so it keeps its place in the layout but
            // shows no text.
            helper.tvStoreName.setText("");
            helper.tvGoodsName.setText(item.title);
            // A fixed label is placed before the lowest-price value on every row.
            helper.tvLowestPrice.setText("拼团价:");
            // INVISIBLE hides the distance but keeps its space, so neighboring views do not shift.
            helper.tvStoreDistance.setVisibility(View.INVISIBLE);
            // yprices goes to the original-price value and prices to the lowest-price value.
            helper.tvOriginalPriceValue.setText(item.yprices);
            helper.tvLowestPriceValue.setText(item.prices);
            // If anything above throws, for example on a null item, the stack trace is printed and
            // the remaining views keep their earlier content.
            PhotoLoader.loadRoundedWithRadius(helper.ivRecommendCover, item.image, 3);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class PurchaseItemHolder extends BaseViewHolder {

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
         * Views must be bound before the cover's layout params are read below.
         */
        public PurchaseItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            try {
                Double accuracy = MathCalculate.divide(340.0, 320.0);
                // For a screen width of 1080, the first argument is 1080 − 48 = 1032.0.
                Double itemWidth = MathCalculate.divide(MathCalculate.getScreenWidth(itemView.getContext()) - 48.0, 2.0);
                Point point = MathCalculate.createPoint(accuracy, itemWidth);
                // Width and height are taken from the Point built from the two values above.
                ivRecommendCover.getLayoutParams().width = point.x;
                ivRecommendCover.getLayoutParams().height = point.y;
                // An exception while sizing is swallowed, leaving the cover at its XML size.
                ivRecommendCover.requestLayout();
            }catch (Exception e){
            }
        }
    }
}
