/*
 * Lists store search results with the current keyword highlighted in each title and the result's
 * total text beside it.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.SearchResultResp;

import core.base.utils.FontColorUtils;

import java.util.List;

/**
 * 搜索店铺
 */

public class SearchResultStoreAdapter extends BaseQuickAdapter<SearchResultResp, BaseViewHolder> {
    public String mSpanStr;

    public SearchResultStoreAdapter(@Nullable List<SearchResultResp> data) {
        super(R.layout.item_search_result_store, data);
    }

    /**
     * Storing the keyword and redrawing every row lets one call restyle all visible titles.
     */
    public void addForeColorSpan(String spanStr) {
        mSpanStr = spanStr;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResultResp item) {
        try {
            // The title is trimmed before highlighting, so it is shown without leading or trailing
            // spaces; getTotal fills the type field as it is.
            CharSequence content = FontColorUtils.highlightKeyword(helper.itemView.getContext(), R.color.txt_tip, item.getTitle().trim(), mSpanStr);
            helper.setText(R.id.item_search_result_store_TvContent, content)
                    .setText(R.id.item_search_result_store_TvType, item.getTotal());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
