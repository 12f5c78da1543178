/*
 * Renders the industry rows of a category menu and marks one row as selected. A row counts as
 * selected when its adapter position equals selectedPosition; that row gets the tip text color and
 * the edit background, and every other row gets black text on white.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.IndustryShowResp;

import java.util.List;

public class CategoryMenuAdapter extends BaseQuickAdapter<IndustryShowResp, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is drawn as selected until the owner sets another position;
     * the setter only stores the value and does not redraw any row.
     */
    public int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public CategoryMenuAdapter(@Nullable List<IndustryShowResp> data) {
        super(R.layout.item_ification, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IndustryShowResp item) {
        try {
            helper.setText(R.id.item_ification_TvName, item.getIndustryName())
                    .setTextColor(R.id.item_ification_TvName, selectedPosition == helper.getAdapterPosition() ? helper.itemView.getResources().getColor(R.color.txt_tip) : helper.itemView.getResources().getColor(R.color.txt_black));
            helper.itemView.setBackgroundResource(selectedPosition == helper.getAdapterPosition() ? R.color.bg_edit : R.color.white);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
