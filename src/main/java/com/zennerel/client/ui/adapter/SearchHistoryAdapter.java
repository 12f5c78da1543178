/*
 * Lists past search strings, one per row, each shown as plain text.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;

import java.util.List;

/**
 * 搜索历史
 */

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The string is shown as given, with no trimming or highlighting.
        helper.setText(R.id.item_search_history_TvContent, item);
    }
}
