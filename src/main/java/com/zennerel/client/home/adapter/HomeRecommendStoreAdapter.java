/*
 * Fills a recycler list of recommended stores, one row per RecommendInfoBean. The constructor
 * hands the list taken from the bean, together with the row layout, to BaseQuickAdapter. When a
 * row holder is built, it binds its views with ButterKnife and resizes the cover image for the
 * screen width. On each bind, convert writes the store name and distance into that holder.
 */
package com.zennerel.client.home.adapter;

import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.home.bean.HomeRecommendBean;
import com.zennerel.client.utils.Math.MathCalculate;

public class HomeRecommendStoreAdapter extends BaseQuickAdapter<HomeRecommendBean.RecommendInfoBean, HomeRecommendStoreAdapter.RecommendStoreItemHolder>{

    public HomeRecommendStoreAdapter(@Nullable HomeRecommendBean bean) {
        // bean is dereferenced at once to read its list.
        super(R.layout.home_recommend_adapter_store_item,bean.getList());
    }

    @Override
    public void convert(RecommendStoreItemHolder helper, HomeRecommendBean.RecommendInfoBean item) {
        // If either call throws, the exception is printed and the holder keeps whatever text it
        // showed for an earlier item.
        try {
            helper.tvRecommendStoreName.setText(item.getStore_name());
            helper.tvRecommendStoreDistance.setText(item.getDistance());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class RecommendStoreItemHolder extends BaseViewHolder{

        @BindView(R.id.iv_recommend_cover)
        public ImageView ivRecommendCover;
        @BindView(R.id.tv_recommend_store_name)
        public TextView tvRecommendStoreName;
        @BindView(R.id.tv_recommend_store_industry)
        public TextView tvRecommendStoreIndustry;
        @BindView(R.id.tv_recommend_store_area)
        public TextView tvRecommendStoreArea;
        @BindView(R.id.tv_recommend_store_distance)
        public TextView tvRecommendStoreDistance;

        /**
         * The ButterKnife bind must come first, because ivRecommendCover stays null until it runs.
         */
        public RecommendStoreItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            try {
                Double accuracy = MathCalculate.divide(340.0, 320.0);
                // The screen width is reduced by 48 before being passed with 2.0. For a width of
                // 1080, the first argument is 1032.0.
                Double itemWidth = MathCalculate.divide(MathCalculate.getScreenWidth(itemView.getContext()) - 48.0, 2.0);
                Point point = MathCalculate.createPoint(accuracy, itemWidth);
                // Width and height come from the Point built from the two values above and are
                // written straight into the cover's existing layout params.
                ivRecommendCover.getLayoutParams().width = point.x;
                ivRecommendCover.getLayoutParams().height = point.y;
                // Any failure while sizing is ignored, and the cover keeps the size its layout
                // declares.
                ivRecommendCover.requestLayout();
            }catch (Exception e){
            }
        }
    }
}
