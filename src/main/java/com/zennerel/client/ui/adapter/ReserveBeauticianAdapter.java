/*
 * Binds a technician row for a reservation: avatar, name, service count, good-score percentage,
 * star rating and tag chips. The public fields mSelectedBeauId and mSelectedTime are read on each
 * bind. They decide which row shows the check icon and the formatted reserved time, so changes to
 * them appear only when rows are rebound. Clicks on the reserve button reach the caller through
 * the adapter's child-click mechanism.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.BtcInfoResp;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import core.base.time.ABTimeUtil;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.CircleImageView;

import java.util.List;

public class ReserveBeauticianAdapter extends BaseQuickAdapter<BtcInfoResp, BaseViewHolder> {

	/**
	 * If this is 0 or less, no row shows a reserved time.
	 */
	public long mSelectedTime;
	public String mSelectedBeauId;

	public ReserveBeauticianAdapter(@Nullable List<BtcInfoResp> data, String selectedBeauId, long selectedTime) {
		super(R.layout.item_reserve_beautician, data);
		mSelectedTime = selectedTime;
		mSelectedBeauId = selectedBeauId;
	}

	@Override
	public void convert(BaseViewHolder helper, BtcInfoResp item) {
		try {
			// The avatar is loaded first and without caching, so it is still requested even if a
			// later step in this bind throws.
			PhotoLoader.loadWebpNoCache((CircleImageView) helper.getView(R.id.reserve_beautician_CivHead),item.getHeadpic());
			String technicianId = item.getId();
			RatingBar      rbScore    = helper.getView(R.id.reserve_beautician_RbScore);
			TagFlowLayout  tagFlowLayout    = helper.getView(R.id.item_reserve_beautician_TlTag);
			TextView       tvName     = helper.getView(R.id.reserve_beautician_TvName);
			TextView       tvReserve = helper.getView(R.id.item_home_beautician_TvReservation);
			TextView       tvPraise         = helper.getView(R.id.item_home_beautician_TvPraise);
			ImageView      ivSelected = helper.getView(R.id.item_reserve_beautician_IvSelected);

			tvName.setText(item.getName());
			tvReserve.setText(item.getServiceTotal());
			// getGoodScore must be an integer string; for example, "98" renders as "98%" (%%
			// prints a literal percent sign). A decimal or null value throws, and the remaining
			// views are left unbound.
			tvPraise.setText(String.format("%d%%", Integer.valueOf(item.getGoodScore())));
			// A null technicianId throws here. A null mSelectedBeauId makes equals return false,
			// so no check icon is shown.
			ivSelected.setVisibility(technicianId.equals(mSelectedBeauId) ? View.VISIBLE : View.GONE);
			// This registers the reserve button with BaseQuickAdapter's child-click handling, so
			// taps are delivered to the adapter's OnItemChildClickListener with this position.
			helper.addOnClickListener(R.id.item_reserve_beautician_TvReserve);

			rbScore.setRating(StringUtil.parseFloat(item.getStoreScore()));

			TextView time = helper.getView(R.id.item_reserve_beautician_TvTime);
			// The time is shown only on the selected technician's row and only when a positive
			// time is set. Otherwise INVISIBLE hides the text but keeps its space, so row height
			// stays the same.
			if (technicianId.equals(mSelectedBeauId) && mSelectedTime > 0) {
				String s = ABTimeUtil.formatTimestamp(Long.valueOf(mSelectedTime), "yyyy年MM月dd日 HH:mm");
				time.setText(s);
				time.setVisibility(View.VISIBLE);
			} else {
				time.setVisibility(View.INVISIBLE);
			}

			//标签
			if (item.getBtcTag() != null && item.getBtcTag().size() != 0) {
				tagFlowLayout.setVisibility(View.VISIBLE);
				// A new TagAdapter is created on every bind, so recycled rows always show this
				// item's own tags.
				tagFlowLayout.setAdapter(new TagAdapter<String>(item.getBtcTag()) {
					@Override
					public View getView(FlowLayout parent, int position, String s) {
						LayoutInflater tagInflater = LayoutInflater.from(parent.getContext());
						View           itemTag     = tagInflater.inflate(R.layout.item_beautician_tag, parent, false);
						TextView       textTag     = itemTag.findViewById(R.id.item_beautician_tag_TvContent);
						// An empty tag string still gets a view, but it is GONE and takes no space
						// in the flow layout.
						itemTag.setVisibility(TextUtils.isEmpty(s)?View.GONE:View.VISIBLE);
						textTag.setText(s);

						return itemTag;
					}
				});
			} else {
				tagFlowLayout.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
