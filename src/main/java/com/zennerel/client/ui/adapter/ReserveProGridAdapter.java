/*
 * Binds a grid of service items for a reservation. Each item shows its tag, package marker, name,
 * duration, booking count, current price, struck-through original price, cover image and checked
 * state. A row is checked when mSelectedData holds an entry with the same service id, found by a
 * linear scan on each bind. Changing that list therefore takes effect only when rows are rebound.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.util.PriceUtil;

import core.base.utils.ABViewUtil;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class ReserveProGridAdapter extends BaseQuickAdapter<ServiceInfoResp<ServiceInfoResp.ActiveBean>, BaseViewHolder> {

	/**
	 * The caller's list is held by reference. It must be non-null when rows bind, because
	 * isSelected iterates it directly; otherwise the exception is caught in convert and the
	 * checkbox, background and cover stay unset.
	 */
	public List<ServiceInfoResp<ServiceInfoResp.ActiveBean>> mSelectedData;      //已经选中的数据

	public ReserveProGridAdapter(@Nullable List<ServiceInfoResp<ServiceInfoResp.ActiveBean>> data, @Nullable List<ServiceInfoResp<ServiceInfoResp.ActiveBean>> mSelectedData) {
		super(R.layout.item_reserve_pro, data);
		this.mSelectedData = mSelectedData;
	}

	private boolean isSelected(ServiceInfoResp<ServiceInfoResp.ActiveBean> sourceData) {
		if (null == sourceData) {
			return false;
		}
		boolean isSelected = false;
		// Matching uses getServiceId only, and the loop stops at the first match, so duplicate
		// entries make no difference. A null service id on a selected entry throws.
		for (ServiceInfoResp<ServiceInfoResp.ActiveBean> selectedBean : mSelectedData) {
			if (selectedBean.getServiceId().equals(sourceData.getServiceId()) ) {
				isSelected = true;
				break;
			}
		}
		return isSelected;
	}

	@Override
	public void convert(BaseViewHolder helper, ServiceInfoResp<ServiceInfoResp.ActiveBean> item) {
		try {
			//tag
			TextView tvTag = helper.getView(R.id.item_reserve_pro_TvTag);
			if (TextUtils.isEmpty(item.getItemTag())) {
				tvTag.setVisibility(View.GONE);
			} else {
				tvTag.setText(item.getItemTag());
				tvTag.setVisibility(View.VISIBLE);
			}
			//套餐
			if(item.getIsPackage().equals("1")){
				helper.getView(R.id.item_reserve_pro_TvPackTag).setVisibility(View.GONE);
			}else {
				helper.getView(R.id.item_reserve_pro_TvPackTag).setVisibility(View.VISIBLE);
			}
			// Both prices go through PriceUtil.formatMoney. The original price is struck through
			// whether or not it differs from the current price.
			helper.setText(R.id.item_reserve_pro_TvName, item.getServiceName())
					.setText(R.id.item_reserve_pro_TvServiceTime, StringUtil.safeString(item.getServiceTime()) + "分钟")
					.setText(R.id.item_reserve_pro_TvReserveCount, StringUtil.safeString(item.getAppointTotal()) + "人")
					.setText(R.id.item_reserve_pro_TvPrice, "¥" + PriceUtil.formatMoney(item.getPrice()));
			TextView tvOldPrice = helper.getView(R.id.item_reserve_pro_TvOldPrice);
			tvOldPrice.setText("¥".concat(PriceUtil.formatMoney(item.getOriginalPrice())));
			ABViewUtil.setStrikeThrough(tvOldPrice);

			LinearLayout llMain = helper.getView(R.id.item_reserve_pro_LlMain);
			CheckBox item_reserve_pro_CbSelected = helper.getView(R.id.item_reserve_pro_CbSelected);
			// Both branches set the checkbox and the background, so a recycled row does not keep
			// another item's selection.
			if (isSelected(item)) {
				item_reserve_pro_CbSelected.setChecked(true);
				llMain.setBackgroundResource(R.drawable.bg_shape_white_stroke_ff4877);
			} else {
				item_reserve_pro_CbSelected.setChecked(false);
				llMain.setBackgroundResource(R.drawable.bg_shape_white_stroke_white);
			}
			// The cover is loaded last and without caching, so any earlier exception means it is
			// never requested for this row.
			PhotoLoader.loadWebpNoCache((ImageView) helper.getView(R.id.home_project_IvImg),item.getServiceCover());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
