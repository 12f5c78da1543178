/*
 * Fills each row of the cheaper-bargain project list from a BargainModel. The cover image is
 * loaded without cache, and the package label and corner badge are shown only when the model's
 * flags are set. The name, the minimum price and the struck-through regular price follow. The
 * divider is hidden on the first row only, and taps on the row's bargain button are left to the
 * host through the base adapter's child-click callback.
 */
package com.zennerel.client.ui.adapter.bargain_module;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.bargain_module.BargainListResp;

import core.base.utils.image.PhotoLoader;

/**
 * 便宜砍项目列表
 */

public class CheaperBargainAdapter extends BaseQuickAdapter<BargainListResp.BargainModel,BaseViewHolder> {

    public CheaperBargainAdapter() {
        super(R.layout.li_cheaper_bargain);
    }

    @Override
    public void convert(BaseViewHolder helper, BargainListResp.BargainModel item) {
        try {
            ImageView ivItemIntro = helper.getView(R.id.iv_item_intro);
            ImageView ivCornerView = helper.getView(R.id.iv_corner_view);
            TextView  tvPackageLabel = helper.getView(R.id.tv_package_label);
            TextView  tvItemIntro =   helper.getView(R.id.tv_item_intro);
            TextView  tvRealPrice =   helper.getView(R.id.tv_real_price);
            TextView  tvFakePrice =   helper.getView(R.id.tv_fake_price);
            View viewDividerLine = helper.getView(R.id.view_divider_line);

            PhotoLoader.loadWebpNoCache(ivItemIntro,item.getServiceCover());
            tvPackageLabel.setVisibility(item.isPackageProject()? View.VISIBLE : View.GONE);
            ivCornerView.setVisibility(item.isDirectProject()? View.VISIBLE : View.GONE);
            tvItemIntro.setText(item.getServiceName());
            // The getter's value is inserted with %s after the currency sign, so a minimum price
            // of 9.9 shows as ¥9.9.
            tvRealPrice.setText(String.format("¥%s", item.getMinimumPrice()));

            tvFakePrice.getPaint().setAntiAlias(true);
            // OR-ing the strike flag into the current flags keeps the anti-alias flag set on the
            // line before. Repeating this on a recycled view changes nothing.
            tvFakePrice.getPaint().setFlags(tvFakePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvFakePrice.setText(String.format("¥%s", item.getPrice()));

            if(helper.getLayoutPosition() == 0) {
                viewDividerLine.setVisibility(View.GONE);
            } else {
                // This restores the divider on a recycled view that was last used for the first
                // row.
                viewDividerLine.setVisibility(View.VISIBLE);
            }
            // The click is registered on every bind and reaches the host through the adapter's
            // item-child-click listener, not through this method.
            helper.addOnClickListener(R.id.btn_to_bargain);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
