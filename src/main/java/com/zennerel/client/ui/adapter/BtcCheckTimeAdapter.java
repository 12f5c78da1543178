/*
 * Supplies time-slot cells to a GridLayoutAdapter grid from a list of CheckWorkTimeResp.TimeBean.
 * getItemView reuses a cell view when one is passed in and keeps its ViewHolder in the view's tag.
 * It then binds the slot at that position using the adapter's mode. Only mode values other than 0
 * and 1 show a formatted time.
 */
package com.zennerel.client.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.CheckWorkTimeResp;

import core.base.log.MDDLogUtil;
import core.base.time.ABTimeUtil;
import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

/**
 * 选择时间段 小格子
 */
public class BtcCheckTimeAdapter extends GridLayoutAdapter {
    public List<CheckWorkTimeResp.TimeBean> timeList;
    /**
     * Set at construction and passed to every bind; 0 and 1 both hide the time text.
     */
    public int mode;

    public BtcCheckTimeAdapter(List<CheckWorkTimeResp.TimeBean> timeList, int mode) {
        super();
        this.timeList = timeList;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        if (this.timeList == null) {
            return 0;
        }
        // At most five cells are shown, e.g. a list of eight slots gives 5 and a null list gives
        // 0.
        return Math.min(this.timeList.size(), 5);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        View itemView;
        ViewHolder holder;
        // A new view gets a new holder stored as its tag, so a reused view's tag is always a
        // ViewHolder and the cast in the else branch holds.
        if (convertView == null) {
            itemView = ViewHolder.inflate2(parent);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(this.timeList.get(position), this.mode);
        return itemView;
    }

    public static class ViewHolder {
        public static final int layoutId = R.layout.item_btc_check_time;
        public TextView timeText;

        public static View inflate2(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return view;
        }

        public ViewHolder(View itemView) {
            super();
            this.timeText = (TextView) itemView.findViewById(R.id.item_btc_check_time_Tvtime);
        }

        public void bind(CheckWorkTimeResp.TimeBean item, int mode) {
            if (mode == 0) {
                timeText.setVisibility(View.GONE);
            } else if (mode == 1) {
                timeText.setVisibility(View.GONE);
            } else {
                // getTimes is formatted as hours and minutes by ABTimeUtil, and the raw value is
                // also logged.
                long time = item.getTimes();
                timeText.setText(ABTimeUtil.formatTime(time, "HH:mm"));

                MDDLogUtil.logValue(time);
            }
        }
    }
}
