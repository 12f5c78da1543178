/*
 * Launches a WeChat payment from order values that the constructor copies out of a server
 * response. pay creates the PayReq and API client, copies the stored fields into the request and
 * sends it. requestPrepayId posts an MD5-signed XML order, parses the XML reply and, on SUCCESS,
 * fills and sends the same request; it depends on api and payReq having been created by pay. A
 * progress dialog covers the network call, and OnResultListener hears about failed replies.
 */
package com.zennerel.platform.wxapi;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Xml;

import com.zennerel.client.model.net.wechatResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import core.base.log.ToastUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;

import rx.android.schedulers.AndroidSchedulers;

public class WXPayUtils {
    /**
     * Set in onStart of the prepay request and dismissed in onFinish; it is null before that.
     */
    public ProgressDialog progressDialog;
    public Context context;
    public OnResultListener resultListener;

    /**
     * Collects the signing string and the returned prepay id as readable text; it grows with each
     * step and is never cleared.
     */
    public StringBuffer signLog;
    public Map<String, String> params;

    /**
     * The order values are set by the constructor and copied into the request by fillPayReq.
     */
    public String appId;
    public String mchId;
    public String prepayId;
    public String timestamp;
    public String nonceStr;
    public String sign;

    /**
     * Both are created by pay, and fillPayReq and sendPayRequest need them to be non-null.
     */
    public IWXAPI api;
    public PayReq payReq;

    /**
     * Joins the entries as key=value& in the map's own iteration order, which for a HashMap is not
     * sorted, then ends the string with key=. For example, {a=1} becomes "a=1&key=" and hashes to
     * 32 uppercase hex characters.
     */
    private String signParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> entries = params.entrySet();

        for (Map.Entry<String, String> entry : entries) {
            sb.append(entry.getKey()).append('=').append(entry.getValue())
                    .append('&');
        }
        sb.append("key=");
        signLog.append("sign str\n" + sb.toString() + "\n\n");
        String appSign = MD5Util.digest(sb.toString(), null).toUpperCase();

