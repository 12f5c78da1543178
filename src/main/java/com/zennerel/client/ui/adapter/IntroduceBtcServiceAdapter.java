/*
 * Binds service cards in a list adapter. Each card is first resized to a third of the free screen
 * width, then filled with the cover, name, struck-through original price, current price, labels,
 * service time and booking count. Label visibility is set both ways on every bind, so reused cards
 * don't keep an earlier item's state. Any exception is only printed.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.BtcInfoResp;

import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class IntroduceBtcServiceAdapter extends BaseQuickAdapter<BtcInfoResp.ContactItemBean, BaseViewHolder> {

	public IntroduceBtcServiceAdapter(@Nullable List<BtcInfoResp.ContactItemBean> data) {
		super(R.layout.item_introduce_service, data);
	}

	/**
	 * Width is the screen width minus 40dp, divided by 3 and truncated. If 40dp comes to 120px on
	 * a 1080px screen, each card is (1080 - 120) / 3 = 320px. It edits the view's existing layout
	 * params, so the view must already have them.
	 */
	private void measureItemWidth(Context context, View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		int screenWidth = DensityUtil.getScreenWidth(context);
		int width = (screenWidth - DensityUtil.dip2px(context, 40)) / 3;
		params.width = width;
		view.setLayoutParams(params);
	}

	@Override
	public void convert(BaseViewHolder helper, BtcInfoResp.ContactItemBean item) {
		try {
			LinearLayout layout = (LinearLayout) helper.getView(R.id.linear_item_view);
			measureItemWidth(layout.getContext(), layout);
			ImageView serviceImg = (ImageView) helper.getView(R.id.introduce_service_Ivimg);
			PhotoLoader.loadCenterCropCrossFade(serviceImg, item.getServiceCover());

			ImageView ivDirectProject = (ImageView) helper.getView(R.id.iv_service_direct_label);
			helper.setText(R.id.introduce_service_TvName, item.getServiceName());
			((TextView) helper.getView(R.id.introduce_service_TvOriginalPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			//中划线，加上去抗锯齿  
			((TextView) helper.getView(R.id.introduce_service_TvOriginalPrice)).getPaint().setAntiAlias(true);
			// setFlags replaces every paint flag with strike-through, which is why anti-aliasing
			// is switched back on after it. Both prices get a ¥ prefix in front of the item's
			// value.
			helper.setText(R.id.introduce_service_TvOriginalPrice, "¥" + item.getOriginalPrice());
			helper.setText(R.id.introduce_service_TvPrice, "¥" + item.getPrice());

			if (item.isDirectProject()) {
				ivDirectProject.setVisibility(View.VISIBLE);
			} else {
				ivDirectProject.setVisibility(View.GONE);
			}

			// Visibility follows getItemTag, while the text shown comes from getActive.
			if(!TextUtils.isEmpty(item.getItemTag())){
				helper.getView(R.id.introduce_service_TvActTag).setVisibility(View.VISIBLE);
				helper.setText(R.id.introduce_service_TvActTag, item.getActive());
			}else {
				helper.getView(R.id.introduce_service_TvActTag).setVisibility(View.GONE);
			}
		
			// A null isPackage is treated like "1" (not a package), so the pack tag is hidden.
			if (item.getIsPackage() == null || item.getIsPackage().equals("1")) {
				helper.getView(R.id.introduce_service_TvPackTag).setVisibility(View.GONE);
			} else {
				helper.getView(R.id.introduce_service_TvPackTag).setVisibility(View.VISIBLE);
			}
			// The minute and people units are appended after the raw values.
			helper.setText(R.id.introduce_service_TvAppoTime, item.getServiceTime()+"分钟");
			helper.setText(R.id.introduce_service_TvAppoCount, item.getAppointTotal()+"人");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
