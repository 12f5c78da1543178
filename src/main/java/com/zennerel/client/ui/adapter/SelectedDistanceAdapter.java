/*
 * Lists distance choices with one marked as selected; the first entry is selected until
 * setSelectedPos changes it.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;

import java.util.List;

/**
 * 选择商家距离
 */

public class SelectedDistanceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int mSelectedPos = 0;

    public SelectedDistanceAdapter(@Nullable List<String> data) {
        super(R.layout.item_select_distance, data);
    }

    /**
     * 获取选中的距离
     */
    public String getSelectedStr() {
        // Returns the text at the selected index of the current data.
        return getData().get(mSelectedPos);
    }

    /**
     * Only stores the index; rows show it after their next bind.
     */
    public void setSelectedPos(int selectedPos) {
        this.mSelectedPos = selectedPos;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        try {
            // The row whose adapter position equals mSelectedPos gets txt_tip text and the check
            // icon, and every other row gets gray text and a white fill.
            helper.setText(R.id.select_distance_TvContent, item)
                    .setTextColor(R.id.select_distance_TvContent, mSelectedPos == helper.getAdapterPosition() ? helper.itemView.getResources().getColor(R.color.txt_tip) : helper.itemView.getResources().getColor(R.color.txt_gray))
                    .setImageResource(R.id.select_distance_IvSelected, mSelectedPos == helper.getAdapterPosition() ? R.mipmap.ic_item_checked : R.color.white);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
