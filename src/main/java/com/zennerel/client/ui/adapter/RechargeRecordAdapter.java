/*
 * Binds each recharge-record row. It parses the item's type string to an int and uses it to choose
 * one of three ways to fill the amount, payment-way and time texts, and to decide whether the gift
 * row (linear_gift) is shown. Refund types show a refund line and always hide the gift row. Types
 * 4 and 8 show a purchase line and show the gift row only when the gift amount is positive. Every
 * other type hides the gift row when the title equals 线下 or the gift amount is not positive. Any
 * exception is printed, and views not yet set keep their previous content.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.recharge_module.RechargeRecordResp;

import core.base.log.MDDLogUtil;

import java.math.BigDecimal;
import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordResp, BaseViewHolder> {

	/**
	 * Type codes are compared with the integer parsed from getType(). Only ORDER_REFUND,
	 * OFFLINE_REFUND, ACT_GIVE_AWAY and PARTNER_BUY select their own branch; every other value,
	 * including the unused codes here, takes the default branch.
	 */
	public static final int UNPAID         = 0;
	public static final int WECHAT_PAY     = 1;
	public static final int ALIPAY         = 2;
	public static final int OFFLINE        = 3;
	public static final int ACT_GIVE_AWAY  = 4;  //活动赠送
	public static final int ORDER_REFUND   = 5;  //订单退款
	public static final int OFFLINE_REFUND = 6;  //线下充值退款
	public static final int SHARE_WITHDRAWAL = 7;//提现金额
	public static final int PARTNER_BUY = 8;//会籍卡购买

	public RechargeRecordAdapter(@Nullable List<RechargeRecordResp> data) {
		super(R.layout.item_recharge_record, data);
	}

	@Override
	public void convert(BaseViewHolder helper, RechargeRecordResp item) {
		try {

			LinearLayout llGive = helper.getView(R.id.linear_gift);
			// A null or non-numeric type throws here, and the catch at the end swallows it, so no
			// view in the row is rebound.
			int         type    = Integer.valueOf(item.getType());
			MDDLogUtil.v("type",type);
			String      title   = item.getRechargeType();
			String      actualAmount    = item.getActualAmount();
			String      giftAmount    = item.getGiftAmount();
			String      price = item.getPrice();
			String      payTime = item.getPayTime();
			String validTime=item.getExpireTime();
			helper.setText(R.id.tv_recharge_status,item.getRechargeTitle());
			// Refund rows hide the gift row without looking at giftAmount, so a bad gift amount
			// cannot throw for them.
			if (type == ORDER_REFUND || type == OFFLINE_REFUND) { //特殊处理订单退款或者线下充值退款
				helper.setText(R.id.item_record_TvPrice, "+ " + actualAmount + "元")
						.setText(R.id.item_record_TvWay, "退款金额" + ":  ¥" + price)
						.setText(R.id.item_record_TvPayTime, payTime);
				llGive.setVisibility(View.GONE);
			}else if(type ==ACT_GIVE_AWAY || type == PARTNER_BUY){
				helper.setText(R.id.item_record_TvPrice, "+ " + actualAmount + "元")
						.setText(R.id.item_record_TvWay, title+"购买: " + " ¥" + price)
						.setText(R.id.item_record_TvPayTime, payTime);

				// new BigDecimal throws on a null or empty giftAmount, leaving the gift row
				// untouched after the price texts above are already set. For example, "0.00" hides
				// the row, while "5" shows it as 赠送金额:  ¥5.
				if (new BigDecimal(giftAmount).doubleValue() <= 0.0) {
					llGive.setVisibility(View.GONE);
				}else {
					llGive.setVisibility(View.VISIBLE);
					helper.setText(R.id.item_record_TvGivePrice, "赠送金额: " + " ¥" + item.getGiftAmount())
							.setText(R.id.item_record_TvValidityDate, validTime);
				}
			}else{
				// Only this branch substitutes "0" for an empty or null amount before it is
				// displayed.
				if (TextUtils.isEmpty(actualAmount)) {
					actualAmount = "0";
				}
				// A 线下 title hides the gift row before giftAmount is parsed, so the parse cannot
				// throw for such rows.
				if (TextUtils.equals(title,"线下")){
					llGive.setVisibility(View.GONE);
				}else if (new BigDecimal(giftAmount).doubleValue() <= 0.0) {
					llGive.setVisibility(View.GONE);
				}else {
					llGive.setVisibility(View.VISIBLE);
					helper.setText(R.id.item_record_TvGivePrice, "赠送金额: " + " ¥" + item.getGiftAmount())
							.setText(R.id.item_record_TvValidityDate, validTime);
				}
				helper.setText(R.id.item_record_TvPrice, "+ " + actualAmount + "元")
						.setText(R.id.item_record_TvWay, title+"："+"¥" + price)
						.setText(R.id.item_record_TvPayTime, payTime);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
