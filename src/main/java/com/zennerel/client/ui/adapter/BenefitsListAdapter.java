/*
 * Fills each row of the all-benefits list from a MemberAllBenefitsResp: it loads the icon with a
 * center-crop cross-fade and sets the title and description text. Any exception is printed, and
 * the row stays as far as it got.
 */
package com.zennerel.client.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.member.MemberAllBenefitsResp;

import core.base.utils.image.PhotoLoader;

public class BenefitsListAdapter extends BaseQuickAdapter<MemberAllBenefitsResp, BaseViewHolder> {
    /**
     * No list is passed here; rows come from whatever data is later given to the adapter.
     */
    public BenefitsListAdapter() {
        super(R.layout.li_benefits_of_all);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberAllBenefitsResp item) {
        try {
            ImageView imgLogo = (ImageView) helper.getView(R.id.iv_icon);
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            TextView tvContent = (TextView) helper.getView(R.id.tv_content);

            PhotoLoader.loadCenterCropCrossFade(imgLogo, item.icon);
            tvName.setText(item.title);
            tvContent.setText(item.description);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
