/*
 * Lists project search results, each title with the current keyword highlighted and an approximate
 * hit count.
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
 * 搜索的项目
 */

public class SearchResultProAdapter extends BaseQuickAdapter<SearchResultResp, BaseViewHolder> {
    /**
     * Keyword set through addForeColorSpan and read by every bind.
     */
    public String mSpanStr;

    public SearchResultProAdapter(@Nullable List<SearchResultResp> data) {
        super(R.layout.item_search_result_pro, data);
    }


    /**
     * Stores the keyword and redraws all rows so existing titles get the new highlight.
     */
    public void addForeColorSpan(String spanStr) {
        mSpanStr = spanStr;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResultResp item) {
        try {
            // FontColorUtils.highlightKeyword colours the keyword inside the title with txt_tip;
            // the count line reads "约 N 条", with N from getTotal.
            CharSequence content = FontColorUtils.highlightKeyword(helper.itemView.getContext(), R.color.txt_tip, item.getTitle(), mSpanStr);
            helper.setText(R.id.item_search_result_pro_TvContent,content)
                    .setText(R.id.item_search_result_pro_TvCount, "约 " + item.getTotal() + " 条");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
