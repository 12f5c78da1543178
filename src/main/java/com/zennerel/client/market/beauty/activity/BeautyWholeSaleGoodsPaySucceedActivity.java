/*
 * Shows the screen after a payment. onCreate reads the order id, order number, payment source and
 * succeedType from the launch extras, relabels the right button, and asks the server for
 * pay-success details. The response fills successResp and the order-number label. onClick then
 * routes the back arrow, left button and right button by succeedType and by the order-number
 * prefix. currentOrderNumber takes that number from successResp, or from the extras when the
 * response did not provide one.
 */
package com.zennerel.client.market.beauty.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEarnGroupOrderNavRootActivity;
import com.zennerel.client.market.fifthGeneration.activity.FifthGenerationIdentifyActivity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.PaySuccessResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.ReimburseOrderCenterActivity;

import core.base.application.AppManager;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.LinkedHashMap;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 支付成功
 */

public class BeautyWholeSaleGoodsPaySucceedActivity extends BaseRootActivity
{
	@BindView(R.id.iv_back)
	public ImageView ivBack;
	@BindView(R.id.tv_title_name)
	public TextView  tvTitleName;
	@BindView(R.id.rl_paysucceed_nav_bar)
	public RelativeLayout rlPaysucceedNavBar;
	@BindView(R.id.tv_order_num)
	public TextView tvOrderNum;
	@BindView(R.id.txv_left)
	public TextView txvLeft;
	@BindView(R.id.txv_right)
	public TextView txvRight;

	/**
	 * Read by currentOrderNumber, which prefers it over the extras. It is written only in the
	 * request callback on the main thread.
	 */
	public PaySuccessResp successResp;

	/**
	 * 请求支付成功信息的接口
	 */
	private void sendHttpPaySuccessRequest(String orderId, String orderNumber, String payFrom, String businessId) {
		// observeOn delivers the callbacks on the main thread, which they need because they update
		// views and show toasts.
		HttpUtil.getPaySuccessShow(orderId, orderNumber, payFrom).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<PaySuccessResp>>() {
			@Override
			public void onConnectionTimeout(String message) {
				super.onConnectionTimeout(message);
				showToast(message);
			}

			@Override
			public void onError(int status, String response, String message) {
				// The user sees the response text in a toast, not the message argument.
				showToast(response);
			}

			@Override
			public void onSuccess(BaseEntity<PaySuccessResp> baseEntity) {
				try {
					// successResp remains null if the response has no data. The txv_right handler
					// then falls back to the order number passed in the extras.
					successResp = baseEntity.getData();
					if (successResp == null) return;

					String orderNumber = successResp.getOrderNumber();
					tvOrderNum.setText("订单编号：" + orderNumber);

					// The same NE prefix makes onClick send the right button to the main tab
					// alone, so the label is changed to match that route.
					if(orderNumber.startsWith("NE"))
					{
						txvRight.setText("查看领取记录");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@OnClick({R.id.iv_back, R.id.txv_left,R.id.txv_right})
	public void onClick(View p_v) {
		int p_vId = p_v.getId();
		if (p_vId == R.id.iv_back || p_vId == R.id.txv_left) {//返回
			// The value stays -1 when the extra is missing or not an Integer, because the failed
			// unboxing or cast is caught. That case takes the final else branch.
			int succeedType = -1;
			try {
				succeedType = (int) getExtraParameterForKey("succeedType");
			} catch (Exception e) {

			}
			try {

				// Example: with succeedType 36 the app returns to FifthGenerationIdentifyActivity,
				// and with a missing extra (-1) it opens the main tab.
				if (succeedType == 35) {
					finishToDesignateRootActivity();
				} else if(succeedType == 36)
				{
					AppManager.getInstance().backToActivity(FifthGenerationIdentifyActivity.class, null);
				}
				else {
					MainTabAty.toMainTabActivity();
				}

			} catch (Exception e) {
			}
		} else if (p_vId == R.id.txv_right)
		{
			int succeedType = -1;
			try {
				succeedType = (int) getExtraParameterForKey("succeedType");
			} catch (Exception e) {

			}

			try {
				// For type 35 the main tab opens first and the order list starts above it. Prefix
				// NF selects index 0, NI selects index 1, and any other number starts the list
				// with no extras.
				if (succeedType == 35) {
					MainTabAty.toMainTabActivity();
					String orderNumber = currentOrderNumber();

					if(orderNumber.startsWith("NF"))
					{
						LinkedHashMap<String, Object> parameterMap = getAllExtraParameter();
						// p_selectedIndex is put into the map as a String, not an int.
						parameterMap.put("p_selectedIndex", "0");
						BaseRootActivity.start(mContext, parameterMap, ShoppingEarnGroupOrderNavRootActivity.class);
					}else if(orderNumber.startsWith("NI"))
					{
						LinkedHashMap<String, Object> parameterMap = getAllExtraParameter();
						parameterMap.put("p_selectedIndex", "1");
						BaseRootActivity.start(mContext, parameterMap, ShoppingEarnGroupOrderNavRootActivity.class);
					}else
					{
						BaseRootActivity.start(mContext, null, ShoppingEarnGroupOrderNavRootActivity.class);
					}



				} else if(succeedType == 36)
				{
					MainTabAty.toMainTabActivity();
				}
				else {
					// Example: if successResp is null and the extra orderNumber is NE1, only the
					// main tab opens. Any other number, including an empty one, also starts the
					// reimburse order center.
					String orderNumber = currentOrderNumber();
					if(orderNumber.startsWith("NE"))
					{
						MainTabAty.toMainTabActivity();
					}else
					{
						MainTabAty.toMainTabActivity();
						ReimburseOrderCenterActivity.start(mContext);
					}
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Prefers the server's number and falls back to the extra. It never returns null, because a
	 * missing or non-String extra gives an empty string, for which every startsWith check is
	 * false.
	 */
	private String currentOrderNumber() {
		String orderNumber = successResp != null ? successResp.getOrderNumber() : null;
		if (orderNumber == null) {
			Object extra = getExtraParameterForKey("orderNumber");
			orderNumber = extra instanceof String ? (String) extra : "";
		}
		return orderNumber;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beauty_whole_sale_goods_pay_succeed);
		ButterKnife.bind(this);
		MddStatusBarUtils.setStatusBarDarkMode(true, this);
		MddStatusBarUtils.setPaddingForStatusBar(this, rlPaysucceedNavBar, 20);
		// Unlike succeedType, these casts are not guarded, so these extras must be Strings when
		// present.
		String orderId = (String) getExtraParameterForKey("orderId");
		String orderNumber = (String) getExtraParameterForKey("orderNumber");
		String payFrom = (String) getExtraParameterForKey("payFrom");
		try {


			int succeedType = (int) getExtraParameterForKey("succeedType");
			// Only type 36 relabels the right button here, and onClick sends that button straight
			// to the main tab for 36.
			if (succeedType == 36) {
				txvRight.setText("返回首页");
			}
		}catch (Exception e){

		}
		// The request runs on every onCreate and its callback writes to views bound above, so it
		// must follow ButterKnife.bind.
		sendHttpPaySuccessRequest(orderId, orderNumber, payFrom, "");
	}


}
