/*
 * Lets the user activate a stored-value card by typing or scanning its number and entering its
 * password. Each edit text keeps a Boolean tag saying whether it holds text, and the confirm
 * button is enabled only when both tags are true. Confirming first asks the server for the card's
 * face value and shows the returned number and amount in a dialog. Only that dialog's confirm
 * button submits the activation, after which a success screen opens. Scanning asks for camera
 * permission where needed, starts the scanner for a result and copies the returned number into the
 * account field.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Objects;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.common_module.CommonEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.scanmodule.ScanQRCodeAty;
import com.zennerel.client.ui.activity.scanmodule.TransferOneCardSuccessAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.ClearEditText;

import core.base.application.BaseActivity;
import core.base.utils.DensityUtil;
import core.base.utils.permission.PermissionHelper;
import core.base.views.dialog.BaseDialog;
import core.base.views.dialog.BaseDialogFragment;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功    能：激活e卡通
 */
public class ActivateShopCardActivity extends TitleBarAty {
    @BindView(R.id.et_card_account)
    public ClearEditText etCardAccount;
    @BindView(R.id.et_card_password)
    public ClearEditText etCardPassword;
    @BindView(R.id.btn_confirm_activate)
    public Button btnConfirmActivate;
    /**
     * Key under which the scanner's result intent carries the card number that onActivityResult
     * reads.
     */
    public static final String EXTRA_CARD_NUMBER = "extra_card_number";

