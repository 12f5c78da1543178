/*
 * Shows strings as selectable rows. The row at mSelectedPos gets a white background and the
 * txt_tip text color, and every other row gets bg_gray and txt_gray.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;

import java.util.List;

public class TxtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row counts as selected before any choice is made.
     */
    public int mSelectedPos = 0;

    public TxtAdapter(@Nullable List<String> data) {
        super(R.layout.item_txt, data);
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

    public String getSelectedStr() {
        // On an empty list, or when the position is past the end, this get throws
        // IndexOutOfBoundsException.
        return getData().get(mSelectedPos);
    }

    /**
     * Only stores the position. Rows already on screen keep their old colors until the adapter is
     * refreshed.
     */
    public void setSelectedPos(int pos) {
        this.mSelectedPos = pos;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        try {
            // Evaluated on each bind, so a row's colors follow the value mSelectedPos had when
            // that row was last bound.
            boolean selected = mSelectedPos == helper.getAdapterPosition();
            helper.setBackgroundColor(R.id.txt_LlItem, selected ? helper.itemView.getResources().getColor(R.color.white) : helper.itemView.getResources().getColor(R.color.bg_gray))
                    .setText(R.id.txt_TvContent, item)
                    .setTextColor(R.id.txt_TvContent, selected ? helper.itemView.getResources().getColor(R.color.txt_tip) : helper.itemView.getResources().getColor(R.color.txt_gray))
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
