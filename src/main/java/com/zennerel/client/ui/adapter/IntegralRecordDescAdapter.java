/*
 * Shows a list of plain strings, one per row. convert sets each string into the row's single
 * TextView, which ButterKnife binds in the holder.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;

import java.util.List;

public class IntegralRecordDescAdapter extends BaseQuickAdapter<String, IntegralRecordDescAdapter.ItemViewHolder> {

    public IntegralRecordDescAdapter(@Nullable List<String> data) {
        super(R.layout.list_item_integral_record_desc, data);
    }

    @Override
    public void convert(ItemViewHolder helper, String item) {
        helper.tvItemText.setText(item);
    }

    public static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_item_text)
        public TextView tvItemText;

        public ItemViewHolder(View convertView) {
            super(convertView);
            // Fills tvItemText before convert first reads it, so convert needs no lookup of its
            // own.
            ButterKnife.bind(this, convertView);
        }
    }
}
