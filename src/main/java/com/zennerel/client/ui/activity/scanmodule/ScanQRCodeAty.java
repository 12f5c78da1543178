/*
 * Runs a camera QR scanner and sends each decoded text to one of several handlers. onQRCodeRead
 * turns decoding off, and the scanSuccess flag lets only the first result through until onResume,
 * a dismissed error dialog or a timeout clears it and turns decoding back on. Text with the fixed
 * host marker goes to PreferencesCenter.scanCode when it has a non-empty jump parameter. Otherwise
 * it goes to handleOldScanWithURLString, which switches on the scanType query value to open
 * merchant screens, send a network request or return a card number to the caller. Other http or
 * https text opens in a web page with the user id appended, and anything else is shown in
 * ScanResultActivity.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.fastfood.ScanFastFoodQRCodeSuccessResp;
import com.zennerel.client.model.net.scan_module.ChooseScanWayResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.UrlUtil;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.scan.activity.ScanResultActivity;
import com.zennerel.client.ui.activity.scanmodule.consumer.ScanQRCodeChooseActivity;
import com.zennerel.client.ui.activity.scanmodule.merchant.MerchantCollectionAty;
import com.zennerel.client.ui.activity.studentmodule.LoadingActivity;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.SoundManager;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Preferences.PreferencesCenterScanFailCallBack;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

import core.base.log.MDDLogUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The lifecycle drives the scanner: onResume starts the camera and decoding, and onPause stops
 * both, so decoding is live only while the screen is visible.
 */
