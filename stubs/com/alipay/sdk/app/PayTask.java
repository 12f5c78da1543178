// Stand-in for the Alipay SDK com.alipay.sdk.app.PayTask: billing with no Alipay behind it.
// payV2 answers "6001" (the user left without paying) unless a test has called setTestPaid(true),
// then "9000" (paid). The answer map has the SDK's keys: resultStatus, result, memo.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean testPaid;

    public PayTask(Activity activity) {
    }

    /** For tests: whether the following payments succeed. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (testPaid) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
