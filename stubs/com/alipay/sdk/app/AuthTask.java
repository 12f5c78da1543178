// Stand-in for the Alipay SDK com.alipay.sdk.app.AuthTask: sign-in with no Alipay behind it.
// authV2 answers "6001" (cancelled) unless a test has set an auth code with setTestAuthCode, then
// "9000" with result "success=true&result_code=200&auth_code=<code>".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static String testAuthCode;

    public AuthTask(Activity activity) {
    }

    /** For tests: the auth code the following sign-ins return; null makes them cancel. */
    public static void setTestAuthCode(String authCode) {
        testAuthCode = authCode;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (testAuthCode != null) {
            result.put("resultStatus", "9000");
            result.put("result", "success=true&result_code=200&auth_code=" + testAuthCode);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