public class ScanQRCodeAty extends TitleBarAty implements QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Tracks whether the torch is on; onBtnOpenLightClick flips it after each toggle so the icon,
     * the label and the torch stay in step.
     */
    public boolean openLight = false;
    public Animation animation;

    /**
     * operation() replaces this with each new dialog, and the confirm listeners pass whatever this
     * field holds at click time to dismissDialog.
     */
    public CommonDialog commonDialog;

    public static final int REQ_CODE = 100;
    public static final String EXTRA_QR_CODE = "qrCode";

    /**
     * Query key whose value is read as the merchant token in the old URL format and passed on as a
     * store id or a business token.
     */
    public static final String KEY_MERCHANT_TOKEN = "qo3bA5B0z";

    public static final String KEY_SEAT = "seat";
    public static final String KEY_EXPIRE_TIME = "expireTime";

    public static final String KEY_IDENTIFICATION = "identification";

    /**
     * Query key whose value picks the branch in handleOldScanWithURLString; the VALUE_ constants
     * below are the recognised values, and any other value shows the scan-failure dialog.
     */
    public static final String KEY_SCAN_TYPE = "scanType";
    public static final String VALUE_MEMBER = "member";
    public static final String VALUE_SCAN_RECHARGE = "scanRecharge";
    public static final String VALUE_SCAN_PAY = "scanPay";
    public static final String VALUE_SCAN_FAST_FOOD = "ScanFastFood";
    public static final String VALUE_SCAN_STORE = "scanStore";
    /**
     * Selects the branch that returns the consume_card parameter to the caller instead of opening
     * a new screen.
     */
    public static final String VALUE_SCAN_CARD = "payconsume";
    public static final String KEY_CONSUME_CARD_KEY = "consume_card";


    public static final String KEY_COUPON_ID = "cid";

    @BindView(R.id.qr_view)
    public QRCodeReaderView qrCodeReaderView;
    @BindView(R.id.icon_line)
    public View iconLine;
    @BindView(R.id.switch_light_btn)
    public ImageButton mSwitchLightBtn;
    @BindView(R.id.tv_open_flash)
    public TextView tvOpenFlash;

    public static final String KEY_CODE = "code";
    public static final String EXTRA_CLEAR_TOP = "key_clear_top";
    public boolean shouldPlayBeep;

    /**
     * Latch set on the first accepted decode so that repeated callbacks do nothing; onResume,
     * dismissDialog and the connection-timeout handlers clear it so scanning can resume.
     */
    public boolean scanSuccess = false;

    /**
     * Same as start(context, false): opens a scanner without clearing anything off the back stack.
     */
    public static void start(Context context) {
        start(context, false);
    }

    /**
     * With clearTop true, FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing scanner
     * in the task instead of stacking another scanner on top.
     */
    public static void start(Context context, boolean clearTop) {
        Intent it = new Intent(context, ScanQRCodeAty.class);
        if (clearTop) {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(it);
    }

    /**
     * Result-returning entry point, needed by the card branch, which ends with
     * setResult(RESULT_OK) carrying extra_card_number.
     */
    public static void startForActivityResult(Activity activity, int requestCode){
        activity.startActivityForResult(new Intent(activity,  ScanQRCodeAty.class),requestCode);
    }

    /**
     * Same as startForActivityResult, except that the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void startForResult(Fragment fragment, int requestCode){
        fragment.startActivityForResult(new Intent(fragment.getContext(),  ScanQRCodeAty.class),requestCode);
    }

    @Override
    public void initVariables() {
        super.initVariables();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.aty_scan_qrcode, getString(R.string.title_scan_pay));
        qrCodeReaderView.setOnQRCodeReadListener(this);
        // Autofocus is triggered again every 2000 ms, that is, every two seconds.
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setBackCamera();

        // The scan-line animation starts once here and is not restarted on resume.
        animation = AnimationUtils.loadAnimation(this, R.anim.qr_code_scan_line);
        iconLine.startAnimation(animation);

        commonDialog = new CommonDialog(this);

        // Prepares the beep that onQRCodeRead plays on the first accepted scan.
        SoundManager.getInstance().init(this);
    }

    @Override
    public void onPause() {
        // Releases the camera while the screen is hidden; onResume starts it again, so the two
        // calls must stay paired.
        qrCodeReaderView.stopCamera();
        qrCodeReaderView.setQRDecodingEnabled(false);
        super.onPause();
    }


    @Override
    public void onQRCodeRead(String text, PointF[] points) {

        MDDLogUtil.debug(text);
        // Decoding is turned off before any check, so even an empty result leaves the scanner
        // paused until onResume or a dialog dismissal turns it back on.
        qrCodeReaderView.setQRDecodingEnabled(false);

        if (TextUtils.isEmpty(text)) {
            MDDLogUtil.error("QRCode must to be not null.");
            return;
        }

        // Only the first result after a reset is acted on; later callbacks fall through silently.
        if (!scanSuccess) {
            scanSuccess = true;
            SoundManager.getInstance().play();

            // The host check is a substring match anywhere in the text, and it runs before the
            // generic http test, so in-app codes never reach the external web branch.
            if (text.contains("qr.example")) {
                try {
                    // A non-empty jump parameter picks the newer flow; a missing parameter, or any
                    // exception while parsing, falls back to the old query-key flow.
                    String keyJump = UrlUtil.getQueryParam(text , "jump");
                    if(keyJump != null && !keyJump.equals("")) {    //有这个参数确定是新接口了
                        Map<String, String> paramsMap = UrlUtil.parseQueryParams(text);                //所有的参数Map
                        LinkedHashMap<String, Object> parameterMap = new LinkedHashMap<>();
                        try {
                            // Each parsed key is looked up again with getQueryParam, and a failed
                            // lookup stores an empty string, so every key still appears in the map
                            // in iteration order.
                            for (Map.Entry<String, String> item : paramsMap.entrySet()) {
                                String key = item.getKey();
                                String value = "";
                                try {
                                    value = UrlUtil.getQueryParam(text , key);
                                } catch (Exception e) {
                                }
                                parameterMap.put(key, value);
                            }
                        } catch (Exception e2) {
                        }
                        handleScanResultWithParameter(parameterMap);
                    } else {
                        handleOldScanWithURLString(text);
                    }
                } catch (Exception e) {
                    handleOldScanWithURLString(text);
                }
            } else if (text.startsWith("https://") || text.startsWith("http://")) {   //不包含本站域名且为网址跳第三方url
                try {
                    String userId = LoginController.getUserId();
                    String urlRequest;
                    if (text.contains("?")) {
                        urlRequest = text + "&";
                        urlRequest = urlRequest + "userid=" + userId;
                    } else {
                        urlRequest = text + "?";
                        urlRequest = urlRequest + "userid=" + userId;
                    }
                    // scanSuccess stays set here; coming back to this screen runs onResume, which
                    // resets it.
                    NoTitleWebAty.start(mContext, urlRequest, true);
                } catch (Exception e3) {
                }
            } else {  //不是网址
                // Plain text that is not a web address is passed to ScanResultActivity under
                // result_content.
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                try {
                    map.put("result_content", "" + text);
                    map.put("result_content", "" + text);
                } catch (Exception e) {
                }

                BaseRootActivity.start(mContext, map, ScanResultActivity.class);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset after super.onResume so that returning from any screen a scan opened allows a new
        // scan.
        scanSuccess = false;
        qrCodeReaderView.startCamera();
        qrCodeReaderView.setQRDecodingEnabled(true);
    }

    @OnClick({R.id.switch_light_btn, R.id.tv_open_flash})
    public void onBtnOpenLightClick(View v) {
        // The icon button and the text label both toggle the torch in the same way.
        switch (v.getId()) {
            case R.id.switch_light_btn:
            case R.id.tv_open_flash:
                if (openLight) {
                    mSwitchLightBtn.setImageResource(R.mipmap.icon_open_flash);
                    qrCodeReaderView.setTorchEnabled(false);
                    tvOpenFlash.setText(getString(R.string.text_open_flash));
                } else {
                    mSwitchLightBtn.setImageResource(R.mipmap.icon_close_flash);
                    qrCodeReaderView.setTorchEnabled(true);
                    tvOpenFlash.setText(getString(R.string.text_close_flash));
                }
                openLight = !openLight;
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // If the torch flag is still set, the flag is cleared and the button icon and label are
        // reset before destruction.
        if (openLight) {
            mSwitchLightBtn.setImageResource(R.mipmap.icon_close_flash);
            tvOpenFlash.setText(getString(R.string.text_close_flash));
            openLight = false;
        }
        super.onDestroy();
    }

    /**
     * Builds a non-cancelable two-button dialog and stores it in commonDialog, replacing the one
     * made in initViews, so that dismissDialog can close it later.
     */
    private void operation(Context context, String title, String content, String leftButton, View.OnClickListener leftButtonClick, String rightButton, View.OnClickListener rightButtonClick) {
        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(leftButton, leftButtonClick)
                .setRightButton(rightButton, rightButtonClick)
                .setTitle(title)
                .setContent(content)
                .setCancelable(false)
                .create();
        commonDialog.show();
    }

    /**
     * Dismissing a dialog that is showing also clears scanSuccess and turns decoding back on; this
     * is how an error dialog hands control back to the scanner.
     */
    private  void dismissDialog(Dialog remoteCheckDileog){
        if(remoteCheckDileog != null){
            if(remoteCheckDileog.isShowing()){
                remoteCheckDileog.dismiss();
                scanSuccess = false;
                qrCodeReaderView.setQRDecodingEnabled(true);
            }
        }
    }

    /**
     * Shows a title-only message whose left button has an empty label and no listener; the confirm
     * button resumes scanning through dismissDialog.
     */
    private void showNotMDDLinkDialog(Context context, String resultStr) {
        String cancel = "";
        String confirm = getString(R.string.dialog_i_know);
        operation(context, resultStr, "", cancel, null, confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
            }
        });
    }

    /**
     * Same as the overload above, but with a separate title and body; the newer flow uses it for
     * server failure text.
     */
    private void showNotMDDLinkDialog(Context context, String title, String resultStr) {
        String cancel = "";
        String confirm = getString(R.string.dialog_i_know);
        operation(context, title, resultStr, cancel, null, confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
            }
        });
    }


    /**
     * Store branch: asks the server how this store and seat should be paid. An error shows the
     * failure dialog, a timeout shows a toast and rearms scanning at once, and success opens the
     * chooser when isJump is true and ToMerchantPayAty otherwise.
     */
    private void sendChooseScanWayReq(String storeId, String seat) {
        showLoadingDialog("正在验证信息...");
        HttpUtil.getChooseScanWayInfo2(storeId, seat).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<ChooseScanWayResp>>() {
            @Override
            public void onError(int code, String msg, String msgDetail) {
                super.onError(code, msg, msgDetail);
                dismissLoadingDialog();
                showNotMDDLinkDialog(ScanQRCodeAty.this, getString(R.string.text_scan_qrcode_fail));
            }

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                dismissLoadingDialog();
                showToast(msg);
                scanSuccess = false;
                qrCodeReaderView.setQRDecodingEnabled(true);
            }

            @Override
            public void onSuccess(BaseEntity<ChooseScanWayResp> result) {
                dismissLoadingDialog();
                try {
                    ChooseScanWayResp chooseScanWayResp = result.getData();
                    if (chooseScanWayResp.isJump()) {
                        // The store id from the QR code is copied onto the response so that the
                        // chooser screen receives it.
                        chooseScanWayResp.storeId = storeId;
                        ScanQRCodeChooseActivity.start(ScanQRCodeAty.this, chooseScanWayResp);
                    } else {
                        ToMerchantPayAty.start(ScanQRCodeAty.this, storeId, "", chooseScanWayResp.scanType, chooseScanWayResp.seat);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showNotMDDLinkDialog(ScanQRCodeAty.this, getString(R.string.text_scan_qrcode_fail));
                }
            }
        });
    }


    /**
     * Fast-food branch: creates an order and opens LoadingActivity with the identification and
     * order message. A timeout rearms scanning, and an error shows the failure dialog.
     */
    private void sendGenerateFastFoodOrderHttpReq(String couponId, String businessToken, String seat, String identification) {
        LoadingDialog.getInstance().showDimmed(mContext, "", true);
        HttpUtil.createFastFoodOrder(couponId, businessToken, seat, identification).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<ScanFastFoodQRCodeSuccessResp>>() {

            @Override
            public void onError(int code, String msg, String msgDetail) {
                super.onError(code, msg, msgDetail);
                LoadingDialog.getInstance().dismiss();
                showNotMDDLinkDialog(ScanQRCodeAty.this, getString(R.string.text_scan_qrcode_fail));
            }

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                LoadingDialog.getInstance().dismiss();
                showToast(msg);
                scanSuccess = false;
                qrCodeReaderView.setQRDecodingEnabled(true);
            }

            @Override
            public void onSuccess(BaseEntity<ScanFastFoodQRCodeSuccessResp> result) {
                LoadingDialog.getInstance().dismiss();

                try {
                    ScanFastFoodQRCodeSuccessResp data = result.getData();

                    // A null payload only shows a toast; scanSuccess stays set and decoding stays
                    // off until the screen resumes.
                    if (data == null) {
                        showToast(getString(R.string.text_request_fail));
                        return;
                    }

                    String idf = data.getIdentification();
                    // Falls back to the identification read from the QR code when the server
                    // returns an empty one.
                    if (TextUtils.isEmpty(idf)) {
                        idf = identification;
                    }

                    String orderMessage = data.getOrderMessage();
                    LoadingActivity.start(ScanQRCodeAty.this.mContext, idf, orderMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Old URL flow: reads every known query key up front, then dispatches on scanType.
     */
    private void handleOldScanWithURLString(String text) {
        //旧接口
        String merchantToken = UrlUtil.getQueryParam(text, KEY_MERCHANT_TOKEN);
        String seat = UrlUtil.getQueryParam(text, KEY_SEAT);
        String expireTime = UrlUtil.getQueryParam(text, KEY_EXPIRE_TIME);
        String identification = UrlUtil.getQueryParam(text, KEY_IDENTIFICATION);
        String scanType = UrlUtil.getQueryParam(text, KEY_SCAN_TYPE);
        String couponId = UrlUtil.getQueryParam(text, KEY_COUPON_ID);

        MDDLogUtil.debug("merchantToken=" + merchantToken);
        MDDLogUtil.debug("expireTime=" + expireTime);
        MDDLogUtil.debug("identification=" + identification);
        MDDLogUtil.debug("scanType=" + scanType);
        MDDLogUtil.debug("couponId=" + couponId);
        switch (scanType) {
            case VALUE_MEMBER: { //会员
                String memberUrl = "http://wap.shop.example/index.php/MemberWap/index";
                NoTitleWebAty.start(this, memberUrl, true);
                break;
            }
            case VALUE_SCAN_RECHARGE: //扫码充值
                // The recharge and collection branches differ only in the last argument passed to
                // MerchantCollectionAty; users who are not merchants get a dialog instead.
                if (UserController.isMerchant()) {
                    MerchantCollectionAty.start(this, merchantToken, expireTime, identification, "2");
                } else {
                    showNotMDDLinkDialog(this, getString(R.string.txt_not_merchant_to_earn));
                }
                break;
            case VALUE_SCAN_PAY: //扫码收款
                if (UserController.isMerchant()) {
                    MerchantCollectionAty.start(this, merchantToken, expireTime, identification, "1");
                } else {
                    showNotMDDLinkDialog(this, getString(R.string.txt_not_merchant_to_earn));
                }
                break;
            case VALUE_SCAN_FAST_FOOD:
                sendGenerateFastFoodOrderHttpReq(couponId, merchantToken, expireTime, identification);
                break;
            case VALUE_SCAN_STORE:
                sendChooseScanWayReq(merchantToken, seat);
                break;
            case VALUE_SCAN_CARD:
                // The card branch ends this screen: the card number, or an empty string if it is
                // missing, is returned with RESULT_OK to a caller that used a start-for-result
                // method.
                String shopCardNumber = UrlUtil.getQueryParam(text, KEY_CONSUME_CARD_KEY);
                MDDLogUtil.verbose("shopCardNumber", shopCardNumber);
                shopCardNumber = TextUtils.isEmpty(shopCardNumber) ? "" : shopCardNumber;
                Intent intent = new Intent();
                intent.putExtra("extra_card_number", shopCardNumber);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
            // Unrecognised scan types show the failure dialog, whose confirm button turns scanning
            // back on.
            default:
                showNotMDDLinkDialog(this, getString(R.string.text_scan_qrcode_fail));
                break;
        }
    }

    /**
     * Newer flow: passes the whole parameter map to PreferencesCenter.scanCode; only its failure
     * callback is handled here, showing the response body under a fixed title.
     */
    private void handleScanResultWithParameter(LinkedHashMap<String, Object> parameterMap) {
        try {
            PreferencesCenter.scanCode(ScanQRCodeAty.this, parameterMap, new PreferencesCenterScanFailCallBack() {
                @Override
                public void onScanFail(NetRequestResponseBean bean, @NotNull Exception e) {
                    PrintLog.debug("=====");
                    try {
                        showNotMDDLinkDialog(ScanQRCodeAty.this, "扫码结果", bean.respContent);
                    } catch (Exception e2) {
                    }
                }
            });
        } catch (Exception e3) {

        }
    }
}
