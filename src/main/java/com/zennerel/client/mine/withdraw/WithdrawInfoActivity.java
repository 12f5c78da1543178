/*
 * Shows the withdrawal screen. It picks a title from the WithdrawType extra, adds a title-bar link
 * to the withdrawal record list, and hosts a WithdrawInfoFragment that receives the same extras.
 * The Alipay helpers chain network calls observed on the main thread. sendZhifubaoAuthorizationReq
 * checks authorization and opens either the Alipay withdrawal screen or the verification-code
 * screen. sendAliPayAuth gets an auth code from AliPayUtils and passes it to
 * sendZhifubaoUserInfoReq, which opens the account-binding screen. Screens started with request
 * code 1002 or REQ_CODE_INCOME report back through onActivityResult, which always ends by trying
 * to reload the fragment.
 */
package com.zennerel.client.mine.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.alipay.AliPayUtils;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.member.bean.PlatformPartnerOpItemBean;
import com.zennerel.client.mine.withdraw.activity.WithdrawRecordActivity;
import com.zennerel.client.mine.withdraw.fragment.WithdrawInfoFragment;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.model.net.withdraw.ZhifubaoAuthorizationInfo;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.AliPayWithdrawalActivity;
import com.zennerel.client.ui.activity.BindWithdrawalAccountActivity;
import com.zennerel.client.ui.activity.GetVerificationCodeRefreshZfbUserInfoActivity;
import com.zennerel.client.utils.Preferences.PreferencesConstant;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class WithdrawInfoActivity extends BaseRootActivity {

    /**
     * Kept as a field so onActivityResult can reach its presenter and reload data after a child
     * screen returns.
     */
    public WithdrawInfoFragment withdrawInfoFragment;
    public ZhifubaoAuthorizationInfo zhifubaoAuthorizationInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 标题
        String showTitle = "提现";
        // The layout is set with the default title first. The title bar is updated later, once the
        // withdraw type has been examined.
        setContentView(R.layout.activity_withdraw_info, showTitle);
        getAllExtraParameter();
        try {
            // The withdraw type is read as an int. A missing extra or one of another type throws,
            // the empty catch swallows it, and the title stays "提现".
            int type = (int) getExtraParameterForKey("WithdrawType");
            if (type == PreferencesConstant.WithdrawInfo.TypeAgency) {
                showTitle = "代理提现";
            } else if (type == PreferencesConstant.WithdrawInfo.TypePertner) {
                // This title is set before the cache lookup. If the cached
                // PlatformPartnerOpItemBean or its json list is null, the resulting exception
                // leaves this fallback title in place.
                showTitle = "代理商提现";
                PlatformPartnerOpItemBean item = BaseCacheBean.getCacheDataBean(PlatformPartnerOpItemBean.class);
                // Scans the cached op items in order and uses only the first one whose resource
                // contains "PartnerActivity". Its title is TextTool.textOrDefault of the
                // description, with "代理商" as the default, followed by "提现".
                for (int i = 0; i < item.json.size(); i++) {
                    if (item.json.get(i).getOpItemBean().resource.contains("PartnerActivity")) {
                        try {
                            String description = item.json.get(i).getOpItemBean().description;
                            showTitle = TextTool.textOrDefault(description, "代理商") + "提现";
                        } catch (Exception e) {
                            // A failure while reading this item's description resets the title to
                            // the fixed partner title. The break below still ends the scan.
                            showTitle = "代理商提现";
                        }
                        break;
                    }
                }
            }
        }catch (Exception e){
        }
        // Applied after the type check, so the computed title replaces the one passed to
        // setContentView.
        getTitleBar().setTitle(showTitle);
        // 提现记录
        {
            TitleBar titleBar = getTitleBar();
            TextView textView = titleBar.getTvRight();
            textView.setVisibility(View.VISIBLE);
            textView.setText("提现记录  ");
            textView.setTextColor(ContextCompat.getColor(this, R.color.c_666666));
            // The record screen is started with this screen's full extras, so it sees the same
            // WithdrawType. A failure to launch is ignored.
            titleBar.setRightTxtClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        BaseRootActivity.start(mContext, getAllExtraParameter(), WithdrawRecordActivity.class);
                    } catch (Exception e) {
                    }
                }
            });
        }


        // 提现容器
        {
            // The fragment gets the activity's extras before it is added to the container. If
            // setting them throws, the fragment is still added, just without them.
            withdrawInfoFragment = new WithdrawInfoFragment();
            try {
                withdrawInfoFragment.setExParameter(getAllExtraParameter());
            } catch (Exception e) {
            }
            FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
            mTransaction.add(R.id.fg_withdraw_container, withdrawInfoFragment);
            mTransaction.commit();
        }

    }

    /**
     * 发起支付宝授权
     * <p>
     * auth code/支付宝授权码
     */
    private void sendAliPayAuth(String orderInfo, final String bizContent, final int withdrawType, final int giveStatus, final PostalShowResp postalShowResp) {
        // This dialog is dismissed when authorization fails, or when the user-info request ends.
        showLoadingDialog("拉起授权中...");
        // AliPayUtils runs the authorization with orderInfo. Its listener either continues to the
        // user-info request or reports failure.
        AliPayUtils aliPayUtils = new AliPayUtils(this);
        aliPayUtils.loginAuthorize(orderInfo, new AliPayUtils.OnAliPayLoginAuthorizeListener() {
            @Override
            public void onAuthorizedSuccess(String authCode) {
                // An empty code stops the flow with a toast, and no user-info request is sent.
                if (TextUtils.isEmpty(authCode)) {
                    showToast("auth code cannot be empty");
                    return;
                }
                // bizContent, withdrawType, giveStatus and postalShowResp are passed through
                // unchanged to the next step.
                sendZhifubaoUserInfoReq(authCode, bizContent, withdrawType, giveStatus, postalShowResp);
            }

            @Override
            public void onAuthorizationFailure() {
                showToast("授权失败");
                dismissLoadingDialog();
            }
        });
    }

    private void sendZhifubaoUserInfoReq(final String authCode, final String bizContent, final int withdrawType, final int giveStatus, final PostalShowResp postalShowResp) {
        // Exchanges the auth code for Alipay account info. observeOn(mainThread) lets the
        // callbacks show toasts and start activities.
        HttpUtil.fetchZhifubaoUserInfo(bizContent, authCode).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        showToast(msg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> res) {
                        try {
                            // The loading dialog is closed before the result is inspected, so it
                            // is also gone on the null-data and exception paths.
                            dismissLoadingDialog();
                            ZhifubaoAuthorizationInfo accountInfo = res.getData();
                            if (accountInfo == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            // Request code 1002 routes the binding screen's result into
                            // onActivityResult, which logs it and then reloads the fragment.
                            BindWithdrawalAccountActivity.start(WithdrawInfoActivity.this,
                                    BindWithdrawalAccountActivity.TYPE_ALIPAY,
                                    withdrawType,
                                    accountInfo.alipayUserId,
                                    postalShowResp,
                                    accountInfo,
                                    1002);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }


    /**
     * 是否授权结果
     */
    public void sendZhifubaoAuthorizationReq(final PostalShowResp postalShowResp, final int withdrawType, final int giveStatus) {
        String alipay_account = "";
        // Asks the server whether the Alipay account is authorized. This method opens no dialog
        // itself; its timeout and error handlers show the message and call dismissLoadingDialog.
        HttpUtil.getZhifubaoAuthorizationInfo2(alipay_account).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        showToast(msg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> res) {
                        try {
                            ZhifubaoAuthorizationInfo accountInfo = res.getData();
                            if (accountInfo == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            // An authorized account goes straight to the Alipay withdrawal screen
                            // with request code 1002. Otherwise the user is sent to get a
                            // verification code, and that screen answers with REQ_CODE_INCOME.
                            if (accountInfo.isAuthorization()) {
                                AliPayWithdrawalActivity.start(WithdrawInfoActivity.this, postalShowResp, accountInfo, 1002, withdrawType, giveStatus);
                            } else {
                                GetVerificationCodeRefreshZfbUserInfoActivity.start(WithdrawInfoActivity.this, GetVerificationCodeRefreshZfbUserInfoActivity.REQ_CODE_INCOME);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Per-request handling runs only for RESULT_OK. The reload further down runs for every
        // result, including a cancelled one.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case 1002:
                    MDDLogUtil.v("LuckyCountActivity-onActivityResult", "----------------------->刷新数据");
                    break;

                case GetVerificationCodeRefreshZfbUserInfoActivity.REQ_CODE_INCOME:
                    String identityCode = data.getStringExtra("extra_param_identity");
                    if (TextUtils.isEmpty(identityCode)) {
                    }
                    MDDLogUtil.v("LuckyCountActivity-onActivityResult", "----------------------->支付宝授权");
                    // 判断是否是支付宝提现
                    try {
                        Map<String, Object> map = new LinkedHashMap<>();
                        // The launch extras sit under ACTIVITY_EXTRA_PARA as a SerializableMap. A
                        // missing extra or a value of the wrong type throws and is swallowed here.
                        map = (LinkedHashMap) ((SerializableMap) getIntent().getExtras().get("ACTIVITY_EXTRA_PARA")).getMap();
                        String withdrawType = (String)map.get("WithdrawType");
                    } catch (Exception e) {
                    }
                    break;
            }

        }
        // 刷新数据
        try {
            // Reloads the fragment for the WithdrawType stored in the same extras map, so the
            // screen refreshes after any child screen returns. If the key is absent, the value is
            // not an int, or the presenter is not ready, the exception is silently ignored.
            Map<String, Object> map = new LinkedHashMap<>();
            map = (LinkedHashMap) ((SerializableMap) getIntent().getExtras().get("ACTIVITY_EXTRA_PARA")).getMap();
            int withdrawType = (int)map.get("WithdrawType");
            withdrawInfoFragment.presenter.loadData(withdrawType);
        } catch (Exception e) {
        }
    }
}
