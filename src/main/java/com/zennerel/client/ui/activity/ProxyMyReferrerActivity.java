/*
 * Lets an agent view or set a referrer by mobile number through one request method that takes a
 * type. loadData sends the look type with an empty number; if the server returns a referrer phone,
 * the field is filled and locked and the confirm button hidden, otherwise the button is shown.
 * Typing enables confirm only when the text without spaces is eleven characters long, and
 * confirming sends the add type and closes the screen on success.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.common_module.CommonEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.view.ClearEditText;

import core.base.log.ToastUtil;
import core.base.utils.CommonUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 代理商我的推荐人界面
 */
public class ProxyMyReferrerActivity extends TitleBarAty {

    /**
     * Type values sent with sendRecommendVip; onSuccess compares the type with TYPE_ADD to choose
     * between closing the screen and showing the referrer.
     */
    public static final String TYPE_LOOK = "1";
    public static final String TYPE_ADD = "2";

    @BindView(R.id.et_referrer_mobile)
    public ClearEditText etReferrerMobile;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;

    /**
     * 添加:推荐人
     *
     * @param type        1-查看推荐人信息 2-添加推荐人
     * @param referrerMob 推荐人手机号
     */
    private void sendLookWithAddReferrerReq(final String type, String referrerMob) {
        // type is final so the callback can still read it after the request returns.
        HttpUtil.sendRecommendVip(type, referrerMob)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CommonEntity>>() {

                    @Override
                    public void onConnectionTimeout(String e) {
                        super.onConnectionTimeout(e);
                        // The loading dialog is dismissed in every callback, since onClick shows
                        // it before each add request.
                        LoadingDialog.getInstance().dismiss();
                        ToastUtil.showWarning(e);
                    }

                    @Override
                    public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        LoadingDialog.getInstance().dismiss();
                        ToastUtil.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<CommonEntity> data) {
                        LoadingDialog.getInstance().dismiss();
                        try {
                            CommonEntity entity = data.getData();
                            // A response without a body stops here with an error toast, and the
                            // screen stays as it was.
                            if (entity == null) {
                                ToastUtil.showError("data cannot be null");
                                return;
                            }
                            if (TextUtils.equals(type, TYPE_ADD)) {
                                finish();
                            } else {
                                String referrerPhone = entity.referrerPhone;
                                if (!TextUtils.isEmpty(referrerPhone)) {
                                    // A known referrer makes the field read-only and hides
                                    // confirm, so the referrer is not re-entered from this screen.
                                    etReferrerMobile.setText(referrerPhone);
                                    etReferrerMobile.setClickable(false);
                                    etReferrerMobile.setFocusable(false);
                                    etReferrerMobile.setFocusableInTouchMode(false);
                                    btnConfirm.setVisibility(View.GONE);
                                } else btnConfirm.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ProxyMyReferrerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.activity_proxy_my_referrer, "我的推荐人");

        // The tag holds whether the current text is a complete number; it starts false before any
        // typing.
        etReferrerMobile.setTag(false);
        etReferrerMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (TextUtils.isEmpty(str)) str = "";
                str = str.replace(" ", "");
                // Spaces are removed before the length check: "123 4567 8901" becomes 11
                // characters and enables confirm, while 10 characters disables it.
                etReferrerMobile.setTag(str.length() == 11);
                btnConfirm.setEnabled((boolean) etReferrerMobile.getTag());
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        sendLookWithAddReferrerReq(TYPE_LOOK, "");
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        // checkClick returning false drops the tap, so quick repeats do not send a second add
        // request.
        if (!CommonUtil.checkClick()) {
            return;
        }

        LoadingDialog.getInstance().showDimmed(mContext, "正在添加推荐人...", false);
        // Sends the text with spaces removed, matching the length check.
        sendLookWithAddReferrerReq(TYPE_ADD, etReferrerMobile.getText().toString().replace(" ", ""));
    }
}
