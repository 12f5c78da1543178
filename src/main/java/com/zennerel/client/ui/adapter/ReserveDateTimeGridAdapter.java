/*
 * Builds a grid of reservable time slots. getView reuses convertView and binds each slot through a
 * holder that formats the time as HH:mm. The holder greys slots that are past or not reservable
 * and highlights the slot whose time equals selectedTime. Slot times are compared with
 * System.currentTimeMillis()/1000, so getTimes() is treated as seconds. replaceTimeBeans refills
 * the held list and redraws; setTimeBeans and setSelectedTime only store their values.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.CheckWorkTimeResp;
import com.zennerel.client.ui.adapter.itemViewHolder.BaseItemViewHolder;

import core.base.time.ABTimeUtil;
import core.base.utils.ABAppUtil;
import core.base.views.grid.GridLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择
 */

public class ReserveDateTimeGridAdapter extends GridLayoutAdapter {
	public List<CheckWorkTimeResp.TimeBean> timeBeans;
	/**
	 * -1 means no selection. A slot is highlighted only if getTimes() equals this exactly and the
	 * slot is also reservable and not in the past.
	 */
	public long               selectedTime = -1;

	public ReserveDateTimeGridAdapter(List<CheckWorkTimeResp.TimeBean> timeBeans) {
		this.timeBeans = timeBeans;
	}

	@Override
	public int getCount() {
		return timeBeans == null ? 0 : timeBeans.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = BaseItemViewHolder.createView(parent, ItemViewHolder.RES_LAYOUT);
			// The new holder is not stored here; the getTag cast below relies on the view's tag
			// being this holder.
			new ItemViewHolder(convertView);
		}

		ItemViewHolder holder = (ItemViewHolder) convertView.getTag();

		// Gives each cell 3dp of spacing through the grid base class.
		setItemMargin(convertView, position, ABAppUtil.dp2px(convertView.getContext(), 3), ABAppUtil.dp2px(convertView.getContext(), 3));
		holder.bingData(timeBeans.get(position));
		// All three tests must pass, so a stored selectedTime whose slot has since passed or been
		// booked is drawn unselected. For example, with selectedTime 1000 and now at 1100 seconds,
		// isExpiration is true and the slot is not highlighted.
		holder.setSelectedItem(timeBeans.get(position).getTimes() == selectedTime && timeBeans.get(position).canReserve() && !holder.isExpiration(timeBeans.get(position).getTimes()), timeBeans.get(position));

		return convertView;
	}

	public List<CheckWorkTimeResp.TimeBean> getTimeBeans() {
		return timeBeans;
	}

	public long getSelectedTime() {
		return selectedTime;
	}

	public void setTimeBeans(List<CheckWorkTimeResp.TimeBean> timeBeans) {
		this.timeBeans = timeBeans;
	}

	/**
	 * The held list is modified in place rather than replaced, so a list given through the
	 * constructor or setTimeBeans is cleared and refilled too. A null argument is ignored, and
	 * notifyDataChanged(false) then redraws the grid.
	 */
	public void replaceTimeBeans(List<CheckWorkTimeResp.TimeBean> timeBeans) {
		if (timeBeans == null) return;
		if (this.timeBeans == null) this.timeBeans = new ArrayList<>();
		this.timeBeans.clear();
		this.timeBeans.addAll(timeBeans);
		notifyDataChanged(false);
	}

	public void setSelectedTime(long selectedTime) {
		this.selectedTime = selectedTime;
	}

	public static class ItemViewHolder extends BaseItemViewHolder {

		public static final int RES_LAYOUT = R.layout.item_reserve_date_time;

		public TextView      tvTime;
		public TextView      tvContent;
		/**
		 * txtColors holds 0 for greyed text, 1 for normal time text and 2 for the highlight;
		 * itemDrawable holds 0 for the normal border and 1 for the selected border.
		 */
		public int[]       txtColors     = new int[3];
		public Drawable[]     itemDrawable  = new Drawable[2];
		public LinearLayout llItem;

		public ItemViewHolder(View convertView) {
			super(convertView);
			init(convertView.getContext());

			tvTime = convertView.findViewById(R.id.item_reserve_date_time_TvTime);
			tvContent = convertView.findViewById(R.id.item_reserve_date_time_TvContent);
			llItem = convertView.findViewById(R.id.item_reserve_date_time_LlItem);
		}

		/**
		 * Past slots and unreservable slots get the same grey 已预约 look, so a past slot reads as
		 * booked even when canReserve() is true.
		 */
		private void bingData(CheckWorkTimeResp.TimeBean timeBean) {

			if (timeBean == null) return;
			String time = ABTimeUtil.formatTimestamp(timeBean.getTimes(), "HH:mm");

			tvTime.setText(time);
			// All three branches below call change(), which overwrites this text.
			tvContent.setText(timeBean.canReserve() ? "可预约" : "已预约");
			if (isExpiration(timeBean.getTimes())) {
				change(txtColors[0], txtColors[0], "已预约");
			} else if (timeBean.canReserve()) {
				change(txtColors[1], txtColors[2], "可预约");
			} else {
				change(txtColors[0], txtColors[0], "已预约");
			}

		}

		private void change(int txtTimeColor, int txtBuyColor, String txt) {
			tvTime.setTextColor(txtTimeColor);
			tvContent.setTextColor(txtBuyColor);
			tvContent.setText(txt);
		}

		private void init(Context context) {
			txtColors[0] = ContextCompat.getColor(context, R.color.c_d1d1d1);
			txtColors[1] = ContextCompat.getColor(context, R.color.c_333333);
			txtColors[2] = ContextCompat.getColor(context, R.color.txt_tip);

			itemDrawable[0] = ContextCompat.getDrawable(context, R.drawable.bg_shape_stroke_line);
			itemDrawable[1] = ContextCompat.getDrawable(context, R.drawable.bg_shape_stroke_f04877);

		}

		/**
		 * 是否已过期
		 */
		private boolean isExpiration(long times) {
			// Converts milliseconds to seconds. A slot counts as past only when now is strictly
			// later, so a slot at the current second is still open.
			long l = System.currentTimeMillis() / 1000;
			return l > times;
		}

		/**
		 * Only the time color and the background change here; the content text keeps what bingData
		 * set.
		 */
		private void setSelectedItem(boolean isSelected, CheckWorkTimeResp.TimeBean item) {
			if (isSelected) {
				tvTime.setTextColor(txtColors[2]);
				llItem.setBackground(itemDrawable[1]);
			} else {
				if (isExpiration(item.getTimes())) {
					tvTime.setTextColor(txtColors[0]);
				} else if (!item.canReserve()) {
					tvTime.setTextColor(txtColors[0]);
				} else {
					tvTime.setTextColor(txtColors[1]);
				}
				llItem.setBackground(itemDrawable[0]);
			}
		}
	}

}