        return appSign;
    }

    private String generateNonceStr() {
        Random random = new Random();
        // Hashes a random number from 0 to 9999, so the nonce is always 32 lowercase hex
        // characters.
        return MD5Util.digest(String.valueOf(random.nextInt(10000)), null);

    }

    /**
     * 只用静默的方式生成签名
     */
    private String signParamsSilently(Map<String, String> params) {
        // Builds the same string and MD5 as signParams, but writes nothing to signLog.
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> entries = params.entrySet();

        for (Map.Entry<String, String> entry : entries) {
            sb.append(entry.getKey()).append('=').append(entry.getValue())
                    .append('&');
        }
        sb.append("key=");
        return MD5Util.digest(sb.toString(), null).toUpperCase();
    }

    private void fillPayReq() {
        // payReq must already exist, which pay ensures; the package value is fixed.
        payReq.appId = this.appId;
        payReq.partnerId = this.mchId;
        payReq.prepayId = this.prepayId;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = this.nonceStr;
        payReq.timeStamp = this.timestamp;
        payReq.sign = this.sign;

        Map<String, String> signParams = new HashMap<String, String>();
        signParams.put("appid", payReq.appId);
        signParams.put("noncestr", payReq.nonceStr);
        signParams.put("package", payReq.packageValue);
        signParams.put("partnerid", payReq.partnerId);
        signParams.put("prepayid", payReq.prepayId);
        signParams.put("timestamp", payReq.timeStamp);
        signParams.put("sign", payReq.sign);
    }

    /**
     * Builds the prepay order from the app id, a fresh nonce, a fixed charset, the client IP and
     * the trade type, then adds the signature before serializing; any exception yields null.
     */
    @SuppressLint("UseValueOf")
    private String buildOrderXml() {

        StringBuffer xmlBuffer = new StringBuffer();

        try {
            String nonceStr = generateNonceStr();

            xmlBuffer.append("</xml>");

            Map<String, String> params = new HashMap<String, String>();
            params.put("appid", appId);
            params.put("input_charset", "UTF-8");
            params.put("nonce_str", nonceStr);
            params.put("spbill_create_ip", "127.0.0.1");
            params.put("trade_type", "APP");
            // The signature covers only the five entries present at this point, so sign itself is
            // not part of it.
            String sign = signParamsSilently(params);
            params.put("sign", sign);

            String xmlstring = toXml(params);

            // Re-decodes the platform-default bytes as ISO-8859-1, so each byte becomes one char
            // and ASCII text passes through unchanged.
            String xmlstring2 = new String(xmlstring.toString().getBytes(),
                    "ISO8859-1");
            return xmlstring2;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Truncates to whole seconds, so 12,345 ms gives 12.
     */
    private long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    private void requestPrepayId() {

        String entity = buildOrderXml();
        String contentType = "text/plain";
        // The order XML is sent as text/plain, and the reply is handled on the main thread.
        RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), entity);
        HttpUtil.payWithWeChat(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ResponseBody>() {
                    @Override
                    public void onFinish(int flag, String msg, ResponseBody bean) {
                        super.onFinish(flag, msg, bean);
                        // Closes the dialog opened in onStart; the checks cover a dialog that was
                        // never shown or is already gone.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBody bean) {
                        String content = null;
                        try {
                            content = bean.string();
                            Map<String, String> xml = parseXml(content);
                            System.out.println(xml);
                            // parseXml returns null on malformed XML; the listener is told, and no
                            // payment is sent.
                            if (xml == null) {
                                if (resultListener != null) {
                                    resultListener.onResult();
                                }
                                return;
                            }
                            // Prefixing with "" turns a missing result_code into "null", which
                            // fails the check like any other non-SUCCESS value.
                            if (!("" + xml.get("result_code")).equals("SUCCESS")) {
                                ToastUtil.show(context, "" + xml.get("err_code_des"));
                                if (resultListener != null) {
                                    resultListener.onResult();
                                }
                                return;
                            }
                            signLog.append("prepay_id\n" + xml.get("prepay_id") + "\n\n");
                            params = xml;
                            // This needs api and payReq from an earlier pay call; the request is
                            // filled from the stored order fields.
                            fillPayReq();
                            sendPayRequest();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        progressDialog = ProgressDialog.show(context, "提示", "正在玩命加载...");
                    }
                });

    }

    private void sendPayRequest() {

        // Registers appId again before sending; the boolean result of sendReq is not checked here.
        api.registerApp(appId);
        api.sendReq(payReq);
    }

    /**
     * Wraps each entry as <key>value</key> inside <xml>, in map iteration order, with values
     * inserted as they are; {a=1} gives <xml><a>1</a></xml>.
     */
    private String toXml(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");

        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append("<" + entry.getKey() + ">");
            sb.append(entry.getValue());
            sb.append("</" + entry.getKey() + ">");
        }
        sb.append("</xml>");
        return sb.toString();
    }

    /**
     * Maps each element name below the root xml to its text, and a repeated name keeps the last
     * value. Any parse error, including a nested element where text is expected, returns null.
     */
    public Map<String, String> parseXml(String xml) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(name)) {
                            map.put(name, parser.nextText());
                        }
                        break;
                }
                event = parser.next();
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public String emptyPayInfo(Context context, Map<String, Object> value) {
        return "";
    }

    /**
     * Creates a new request and client on every call, registers appId, then fills and sends the
     * request.
     */
    public void pay(Context context) {

        this.payReq = new PayReq();
        this.api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
        fillPayReq();
        sendPayRequest();
    }

    /**
     * resp must be non-null; its six order values are copied once, so later changes to resp are
     * not seen here.
     */
    public WXPayUtils(Context context, wechatResp resp) {
        this.context = context;
        signLog = new StringBuffer();

        timestamp = resp.getTimestamp();
        prepayId = resp.getPrepay_id();
        nonceStr = resp.getNonce_str();
        appId = resp.getAppid();
        mchId = resp.getMch_id();
        sign = resp.getSign();
    }

    /**
     * Only the failed-reply paths of the prepay request call this listener; pay never does.
     */
    public void setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface OnResultListener {
        void onResult();
    }
}
