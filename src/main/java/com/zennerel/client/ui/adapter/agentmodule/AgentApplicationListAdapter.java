/*
 * Binds each agent application into a row showing the application time, status text, requested
 * identity and referrer, then colours the status by its code. The status text is shown as it comes
 * in the entity; this adapter only picks its colour from the three status codes.
 */
package com.zennerel.client.ui.adapter.agentmodule;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.agentmodule.AgentApplicationEntity;
import com.zennerel.client.view.MDDSpacingTextView;

import java.util.List;

/**
 * Desc: 代理申请-申请状态列表
 */
public class AgentApplicationListAdapter extends BaseQuickAdapter<AgentApplicationEntity, BaseViewHolder> {

    /**
     * Status codes matched by changeTextColor. They are strings because the entity's status is
     * compared with a String switch.
     */
    public static final String STATUS_UNDER_REVIEW = "0";// 审核中
    public static final String STATUS_AUDIT_NOT_PASS = "2";// 审核未通过
    public static final String STATUS_APPLICATION_SUCCESS = "1";// 申请成功

    public AgentApplicationListAdapter(@Nullable List<AgentApplicationEntity> data) {
        super(R.layout.item_agent_application_list, data);
    }

    private void changeTextColor(String status, TextView tvAuditStatus) {
        Context context = tvAuditStatus.getContext();
        // A String switch calls equals on status, so a null status throws NullPointerException,
        // which convert catches after every text is already set. Codes other than 0, 1 and 2 leave
        // the current colour unchanged.
        switch (status) {
            case STATUS_UNDER_REVIEW:
                tvAuditStatus.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
                break;
            case STATUS_APPLICATION_SUCCESS:
                tvAuditStatus.setTextColor(ContextCompat.getColor(context, R.color.c_39a848));
                break;
            case STATUS_AUDIT_NOT_PASS:
                tvAuditStatus.setTextColor(ContextCompat.getColor(context, R.color.c_ff4545));
                break;
            default:
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, AgentApplicationEntity item) {
        // A null item returns before any view is touched.
        if (item == null) {
            return;
        }
        try {
            TextView tvApplicationTime = holder.getView(R.id.tv_application_date);
            TextView tvAuditStatus = holder.getView(R.id.tv_audit_status);
            TextView tvApplyAgentValue = holder.getView(R.id.tv_apply_agent_value);// 申请身份（值）
            TextView tvRecommendValue = holder.getView(R.id.tv_referrer_value);// 推荐人（值）

            MDDSpacingTextView tvRecommend = holder.getView(R.id.tv_referrer);// 推荐人
            tvRecommend.setText("推荐人：");
            tvRecommend.setLetterSpacing(12.5f);

            String format = String.format("申请时间：%s", item.applyTime);
            tvApplicationTime.setText(format);
            tvAuditStatus.setText(item.statusText);
            tvApplyAgentValue.setText(item.identity);
            String shareName = item.shareName;
            // A missing referrer shows 无 instead of blank text.
            tvRecommendValue.setText(TextUtils.isEmpty(shareName) ? "无" : shareName);
            changeTextColor(item.status, tvAuditStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
