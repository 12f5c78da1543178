/*
 * Lists the gift amounts as item_pay_give rows, each showing a GiveResp title and its money
 * prefixed with "¥", with a divider between rows but not after the last one.
 */
package com.zennerel.client.ui.adapter.scan;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.scan_module.GiveResp;

import java.util.List;

/**
 * 赠送金额
 */
public class GiveListAdapter extends BaseQuickAdapter<GiveResp, BaseViewHolder> {

    public Context context;

    public GiveListAdapter(@Nullable List<GiveResp> data, Context context) {
        super(R.layout.item_pay_give, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, GiveResp item) {
        TextView tv_item_promotion_method;
        TextView tv_item_promotion_value;
        try {
            tv_item_promotion_method = helper.getView(R.id.tv_item_promotion_method);
            tv_item_promotion_value = helper.getView(R.id.tv_item_promotion_value);
            View divider_line = helper.getView(R.id.divider_line);
            // The divider hides when the row's layout position equals the last data index: with
            // three items, position 2 hides it while 0 and 1 show it. Both branches set visibility
            // because rows are recycled.
            divider_line.setVisibility(helper.getLayoutPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
            tv_item_promotion_method.setText(item.title);
            // Money is formatted unchanged, so "25" becomes "¥25" and a null money shows "¥null".
            tv_item_promotion_value.setText(String.format("¥%s", item.money));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
