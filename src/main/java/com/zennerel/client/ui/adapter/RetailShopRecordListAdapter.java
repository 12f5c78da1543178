/*
 * Lists a member's retail records, one row per month with its amount after a "¥" sign, and draws a
 * divider under every row except the last.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.member.MemberPresentRecordResp;

import java.util.List;

/**
 * 您的零售店列表 adapter
 */
public class RetailShopRecordListAdapter extends BaseQuickAdapter<MemberPresentRecordResp, BaseViewHolder> {
    public RetailShopRecordListAdapter(@Nullable List<MemberPresentRecordResp> data) {
        super(R.layout.item_retail_shop_record_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberPresentRecordResp item) {
        try {
            helper.setText(R.id.tv_retail_month, item.month)
                    .setText(R.id.tv_retail_amount, "¥" + item.money);

            int layoutPosition = helper.getLayoutPosition();
            // setGone shows the divider when the condition is true, so only the row whose layout
            // position equals the last data index hides it; with 4 records, that is position 3.
            helper.setGone(R.id.item_divider_line, getData().size() - 1 != layoutPosition);

        } catch (Exception e) {
            // An exception while binding is printed, and the row keeps whatever was set before it.
            e.printStackTrace();
        }
    }
}
