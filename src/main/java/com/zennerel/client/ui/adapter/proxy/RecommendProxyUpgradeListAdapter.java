/*
 * Binds the same row layout and fields as the recommend list, then restyles every row in grey. The
 * two action views get grey backgrounds, and the name, price, income, both titles and the
 * invitation-code text are set to colour c_d1d1d1. The share and invitation-code clicks are still
 * registered. The divider is left as the layout sets it.
 */
package com.zennerel.client.ui.adapter.proxy;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.proxy.RecommendProxyListResp;

import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 升级界面的推荐代理列表
 */
public class RecommendProxyUpgradeListAdapter extends BaseQuickAdapter<RecommendProxyListResp, BaseViewHolder> {

    public RecommendProxyUpgradeListAdapter(@Nullable List<RecommendProxyListResp> data) {
        super(R.layout.item_recommend_proxy_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendProxyListResp item) {
        try {
            RelativeLayout relativeLayout = helper.getView(R.id.rel_item_layout);
            ImageView ivProxyLevelIcon = helper.getView(R.id.iv_proxy_level_icon);
            TextView tvProxyLevelName = helper.getView(R.id.tv_proxy_level_name);
            TextView tvProxyPrice = helper.getView(R.id.tv_proxy_price);
            TextView tvProxyIncome = helper.getView(R.id.tv_proxy_income);
            TextView tv_proxy_price_title = helper.getView(R.id.tv_proxy_price_title);
            TextView tv_proxy_income_title = helper.getView(R.id.tv_proxy_income_title);
            PhotoLoader.loadWebpNoCache(ivProxyLevelIcon, item.icon);
            tvProxyLevelName.setText(item.serviceName);
            tvProxyPrice.setText(item.price);
            tvProxyIncome.setText(item.earnPrice);
            TextView tvShareTxt = helper.getView(R.id.tv_share_txt);
            TextView tvInvitationCode = helper.getView(R.id.tv_invitation_code);
            // Applied on every bind, so a recycled row can never keep a different background.
            tvShareTxt.setBackgroundResource(R.drawable.bg_gray_shape);
            tvInvitationCode.setBackgroundResource(R.drawable.bg_gray_white_shape);
            // Every colour is resolved through the level-name view's context, and all six views
            // get the same c_d1d1d1 value.
            tvProxyLevelName.setTextColor(ContextCompat.getColor(tvProxyLevelName.getContext(), R.color.c_d1d1d1));
            tvProxyPrice.setTextColor(ContextCompat.getColor(tvProxyLevelName.getContext(), R.color.c_d1d1d1));
            tvProxyIncome.setTextColor(ContextCompat.getColor(tvProxyLevelName.getContext(), R.color.c_d1d1d1));
            tv_proxy_price_title.setTextColor(ContextCompat.getColor(tvProxyLevelName.getContext(), R.color.c_d1d1d1));
            tv_proxy_income_title.setTextColor(ContextCompat.getColor(tvProxyLevelName.getContext(), R.color.c_d1d1d1));
            tvInvitationCode.setTextColor(ContextCompat.getColor(tvProxyLevelName.getContext(), R.color.c_d1d1d1));
            // Clicks are registered even though the rows are greyed out, so the host decides what
            // a tap on a grey row does.
            helper.addOnClickListener(R.id.tv_share_txt);
            helper.addOnClickListener(R.id.tv_invitation_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
