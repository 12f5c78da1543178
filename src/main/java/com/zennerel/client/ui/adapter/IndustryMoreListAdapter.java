/*
 * Binds one salon row per IndustryMoreResp in a list adapter. The row's text, tags and rating come
 * from the item, and a nested grid lists the salon's services through its own adapter. Tapping a
 * service opens that service's detail screen.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.IndustryMoreResp;
import com.zennerel.client.ui.activity.ServiceDetailAty;

import core.base.views.grid.GridLayoutList;

import java.util.List;

public class IndustryMoreListAdapter extends BaseQuickAdapter<IndustryMoreResp, BaseViewHolder> {

	public IndustryMoreListAdapter(@Nullable List<IndustryMoreResp> datas) {
		super(R.layout.item_industry_more_list, datas);
	}

	@Override
	public void convert(BaseViewHolder helper, final IndustryMoreResp item) {
		// Any exception is only printed. The row then stays
		// partly bound with the rest of the recycled values.
		try {
			GridLayoutList glService = (GridLayoutList) helper.getView(R.id.icdusty_more_GlService);
			helper.setText(R.id.icdusty_more_TvBpName, item.getBeautyName() == null ? "" : item.getBeautyName().trim());
			// Tag 1 shows for non-members and tag 2 only for active salons. Both are set on every
			// bind, so recycled rows don't keep an old visibility.
			helper.getView(R.id.icdusty_more_TvTag1).setVisibility(item.Member() ? View.GONE : View.VISIBLE);
			helper.getView(R.id.icdusty_more_TvTag2).setVisibility(item.isBeautyActive() ? View.VISIBLE : View.GONE);
			helper.setText(R.id.tv_location, item.getRange());
			helper.setText(R.id.confirm_order_TvTag, item.getName());
			RatingBar rbScore = (RatingBar) helper.getView(R.id.icdusty_more_RbBp);
			rbScore.setRating(item.getStoreScoreF());
			// Registers the into-area so its clicks go to the adapter's child-click listener
			// instead of the row click.
			helper.addOnClickListener(R.id.icdusty_more_LLInto);

			// A new service adapter is built on every bind and replaces whatever a recycled row's
			// grid held. The click handler reads item.getService() again at tap time, so a null
			// list or an out-of-range position throws there and is only printed.
			ItemIndustryServiceAdapter adapter = new ItemIndustryServiceAdapter(item.getService());
			glService.setAdapter(adapter);
			glService.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
				@Override
				public void onItemClick(View view, int position) {
					try {
						IndustryMoreResp.ServiceBean bean = item.getService().get(position);
						String serviceId = bean.getServiceId();
						ServiceDetailAty.start(view.getContext(), serviceId);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
