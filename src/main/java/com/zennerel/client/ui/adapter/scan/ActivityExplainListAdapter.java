/*
 * Shows a list of activity explanations, putting each ActivityExplainResp's title and introduction
 * into the two text views of an item_activity_explain row through ABTextUtil.setText.
 */
package com.zennerel.client.ui.adapter.scan;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.agentmodule.ActivityExplainResp;

import core.base.utils.ABTextUtil;

import java.util.List;

/**
 * @className: ActivityExplainListAdapter
 * @packageName: com.zennerel.client.ui.adapter.scan
 * @description: 活动介绍数据源的Adapter
 */
public class ActivityExplainListAdapter extends BaseQuickAdapter<ActivityExplainResp, BaseViewHolder> {

    public ActivityExplainListAdapter(@Nullable List<ActivityExplainResp> data) {
        super(R.layout.item_activity_explain, data);
    }

    /**
     * Binding runs inside a try, so a missing view id or a null item prints its exception and
     * leaves that row partly bound instead of crashing the list.
     */
    @Override
    public void convert(BaseViewHolder helper, ActivityExplainResp item) {
        TextView tv_item_activity_title;
        //文本介绍
        TextView tv_item_activity_content;
        try {
            tv_item_activity_title = helper.getView(R.id.tv_item_activity_title);
            tv_item_activity_content = helper.getView(R.id.tv_item_activity_content);
            ABTextUtil.setText(tv_item_activity_title, item.title);
            ABTextUtil.setText(tv_item_activity_content, item.introduction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
