/*
 * Binds each agent identity into a row that shows area and identity joined as one name. Disabled
 * identities are marked with an icon, and the divider is hidden under the last row.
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
import com.zennerel.client.model.net.agentmodule.AgentEntity;

import java.util.List;

/**
 * Desc: 代理身份状态-列表
 */
public class AgentIdentityListAdapter extends BaseQuickAdapter<AgentEntity, BaseViewHolder> {

    public AgentIdentityListAdapter(@Nullable List<AgentEntity> data) {
        super(R.layout.item_agent_identity_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, AgentEntity item) {
        try {
            List<AgentEntity> data = getData();
            View dividerLineView = holder.getView(R.id.view_divider_line);
            // The layout position is compared with the last index of the data, so with 4 items
            // only position 3 hides its divider.
            dividerLineView.setVisibility(holder.getLayoutPosition() == (data.size() - 1) ? View.GONE : View.VISIBLE);

            TextView tvAgentName = holder.getView(R.id.tv_item_agent_name);
            ImageView ivDisabled = holder.getView(R.id.iv_disabled);

            String area = item.getArea();        // 区域
            String identity = item.getIdentity();// 身份
            String status = item.getStatus();

            // Empty parts become empty strings, so joining never prints null. An area with no
            // identity shows just the area.
            area = TextUtils.isEmpty(area) ? "" : area;
            identity = TextUtils.isEmpty(identity) ? "" : identity;

            tvAgentName.setText(area + identity);
            // Statuses 3 and 4 show the disabled icon. Any other value, including null, hides it,
            // and TextUtils.equals takes null without throwing.
            ivDisabled.setVisibility(TextUtils.equals(status, "3") || TextUtils.equals(status, "4") ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
