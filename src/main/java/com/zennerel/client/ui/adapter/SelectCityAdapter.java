/*
 * Lists cities with a check mark beside the one chosen; selectedPos holds that city's data index,
 * and -1 means none is chosen.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.GetCityResp;

import java.util.List;

public class SelectCityAdapter extends BaseQuickAdapter<GetCityResp, BaseViewHolder> {
    public int selectedPos = -1;

    public SelectCityAdapter(@Nullable List<GetCityResp> data) {
        super(R.layout.item_select_city, data);
    }

    /**
     * Redraws every row so the old choice loses its check mark and the new one gains it.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, GetCityResp item) {
        try {
            // Subtracts the header views so the position matches selectedPos as a data index; with
            // one header, the row at adapter position 3 is data index 2.
            final int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            TextView tvcity = (TextView) helper.getView(R.id.item_select_city_TvCity);
            ImageView ivselected = (ImageView) helper.getView(R.id.item_select_city_IvSelected);
            tvcity.setText(item.getCity());
            // Both branches set colour and icon because a reused row may still carry the previous
            // row's look; an unchosen row shows a white fill instead of the check.
            if (selectedPos == position) {
                tvcity.setTextColor(helper.itemView.getResources().getColor(R.color.txt_tip));
                ivselected.setImageResource(R.mipmap.ic_item_checked);
            } else {
                tvcity.setTextColor(helper.itemView.getResources().getColor(R.color.txt_black));
                ivselected.setImageResource(R.color.white);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
