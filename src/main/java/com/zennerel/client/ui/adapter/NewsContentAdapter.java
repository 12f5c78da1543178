/*
 * Binds message entries to rows with time, title and content. The detail link is shown only for
 * entries that have details. Taps on the link go to the adapter's item-child click listener.
 * Exceptions are printed and leave the row partly bound.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.NewsContentResp;

import java.util.List;

/**
 * 消息内容适配器
 */
public class NewsContentAdapter extends BaseQuickAdapter<NewsContentResp, BaseViewHolder> {
    public String eventType;

    public NewsContentAdapter(@Nullable List<NewsContentResp> data) {
        super(R.layout.item_news_content, data);
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public void convert(BaseViewHolder holder, NewsContentResp item) {
        try {
            holder.setText(R.id.news_content_TvTime, item.getCreatetime());
            holder.setText(R.id.news_content_TvTitle, item.getTitle());
            holder.setText(R.id.news_content_TvContent, item.getContent());

            // The listener is registered on every row, but a detail view set to GONE cannot be
            // tapped. So only rows with details ever report this click.
            holder.addOnClickListener(R.id.news_content_LlDetail);
            holder.getView(R.id.news_content_LlDetail).setVisibility(item.isHavaDeatil() ? View.VISIBLE : View.GONE);

        } catch (Exception e) { e.printStackTrace(); }
    }
}
