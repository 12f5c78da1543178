/*
 * Shows a service's promotions as rows of a tag and a title. getCount limits the list to two rows
 * unless showAll was passed as true. descStyle picks between an icon tag with dark text and a text
 * tag with gray text. Each row after the first shows a top spacer view.
 */
package com.zennerel.client.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.ServiceInfoResp;

import core.base.application.BaseApplication;
import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

/**
 * 项目优惠
 */

public class ServiceAtyAdapter extends GridLayoutAdapter {

    public List<ServiceInfoResp.ActiveBean> items;
    /**
     * With 5 promotions, the grid shows all 5 when true and the first 2 when false.
     */
    public boolean showAll;
    /**
     * Read on every bind, so a change shows on rows bound after it.
     */
    public boolean descStyle;

    public ServiceAtyAdapter(List<ServiceInfoResp.ActiveBean> items, boolean showAll) {
        this.items = items;
        this.showAll = showAll;
    }

    public void setDescStyle(boolean descStyle) {
        this.descStyle = descStyle;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (items != null) {
            count = items.size();
            if (!showAll) {
                // Fewer than two promotions keep their own count, and null items give 0.
                count = Math.min(count, 2);
            }
        }

        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ViewHolder.createView(parent);
            viewHolder = new ViewHolder(convertView);
        } else {viewHolder = (ViewHolder) convertView.getTag();}
        ViewHolder.bind(viewHolder, items.get(position), descStyle);
        // Only the first row hides the spacer, so rows are separated without a gap above the list.
        viewHolder.viewMarginTop.setVisibility(position==0?View.GONE:View.VISIBLE);
        return convertView;
    }


    public static class ViewHolder {
        public static final int RES_LAYOUT = R.layout.item_service_aty;
        public TextView tvTagName, tvTagContent;

        public View viewMarginTop;

        public ViewHolder(View itemView) {
            this.tvTagContent = (TextView) itemView.findViewById(R.id.item_service_aty_TvTagContent);
            this.tvTagName = (TextView) itemView.findViewById(R.id.item_service_aty_TvTagName);
            this.viewMarginTop = itemView.findViewById(R.id.view_marginTop);
        }

        public static View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(RES_LAYOUT, parent, false);
        }

        public static void bind(ViewHolder viewHolder, ServiceInfoResp.ActiveBean active, boolean style) {
            viewHolder.bindTag(active, style);
        }

        /**
         * 优惠标签
         */
        private void bindTag(ServiceInfoResp.ActiveBean active, boolean style) {
            // When style is true, the tag shows only its icon background with the text cleared;
            // otherwise it shows getActType on the rounded shape. Content text is c_333333 in the
            // first case and c_999999 in the second, and in both cases it gets getTitle.
            if (style) {
                tvTagName.setBackgroundResource(R.mipmap.ic_direct_desc_label);
                tvTagName.setText("");
                // Colours resolve through the application context, so the holder needs no context
                // of its own.
                tvTagContent.setTextColor(ContextCompat.getColor(BaseApplication.getContext(),
                        R.color.c_333333));
            } else {
                tvTagName.setBackgroundResource(R.drawable.bg_shape_o_ff7575);
                tvTagName.setText(active.getActType());
                tvTagContent.setTextColor(ContextCompat.getColor(BaseApplication.getContext(),
                        R.color.c_999999));
            }
            tvTagContent.setText(active.getTitle());
        }

    }
}
