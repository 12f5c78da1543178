/*
 * Binds each helper's bargain record into one row of the bargain detail list. Each row shows a
 * circular avatar, the helper's name, and a sentence giving the amount cut, with the amount in a
 * highlight color. The divider under a row is hidden only when the row is the last item of the
 * adapter's data.
 */
package com.zennerel.client.ui.adapter.bargain_module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.bargain_module.HelperBargainBean;

import core.base.utils.FontColorUtils;
import core.base.utils.image.PhotoLoader;

/**
 * 砍价详情,列表视图适配器
 */

public class BargainDetailListAdapter extends BaseQuickAdapter<HelperBargainBean, BaseViewHolder> {

    public BargainDetailListAdapter() {
        super(R.layout.item_bargain_detail_list);
    }

    @Override
    public void convert(BaseViewHolder helper, HelperBargainBean item) {
        try {
            ImageView ivUserAvatar = helper.getView(R.id.iv_user_avatar);
            TextView tvUserName = helper.getView(R.id.tv_user_name);
            TextView tvBargainAmount = helper.getView(R.id.tv_bargain_amount);
            View dividerLine = helper.getView(R.id.divider_line);
            PhotoLoader.loadCircleBorder(ivUserAvatar,item.getHelpHeaderImg(), 0.0F, R.color.white, R.mipmap.icon_def_user);
            tvUserName.setText(item.getHelpName());

            // setText clears the previous text first, so a recycled row does not keep the last
            // row's sentence before the colored amount and the unit are appended.
            tvBargainAmount.setText("砍掉");
            tvBargainAmount.append(FontColorUtils.colorText(tvBargainAmount.getContext(), R.color.txt_tip,item.getHelpCutPrice()));
            tvBargainAmount.append("元");

            // 列表最后一项，隐藏分割线段
            if(helper.getLayoutPosition() == getData().size()-1) {
                dividerLine.setVisibility(View.GONE);
            } else {
                // This branch is needed because rows are recycled: a view that was once the last
                // row would otherwise keep its divider hidden.
                dividerLine.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure while binding is only printed, so the row can be left partly filled.
            e.printStackTrace();
        }
    }
}
