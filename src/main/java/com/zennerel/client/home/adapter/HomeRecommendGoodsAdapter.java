/*
 * Binds recommended goods from a HomeRecommendBean into list rows through BaseQuickAdapter. The
 * constructor gives that base class the row layout and the bean's list, and it calls convert once
 * per item to be shown. Each row is a RecommendItemHolder whose views are found by ButterKnife and
 * whose cover image is resized once, from the screen width, when the holder is built. convert
 * writes the goods type icon, a shortened store name, the goods name, distance, both prices and
 * the cover image.
 */
package com.zennerel.client.home.adapter;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.home.bean.HomeRecommendBean;
import com.zennerel.client.utils.Math.MathCalculate;

import core.base.utils.image.PhotoLoader;

/**
 * @Description: 首页-推荐产品-适配器
 */

public class HomeRecommendGoodsAdapter extends BaseQuickAdapter<HomeRecommendBean.RecommendInfoBean, HomeRecommendGoodsAdapter.RecommendItemHolder> {

    /**
     * Kept on the adapter. The holder measures the screen with its own view's context instead.
     */
    public Context mContext;

    /**
     * 构造方法
     */
    public HomeRecommendGoodsAdapter(Context mContext, @Nullable HomeRecommendBean newsBean) {
        // The list comes straight from newsBean.getList(), and the adapter shows whatever that
        // list holds.
        super(R.layout.home_recommend_adapter_goods_item, newsBean.getList());
        this.mContext = mContext;
    }

    @Override
    public void convert(RecommendItemHolder holder, HomeRecommendBean.RecommendInfoBean item) {
        // One try covers all fields. If one fails, the fields after it keep the values of the
        // recycled row. The exception is only printed.
        try {
            int goodsTypImageId = item.getGoodsTypImage();
            holder.imgvGoodsType.setImageResource(goodsTypImageId);
            String storeName = item.getStore_name();
            // Names longer than 8 characters are cut to their first 7 plus "..". A 10-character
            // name becomes 9 characters, while an 8-character name is shown whole.
            if (storeName != null && storeName.length() > 8) {
                storeName = item.getStore_name().substring(0, 7) + "..";
            }
            holder.tvStoreName.setText(storeName);
            holder.tvGoodsName.setText(item.getName());
            holder.tvStoreDistance.setText(item.getDistance());
            holder.tvOriginalPriceValue.setText(item.getPrice());
            holder.tvLowestPriceValue.setText(item.getMin_price());
            // The mipmap resource is passed as the placeholder for the cover image.
            PhotoLoader.loadWithPlaceholder(holder.ivRecommendCover, item.getImg(), R.mipmap.ic_placeholder_map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class RecommendItemHolder extends BaseViewHolder {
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
         * Runs once per holder, so the cover size set here holds for every item later bound to it.
         */
        public RecommendItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            try {
                // Divides 340 by 320, giving 1.0625. That ratio goes to createPoint together with
                // half the usable width.
                Double max = 340.d;
                Double min = 320.d;
                Double calculate = MathCalculate.divide(max, min);

                // Screen width less 48 pixels, then halved. On a 1080-pixel-wide screen this gives
                // 1032 and then 516.
                int width = MathCalculate.getScreenWidth(itemView.getContext()) - 48;

                Double divideResult = MathCalculate.divide((double) width, 2.0d);
                Point point = MathCalculate.createPoint(calculate, divideResult);
                // The cover's layout params take the point's x as width and y as height, and
                // requestLayout applies them. If anything here throws, the cover keeps the size
                // from its layout.
                ivRecommendCover.getLayoutParams().width = point.x;
                ivRecommendCover.getLayoutParams().height = point.y;
                ivRecommendCover.requestLayout();
            } catch (Exception e) {
            }

        }
    }


}