    /**
     * Plain launch with no extras and no result expected.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ActivateShopCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * 动态权限申请
     */
    public void checkCameraPermission(final BaseActivity activity) {
        // Runtime permissions exist from API 23 (M) on; older devices already hold the manifest
        // permission, so the scanner starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionListener() {
                @Override
                public void onSuccess() {
                    // The scanner is started with REQ_CODE, which is the code onActivityResult
                    // checks before reading the card number.
                    ScanQRCodeAty.startForActivityResult(activity, ScanQRCodeAty.REQ_CODE);
                }

                @Override
                public void onFailure() {

                }
            }, getString(R.string.camera_permission_denied_tip), Manifest.permission.CAMERA);
        } else {
            ScanQRCodeAty.startForActivityResult(activity, ScanQRCodeAty.REQ_CODE);
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //设置试图
        setContentView(R.layout.activity_activate_shop_card, "激活e卡通");
        //初始化编辑框
        initEditText();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or any other request code leaves the account field untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == ScanQRCodeAty.REQ_CODE) {
            if (data != null) {
                String cardNumber = data.getStringExtra(EXTRA_CARD_NUMBER);
                // setText also fires the account watcher, which computes the same flag.
                etCardAccount.setText(cardNumber);
                // The tag and button state are set again here from the scanned value, e.g. a
                // 16-character number gives true and the button enables only if the password tag
                // is also true.
                etCardAccount.setTag(cardNumber.length() > 0);
                checkButtonClickState((boolean) etCardAccount.getTag(), (boolean) etCardPassword.getTag());
            }
        }
    }

    /**
     * 初始化编辑框
     */
    private void initEditText() {
        // Both tags start as false before any text change, so the boolean casts in the watchers
        // and in onActivityResult always find a Boolean.
        etCardAccount.setTag(false);
        etCardAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String cardAccount = s.toString();
                if (TextUtils.isEmpty(cardAccount)) {
                    cardAccount = "";
                }
                // The tag records only emptiness: "a" gives true, "" gives false.
                etCardAccount.setTag(cardAccount.length() > 0);
                checkButtonClickState((boolean) etCardAccount.getTag(), (boolean) etCardPassword.getTag());
            }
        });
        etCardPassword.setTag(false);
        etCardPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String cardPassword = s.toString();
                if (TextUtils.isEmpty(cardPassword)) {
                    cardPassword = "";
                }
                etCardPassword.setTag(cardPassword.length() > 0);
                checkButtonClickState((boolean) etCardAccount.getTag(), (boolean) etCardPassword.getTag());
            }
        });
    }

    /**
     * 检测按钮点击状态
     *
     * @param isCardAccountCanClick  卡号
     * @param isCardPasswordCanClick 密码
     */
    private void checkButtonClickState(boolean isCardAccountCanClick, boolean isCardPasswordCanClick) {
        // Account "123" with an empty password gives false, so the button stays disabled until
        // both fields hold text.
        boolean clickable = isCardAccountCanClick && isCardPasswordCanClick;
        btnConfirmActivate.setEnabled(clickable);
    }

    @OnClick({R.id.btn_confirm_activate, R.id.tv_scan_qrcode})
    public void onClickView(View v) {
        switch (v.getId()) {
            //确认激活
            case R.id.btn_confirm_activate:
                // requireNonNull throws NullPointerException if getText returns null. The texts
                // are sent untrimmed.
                String cardNumber = Objects.requireNonNull(etCardAccount.getText()).toString();
                String cardPassword = Objects.requireNonNull(etCardPassword.getText()).toString();
                // This call only fetches the face value; nothing is activated until the user
                // confirms in the dialog.
                sendElectronFaceValueInfoReq(cardNumber, cardPassword);
                break;
            //扫码激活 动态权限申请
            case R.id.tv_scan_qrcode:
                checkCameraPermission(this);
                break;
        }
    }

    /**
     * 获取卡通面额信息
     */
    private void sendElectronFaceValueInfoReq(final String cardNumber, final String cardPassword) {
        // Callbacks run on the main thread so toasts and the dialog touch views safely. Timeouts
        // and errors call super first, then toast the message.
        HttpUtil.getElectronCardFaceValue(cardNumber, cardPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CommonEntity>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int code, String message, String info) {
                        super.onError(code, message, info);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<CommonEntity> model) {
                        try {
                            CommonEntity faceValueInfo = model.getData();
                            // Missing data ends the flow with a toast and no dialog.
                            if (faceValueInfo == null) {
                                showToast(getString(R.string.dialog_data_cannot_be_null));
                                return;
                            }
                            // The card number the server returns, not the one typed, is what the
                            // dialog shows and what sendElectronReceiveReq later submits. An
                            // absent number or amount becomes an empty string.
                            String card = faceValueInfo.no;
                            if (TextUtils.isEmpty(card)) {
                                card = "";
                            }
                            String money = faceValueInfo.money;
                            if (TextUtils.isEmpty(money)) {
                                money = "";
                            }
                            showConfirmDialog(card, money, cardPassword);
                        } catch (Exception e) {
                            // Any exception while building the dialog is printed and swallowed,
                            // with no message to the user.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 提交卡通激活
     */
    private void sendElectronReceiveReq(String cardNumber, String cardPassword) {
        // Submits the activation with the number and password passed from the dialog; failures
        // toast the message.
        HttpUtil.submitElectronReceive(cardNumber, cardPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int code, String message, String info) {
                        super.onError(code, message, info);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity model) {
                        try {
                            //提交成功后跳转到成功页
                            TransferOneCardSuccessAty.start(ActivateShopCardActivity.this, "", TransferOneCardSuccessAty.TYPE_ELECTRON_CARD);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 确认对话框
     *
     * @param cardNumber 卡号
     * @param cardAmount 面值
     * @param cardPwd    密码
     */
    private void showConfirmDialog(final String cardNumber, String cardAmount, final String cardPwd) {
        // The dialog is not cancelable, so it closes only through its two buttons. Its width is
        // 290 dp converted to pixels for the device density.
        new BaseDialogFragment.Builder<>(ActivateShopCardActivity.this)
                .setLayoutId(R.layout.dialog_card_confirm_info)
                .setAnimation(android.R.style.Animation_Toast)
                .setCancelable(false)
                .setText(R.id.tv_card_number, "卡号：" + cardNumber)
                .setText(R.id.tv_card_amount, "面值：" + cardAmount + "元")
                .setWidth(DensityUtil.dp2px(ActivateShopCardActivity.this, 290))
                .setOnClickListener(R.id.tv_confirm, new BaseDialog.OnClickListener<TextView>() {
                    @Override
                    public void onClick(Dialog dialog, TextView view) {
                        // The dialog is dismissed before the request starts, so a slow response
                        // leaves no dialog open.
                        dialog.dismiss();
                        sendElectronReceiveReq(cardNumber, cardPwd);
                    }
                }).setOnClickListener(R.id.tv_cancel, new BaseDialog.OnClickListener<TextView>() {
            @Override
            public void onClick(Dialog dialog, TextView view) {
                // Cancel only closes the dialog and sends nothing.
                dialog.dismiss();
            }
        }).show();
    }
}
