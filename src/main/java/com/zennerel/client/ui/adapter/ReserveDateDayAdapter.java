/*
 * Binds a horizontal list of reservation days. Each item shows the weekday, the date and a full
 * marker, is forced to mItemWidth, and is highlighted when its adapter position equals
 * mSelectedPos. setSelectedPos only stores the index, so the highlight moves only when rows are
 * rebound.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.CheckWorkTimeResp;

import java.util.List;

public class ReserveDateDayAdapter extends BaseQuickAdapter<CheckWorkTimeResp, BaseViewHolder> {

	public       int mSelectedPos = 0;//默认选定第一个日期
	/**
	 * This width in pixels is applied to each item's root view; 0 or less leaves the layout's own
	 * width.
	 */
	public int mItemWidth;

	public ReserveDateDayAdapter(int itemWidth, @Nullable List<CheckWorkTimeResp> data) {
		super(R.layout.item_reserver_date_day, data);
		mItemWidth = itemWidth;
	}

	private void setItemWidth(BaseViewHolder helper, int width) {
		if (width > 0) {
			// If the params are not RelativeLayout.LayoutParams, this throws ClassCastException,
			// which convert catches.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.item_reserve_date_day_FlItem).getLayoutParams();
			layoutParams.width = width;
			helper.getView(R.id.item_reserve_date_day_FlItem).setLayoutParams(layoutParams);
		}
	}

	public int getSelectedPos() {
		return mSelectedPos;
	}

	public void setSelectedPos(int selectedPos) {
		mSelectedPos = selectedPos;
	}

	@Override
	public void convert(BaseViewHolder helper, CheckWorkTimeResp item) {
		try {
			helper.setText(R.id.reserve_date_day_TvWeek, item.getWeek())
					.setText(R.id.reserve_date_day_TvDate, item.getCalendar());
			helper.getView(R.id.reserve_date_day_IvIsFull).setVisibility(item.isFull() ? View.VISIBLE : View.GONE);
			setItemWidth(helper, mItemWidth);

			// mSelectedPos is compared with the RecyclerView adapter position, which counts any
			// header views added to this adapter.
			if (mSelectedPos == helper.getAdapterPosition()) {
				int color = ContextCompat.getColor(helper.itemView.getContext(), R.color.txt_tip);
				helper.setTextColor(R.id.reserve_date_day_TvWeek, color)
						.setTextColor(R.id.reserve_date_day_TvDate, color);
			} else {
				// Unselected rows are reset to both default colors, so a recycled view that was
				// highlighted loses its highlight.
				helper.setTextColor(R.id.reserve_date_day_TvWeek, ContextCompat.getColor(helper.itemView.getContext(), R.color.text_black))
						.setTextColor(R.id.reserve_date_day_TvDate, ContextCompat.getColor(helper.itemView.getContext(), R.color.txt_light_gray));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
