/*
 * Binds recommended agent-level rows with an icon, name, price and earnings. The divider is hidden
 * on the last row, and the share and invitation-code views are registered as child clicks. The
 * host therefore handles those taps through the adapter's item-child click listener.
 */
package com.zennerel.client.ui.adapter.proxy;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.proxy.RecommendProxyListResp;

import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 推荐代理列表
 */
public class RecommendProxyListAdapter extends BaseQuickAdapter<RecommendProxyListResp, BaseViewHolder> {

    public RecommendProxyListAdapter(@Nullable List<RecommendProxyListResp> data) {
        super(R.layout.item_recommend_proxy_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendProxyListResp item) {
        try {
            ImageView ivProxyLevelIcon = helper.getView(R.id.iv_proxy_level_icon);
            TextView tvProxyLevelName = helper.getView(R.id.tv_proxy_level_name);
            TextView tvProxyPrice = helper.getView(R.id.tv_proxy_price);
            TextView tvProxyIncome = helper.getView(R.id.tv_proxy_income);
            PhotoLoader.loadWebpNoCache(ivProxyLevelIcon, item.icon);
            tvProxyLevelName.setText(item.serviceName);
            tvProxyPrice.setText(item.price);
            tvProxyIncome.setText(item.earnPrice);
            View viewDividerLine = helper.getView(R.id.view_divider_line);
            // With 4 items only layout position 3 hides the divider. A row that was last and stays
            // on screen keeps its hidden divider until it is rebound.
            viewDividerLine.setVisibility(getData().size() - 1 == helper.getLayoutPosition() ? View.GONE : View.VISIBLE);
            // Both views report through the same item-child click listener; the host tells them
            // apart by view id.
            helper.addOnClickListener(R.id.tv_share_txt);
            helper.addOnClickListener(R.id.tv_invitation_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
