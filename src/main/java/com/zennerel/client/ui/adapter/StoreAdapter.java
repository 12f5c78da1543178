/*
 * Binds a list of strings to rows inflated from the item_store layout; BaseQuickAdapter inflates
 * the rows and holds them.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;

import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The list may be null, as the annotation allows, and goes straight to BaseQuickAdapter
     * together with the row layout.
     */
    public StoreAdapter(@Nullable List<String> data) {
        super(R.layout.item_store,data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

    }
}
