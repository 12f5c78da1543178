/*
 * Binds each coupon to a list row and styles it by one status code held for the whole adapter, not
 * per coupon. setType and setmContentType set that state before rows are drawn. convert fills the
 * five text fields, then picks usable, used or expired styling from the two values. Only usable
 * rows register the detail layout as a child click target, so the host's child-click listener
 * fires for those rows alone.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.CouponResp;

import java.util.List;

/**
 * 优惠券列表适配器
 */
public class CouponListAdapter extends BaseQuickAdapter<CouponResp, BaseViewHolder> {

	/**
	 * Empty by default, which sends convert to the default status mapping; only "coupon-snack"
	 * selects the other mapping.
	 */
	public String mContentType = ""; //ui类型
	public Context context;
	/**
	 * Shared by every row, so all coupons in the list show the same status; what each value means
	 * depends on mContentType.
	 */
	public int type;


	public String getmContentType() {
		return mContentType;
	}

	/**
	 * Parses the status from text; on input that is null or not an integer the exception is
	 * printed and the previous value stays, 0 if never set.
	 */
	public void setType(String type) {
		try {
			this.type = Integer.valueOf(type);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setmContentType(String mContentType) {
		this.mContentType = mContentType;
	}

	public CouponListAdapter(@Nullable List<CouponResp> data, Context context) {
		super(R.layout.item_coupon_list, data);
		this.context = context;
	}

	/**
	 * Any exception while binding is printed and swallowed, so a failing row keeps whatever text
	 * and colors were applied before the failure.
	 */
	@Override
	public void convert(BaseViewHolder helper, CouponResp item) {
		try {

			TextView tv_invalid_used = helper.getView(R.id.tv_invalid_used);
			LinearLayout coupon_list_LlCouponDetail = helper.getView(R.id.coupon_list_LlCouponDetail);
			helper.setText(R.id.coupon_list_TvPrice, item.getMoney());
			helper.setText(R.id.coupon_list_TvTypeDesc, item.getTypeDesc());
			helper.setText(R.id.coupon_list_TvPrompt, item.getPrompt());
			helper.setText(R.id.coupon_list_TvOverTime, item.getOvertime());
			helper.setText(R.id.coupon_list_TvCouponType, item.getTypeNotes());// 类型说明

			// The two modes number statuses differently: in "coupon-snack" 0 is usable and 1 used,
			// while by default 1 is usable and 2 used; for example type 0 in default mode falls to
			// the expired branch.
			switch (getmContentType()) {
				case "coupon-snack":

					if (type == 0) {//可以使用
						tv_invalid_used.setVisibility(View.GONE);
						coupon_list_LlCouponDetail.setVisibility(View.VISIBLE);
						setNormalTextColor(helper);
						// Registers the detail layout so taps reach the adapter's child click
						// listener; the used and expired branches skip this.
						helper.addOnClickListener(R.id.coupon_list_LlCouponDetail);
						((TextView) helper.getView(R.id.tv_use)).setText("立即使用");
						((ImageView) helper.getView(R.id.iv_down_arrow)).setVisibility(View.GONE);
					} else if (type == 1) {
						//已使用
						tv_invalid_used.setText("已使用");
						coupon_list_LlCouponDetail.setVisibility(View.GONE);
						tv_invalid_used.setVisibility(View.VISIBLE);
						// Used and expired rows share one muted color across all five text fields.
						setInvalidTextColor(helper, Color.parseColor("#d1d1d1"));
					} else {
						//已失效
						tv_invalid_used.setText("已失效");
						coupon_list_LlCouponDetail.setVisibility(View.GONE);
						tv_invalid_used.setVisibility(View.VISIBLE);
						setInvalidTextColor(helper, Color.parseColor("#d1d1d1"));
					}
					break;
				default:
					if (type == 1) {//可以使用
						tv_invalid_used.setVisibility(View.GONE);
						coupon_list_LlCouponDetail.setVisibility(View.VISIBLE);
						setNormalTextColor(helper);
						helper.addOnClickListener(R.id.coupon_list_LlCouponDetail);
					} else if (type == 2) {
						//已使用
						tv_invalid_used.setText("已使用");
						coupon_list_LlCouponDetail.setVisibility(View.GONE);
						tv_invalid_used.setVisibility(View.VISIBLE);
						setInvalidTextColor(helper, Color.parseColor("#d1d1d1"));
					} else {
						//已失效
						tv_invalid_used.setText("已失效");
						coupon_list_LlCouponDetail.setVisibility(View.GONE);
						tv_invalid_used.setVisibility(View.VISIBLE);
						setInvalidTextColor(helper, Color.parseColor("#d1d1d1"));

					}
					break;
			}


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 非正常使用时的文字颜色
	 */
	private void setInvalidTextColor(BaseViewHolder helper, int color) {
		helper.setTextColor(R.id.coupon_list_TvPrice, color);
		helper.setTextColor(R.id.coupon_list_TvTypeDesc, color);
		helper.setTextColor(R.id.coupon_list_TvPrompt, color);
		helper.setTextColor(R.id.coupon_list_TvOverTime, color);
		helper.setTextColor(R.id.coupon_list_TvCouponType, color);
	}

	/**
	 * 正常使用时的文字颜色
	 */
	private void setNormalTextColor(BaseViewHolder helper) {
		helper.setTextColor(R.id.coupon_list_TvPrice, Color.parseColor("#333333"));
		helper.setTextColor(R.id.coupon_list_TvTypeDesc, Color.parseColor("#333333"));
		helper.setTextColor(R.id.coupon_list_TvPrompt, Color.parseColor("#999999"));
		helper.setTextColor(R.id.coupon_list_TvOverTime, Color.parseColor("#999999"));
		helper.setTextColor(R.id.coupon_list_TvCouponType, Color.parseColor("#333333"));
	}
}
