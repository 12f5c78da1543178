/*
 * Lists points records. Each IntegralRecordBean fills a row whose three TextViews are bound by
 * ButterKnife in the nested holder.
 */
package com.zennerel.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.IntegralRecordBean;

public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralRecordBean, IntegralRecordAdapter.ItemViewHolder> {

    public IntegralRecordAdapter() {
        super(R.layout.list_item_deecoin_record);
    }

    @Override
    public void convert(ItemViewHolder helper, IntegralRecordBean item) {
        try {
            // Type "1" shows the points with a plus sign in c_f04877, so 50 becomes "+50", and
            // type "2" shows "-50" in txt_black. Any other type sets neither, so a recycled row
            // keeps its old count text and color.
            if (item.getType().equals("1")) {
                helper.tvRecordCount.setText("+" + item.getIntegral());
                helper.tvRecordCount.setTextColor(helper.getConvertView().getResources().getColor(R.color.c_f04877));
            } else if (item.getType().equals("2")) {
                helper.tvRecordCount.setText("-" + item.getIntegral());
                helper.tvRecordCount.setTextColor(helper.getConvertView().getResources().getColor(R.color.txt_black));
            }

            // A null type throws before these lines, and the catch leaves the time and title
            // unset.
            helper.tvRecordTime.setText(item.getCreate_time());
            helper.tvRecordType.setText(item.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_record_type)
        public TextView tvRecordType;
        @BindView(R.id.tv_record_time)
        public TextView tvRecordTime;
        @BindView(R.id.tv_record_count)
        public TextView tvRecordCount;


        public ItemViewHolder(View convertView) {
            super(convertView);
            // Fills the @BindView fields, which convert then uses directly instead of looking
            // views up by ID.
            ButterKnife.bind(this, convertView);
        }
    }
}
