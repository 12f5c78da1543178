/*
 * Shows one subsidy-bill transaction and lets the user act on it. A record id, record type and
 * coin type arrive as intent extras, loadData fetches the record, and bindDataToView fills the
 * views and stores the server's opType as the action button's tag. That tag drives both button
 * presses and taps on the voucher image: opType 1 pays the transfer fee through a payment order
 * screen, 2 picks and uploads a voucher photo, and 3 confirms completion as the initiator. The
 * voucher upload is a chain: fetch an upload token, upload the image to Qiniu, then submit the
 * returned key to the server. Photo picks come back as EventBus events, and each successful
 * voucher or confirm action re-requests the record so the screen shows the new state.
 */
package com.zennerel.client.ui.activity.subsidyBill;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillDcoinRechargePayOrderBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillRecorderInfoBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.CommentGalleryAty;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.QiNiuUploadHelper;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zzhoujay.richtext.RichText;

import core.base.photopicker.PhotoPickerAty_Mdd;
import core.base.photopicker.beans.MediaBean;
import core.base.photopicker.beans.SelectImageEvent;
import core.base.utils.image.PhotoLoader;
import core.base.utils.permission.PermissionHelper;
import core.base.views.gallery.CommentGalleryContainer;
import core.base.views.imageview.SelectableRoundedImageView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 补贴账单--交易详情
 */
public class SubsidyBillRecordInfoActivity extends TitleBarAty {

    /**
     * Extra keys shared by both start overloads and loadData; they must match on both sides or the
     * extras read as null and -1.
     */
    public static final String KEY_RECORD_ID = "KEY_RECORD_ID";
    public static final String KEY_RECORD_TYPE = "KEY_RECORD_TYPE";
    public static final String KEY_COIN_TYPE = "KEY_COIN_TYPE";

