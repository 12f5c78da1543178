/*
 * Builds HTTP GET and POST requests, runs them asynchronously on one shared OkHttp client and
 * hands results back on the Android main thread. GET helpers use the caller's URL as given, with
 * optional query pairs. POST helpers first pass caller parameters through buildParams, which
 * merges them over default fields and adds a signature, then encode them as a form or multipart
 * body against a base host. Every request ends in enqueueAny, which delivers a loosely parsed JSON
 * value, or in enqueueBean, which builds a NetRequestResponseBean and branches on its respCode.
 */
package com.zennerel.client.utils.netRequest;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.network.api.ApiManager;
import com.zennerel.client.utils.Text.TextTool;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class NetRequestManager {
    /**
     * Set on the first getInstance call and returned by every later one.
     */
    public static NetRequestManager instance;
    /**
     * One client serves every call this manager makes, so all requests pass through
     * ApiManager.backendInterceptor and share this client's connection pool.
     */
    public OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ApiManager.backendInterceptor).build();
    /**
     * OkHttp runs its Callback on a background thread, so results are posted through this
     * main-looper handler and callers' callbacks can touch the UI.
     */
    public final Handler handler= new Handler(Looper.getMainLooper());
    /**
     * Creates the instance on first use; later calls return that same object.
     */
    public static NetRequestManager getInstance(){
        if (instance == null){
            instance = new NetRequestManager();
        }
        return instance;
    }
    /**
     * getNetInfoWithUrl
     * @param url            url
     * @param callBack       Get the response result and perform related operations
     */
    public void getAny(String url,NetRequestAnyResponseCallBack callBack){
        // The URL is used exactly as passed: no base host or signed parameters are added, unlike
        // the POST helpers.
        Request request = new Request.Builder().url(url).build();
        enqueueAny(request,callBack);
    }
    /**
     * Same as getAny, but the body is parsed into a NetRequestResponseBean using the callback's
     * responseType and routed by respCode in enqueueBean.
     */
    public void getBean(String url, NetRequestResponseBeanCallBack callBack){
        Request request = new Request.Builder().url(url).build();
        enqueueBean(request,callBack);
    }

    /**
     * Appends params as a query string in map insertion order; params must not be null because
     * size() is called on it. For url "u" and {a=1, b=2} the result is "u?a=1&b=2&", keeping the
     * trailing ampersand, and keys and values are joined as given with no escaping here. An empty
     * map leaves the URL unchanged.
     */
    public void getAnyWithParams(String url, LinkedHashMap<String,String> params,NetRequestAnyResponseCallBack callBack){
        StringBuffer sb = new StringBuffer(url);
        if (params.size() > 0) sb.append("?");
        for (Map.Entry<String,String> entry : params.entrySet()){
            sb.append(entry.getKey() + "=" + entry.getValue() + "&");
        }
        String jointUrl = sb.toString();
        Request request = new Request.Builder().url(jointUrl).build();
        enqueueAny(request,callBack);
    }

    /**
     * Builds the query string the same way as getAnyWithParams and delivers the result as a bean
     * through enqueueBean.
     */
    public void getBeanWithParams(String url,LinkedHashMap<String,String> params, final NetRequestResponseBeanCallBack callBack){
        StringBuffer sb = new StringBuffer(url);
        if (params.size() > 0) sb.append("?");
        for (Map.Entry<String,String> entry : params.entrySet()){
            sb.append(entry.getKey() + "=" + entry.getValue() + "&");
        }
        String jointUrl = sb.toString();
        Request request = new Request.Builder().url(jointUrl).build();
        enqueueBean(request,callBack);
    }

    /**
     * Posts only the default signed fields from buildParams, with no caller parameters. url is
     * relative and is appended to the API base, which already ends in a slash.
     */
    @SuppressWarnings({"unchecked"})
    public void postAny(String url,final NetRequestAnyResponseCallBack callBack){
        FormBody.Builder formBody = new FormBody.Builder();
        Map<String, String> tempParams = buildParams(new LinkedHashMap<String, String>());
        for (Map.Entry<String, String> entry : tempParams.entrySet()){
            formBody.add(entry.getKey(),entry.getValue());
        }
        RequestBody body = formBody.build();

        String realurl = "https://api.example/" + url;
        Request request = new Request.Builder().url(realurl).post(body).build();
        enqueueAny(request,callBack);
    }
    /**
     * Same body and URL handling as postAny, but the response is delivered as a bean through
     * enqueueBean.
     */
    @SuppressWarnings({"unchecked"})
    public void postBean(String url,final NetRequestResponseBeanCallBack callBack){
        FormBody.Builder formBody = new FormBody.Builder();
        Map<String, String> tempParams = buildParams(new LinkedHashMap<String, String>());
        for (Map.Entry<String, String> entry : tempParams.entrySet()){
            formBody.add(entry.getKey(),entry.getValue());
        }
        RequestBody body = formBody.build();
        String realurl = "https://api.example/" + url;
        Request request = new Request.Builder().url(realurl).post(body).build();
        enqueueBean(request,callBack);
    }
    /**
     * Sends the signed parameters as a multipart form, one text part per entry in map order.
     * Unlike the form helpers, it does not pass values through TextTool.convert.
     */
    @SuppressWarnings({"unchecked"})
    public void postMultipart(String url, final LinkedHashMap<String,String> params, final NetRequestAnyResponseCallBack callBack){
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        Map<String, String> tempParams = buildParams(params);
        if (tempParams != null) {
            Set<String> keys = tempParams.keySet();
            for (String key : keys) {
                multipartBodyBuilder.addFormDataPart(key, tempParams.get(key));
            }
        }
        MultipartBody body = multipartBodyBuilder.build();
        String realurl = "https://api.example/" + url;
        Request request = new Request.Builder().url(realurl).post(body).build();
        enqueueAny(request,callBack);
    }

    /**
     * Form POST to the API base. buildParams merges and signs params, then each value goes through
     * TextTool.convert before it is added. urlStr is always treated as relative here, even when it
     * is a full URL.
     */
    @SuppressWarnings("unchecked")
    public void postFormBean(String urlStr, final LinkedHashMap<String, String> params, final NetRequestResponseBeanCallBack callBack){
        FormBody.Builder formBody = new FormBody.Builder();
        Map<String, String> tempParams = buildParams(params);
        if (tempParams.size() > 0) {
            for (Map.Entry<String, String> entry : tempParams.entrySet()) {
                String key = entry.getKey();
                String valueStr = entry.getValue();
                // If converting or adding throws, only that entry is left out of the body and the
                // rest are still sent. The signature was computed from the values before
                // conversion.
                try {
                    valueStr = TextTool.convert(valueStr, "");
                    formBody.add(key,valueStr);
                } catch (Exception e) {
                }
            }
        }
        RequestBody requestBody = formBody.build();
        String realURLString = "https://api.example/" + urlStr;
        Request request = new Request.Builder()
                .url(realURLString)
                .post(requestBody)
                .build();

        enqueueBean(request,callBack);
    }

    /**
     * Builds the body exactly as postFormBean does; only the URL rule differs.
     */
    @SuppressWarnings("unchecked")
    public void postFormRaw(String urlStr,final LinkedHashMap<String, String> params, final NetRequestResponseBeanCallBack callBack){
        FormBody.Builder formBody = new FormBody.Builder();
        Map<String, String> tempParams = buildParams(params);
        if (tempParams.size() > 0) {
            for (Map.Entry<String,String> entry : tempParams.entrySet()) {
                String key = entry.getKey();
                String valueStr = entry.getValue();
                try {
                    valueStr = TextTool.convert(valueStr, "");
                    formBody.add(key,valueStr);
                } catch (Exception e) {
                }
            }
        }
        RequestBody requestBody = formBody.build();
        // api/index/* 为相对路径，与其他表单请求一样发往接口主机；完整 URL 原样使用
        String realURLString = urlStr.startsWith("http") ? urlStr : "https://api.example/" + urlStr;
        Request request = new Request.Builder()
                .url(realURLString)
                .post(requestBody)
                .build();
        enqueueBean(request,callBack);
    }

    /**
     * Same body building as postFormBean, but relative paths go to the wap base.
     */
    @SuppressWarnings({"unchecked"})
    public void postFormWap(String urlStr,final LinkedHashMap<String, String> params, final NetRequestResponseBeanCallBack callBack){
        FormBody.Builder formBody = new FormBody.Builder();
        Map<String, String> tempParams = buildParams(params);
        if (tempParams.size() > 0) {
            for (Map.Entry<String,String> entry : tempParams.entrySet()) {
                String key = entry.getKey();
                String valueStr = entry.getValue();
                try {
                    valueStr = TextTool.convert(valueStr, "");
                    formBody.add(key,valueStr);
                } catch (Exception e) {
                }
            }
        }
        RequestBody requestBody = formBody.build();
        String realURLString;
        // The wap base has no trailing slash, so a relative path must start with one, for example
        // "/easyapi/x", which is appended directly.
        if (!urlStr.startsWith("http")){
            realURLString = "https://wap.example" + urlStr;
        } else {
            realURLString = urlStr;
        }
        Request request = new Request.Builder()
                .url(realURLString)
                .post(requestBody)
                .build();
        enqueueBean(request,callBack);
    }
    /**
     * Same as postFormRaw: a full URL passes unchanged and anything else is appended to the API
     * base. Because that base ends in a slash, urlStr should not start with one; request strips
     * it.
     */
    @SuppressWarnings({"unchecked"})
    public void postFormHttp(String urlStr,final LinkedHashMap<String, String> params, final NetRequestResponseBeanCallBack callBack){
        FormBody.Builder formBody = new FormBody.Builder();
        Map<String, String> tempParams = buildParams(params);
        if (tempParams.size() > 0) {
            for (Map.Entry<String,String> entry : tempParams.entrySet()) {
                String key = entry.getKey();
                String valueStr = entry.getValue();
                try {
                    valueStr = TextTool.convert(valueStr, "");
                    formBody.add(key,valueStr);
                } catch (Exception e) {
                }
            }
        }
        RequestBody requestBody = formBody.build();
        String realURLString;
        if (!urlStr.startsWith("http")){
            realURLString = "https://api.example/" + urlStr;
        } else {
            realURLString = urlStr;
        }
        Request request = new Request.Builder()
                .url(realURLString)
                .post(requestBody)
                .build();
        enqueueBean(request,callBack);
    }
    /**
     * 表单请求：/easyapi 路径走 wap 主机，其余与 postFormHttp 相同（完整 URL 原样，相对路径走接口主机）
     */
    public void request(String urlStr, final LinkedHashMap<String, String> params, final NetRequestResponseBeanCallBack callBack){
        // Examples: "/easyapi/pay" keeps its slash for the wap base. "/user/info" becomes
        // "user/info", so the API base and the path join with a single slash. A full URL does not
        // start with "/" and passes to postFormHttp unchanged.
        if (urlStr.startsWith("/easyapi")) {
            postFormWap(urlStr, params, callBack);
        } else {
            postFormHttp(urlStr.startsWith("/") ? urlStr.substring(1) : urlStr, params, callBack);
        }
    }

    /**
     * Runs the call asynchronously and posts each outcome to the main thread. With a null callback
     * the response body is never read.
     */
    private void enqueueAny(Request request, final NetRequestAnyResponseCallBack callBack) {
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull final IOException e) {
                if (callBack != null) {
                    NetRequestManager.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On a network-level failure there is no parsed value; the IOException
                            // message is passed as the text.
                            callBack.onFailure(null, e.getMessage(), new RuntimeException("获取到服务的错误状态"));
                        }
                    });
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                if (callBack != null){
                    if (response.isSuccessful()){
                        try {
                            // The body is read and parsed on OkHttp's thread. Gson with
                            // Object.class yields maps, lists, strings, doubles, booleans or null,
                            // so callers must cast the result.
                            final String responseString  =  response.body().string();
                            final Object result = new Gson().fromJson(responseString,Object.class);

                            NetRequestManager.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onSuccess(result, responseString);
                                }
                            });
                        } catch (final Exception responseException) {
                            NetRequestManager.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onFailure(null, responseException.getMessage(), new RuntimeException(""));
                                }
                            });
                        }
                    } else {
                        final String responseString  =  response.body().string();
                        // 错误页不一定是 JSON (如 HTML)：解析失败也照样回调 onFailure
                        try {
                            new Gson().fromJson(responseString,Object.class);
                        } catch (Exception e) {}
                        // Callers receive the raw error body as the message, whatever its format.
                        NetRequestManager.this.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(null, responseString, new RuntimeException(""));
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * Parses 2xx bodies into a NetRequestResponseBean typed by callBack.responseType and branches
     * on respCode. Codes 1000 and 9991 reach onSuccess; any other code reaches onFailure with a
     * null exception. Non-2xx statuses and network errors also end in onFailure.
     */
    private void enqueueBean(Request request, final NetRequestResponseBeanCallBack callBack){
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull final IOException e) {
                if (callBack != null){
                    NetRequestManager.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On a network failure a fresh bean carries an empty respContent and
                            // the exception message in failMessage.
                            NetRequestResponseBean<?> bean = new NetRequestResponseBean<>();
                            bean.respContent = "";
                            bean.failMessage = e.getMessage();
                            callBack.onFailure(bean,e);
                        }
                    });
                }
            }
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                if (callBack != null){
                    if (response.isSuccessful()){
                        final String resultString = response.body().string();
                        // respCode comes from the bean constructor. It maps code "0" with a
                        // result, or "1" without one, to 1000, and an empty body gives -1, which
                        // falls to the default branch.
                        final NetRequestResponseBean bean = new NetRequestResponseBean<>(resultString,callBack.responseType);
                        switch (bean.respCode){
                            case 1000:
                                NetRequestManager.this.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callBack.onSuccess(bean);
                                    }
                                });
                                break;
                            // 9991 clears the stored login before the callback; clearUser runs on
                            // the OkHttp thread and its exceptions are ignored. Callers still get
                            // onSuccess, so they must check respCode themselves.
                            case 9991:
                                try {
                                    LoginController.clearUser();
                                } catch (Exception e) {}
                                NetRequestManager.this.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callBack.onSuccess(bean);
                                    }
                                });
                                break;
                            // Any other code goes to onFailure. This includes 0, which a body gets
                            // when it has neither respCode nor a code that maps to 1000.
                            default:
                                NetRequestManager.this.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (bean.data == null){
                                            // 没有解析出数据时，把原始返回内容作为 respContent
                                            if (resultString != null){
                                                String resultData = resultString;
                                                bean.respContent = resultData;
                                                callBack.onFailure(bean,null);
                                            } else {
                                                callBack.onFailure(bean,null);
                                            }
                                        } else {
                                            callBack.onFailure(bean,null);
                                        }
                                    }
                                });
                                break;
                        }
                    } else {
                        // For a non-2xx status only respContent is filled, with the raw error
                        // body; data and respCode keep their defaults.
                        final NetRequestResponseBean bean = new NetRequestResponseBean<>();
                        bean.respContent = response.body().string().toString();
                        NetRequestManager.this.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(bean,new RuntimeException("获取到服务的错误状态"));
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     *  post 请求 URL  签名参数方法
     */
    private LinkedHashMap<String,String> buildParams(LinkedHashMap<String, String> paramsMap) {
        // Returns a new map holding, in order: the default fields, the login token, user id and
        // mobile when available, the current time, the caller's entries, and last the signature.
        // putAll keeps a default key's original position but takes the caller's value, and
        // paramsMap itself is not modified.
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("apiv", "2.1.7");
        params.put("","217");
        params.put("","2");
        params.put("","0");
        String token = LoginController.getToken();
        // The token is added only when it is non-empty.
        if(!TextUtils.isEmpty(token)) params.put("token", token);
        // If reading the user id or mobile throws, the fields already added stay and the rest are
        // skipped.
        try {
            params.put("userid", LoginController.getUserId());
            params.put("mobile", LoginController.getMobile());
        } catch (Exception e) {}
        // Unix time in whole seconds, as a decimal string.
        long second = System.currentTimeMillis()/1000;
        params.put("time",second+"");
        params.put("p_debug","1");
        String lastSign = "";
        if (paramsMap != null && paramsMap.size() > 0) params.putAll(paramsMap);
        // Builds the signing string in map order from each entry whose value is non-null and whose
        // key passes the exclusion checks. Each such entry contributes the first character of its
        // key plus at most the first ten characters of its value: key "name" with value
        // "abcdefghijkl" adds "nabcdefghij".
        for (Map.Entry<String,String> entry : params.entrySet()){
            String param = entry.getKey();
            String val = entry.getValue();
            if (val == null) continue;
            boolean isFirstExcluded = param.equals("");
            boolean isSecondExcluded = param.equals("");
            boolean isThirdExcluded = param.equals("");
            boolean hasExcludedPrefix = param.startsWith("");
            if (!isFirstExcluded && !isThirdExcluded && !hasExcludedPrefix && !isSecondExcluded){
                if (val.length() > 10){
                    val = val.substring(0,10);
                }
                String temp = param.substring(0,1) + val;
                lastSign = lastSign + temp;
            }
        }
        lastSign = "" + lastSign + "";
        // The digest is computed after the loop, so the entry put at the end is not part of its
        // own input.
        lastSign = hash(lastSign);
        params.put("",lastSign);
        return params;
    }
    /**
     * Trims the input, digests its bytes in the platform default charset and returns the digest as
     * lowercase hex through toHex. If the algorithm is unavailable, it returns the input unhashed.
     */
    private String hash(String plainText) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("");
            md.update(plainText.trim().getBytes());
            String hashString = toHex(md.digest());
            return hashString;
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return  plainText;
        }
    }
    /**
     * Writes two lowercase hex digits per byte, high nibble first. Masking before the shift drops
     * sign extension: byte -1 (0xFF) gives index 15 twice and yields "ff", and 0x3C yields "3c".
     */
    private String toHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder(buffer.length * 2);
        for (byte b : buffer) {
            sb.append(hexDigits[(b & 0xf0) >>> 4]);
            sb.append(hexDigits[b & 0x0f]);
        }
        return sb.toString();
    }
    public final static String emptyStringA = "";
    public final static String emptyStringD = "";
    public final static String emptyStringB = "";
    public final static String emptyStringC = "";
    /**
     * Lookup table that toHex uses to turn values 0 to 15 into characters.
     */
    public final static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}
