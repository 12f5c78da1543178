/*
 * Binds each directly referred agent into a row with avatar, association time, optional real name,
 * mobile, level and a review state label. Area and identity are joined into the level text, and
 * the review label's visibility and colour are chosen from the status code. Only the first row
 * hides its divider.
 */
package com.zennerel.client.ui.adapter.agentmodule;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.agentmodule.AgentDetailEntity;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

import java.util.List;

public class DirectPushAgentListAdapter extends BaseQuickAdapter<AgentDetailEntity, BaseViewHolder> {

    public boolean isShowCheckBox;

    public DirectPushAgentListAdapter(@Nullable List<AgentDetailEntity> data) {
        super(R.layout.item_direct_push_agent_list, data);
    }

    /**
     * 是否显示复选框
     *
     * @param showCheckBox true/false
     */
    public void setShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
    }

    @Override
    public void convert(BaseViewHolder holder, AgentDetailEntity item) {
        if (item == null) {
            return;
        }
        try {
            View viewDivider = holder.getView(R.id.view_divider_line); // 分割线
            // Only layout position 0 hides the divider; every later row shows it.
            viewDivider.setVisibility(holder.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);

            SelectableRoundedImageView srvUserAvatar = holder.getView(R.id.srv_user_avatar); // 头像
            TextView tvAssociatedTime = holder.getView(R.id.tv_associated_time);             // 关联时间
            TextView tvAgentName = holder.getView(R.id.tv_agent_name);                       // 代理姓名
            TextView tvAgentMobile = holder.getView(R.id.tv_agent_mobile);                   // 手机号
            TextView tvAgentLevel = holder.getView(R.id.tv_agent_level);                     // 代理等级
            TextView tvReviewState = holder.getView(R.id.tv_review_state);                   // 审核状态

            // Missing date or time parts become empty strings, so with both missing the label
            // reads the prefix followed by two spaces rather than the word null.
            String t_ymd = item.getT_ymd();
            String ymd = TextUtils.isEmpty(t_ymd) ? "" : t_ymd;
            String t_hi = item.getT_hi();
            String hi = TextUtils.isEmpty(t_hi) ? "" : t_hi;
            tvAssociatedTime.setText(String.format("关联时间 %s %s", ymd, hi));

            PhotoLoader.loadWebpNoCache(srvUserAvatar, item.getAvatar());
            String realName = item.getRealName();
            // The name view is collapsed when there is no real name, instead of taking space with
            // empty text.
            if (!TextUtils.isEmpty(realName)) {
                tvAgentName.setVisibility(View.VISIBLE);
                tvAgentName.setText(realName);
            } else {
                tvAgentName.setVisibility(View.GONE);
            }
            tvAgentMobile.setText(item.getMobile());

            String area = item.getArea();        // 区域
            String identity = item.getIdentity();// 身份
            area = TextUtils.isEmpty(area) ? "" : area;
            identity = TextUtils.isEmpty(identity) ? "" : identity;
            // Empty area or identity parts were turned into empty strings above, so the level text
            // never contains null.
            tvAgentLevel.setText(String.format("%s%s", area, identity));

            String status = item.getStatus();
            String statusText = item.getStatusText();

            // Status 0 shows the status text in the highlight colour, and 3 and 2 show it in dark
            // grey. Any other value, including null, hides the label. TextUtils.equals handles a
            // null status without throwing.
            if (TextUtils.equals(status, "0")) {
                tvReviewState.setVisibility(View.VISIBLE);
                tvReviewState.setText(statusText);
                tvReviewState.setTextColor(ContextCompat.getColor(tvReviewState.getContext(), R.color.c_f04877));
            } else if (TextUtils.equals(status, "3")) {
                tvReviewState.setVisibility(View.VISIBLE);
                tvReviewState.setText(statusText);
                tvReviewState.setTextColor(ContextCompat.getColor(tvReviewState.getContext(), R.color.c_333333));
            } else if (TextUtils.equals(status, "2")) {
                tvReviewState.setVisibility(View.VISIBLE);
                tvReviewState.setText(statusText);
                tvReviewState.setTextColor(ContextCompat.getColor(tvReviewState.getContext(), R.color.c_333333));
            } else {
                tvReviewState.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