    @BindView(R.id.srv_user_avatar)
    public SelectableRoundedImageView srvUserAvatar;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_uer_tip)
    public TextView tvUerTip;
    @BindView(R.id.iv_img_del)
    public ImageView ivImgDel;
    @BindView(R.id.sdv_pay_certify)
    public SimpleDraweeView sdvPpayCertify;
    @BindView(R.id.tv_dcoin_value)
    public TextView tvDcoinValue;
    @BindView(R.id.tv_handling_fee)
    public TextView tvHandlingFee;
    @BindView(R.id.tv_apply_time)
    public TextView tvApplyTime;
    @BindView(R.id.tv_last_op_time)
    public TextView tvLastOpTime;
    @BindView(R.id.linear_last_op_time)
    public LinearLayout linearLastOpTime;
    @BindView(R.id.linear_op_content)
    public LinearLayout linearOpContent;
    @BindView(R.id.btn_op_commit)
    public Button btnOpCommit;
    @BindView(R.id.linear_container_view)
    public LinearLayout linearContainerView;
    @BindView(R.id.rl_op_content)
    public RelativeLayout rlOpContent;

    /**
     * Last record that loaded successfully; null until the first load succeeds, and the fee,
     * voucher and confirm actions read its rid.
     */
    public SubsidyBillRecorderInfoBean recorderInfoBean;
    /**
     * rid comes from the intent and is reused for every refresh. payCertifyImage is the local path
     * of the picked voucher photo; it is null when nothing is picked or after the delete icon is
     * tapped.
     */
    public String rid, payCertifyImage;
    /**
     * Both come from the intent and stay fixed for the activity's life. recordType decides who
     * sees the action area and is passed to getModelAt; coinType picks the unit suffix on the
     * amount.
     */
    public int recordType, coinType;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_subsidy_bill_recorder_info, "交易详情");
        // Registration has to be in place before the photo picker posts its SelectImageEvent;
        // onDestroy undoes it.
        EventClient.registerSafely(this);

        // The action button's listener is set here, not through the click bindings, and it
        // dispatches on the opType tag.
        btnOpCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOperationButtonClicked(v);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        Intent intent = getIntent();
        rid = intent.getStringExtra(KEY_RECORD_ID);
        // A missing extra gives -1, which matches no branch in bindDataToView, so the action area
        // stays hidden and the amount shows "0".
        recordType = intent.getIntExtra(KEY_RECORD_TYPE, -1);
        coinType = intent.getIntExtra(KEY_COIN_TYPE, -1);
        sendSubsidyBillRecordInfoReq(rid);
    }

    @OnClick({R.id.iv_img_del, R.id.sdv_pay_certify})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_img_del) {
            // Clearing payCertifyImage makes the next type-2 button press stop at the "choose an
            // image" toast until another photo is picked.
            Uri delUri = Uri.fromFile(new File(""));
            sdvPpayCertify.setImageURI(delUri);
            payCertifyImage = null;
        } else if (id == R.id.sdv_pay_certify) {
            // The tag is the opType stored by bindDataToView, so it is null until a record has
            // loaded and the tap does nothing.
            Integer tag = (Integer) btnOpCommit.getTag();
            if (tag == null) {
                return;
            }
            // opType 2 is the state where this user supplies a voucher, so a tap asks for photo
            // permission and opens the picker. 0, 1 and 3 show the existing voucher full screen
            // instead. Any other value is ignored.
            if (tag == 2) {
                PermissionHelper.requestPhotoPermission(SubsidyBillRecordInfoActivity.this, getPermissionListener());
            } else if (tag == 0 || tag == 1 || tag == 3) {
                // The gallery gets a one-element list holding the record's voucher URL.
                List<String> urlList = Arrays.asList(recorderInfoBean.getBvoucher());
                CommentGalleryContainer container = new CommentGalleryContainer(urlList, "");
                CommentGalleryAty.start(view.getContext(), container, 1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
        EventClient.unregisterSafely(this);
    }

    /**
     * Fills every view from one record and sets up the action button. It is called only after a
     * successful load, so it can run again after each action to replace the old values.
     */
    private void bindDataToView(SubsidyBillRecorderInfoBean bean) {
        PhotoLoader.loadCenterCropCrossFade(srvUserAvatar, bean.getAvatar());
        tvUserName.setText(bean.getNickname());
        // Uses the record type from the server, not the intent field; any value other than 1 or 2
        // leaves the label unchanged.
        if (bean.getRecordType() == 1) {
            tvUerTip.setText("交易收取人");
        } else if (bean.getRecordType() == 2) {
            tvUerTip.setText("交易发起人");
        }
        // The amount falls back to "0" when dcoin is empty or coinType is neither 1 nor 2. For
        // example, dcoin "12.5" with coinType 2 shows "12.5MDD".
        String dcoinStr = "0";
        try {
            if (coinType == 1) { //D币
                if (!TextUtils.isEmpty(bean.getDcoin())) {
                    dcoinStr = bean.getDcoin() + "D币";
                }
            } else if (coinType == 2) { //MDD
                if (!TextUtils.isEmpty(bean.getDcoin())) {
                    dcoinStr = bean.getDcoin() + "MDD";
                }
            }
        } catch (Exception e) {
        }
        tvDcoinValue.setText(dcoinStr);

        // Empty fee and time fields fall back to "0.00" and "--" so the rows never show blank.
        String feeStr = "0.00";
        if (!TextUtils.isEmpty(bean.getFee())) {
            feeStr = bean.getFee();
        }
        tvHandlingFee.setText(feeStr);

        String addTime = "--";
        if (!TextUtils.isEmpty(bean.getAdd_time())) {
            addTime = bean.getAdd_time();
        }
        tvApplyTime.setText(addTime);

        String lastTime = "--";
        if (!TextUtils.isEmpty(bean.getLast_time())) {
            lastTime = bean.getLast_time();
        }
        tvLastOpTime.setText(lastTime);

        // The action area shows for the party that must act. opType 2 shows it only when
        // recordType is 2. opType 1 and 3 show it for every other recordType. Any other opType
        // hides it. For example, opType 3 with recordType 1 shows the area, and with recordType 2
        // hides it.
        int opType = bean.opType;
        if (opType == 1) {
            if (recordType == 2) {
                rlOpContent.setVisibility(View.GONE);
            } else {
                rlOpContent.setVisibility(View.VISIBLE);
            }
        } else if (opType == 2) {
            if (recordType == 2) {
                rlOpContent.setVisibility(View.VISIBLE);
            } else {
                rlOpContent.setVisibility(View.GONE);
            }
        } else if (opType == 3) {
            if (recordType == 2) {
                rlOpContent.setVisibility(View.GONE);
            } else {
                rlOpContent.setVisibility(View.VISIBLE);
            }
        } else {
            rlOpContent.setVisibility(View.GONE);
        }
        // This tag is the one value that onClick and onOperationButtonClicked branch on; the
        // button text is the server's title for the same step.
        btnOpCommit.setTag(bean.opType);
        btnOpCommit.setText(bean.getOpTtile());

        // When a voucher already exists, the delete icon is hidden and the stored image is shown.
        String imgUrl = bean.getBvoucher();
        if (!TextUtils.isEmpty(imgUrl)) {
            ivImgDel.setVisibility(View.GONE);
            Uri uri;
            if (imgUrl.startsWith("http://")) {
                uri = Uri.parse(imgUrl + "?imageView2/0/w/300/h/160/q/100");
            } else {
                uri = Uri.fromFile(new File(imgUrl));
            }
            sdvPpayCertify.setImageURI(uri);
        } else {
            // With no voucher, the delete icon shows only in the upload step (opType 2).
            if (bean.opType == 2) {
                ivImgDel.setVisibility(View.VISIBLE);
            } else {
                ivImgDel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 支付手续费
     */
    private void payTransferFee() {
        // Creates a payment order for this record's rid and, on success, opens the payment screen
        // with the order's oid and orderNo, the record's rid and the fixed arguments shown. It
        // does not refresh the record itself.
        showLoadingDialog("正在处理，请稍后~");
        HttpUtil.createDcoinTransferPayOrder(recorderInfoBean.getRid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errCode, String errMessage, String data) {
                        super.onError(errCode, errMessage, data);
                        dismissLoadingDialog();
                        showToast(errMessage);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SubsidyBillDcoinRechargePayOrderBean> respEntity) {
                        dismissLoadingDialog();
                        try {
                            dismissLoadingDialog();
                            SubsidyBillDcoinRechargePayOrderBean data = respEntity.getData();
                            String rid = recorderInfoBean.getRid();
                            // A failure here, for example a null data object, is caught and only
                            // printed. The dialog is already dismissed, so the user just stays on
                            // this screen.
                            PayOrderAty.start_renew(mContext, data.oid, data.orderNo, "13", 31, 31, rid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 支付凭证提交
     */
    private void payCertifyImageCommit(String key) {
        // The upload chain already showed this dialog at the button press; it is shown again for
        // the final submit, and every exit path below dismisses it.
        showLoadingDialog("正在处理，请稍后~");
        HttpUtil.uploadSubsidyPayImage(recorderInfoBean.getRid(), key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errCode, String errMessage, String data) {
                        super.onError(errCode, errMessage, data);
                        dismissLoadingDialog();
                        showToast(errMessage);
                    }

                    @Override
                    public void onSuccess(BaseEntity respEntity) {
                        // The dialog closes and the success toast shows one second later. The
                        // refresh below is sent at once, and its own callbacks never touch the
                        // dialog.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                showToast("确认成功");
                            }
                        }, 1000);
                        // Refreshes with the intent's rid so the new opType and voucher replace
                        // the upload controls.
                        sendSubsidyBillRecordInfoReq(rid);
                    }
                });
    }

    /**
     * 发起人完成交易
     */
    private void payInitiatorConfirm() {
        // Confirms the transaction as the initiator for the loaded record's rid. Its callbacks
        // match payCertifyImageCommit, with the same delayed toast and immediate refresh.
        showLoadingDialog("正在处理，请稍后~");
        HttpUtil.confirmSubsidyInitiator(recorderInfoBean.getRid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errCode, String errMessage, String data) {
                        super.onError(errCode, errMessage, data);
                        dismissLoadingDialog();
                        showToast(errMessage);
                    }

                    @Override
                    public void onSuccess(BaseEntity respEntity) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                showToast("确认成功");
                            }
                        }, 1000);
                        sendSubsidyBillRecordInfoReq(rid);
                    }
                });
    }

    /**
     * 请求账单详情
     */
    private void sendSubsidyBillRecordInfoReq(String rid) {
        // Loads the record with no loading dialog, so its error paths only show a toast.
        HttpUtil.getSubsidyBillRecordInfo2(rid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubsidyBillRecorderInfoBean>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errCode, String errMessage, String data) {
                        super.onError(errCode, errMessage, data);
                        showToast(errMessage);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SubsidyBillRecorderInfoBean> respEntity) {
                        try {
                            // The raw response and the intent's recordType are turned into the
                            // bean; a null result is reported and nothing is bound.
                            SubsidyBillRecorderInfoBean modelAt = SubsidyBillRecorderInfoBean.getModelAt(recordType, respEntity);
                            if (null == modelAt) {
                                showToast("data cannot be null");
                            } else {
                                // The views are bound before the field is stored. A null or failed
                                // load leaves recorderInfoBean holding the previous record.
                                bindDataToView(modelAt);
                                recorderInfoBean = modelAt;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 进入该详情页面
     *
     * @param rid        记录id
     * @param recordType 交易记录类型
     * @param coinType   1 D币，2 MDD
     */
    public static void start(Context context, String rid, int recordType, int coinType) {
        // Puts the three extras that loadData reads and starts the screen with default launch
        // flags.
        Intent intent = new Intent(context, SubsidyBillRecordInfoActivity.class);
        intent.putExtra(KEY_RECORD_ID, rid);
        intent.putExtra(KEY_RECORD_TYPE, recordType);
        intent.putExtra(KEY_COIN_TYPE, coinType);
        context.startActivity(intent);
    }

    /**
     * @param isClearTop 是否结束其他的Activity
     */
    public static void start(Context context, String rid, int recordType, int coinType, boolean isClearTop) {
        Intent intent = new Intent(context, SubsidyBillRecordInfoActivity.class);
        intent.putExtra(KEY_RECORD_ID, rid);
        intent.putExtra(KEY_RECORD_TYPE, recordType);
        intent.putExtra(KEY_COIN_TYPE, coinType);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance already in the task is reused, and
        // the activities above it are closed instead of being stacked under a new copy.
        if (isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * 操作按钮点击事件
     */
    public void onOperationButtonClicked(View view) {
        // Reads the opType stored by bindDataToView. Values outside 1–3 do nothing.
        int type = (int) view.getTag();
        if (type == 1) {
            payTransferFee();
        } else if (type == 2) {   //上传付款凭证
            // The upload needs a picked photo; payCertifyImage is set only by onSelectPhotoEvent
            // and cleared by the delete icon.
            if (TextUtils.isEmpty(payCertifyImage)) {
                showToast("请您选择付款凭证图片");
                return;
            }
            showLoadingDialog("正在处理，请稍后~");
            // Starts the chain by asking for an upload token for the current user. The subscriber
            // carries the image path into the upload step, and the dialog shown above is dismissed
            // on every failure path.
            QiNiuUploadHelper.fetchUploadToken(LoginController.getUserId(), getSubscriber(payCertifyImage), 2);
        } else if (type == 3) {
            payInitiatorConfirm();
        }

    }

    /**
     * 上传支付凭证图片到七牛空间
     */
    private void uploadPayCertifyImageToQiNiu(Context mContext, String imgUrl, String token) {
        // Uploads the local file with the token, passing the fixed arguments shown. Qiniu reports
        // the stored object's key to complete.
        QiNiuUploadHelper.uploadImage(mContext, imgUrl, "declaration", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                try {
                    // Only a successful upload passes its key on to the server submit. A failed
                    // one closes the dialog and shows a toast, posted through the UI-thread
                    // helpers.
                    if (info.isOK()) {
                        //图片上传成功后
                        payCertifyImageCommit(key);
                    } else {
                        dismissLoadingWithRunUIThread();
                        showToastWithRunUIThread("上传支付凭证失败，请稍后再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The token subscriber and the upload callback don't switch threads themselves here, so their
     * toasts go through runOnUiThread.
     */
    private void showToastWithRunUIThread(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(content);
            }
        });
    }

    /**
     * Lets callbacks that may run off the main thread close the loading dialog.
     */
    private void dismissLoadingWithRunUIThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Handles the upload-token response. The token is the response data's string form, and the
     * photo path is captured so the upload step can use it.
     */
    private Subscriber getSubscriber(final String imgUrl) {
        return new NetSubscriber<BaseEntity>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                dismissLoadingWithRunUIThread();
                showToastWithRunUIThread(msg);
            }

            @Override
            public void onError(int errCode, String errMessage, String data) {
                super.onError(errCode, errMessage, data);
                dismissLoadingWithRunUIThread();
                showToastWithRunUIThread(errMessage);
            }

            @Override
            public void onSuccess(BaseEntity respEntity) {
                Object data = respEntity.getData();
                String token = data == null ? null : data.toString();
                // A null or empty token ends the chain here with the dialog closed, so nothing is
                // uploaded.
                if (!TextUtils.isEmpty(token)) {
                    //upload image to qiniu
                    uploadPayCertifyImageToQiNiu(mContext, imgUrl, token);
                } else {
                    dismissLoadingWithRunUIThread();
                    showToastWithRunUIThread("上传支付凭证失败，请稍后再试");
                }
            }
        };
    }

    // 权限监听
    private PermissionHelper.PermissionListener getPermissionListener() {
        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() { //权限请求成功
                // The "SubsidyBillRecordInfoActivity" tag passed here must equal the string
                // onSelectPhotoEvent checks; otherwise the pick is ignored.
                PhotoPickerAty_Mdd.start(SubsidyBillRecordInfoActivity.this, "title", "SubsidyBillRecordInfoActivity", 1, PhotoPickerAty_Mdd.MODE_SINGLE, false, 0, true, false);
            }

            // A denied permission leaves the screen as it was, with no message.
            @Override
            public void onFailure() { //权限请求失败
            }
        };
    }

    /**
     * Delivered on the main thread, so it can set the preview directly. It only runs while the
     * activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(SelectImageEvent event) {
        try {
            // Other screens' pick events share this event type; only the one tagged for this
            // screen is handled.
            if ("SubsidyBillRecordInfoActivity".equals(event.tag)) {
                if (event.mediaList != null && event.mediaList.size() > 0) {
                    MediaBean media = event.mediaList.get(0);
                    // A photo with no size is rejected with a toast, and the previous selection is
                    // kept.
                    if (media.getPhotoSize() <= 0) {
                        showToast(getString(R.string.toast_choose_avatar_fail));
                        return;
                    }
                    // Only the first item is used. Its path is kept for the upload and shown as
                    // the preview until it is uploaded or deleted.
                    payCertifyImage = media.getRealPath();
                    Uri delUri = Uri.fromFile(new File(payCertifyImage));
                    sdvPpayCertify.setImageURI(delUri);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
