/*
 * Lists agencies by name with at most one selected row. setSelectedPos stores the chosen index and
 * redraws all rows. convert compares each row's data index with that index to choose either the
 * checked icon and highlight color or the plain look.
 */
package com.zennerel.client.ui.adapter.beautyhui_module;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.mlf_module.HospitalInfoEntity;

import java.util.List;

/**
 * Goddess - Agency List Adapter.
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
 */
public class SelectAgencyListAdapter extends BaseQuickAdapter<HospitalInfoEntity, BaseViewHolder> {
    /**
     * -1 means no selection, since no row has index -1. The field is public, so setting it
     * directly skips the redraw that setSelectedPos does.
     */
    public int selectedPos = -1;
    public SelectAgencyListAdapter(@Nullable List<HospitalInfoEntity> data) {
        super(R.layout.item_select_city, data);
    }

    /**
     * 设置选中位置
     *
     * @param selectedPos
     * position
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, HospitalInfoEntity item) {
        try {
            // Subtracting the header count turns the adapter position into a data index, so with
            // one header the row at adapter position 3 is compared as index 2.
            int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            TextView item_select_city_TvCity =  helper.getView(R.id.item_select_city_TvCity);
            ImageView item_select_city_IvSelected = helper.getView(R.id.item_select_city_IvSelected);
            item_select_city_TvCity.setText(item.name);
            if (selectedPos == position) {
                item_select_city_TvCity.setTextColor(helper.itemView.getResources().getColor(R.color.txt_tip));
                item_select_city_IvSelected.setImageResource(R.mipmap.ic_item_checked);
            } else {
                item_select_city_TvCity.setTextColor(helper.itemView.getResources().getColor(R.color.txt_black));
                // A color resource is set as the image, so unselected rows show plain white where
                // the check would be.
                item_select_city_IvSelected.setImageResource(R.color.white);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
