/*
 * Receives WeChat's payment result. The SDK routes the launching or re-delivered intent into
 * onResp, which builds a Chinese status text from the error code. On success it also posts a mine
 * event with code 103 and sends a pay-success notice. It then forwards the raw code to the
 * WXPayHelper singleton when one exists, shows the text as a toast and closes the screen. onReq
 * does nothing.
 */
package com.zennerel.platform.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.MineEvent;
import com.zennerel.client.network.receiver.WeChatPaySuccessReceiver;
import com.zennerel.platform.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	public IWXAPI api;
	public onPayWeChatListener mOnPayWeChatListerner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that getIntent returns it when this activity is reused for a
		// later result.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		int errCode = resp.errCode;
		String errResult = null;
		int type = resp.getType();
		MDDLogUtil.log("resp.errCode:" + errCode + ",resp.errStr:" + resp.errStr
				+ ",type=" + type);
		String strText = "";
		// Only pay responses get the pay prefix; other types produce bare texts such as 成功.
		if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
			strText = "支付";
		}
		switch (errCode) {
			case BaseResp.ErrCode.ERR_COMM:
				errResult = strText + "启动失败";

				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				errResult = strText + "被取消";

				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				errResult = strText + "被拒绝";

				break;
			case BaseResp.ErrCode.ERR_OK:
				errResult = strText + "成功";
				EventClient.postEvent(new MineEvent(103));
				//通知客户端事件
				WeChatPaySuccessReceiver.notifyPaySuccess(getApplicationContext());

				break;
			default:
				errResult = "未知错误，" + strText + "失败";
		}

		// getInstance is null until WXPayHelper.init has run, and in that case the callback step
		// is skipped.
		if(WXPayHelper.getInstance() != null) {
			WXPayHelper.getInstance().onPayResult(errCode);
		}

		ToastUtil.show(getApplication(), errResult);
		// Finishing here means each delivered result is shown once and the screen does not stay
		// open.
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	public interface onPayWeChatListener {
		void setOnPayWeChatListeren();
	}
}
