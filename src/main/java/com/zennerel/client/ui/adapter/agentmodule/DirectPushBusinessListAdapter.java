/*
 * Binds each directly referred merchant into a row with a rounded avatar, application time,
 * merchant name, an optional review status and the bonus earned. The bonus amount is appended as a
 * coloured span after a plain label. Only the first row hides its divider.
 */
package com.zennerel.client.ui.adapter.agentmodule;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.o2o_module.InviteBusinessDetailResp;

import core.base.utils.FontColorUtils;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * Desc: 直推商家-列表适配器
 */
public class DirectPushBusinessListAdapter extends BaseQuickAdapter<InviteBusinessDetailResp, BaseViewHolder> {

    public DirectPushBusinessListAdapter(@Nullable List<InviteBusinessDetailResp> data) {
        super(R.layout.item_direct_push_business_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, InviteBusinessDetailResp item) {
        if (item == null) {
            return;
        }
        try {
            View viewDivider = holder.getView(R.id.view_divider_line);
            // Only layout position 0 hides the divider; every later row shows it.
            viewDivider.setVisibility(holder.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);

            ImageView ivBusinessAvatar = holder.getView(R.id.iv_business_avatar);   // 商家头像
            TextView tvAssociatedTime = holder.getView(R.id.tv_associated_time);    // 关联时间
            TextView tvBusinessName = holder.getView(R.id.tv_business_name);        // 商家名称
            TextView tvGetPrize = holder.getView(R.id.tv_get_bonus);                // 获得奖金
            TextView tvReviewState = holder.getView(R.id.tv_review_state);          // 审核状态

            String time = item.time;
            String timeDesc = TextUtils.isEmpty(time) ? "" : time;
            tvAssociatedTime.setText(String.format("申请时间 %s", timeDesc));

            String businessStatus = item.businessStatus;
            // The status label appears only when there is status text, and that text is shown as
            // it comes.
            if (!TextUtils.isEmpty(businessStatus)) {
                tvReviewState.setVisibility(View.VISIBLE);
                tvReviewState.setText(businessStatus);
            } else {
                tvReviewState.setVisibility(View.GONE);
            }

            PhotoLoader.loadRoundedWithSize(ivBusinessAvatar, item.businessAvatar, 3, R.mipmap.ic_loading_def);
            String merName = item.merName;
            merName = TextUtils.isEmpty(merName) ? "" : merName;
            tvBusinessName.setText(merName);

            String bonus = item.bonus;
            // A missing bonus shows as 0, so the amount reads ¥0.
            bonus = TextUtils.isEmpty(bonus) ? "0" : bonus;
            // setText resets the view before append, so a reused row never gathers the previous
            // bonus span. With a bonus of 12 the view reads the label followed by a coloured ¥12.
            tvGetPrize.setText("获得奖金 ");
            tvGetPrize.append(FontColorUtils.toColorSpan(tvGetPrize.getContext(), R.color.txt_tip, "¥" + bonus));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
