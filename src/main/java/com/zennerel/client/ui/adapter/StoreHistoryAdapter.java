/*
 * Lists past search entries as rows of the item_search_history layout, and each row shows its
 * BeautyHistoryEvent's name.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.BeautyHistoryEvent;

import java.util.List;

public class StoreHistoryAdapter extends BaseQuickAdapter<BeautyHistoryEvent, BaseViewHolder> {
    public StoreHistoryAdapter(@Nullable List<BeautyHistoryEvent> data) {
        super(R.layout.item_search_history,data);
    }

    @Override
    public void convert(BaseViewHolder helper, BeautyHistoryEvent item) {
        // Any exception from reading the name or setting the text is printed and swallowed, so
        // that row keeps whatever text it already had.
        try{
            helper.setText(R.id.item_search_history_TvContent,item.getName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
