/*
 * Starts Alipay payment and Alipay login authorization on a new background thread, then hands the
 * SDK's result map back to the main thread through a Handler on the main looper. Payment results
 * are sorted by their resultStatus into the success, dealing, cancel or error calls of
 * AlipayResultCallBack. Authorization results also parse the result string for result_code and
 * auth_code before calling OnAliPayLoginAuthorizeListener. The caller needs an Activity for the
 * SDK tasks, and the no-argument pay() relies on the order info and callback given to the
 * three-argument constructor.
 */
package com.zennerel.client.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付及授权登录：在子线程调起支付宝SDK,结果回到主线程回调
 */
public class AliPayUtils {

    //结果码
    public static final String RESULT_STATUS_SUCCESS = "9000";
    /**
     * Values compared against the result map's resultStatus entry in handlePayResult and
     * handleAuthResult.
     */
    public static final String RESULT_STATUS_DEALING = "8000";
    public static final String RESULT_STATUS_FAILED = "4000";
    public static final String RESULT_STATUS_CANCEL = "6001";
    public static final String RESULT_STATUS_NET_ERROR = "6002";
    //授权成功时的resultCode
    public static final String AUTH_RESULT_CODE_SUCCESS = "200";

    //错误码
    public static final int ERROR_RESULT = 1;   //支付结果解析错误
    /**
     * Codes passed to AlipayResultCallBack.onError; any resultStatus not matched below reports
     * ERROR_PAY.
     */
    public static final int ERROR_PAY = 2;      //支付失败
    public static final int ERROR_NETWORK = 3;  //网络连接错误

    /**
     * Handed to every PayTask and AuthTask this object creates.
     */
    private final Activity activity;
    /**
     * Bound to the main looper, so every callback and listener call runs on the UI thread even
     * though the SDK call runs on a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read only by the no-argument pay(); both stay null when the single-argument constructor is
     * used.
     */
    private String orderInfo;
    private AlipayResultCallBack callBack;

    public AliPayUtils(Activity activity) {
        this.activity = activity;
    }

    public AliPayUtils(Activity activity, String orderInfo, AlipayResultCallBack callBack) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callBack = callBack;
    }

    /**
     * 服务端返回的订单串已签名,原样作为支付参数
     */
    public String preparePayInfo(String orderInfo) {
        // A null order becomes an empty string; any other value passes through unchanged, since
        // the server has already signed it.
        return orderInfo == null ? "" : orderInfo;
    }

    /**
     * Alias of preparePayInfo, as are the three methods below.
     */
    public String getPayInfo(String orderInfo) {
        return preparePayInfo(orderInfo);
    }

    public String buildPayParam(String orderInfo) {
        return preparePayInfo(orderInfo);
    }

    public String buildPayParams(String orderInfo) {
        return preparePayInfo(orderInfo);
    }

    public String formatOrderInfo(String orderInfo) {
        return preparePayInfo(orderInfo);
    }

    /**
     * 以构造时传入的订单信息支付
     */
    public void pay() {
        // Forwards the stored order and callback to the two-argument pay.
        pay(orderInfo, callBack);
    }

    public void pay(final String payInfo, final AlipayResultCallBack callBack) {
        // Each call starts its own thread because payV2 blocks until the payment flow ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                final Map<String, String> result = payTask.payV2(payInfo, true);
                // The result map is final, so the posted Runnable can carry it to the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handlePayResult(result, callBack);
                    }
                });
            }
        }).start();
    }

    private void handlePayResult(Map<String, String> result, AlipayResultCallBack callBack) {
        // With no callback the result is dropped silently.
        if (callBack == null) {
            return;
        }
        // A null map and a missing key both leave resultStatus null, which the next check reports
        // as ERROR_RESULT.
        String resultStatus = result == null ? null : result.get("resultStatus");
        if (TextUtils.isEmpty(resultStatus)) {
            callBack.onError(ERROR_RESULT);
        } else if (RESULT_STATUS_SUCCESS.equals(resultStatus)) {
            callBack.onSuccess();
        } else if (RESULT_STATUS_DEALING.equals(resultStatus)) {
            callBack.onDealing();
        } else if (RESULT_STATUS_CANCEL.equals(resultStatus)) {
            callBack.onCancel();
        } else if (RESULT_STATUS_NET_ERROR.equals(resultStatus)) {
            callBack.onError(ERROR_NETWORK);
        } else {
            // Covers RESULT_STATUS_FAILED ("4000") as well as any status not listed above.
            callBack.onError(ERROR_PAY);
        }
    }

    /**
     * 支付宝授权登录,成功时回调auth_code
     */
    public void loginAuthorize(final String authInfo, final OnAliPayLoginAuthorizeListener listener) {
        // Same threading as pay: authV2 blocks on the worker thread and the result is posted to
        // the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(activity);
                final Map<String, String> result = authTask.authV2(authInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleAuthResult(result, listener);
                    }
                });
            }
        }).start();
    }

    public void authorize(String authInfo, OnAliPayLoginAuthorizeListener listener) {
        loginAuthorize(authInfo, listener);
    }

    private void handleAuthResult(Map<String, String> result, OnAliPayLoginAuthorizeListener listener) {
        if (listener == null) {
            return;
        }
        // Guarding on a null map keeps both lookups from throwing; a null status then fails the
        // check below before result.get is reached again.
        String resultStatus = result == null ? null : result.get("resultStatus");
        String authCode = result == null ? null : getValue(result.get("result"), "auth_code");
        // Success needs all three: status "9000", result_code "200" inside the result string, and
        // a non-empty auth_code; anything else calls onAuthorizationFailure.
        if (RESULT_STATUS_SUCCESS.equals(resultStatus)
                && AUTH_RESULT_CODE_SUCCESS.equals(getValue(result.get("result"), "result_code"))
                && !TextUtils.isEmpty(authCode)) {
            listener.onAuthorizedSuccess(authCode);
        } else {
            listener.onAuthorizationFailure();
        }
    }

    /**
     * 从 key1=value1&key2=value2 格式的结果串中取值
     */
    private static String getValue(String content, String key) {
        // Null or empty content returns null, so callers see the same result as for a missing key.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Only the first item whose name matches is returned.
        for (String item : content.split("&")) {
            // Matching on key plus "=" keeps a key from matching a longer name that only starts
            // with it, such as auth_code against auth_code_x.
            if (item.startsWith(key + "=")) {
                String value = item.substring(key.length() + 1);
                // One pair of surrounding double quotes is removed, e.g. auth_code="abc" gives
                // abc; a lone quote (length 1) is kept as is.
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    /**
     * 支付结果回调
     */
    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onCancel();

        void onError(int errorCode);
    }

    /**
     * 授权登录结果回调
     */
    public interface OnAliPayLoginAuthorizeListener {
        void onAuthorizedSuccess(String authCode);

        void onAuthorizationFailure();
    }
}
