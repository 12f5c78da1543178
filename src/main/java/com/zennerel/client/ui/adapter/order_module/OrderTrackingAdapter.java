/*
 * Shows order-tracking status strings as rows through GridLayoutAdapter. getView inflates a row,
 * or reuses convertView with its ViewHolder kept in the view tag. bind then draws the first row
 * with a black dot and no top line, and every later row with a gray dot and a visible top line.
 * setItems replaces the contents and notifies the container.
 */
package com.zennerel.client.ui.adapter.order_module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;

import core.base.views.grid.GridLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderTrackingAdapter extends GridLayoutAdapter {
    /**
     * The constructor's list is held by reference, so setItems clears and refills the caller's own
     * list.
     */
    public List<String> trackingItems;

    public OrderTrackingAdapter(List<String> states) {
        this.trackingItems = states;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not reached before setItems supplies
        // data.
        return (trackingItems == null) ? 0 : trackingItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // A reused convertView already carries its ViewHolder as the tag, so view lookups run once
        // per inflated row.
        if (convertView == null) {
            view = ViewHolder.inflateView(parent);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        String stateText = trackingItems.get(position);
        ViewHolder.bind(viewHolder, stateText, position);
        return view;
    }

    /**
     * If states is the same list as trackingItems, clear() empties it before addAll, leaving no
     * rows.
     */
    public void setItems(List<String> states) {
        if (trackingItems != null)
            trackingItems.clear();
        else
            trackingItems = new ArrayList<String>();
        trackingItems.addAll(states);
        notifyDataChanged(false);
    }


    public static class ViewHolder {
        public ImageView statusIcon;
        public TextView statusText;
        public TextView lineTop;
        public TextView lineBottom;
        public static final int layoutRes = R.layout.item_order_tracking;

        public static void bind(ViewHolder viewHolder, String str, int index) {
            viewHolder.bindView(str, index);
        }

        private void bindView(String state, int position) {
            statusText.setText(state);

            if (position == 0) { // 第一条数据隐藏顶部线，头部变成实心点
                lineTop.setVisibility(View.INVISIBLE);
                statusIcon.setImageResource(R.mipmap.ic_point_black);
            } else {
                lineTop.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.mipmap.ic_point_gray);
            }
            // The bottom line is shown on every row, including the last.
            lineBottom.setVisibility(View.VISIBLE);
        }

        public ViewHolder(View view) {
            statusText = (TextView) view.findViewById(R.id.order_schedule_TvStatus);
            lineTop = (TextView) view.findViewById(R.id.order_schedule_VLineTop);
            lineBottom = (TextView) view.findViewById(R.id.order_schedule_VLineBottom);
            statusIcon = (ImageView) view.findViewById(R.id.order_schedule_IvStatus);
        }

        public static View inflateView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        }
    }
}
