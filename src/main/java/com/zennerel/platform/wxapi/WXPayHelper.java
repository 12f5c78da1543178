/*
 * Holds one process-wide WeChat pay client: init creates it once, and getInstance returns it, or
 * null before init. pay records the order and callback, then reports an error right away if WeChat
 * is missing or too old, a required field is empty, or sending fails. Otherwise it hands a PayReq
 * to WeChat. The outcome arrives later through WXPayEntryActivity, which calls onPayResult; that
 * method routes the code to the stored callback and then drops it.
 */
package com.zennerel.platform.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.zennerel.client.model.net.wechatResp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付工具类(单例)
 */
public class WXPayHelper {
    /**
     * 未安装微信
     */
    public static final int TYPE_NOT_INSTALLED = 1;
    /**
     * 支付参数缺失
     */
    public static final int TYPE_PARAM_MISSING = 2;
    /**
     * 支付请求发送失败
     */
    public static final int TYPE_SEND_FAILED = 3;

    public static WXPayHelper instance;
    public IWXAPI api;
    public wechatResp resp;
    public WXPayResultCallBack callback;

    public WXPayHelper(Context context) {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 检查是否安装微信客户端及微信版本是否支持支付功能
     */
    private boolean isPayAvailable() {
        // Both checks are needed: WeChat must be installed and must report an API level at or
        // above the fixed threshold.
        return api.isWXAppInstalled() && (api.getWXAppSupportAPI() >= 570425345);
    }

    public static WXPayHelper getInstance() {
        return instance;
    }

    public static void init(Context context) {
        // Later calls are ignored, so the client keeps the context that was passed first.
        if (instance == null) {
            instance = new WXPayHelper(context);
        }
    }

    public void pay(wechatResp resp, WXPayResultCallBack callback) {
        this.resp = resp;
        // The callback is stored before the checks so that onPayResult can reach it once WeChat
        // answers.
        this.callback = callback;

        if (!isPayAvailable()) {
            if(this.callback != null) {
                this.callback.onError(TYPE_NOT_INSTALLED);
            }
            return;
        }

        String appId = this.resp.getAppid();
        String mchId = this.resp.getMch_id();
        String prepayId = this.resp.getPrepay_id();
        String nonceStr = this.resp.getNonce_str();
        String timeStamp = this.resp.getTimestamp();
        String sign = this.resp.getSign();

        // All six fields must be non-empty; a null or "" value ends the call with
        // TYPE_PARAM_MISSING, and nothing is sent.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(mchId) ||
            TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(nonceStr) ||
            TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(sign)) {
            if(this.callback != null) {
                this.callback.onError(TYPE_PARAM_MISSING);
            }
            return;
        }

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = mchId;
        request.prepayId = prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        // A true result only means the request reached WeChat; the payment outcome comes later
        // through onPayResult.
        if (!api.sendReq(request) && this.callback != null) {
            this.callback.onError(TYPE_SEND_FAILED);
        }
    }

    public IWXAPI getApi() {
        return api;
    }

    public void onPayResult(int errCode) {
        if(callback == null) {
            return;
        }

        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK:
                callback.onSuccess();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                // A general WeChat failure maps to TYPE_SEND_FAILED, while other codes such as
                // ERR_AUTH_DENIED reach onError unchanged, so callers can see both TYPE_ constants
                // and raw SDK codes.
                callback.onError(TYPE_SEND_FAILED);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onCancel();
                break;
            default:
                callback.onError(errCode);
                break;
        }
        // The callback is cleared after one delivery, so a repeated response is ignored and each
        // pay call needs its own callback.
        callback = null;
    }

    public interface WXPayResultCallBack {
        void onSuccess();
        void onCancel();
        void onError(int code);
    }
}
