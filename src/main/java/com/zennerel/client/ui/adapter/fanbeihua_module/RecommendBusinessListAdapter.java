/*
 * Binds recommended stores into item_recommend_business rows. Each row shows the cover, name,
 * area, an industry tag built from up to three category fields, and the distance, each with a
 * fallback when empty. The divider is hidden for the row at layout position 1 and shown for every
 * other row. Errors thrown while binding are caught and printed.
 */
package com.zennerel.client.ui.adapter.fanbeihua_module;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.fanbeihua_module.RecommendBusinessEntity;

import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * <pre>
 *     desc   : 返呗华 推荐商家列表展示数据适配器
 * </pre>
 */
public class RecommendBusinessListAdapter extends BaseQuickAdapter<RecommendBusinessEntity, BaseViewHolder> {

    public RecommendBusinessListAdapter(@Nullable List<RecommendBusinessEntity> data) {
        super(R.layout.item_recommend_business, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendBusinessEntity item) {
        try {
            // The layout position is shifted down by one before the check: layout position 1 gives
            // 0, so that row hides its divider, while layout position 0 gives -1 and shows it.
            int positon = helper.getLayoutPosition() - 1;
            View mDividerView = helper.getView(R.id.divider_line_view);
            //第一个
            if (positon == 0) {
                mDividerView.setVisibility(View.GONE);
            } else {
                mDividerView.setVisibility(View.VISIBLE);
            }

            //店铺封面
            ImageView ivStoreCover  = helper.getView(R.id.iv_store_cover);
            //店铺名称
            TextView  tvStoreName   = helper.getView(R.id.tv_store_name);
            //店铺地址
            TextView  tvStoreArea   = helper.getView(R.id.tv_area_name);
            //门店行业标签
            TextView  tvStoreTag    = helper.getView(R.id.tv_store_industry_type);
            //行程距离
            TextView  tvDitanceTag  = helper.getView(R.id.tv_store_distance);
            //店铺封面
            PhotoLoader.loadRoundedWithSize(ivStoreCover, item.storeCover, 3, R.mipmap.ic_loading_def);
            //店铺名称
            String storeName = item.storeName;
            tvStoreName.setText(TextUtils.isEmpty(storeName) ? "未知店铺名称" : storeName);
            //店铺地址
            String area = item.area;
            // The area view is hidden when the area is empty and shown otherwise, and is set both
            // ways for reused rows.
            if (!TextUtils.isEmpty(area)) {
                tvStoreArea.setVisibility(View.VISIBLE);
                tvStoreArea.setText(area);
            } else {
                tvStoreArea.setVisibility(View.GONE);
            }
            String strType = item.categoryId1;
            String strType2 = item.categoryId2;
            String strType3 = item.categoryId3;
            // The categories are joined with "/", skipping empty ones and never adding a leading
            // slash. "A", null, "C" gives "A/C"; null, "B", null gives "B"; if all are empty, the
            // tag falls back to "未知".
            if (TextUtils.isEmpty(strType)) {
                strType = "";
            }
            if (!TextUtils.isEmpty(strType2)) {
                strType += (TextUtils.isEmpty(strType) ? "" : "/") + strType2;
            }
            if (!TextUtils.isEmpty(strType3)) {
                strType += (TextUtils.isEmpty(strType) ? "" : "/") + strType3;
            }
            //行业类型
            tvStoreTag.setText(TextUtils.isEmpty(strType) ? "未知" : strType);
            String distance = item.distance;
            // A missing distance is shown as "0km".
            distance = TextUtils.isEmpty(distance) ? "0" : distance;
            //行程距离
            tvDitanceTag.setText(distance + "km");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
