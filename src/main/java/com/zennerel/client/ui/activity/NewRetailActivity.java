/*
 * Shows one of four income and repayment summaries, chosen by the EXTRA_TYPE extra, and starts
 * withdrawals from it. initViews reads the mode, titles the screen and wires the withdraw-record
 * button. loadData asks the server for the figures, and bindDataToView writes them into the views
 * and into the shared postalShowResp carrier. The withdraw button routes by the stored withdraw
 * way to a bank-card screen or to an Alipay or WeChat authorization request; when the server
 * reports no authorization yet, a verification screen runs first and onActivityResult resumes the
 * flow through the Alipay SDK or the Umeng share API.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.alipay.AliPayUtils;
import com.zennerel.client.app.controller.AppController;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.RefreshIncomeEvent;
import com.zennerel.client.model.net.CancelReasonListResp;
import com.zennerel.client.model.net.withdraw.IntervalOfPoundage;
import com.zennerel.client.model.net.withdraw.NewRetailWithdrawResp;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.model.net.withdraw.ZhifubaoAuthorizationInfo;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.subsidyBill.ShoppingGuideInfoActivity;
import com.zennerel.client.ui.activity.walletmodule.TransferMDDAty;
import com.zennerel.client.ui.adapter.OrderCauseAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.OrderCauseListDialog;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.view.titleBar.TitleBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;
import core.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 新零售收货款界面
 */
public class NewRetailActivity extends TitleBarAty {

    /**
     * Intent key for the screen mode. The value may arrive as an int or as a numeric string, and
     * initViews accepts both.
     */
    public final static String EXTRA_TYPE = "extra_type";
    /**
     * Withdraw type codes handed to the withdraw screens and requests by getWithdrawType: mode 0
     * maps to TYPE_NEW_RETAIL, mode 1 to TYPE_RETAIL, and modes 2 and 3 to TYPE_PROXY.
     */
    public final static String TYPE_NEW_RETAIL = "14";
    public final static String TYPE_RETAIL = "15";
    public final static String TYPE_PROXY = "16";

    /**
     * Screen modes stored in retailType. Each mode picks the title, the data request address, the
     * labels and visibilities in bindDataToView and the lists opened by the rows.
     */
    public final static int RETAIL_TYPE_NORMAL = 0;
    public final static int RETAIL_TYPE_MALL= 1;
    public final static int TYPE_PROXY_INCOME = 2;  //我的收益
    public final static int TYPE_SUBSIDY_BILL = 3;//补贴账单

    @BindView(R.id.tv_back_amount)
    public TextView tvBackAmount;//累计回款
    @BindView(R.id.tv_back_amount_title)
    public TextView tvBackAmountTitle;//累积回款title

    @BindView(R.id.tv_wait_back_amount)
    public TextView tvWaitBackAmount;//待回款
    @BindView(R.id.tv_wait_back_amount_title)
    public TextView tvWaitBackAmountTitle;//待回款

    @BindView(R.id.tv_voucher_title)
    public TextView tvVoucherTitle;

    @BindView(R.id.tv_voucher_num)
    public TextView tvVoucherNum;
    @BindView(R.id.linear_voucher)
    public LinearLayout voucherLinear;

    @BindView(R.id.linear_one_card_operation)
    public LinearLayout linearOneCardOperation;

    @BindView(R.id.tv_can_withdraw_balance)
    public TextView tvCanWithdrawBalance;

    @BindView(R.id.tv_desc_title)
    public TextView tvDescTitle;
    @BindView(R.id.tv_desc_content)
    public TextView tvDescContent;
    @BindView(R.id.btn_get_cash)
    public Button btnGetCash;

    @BindView(R.id.btn_transfer_wallet)
    public Button btnTransferWallet;

    @BindView(R.id.divider_line)
    public View dividerLine;
    @BindView(R.id.ll_shopping_guide)
    public LinearLayout lineaShoppingGuiden;

    @BindView(R.id.divider_line_voucher)
    public View dividerLineVoucher;

    @BindView(R.id.tv_pifa_total_value)
    public TextView tvPifaTotalValue;
    @BindView(R.id.linear_pifa_total)
    public LinearLayout pifaTotalLinear;

    @BindView(R.id.divider_line_pifa_total)
    public View pifaTotalDividerLine;

    /**
     * Current screen mode, normally one of the four mode constants. Any other value gets the new
     * retail title and the wholesale balance request, but it matches no branch in bindDataToView,
     * so its three amounts stay at "0".
     */
    public int retailType;

    //支付宝提现
    public int withdrawType;
    /**
     * Withdrawal carrier passed to every withdraw and binding screen. initVariables creates it
     * with empty bank fields, and bindDataToView sets its fee, fee interval and total from each
     * server answer, so it must exist before the first answer arrives.
     */
    public PostalShowResp postalShowResp;
    /**
     * Latest authorization answer from the Alipay or WeChat request. onActivityResult later reads
     * its sign string to start the Alipay SDK login, so that request must have succeeded before
     * the Alipay verification screen returns.
     */
    public ZhifubaoAuthorizationInfo zhifubaoAuthorizationInfo;

    /**
     * Created in initViews and replaced by each call to showOperationDialog.
     */
    public OrderCauseListDialog payMethodDialog;//银行卡提现 微信提现 支付宝提现

    /**
     * Starts true so the button works before the first answer. bindDataToView then copies the
     * server flag, and a false value makes the withdraw button show a toast and stop.
     */
    public boolean isCanWithdraw = true;

    /**
     * Set to true when a refresh event reloads the figures.
     */
    public boolean isWithdrawn;
    /**
     * For the bank-card withdraw way, chooses between the bank-card withdraw screen (true) and the
     * card-binding screen (false).
     */
    public boolean isBindCard = true;

    /**
     * 授权
     */
    private void authorization(Activity context, SHARE_MEDIA platform,
                               String type, int withdrawType, PostalShowResp postalShowResp) {
        // Re-authorizes the platform account every time. When Umeng already holds an
        // authorization, it is deleted first and the user info fetch runs only from the delete
        // callback, so the fetch starts after the old authorization is gone; otherwise the fetch
        // runs at once. A failed or cancelled delete shows a toast and ends the flow. The type
        // argument is the identity string that sendWXUserInfoReq sends to the server.
        Log.d("helloTAG", System.currentTimeMillis() + "");
        UMShareAPI mShareAPI = UMShareAPI.get(context);
        boolean isAuthorize = mShareAPI.isAuthorize(context, platform);
        Log.d("helloTAG", "isAuthorize=" + isAuthorize);
        //先判断是否授权，已授权则先删除授权再重新授权
        if (isAuthorize) {
            mShareAPI.deleteOauth(context, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Log.d("helloTAG", "开始删除授权");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    sendWEIXINAuthorizeReq(mShareAPI, context, share_media, type, withdrawType, postalShowResp);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    ToastUtil.show(mContext, R.string.text_cancel_authorization_fail);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    ToastUtil.show(mContext, R.string.text_cancel_authorization_login);
                }
            });

        } else {
            sendWEIXINAuthorizeReq(mShareAPI, context, platform, type, withdrawType, postalShowResp);
        }
    }

    /**
     * 绑定数据到视图
     *
     * @param resp
     */
    private void bindDataToView(NewRetailWithdrawResp resp) {
        // Server state is copied into fields before any view is touched. The withdraw button and
        // later withdraw screens therefore see the new values even if a view update below throws,
        // since the exception is caught in sendIncomeDetailInfoReq.
        isCanWithdraw = resp.isCanWithdraw();
        String withdrawFee = resp.withdrawFee;
        // A null or empty fee becomes "0", so the withdraw screens never receive a null or empty
        // poundage.
        if ((withdrawFee == null || withdrawFee.equals(""))) {
            withdrawFee = "0";
        }

        postalShowResp.setPoundage(withdrawFee);
        IntervalOfPoundage intervalOfPoundage = resp.intervalOfPoundage;
        // A missing interval keeps whatever the carrier held from an earlier answer instead of
        // clearing it.
        if (intervalOfPoundage != null) {
            postalShowResp.setIntervalOfPoundage(intervalOfPoundage);
        }

        // These defaults remain when retailType matches none of the four modes below.
        String backMoney = "0";
        String waitBackMoney = "0";
        String balance = "0";
        // Mall mode reads the wallet fields, hides the voucher row and the transfer button, and
        // shows the wholesale total row. The ">" in its titles goes with the rows that onClickView
        // opens lists for in this mode.
        if (retailType == RETAIL_TYPE_MALL) {
            tvBackAmountTitle.setText("累计回款(元)>");
            tvWaitBackAmountTitle.setText("待回款(元)>");

            balance = resp.walletMoney;
            backMoney = resp.allWalletMoney;
            waitBackMoney = resp.waitMoney;

            dividerLineVoucher.setVisibility(View.GONE);
            voucherLinear.setVisibility(View.GONE);
            btnTransferWallet.setVisibility(View.GONE);
            pifaTotalLinear.setVisibility(View.VISIBLE);
            pifaTotalDividerLine.setVisibility(View.VISIBLE);
            ABTextUtil.setText(tvPifaTotalValue,resp.consumeAll);

            btnGetCash.setText("回款提现");

        } else if (retailType == RETAIL_TYPE_NORMAL) {
            // Normal mode reads the balance, backMoney and waitBackMoney fields and shows the
            // voucher count. Its amount rows open nothing in onClickView, and its titles carry no
            // ">".
            tvBackAmountTitle.setText("累计回款(元)");
            tvWaitBackAmountTitle.setText("待回款(元)");

            balance = resp.balance;
            backMoney = resp.backMoney;
            waitBackMoney = resp.waitBackMoney;

            dividerLineVoucher.setVisibility(View.VISIBLE);

            voucherLinear.setVisibility(View.VISIBLE);
            btnTransferWallet.setVisibility(View.GONE);
            btnGetCash.setText("回款提现");
            ABTextUtil.setText(tvVoucherNum, resp.voucherNum);

            // The shopping guide row is only ever made visible here, never hidden, so once shown
            // it stays shown for later answers.
            if (resp.is_colonel.equals("0")) {
                lineaShoppingGuiden.setVisibility(View.VISIBLE);
            }

        } else if (retailType == TYPE_PROXY_INCOME) {
            // Proxy income mode relabels the three amounts as income figures and fills them from
            // the agent fields. The voucher row is reused for the month-end statement amount.
            voucherLinear.setVisibility(View.VISIBLE);
            dividerLineVoucher.setVisibility(View.VISIBLE);
            //我的收益
            tvBackAmountTitle.setText("累计收益(元)>");
            tvWaitBackAmountTitle.setText("ABC红包(元)>");
            tvVoucherTitle.setText("累计待月结收益(元)>");
            btnGetCash.setText("收益提现");
            balance = resp.moneyAgent;
            backMoney = resp.moneyAgentAll;
            waitBackMoney = resp.mddBalance;
            ABTextUtil.setText(tvVoucherNum, resp.agentStatement);

            if (resp.is_colonel.equals("0")) {
                lineaShoppingGuiden.setVisibility(View.VISIBLE);
            }

        } else if (retailType == TYPE_SUBSIDY_BILL) {

            // Subsidy bill mode uses the same fields and labels as proxy income but hides the card
            // operation and voucher rows, which initViews also hid.
            linearOneCardOperation.setVisibility(View.GONE);
            voucherLinear.setVisibility(View.GONE);
            dividerLineVoucher.setVisibility(View.GONE);

            //我的收益
            tvBackAmountTitle.setText("累计收益(元)>");
            tvWaitBackAmountTitle.setText("ABC红包(元)>");
            tvVoucherTitle.setText("累计待月结收益(元)>");

            btnGetCash.setText("收益提现");

            balance = resp.moneyAgent;
            backMoney = resp.moneyAgentAll;
            waitBackMoney = resp.mddBalance;
            ABTextUtil.setText(tvVoucherNum, resp.agentStatement);

            if (resp.is_colonel.equals("0")) {
                lineaShoppingGuiden.setVisibility(View.VISIBLE);//购买购物指南卡
            }
        }

        // The balance shown as available is also the total the withdraw screens receive. For
        // example, a balance of "120.50" is both displayed and set as the carrier's total count.
        postalShowResp.setTotalCount(balance);

        ABTextUtil.setText(tvCanWithdrawBalance, balance);//总共可回款

        ABTextUtil.setText(tvBackAmount, backMoney);//累计回款
        ABTextUtil.setText(tvWaitBackAmount, waitBackMoney);//待回款

        String explain = resp.explain;

        // An empty or null explanation hides both the title and the body; otherwise the body is
        // rendered as HTML through loadHtml.
        if (TextUtils.isEmpty(explain)) {
            tvDescTitle.setVisibility(View.GONE);
            tvDescContent.setVisibility(View.GONE);
        } else {
            tvDescTitle.setVisibility(View.VISIBLE);
            tvDescContent.setVisibility(View.VISIBLE);
            loadHtml(explain, tvDescContent);
        }
    }

    /**
     * Accepts null and dialogs that are already hidden, and dismisses only a dialog that is
     * showing.
     */
    private void dismissDialog(Dialog dialog) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 加载html文本
     *
     * @param textContent html文本
     * @param view        文本容器
     */
    private void loadHtml(String textContent, TextView view) {
        // Binding the render to this activity lets RichText.clear in onDestroy release it.
        RichText.from(textContent)
                .type(RichType.html)
                .autoFix(true)
                .bind(this)
                .into(view);
    }

    /**
     * 支付宝授权
     */
    private void sendAliPayAuth(String signStr, String identity, int withdrawType, int listType, PostalShowResp postalShowResp) {

        // The dialog is closed when authorization fails, or in sendZhifubaoUserInfoReq after the
        // server answers.
        showLoadingDialog("拉起授权中...");

        // signStr is the sign string from the server's authorization answer. The auth code
        // returned by the SDK is exchanged with the server, together with the identity from the
        // verification screen, for the Alipay user id.
        AliPayUtils aliPayUtils = new AliPayUtils(this);
        aliPayUtils.loginAuthorize(signStr, new AliPayUtils.OnAliPayLoginAuthorizeListener() {
            @Override
            public void onAuthorizedSuccess(String authCode) {
                //解析auth code
                if (TextUtils.isEmpty(authCode)) {
                    showToast("auth code cannot be empty");
                } else {
                    //拿到authCode，需要通过网络API，到自己的服务器上换取支付宝提现，认证得到的userid
                    sendZhifubaoUserInfoReq(authCode, identity, withdrawType, listType, postalShowResp);
                }
            }

            @Override
            public void onAuthorizationFailure() {
                showToast("授权失败");
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 获取收益详情
     */
    private void sendIncomeDetailInfoReq(String url) {
        // Answers are observed on the main thread because bindDataToView changes views. A null
        // data part returns without touching the screen, keeping the previous figures, and any
        // exception while binding is printed and swallowed.
        HttpUtil.getNewRetailPayBackInfo(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<NewRetailWithdrawResp>>() {

                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showSystemMessageToast(errorMsg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String errorDetail) {
                        super.onError(errorCode, errorMsg, errorDetail);
                        showSystemMessageToast(errorMsg, errorCode);
                    }

                    @Override
                    public void onSuccess(BaseEntity<NewRetailWithdrawResp> entity) {
                        try {
                            NewRetailWithdrawResp resp = entity.getData();
                            if (null == resp) {
                                return;
                            }
                            bindDataToView(resp);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取微信授权信息
     */
    private void sendWEIXINAuthorizeReq(UMShareAPI mShareAPI, Activity context,
                                        SHARE_MEDIA platform, String type, int withdrawType, PostalShowResp postalShowResp) {

        // Asks Umeng to authorize when fetching user info, so the fetch after the forced
        // re-authorization returns fresh account data.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);

        // On success, the whole platform map (uid, openid, unionid, name and the rest) becomes one
        // JSON string. That string is sent with the identity to the server, which answers with the
        // WeChat pay user id.
        mShareAPI.getPlatformInfo(context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("helloTAG", "授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
                Log.d("helloTAG", "授权完成 ->  " + System.currentTimeMillis());

                Log.d("helloTAG-info", "uid->" + data.get("uid") + ",name->" + data.get("name")
                        + ",iconurl->" + data.get("iconurl") + ",openid->" + data.get("openid") + ",unionid->" + data.get("unionid")
                        + ",expires_in->" + data.get("expires_in") + ",gender->" + data.get("gender"));

                String wxUserInfo = new JSONObject(data).toString();

                //获取到微信用户信息后，通过网络API到自己的服务收获取到回款实体信息
                sendWXUserInfoReq(type, wxUserInfo, withdrawType, postalShowResp);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtil.show(mContext, R.string.text_cancel_authorization_fail);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.show(mContext, R.string.text_cancel_authorization_login);
            }
        });
    }

    /**
     * 发起微信授权
     */
    private void sendWXAuthorizationReq(PostalShowResp postalShowResp, int withdrawType,
                                        int listType) {

        // Stores the answer in zhifubaoAuthorizationInfo. An authorized account goes straight to
        // AliPayWithdrawalActivity with request code 1002 and the given list type. An unauthorized
        // one opens the WeChat verification screen, whose result continues in onActivityResult
        // through authorization.
        HttpUtil.getWXAuthorizationInfo2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {

                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String errorDetail) {
                        super.onError(errorCode, errorMsg, errorDetail);
                        showToast(errorMsg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> entity) {

                        try {
                            zhifubaoAuthorizationInfo = entity.getData();
                            if (null == zhifubaoAuthorizationInfo) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            if (zhifubaoAuthorizationInfo.isAuthorization()) {
                                AliPayWithdrawalActivity.start(NewRetailActivity.this, postalShowResp, zhifubaoAuthorizationInfo, 1002, withdrawType, listType);
                            } else {

                                GetVerifyCodeRefreshWXUserInfoActivity.start(NewRetailActivity.this, GetVerifyCodeRefreshWXUserInfoActivity.REQ_CODE_INCOME);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取微信用户信息
     */
    private void sendWXUserInfoReq(String type, String wxUserInfo, int withdrawType, PostalShowResp postalShowResp) {

        // The type argument carries the identity from the verification screen. A successful answer
        // opens BindWithdrawalAccountActivity in WeChat mode with the returned WeChat pay user id
        // and request code 100.
        HttpUtil.getWxUserInfo(type, wxUserInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String errorDetail) {
                        super.onError(errorCode, errorMsg, errorDetail);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> entity) {
                        try {
                            // The loading dialog closes before the data check, so a null answer
                            // also leaves no loading dialog behind.
                            dismissLoadingDialog();
                            ZhifubaoAuthorizationInfo data = entity.getData();
                            if (null == data) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }

                            BindWithdrawalAccountActivity.start(NewRetailActivity.this, BindWithdrawalAccountActivity.TYPE_WEIXIN, withdrawType, data.wxPayUserId,
                                    postalShowResp, data, 100);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取支付宝授权凭证
     */
    private void sendZhifubaoAuthorizationReq(PostalShowResp postalShowResp, int withdrawType,
                                              int listType) {

        // Works like the WeChat request. The answer is kept in zhifubaoAuthorizationInfo, whose
        // sign string sendAliPayAuth later needs. Authorized accounts go to
        // AliPayWithdrawalActivity with request code 1002, and others go to the Alipay
        // verification screen, which returns to onActivityResult.
        HttpUtil.getZhifubaoAuthorizationInfo2("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {

                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String errorDetail) {
                        super.onError(errorCode, errorMsg, errorDetail);
                        showToast(errorMsg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> entity) {

                        try {
                            zhifubaoAuthorizationInfo = entity.getData();
                            if (null == zhifubaoAuthorizationInfo) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            if (zhifubaoAuthorizationInfo.isAuthorization()) {
                                AliPayWithdrawalActivity.start(NewRetailActivity.this, postalShowResp, zhifubaoAuthorizationInfo, 1002, withdrawType, listType);
                            } else {

                                GetVerificationCodeRefreshZfbUserInfoActivity.start(NewRetailActivity.this, GetVerificationCodeRefreshZfbUserInfoActivity.REQ_CODE_INCOME);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取支付宝用户信息
     */
    private void sendZhifubaoUserInfoReq(String authCode, String identity, int withdrawType, int listType,
                                         PostalShowResp postalShowResp) {

        // Every outcome (timeout, error or success) closes the loading dialog opened in
        // sendAliPayAuth. A successful answer opens BindWithdrawalAccountActivity in Alipay mode
        // with the Alipay user id and request code 1002.
        HttpUtil.fetchZhifubaoUserInfo(identity, authCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String errorDetail) {
                        super.onError(errorCode, errorMsg, errorDetail);
                        showToast(errorMsg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> entity) {
                        try {
                            dismissLoadingDialog();
                            ZhifubaoAuthorizationInfo data = entity.getData();
                            if (null == data) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }

                            BindWithdrawalAccountActivity.start(NewRetailActivity.this, BindWithdrawalAccountActivity.TYPE_ALIPAY, withdrawType, data.alipayUserId,
                                    postalShowResp, data, 1002);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 显示操作弹框
     */
    private void showOperationDialog(Context context, String btnLeft, String btnRight,
                                     View contentView, final View.OnClickListener onLeftClickListener,
                                     final View.OnClickListener onRightClickListener) {

        // Builds a withdraw-target dialog with the given buttons and content view, marked not
        // cancelable. It is stored in payMethodDialog and shown unless it already is.
        payMethodDialog = (OrderCauseListDialog) new OrderCauseListDialog.Builder(context)
                .setTitle(getString(R.string.text_dialog_title_withdraw_target))
                .setCancelButton(btnLeft, onLeftClickListener)
                .setOkButton(btnRight, onRightClickListener)
                .setCustomView(contentView)
                .setCancelable(false)
                .create();

        if (!payMethodDialog.isShowing()) {
            payMethodDialog.show();
        }
    }

    /**
     * 展示回款方式弹框
     */
    private void showPayMethodDialog(Context context, int withdrawType, boolean unionWithdrawType) {

        // Builds the choice list with the bank card first only when unionWithdrawType is true,
        // then Alipay. Preselecting the last entry picks Alipay in both cases: index 1 of two
        // entries, or index 0 of one.
        List<CancelReasonListResp> withdrawTypeList = new ArrayList<>();
        CancelReasonListResp wxReason = new CancelReasonListResp();
        CancelReasonListResp zfbReason = new CancelReasonListResp();
        CancelReasonListResp yhReason;
        if (unionWithdrawType) {
            yhReason = new CancelReasonListResp();
            yhReason.setWithdrawType(Integer.valueOf("1"));
            yhReason.setCancelCause("银行卡");
            withdrawTypeList.add(yhReason);
        }

        zfbReason.setWithdrawType(Integer.valueOf("2"));
        zfbReason.setCancelCause("支付宝");
        withdrawTypeList.add(zfbReason);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_cause_list, null, false);
        RecyclerView rvCauseList = view.findViewById(R.id.rv_order_cause_list);

        final OrderCauseAdapter causeAdapter = new OrderCauseAdapter(withdrawTypeList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(rvCauseList.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCauseList.setLayoutManager(layoutManager);
        causeAdapter.setSelectPosition(withdrawTypeList.size() - 1);//默认选择支付宝

        rvCauseList.setAdapter(causeAdapter);
        causeAdapter.setOnCheckedListener(new OrderCauseAdapter.OnCheckedListener() {
            @Override
            public void onChecked(int position, boolean isChecked) {
            }
        });

        // After preparing the list, it requests Alipay authorization with list type 2, the same
        // list type the withdraw button passes for the Alipay way.
        sendZhifubaoAuthorizationReq(postalShowResp, withdrawType, 2);

    }

    /**
     * Puts the mode as an int extra, which initViews reads with getIntExtra.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, NewRetailActivity.class);
        intent.putExtra(NewRetailActivity.EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * 重定向Activity
     *
     * @param context
     */
    private void toTargetActivity(Context context, PostalShowResp object, boolean cardIsBand, String withdrawType) {

        // With a bound card, the withdraw type code and the carrier go to BankCardWithdrawActivity
        // under request code 1002. Without one, PayCardActivity opens under request code 1004.
        if (cardIsBand) {
            Intent intent = new Intent(context, BankCardWithdrawActivity.class);
            intent.putExtra("extra__cash_type", withdrawType);
            intent.putExtra("extra_postal_show", object);
            startActivityForResult(intent, 1002);

        } else {
            PayCardActivity.start(this, 1004);
        }
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Empty bank fields give the withdraw screens non-null strings until real values are set.
        postalShowResp = new PostalShowResp();
        postalShowResp.setBankName("");
        postalShowResp.setBankNumber("");
        postalShowResp.setBankShortNumber("");
        postalShowResp.setUserName("");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        Intent intent = getIntent();
        // getIntExtra returns 0, the normal mode, when the extra is missing or was put as a
        // string.
        retailType = intent.getIntExtra(EXTRA_TYPE, 0);

        //类型也可能以字符串形式传入
        try {
            // A numeric string extra wins: "1" gives 0 from getIntExtra and then parses to 1. When
            // the extra is an int, getStringExtra returns null and isEmpty throws; a non-numeric
            // string throws on parsing. The empty catch keeps the int value in both cases.
            String typeTem = intent.getStringExtra(EXTRA_TYPE);
            if (!typeTem.isEmpty()) {
                retailType = Integer.parseInt(typeTem);
            }
        } catch (Exception e) {
        }

        // Each mode gets its own title, and any unknown mode gets the new retail title.
        String title;
        if (retailType == RETAIL_TYPE_MALL) {
            title = "零售批发商城回款";

        } else if (retailType == TYPE_PROXY_INCOME) {
            //我的收益
            title = "我的收益";
        } else if (retailType == TYPE_SUBSIDY_BILL) {
            title = "报单提现";
        } else {
            title = "新零售收货款";
        }
        setContentView(R.layout.activity_new_retail, title);

        // Subsidy bill mode hides the card and voucher rows and their dividers right after the
        // layout is set, before any data arrives.
        if (retailType == TYPE_SUBSIDY_BILL) {
            linearOneCardOperation.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            voucherLinear.setVisibility(View.GONE);
            dividerLineVoucher.setVisibility(View.GONE);
        }

        TitleBar titleBar = getTitleBar();
        if (null != titleBar) {

            titleBar.setRightTxt("提现记录  ");
            titleBar.setRightTxtClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The record list type follows getWithdrawType as a number: mall gives 15,
                    // proxy income and subsidy bill give 16, and all other modes give 14.
                    int type = 14;
                    if (retailType == RETAIL_TYPE_MALL) {
                        type = 15;
                    } else if (retailType == TYPE_PROXY_INCOME || retailType == TYPE_SUBSIDY_BILL) {
                        type = 16;
                    }

                    MemberPresentRecordListAty.start(mContext, type);
                }
            });
        }

        // Gives payMethodDialog a value from the start; showOperationDialog replaces it later.
        payMethodDialog = new OrderCauseListDialog(mContext);

        // Pairs with unregisterSafely in onDestroy and lets RefreshIncomeEvent reach
        // onEventMainThread.
        EventClient.registerSafely(this);
    }

    @Override
    public void loadData() {
        super.loadData();

        // The first address serves proxy income and subsidy bill, whose branch leaves it
        // unchanged. Mall gets the account address, and normal mode, like any unknown mode, gets
        // the wholesale balance address.
        String url = "https://app.retail.example/app.php?c=s&m=vip&a=my_profit";
        if (retailType == RETAIL_TYPE_MALL) {
            url = "https://app.retail.example/app.php?c=s&m=account&a=index";
        } else if (retailType == TYPE_PROXY_INCOME || retailType == TYPE_SUBSIDY_BILL) {
        } else {
            url = "https://app.retail.example/app.php?c=pifa&m=balance";
        }

        // Also called again from onEventMainThread to reload the figures after a refresh event.
        sendIncomeDetailInfoReq(url);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK answers are handled; other results change nothing here.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                //微信、支付宝、银行卡提现返回
                case 1002:
                    // Withdraw and binding screens that return under 1002 are only logged here.
                    MDDLogUtil.v("LuckyCountActivity-onActivityResult", "----------------------->刷新数据");
                    break;

                //微信授权
                case GetVerifyCodeRefreshWXUserInfoActivity.REQ_CODE_INCOME:

                    // A missing identity becomes an empty string so authorization still runs.
                    String result = data.getStringExtra("extra_weixin_identity");
                    String wxIdentity = TextUtils.isEmpty(result) ? "" : result;
                    MDDLogUtil.v("LuckyCountActivity-onActivityResult", "----------------------->微信授权");

                    String withdrawType = getWithdrawType(retailType);

                    // Restarts WeChat authorization with the identity. The flow goes on through
                    // sendWEIXINAuthorizeReq and sendWXUserInfoReq to the account binding screen.
                    authorization(this, SHARE_MEDIA.WEIXIN, wxIdentity, StringUtil.toInt(withdrawType), postalShowResp);

                    break;

                //支付宝授权返回
                case GetVerificationCodeRefreshZfbUserInfoActivity.REQ_CODE_INCOME:
                    // A missing identity is replaced by an empty string, as on the WeChat path.
                    String zfbIdentity = data.getStringExtra("extra_param_identity");

                    zfbIdentity = TextUtils.isEmpty(zfbIdentity) ? "" : zfbIdentity;
                    MDDLogUtil.v("LuckyCountActivity-onActivityResult", "----------------------->支付宝授权");

                    withdrawType = getWithdrawType(retailType);
                    // The sign string comes from the zhifubaoAuthorizationInfo kept by the earlier
                    // authorization request. The withdrawType field is passed as the list type,
                    // and the code from getWithdrawType becomes the withdraw type; for example,
                    // "15" becomes 15 in mall mode.
                    sendAliPayAuth(zhifubaoAuthorizationInfo.zhifubaoAuthorizationInfo, zfbIdentity,
                            StringUtil.toInt(withdrawType), this.withdrawType, postalShowResp);
                    break;
            }

        }
    }

    @OnClick({R.id.tv_buy_shopping_guide_tip, R.id.btn_get_cash,
            R.id.btn_transfer_wallet,
            R.id.linear_pay_back, R.id.linear_wait_pay_back, R.id.linear_voucher})
    public void onClickView(View view) {

        if(!CommonUtil.isClickAllowed()){
            return;
        }
        switch (view.getId()) {

            //购买购物指南
            case R.id.tv_buy_shopping_guide_tip:
                ShoppingGuideInfoActivity.start(mContext);

                break;

            case R.id.btn_get_cash:// 零售和批发的回款提现

                // Without a network, the click ends silently with no toast.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }

                if (!isCanWithdraw) {
                    showToast("当前暂时不可提现!");
                    return;
                }

                // The stored withdraw way picks the route: "1" is the bank card, "2" is Alipay
                // with list type 2, and "3" is WeChat with list type 3. Anything else, including
                // null, goes to the payment choice.
                String withdrawWay = UserController.getWithdrawWay();
                MDDLogUtil.v("historicalWithdrawRecord-dev", withdrawWay);

                //从新组装
                String withdrawType = getWithdrawType(retailType);

                if (TextUtils.equals(withdrawWay, "1")) {

                    toTargetActivity(mContext, postalShowResp, isBindCard, withdrawType);

                } else if (TextUtils.equals(withdrawWay, "2")) {

                    sendZhifubaoAuthorizationReq(postalShowResp, Integer.valueOf(withdrawType), 2);
                } else if (TextUtils.equals(withdrawWay, "3")) {

                    sendWXAuthorizationReq(postalShowResp, Integer.valueOf(withdrawType), 3);
                } else {
                    // Integer.valueOf turns the code into a number, for example "16" into 16 for
                    // proxy income.
                    showPayMethodDialog(mContext, Integer.valueOf(withdrawType), AppController.isBankcardWithdraw());
                }
                break;

            case R.id.btn_transfer_wallet:
                // Mall mode transfers with the one-card transfer type; every other mode uses the
                // wallet transfer type.
                if (retailType == RETAIL_TYPE_MALL) {
                    TransferMDDAty.start(mContext, TransferMDDAty.TRANSFER_TYPE_NEW_RETAIL_ONE_CARD);
                } else {
                    TransferMDDAty.start(mContext, TransferMDDAty.TRANSFER_TYPE_NEW_RETAIL_WALLET);
                }
                break;

            case R.id.linear_pay_back:
                //累计回款
                if (retailType == TYPE_PROXY_INCOME) {
                    // Proxy income and subsidy bill open the same income list, mall opens the
                    // grand-total payback list, and normal mode does nothing.
                    IncomeListActivity.start(mContext, "https://app.retail.example/app.php?c=s&m=vip&a=profit_list");
                } else if (retailType == TYPE_SUBSIDY_BILL) {
                    IncomeListActivity.start(mContext, "https://app.retail.example/app.php?c=s&m=vip&a=profit_list");
                } else {
                    if (retailType == RETAIL_TYPE_MALL) {
                        NewRetailPaybackListActivity.start(mContext, NewRetailPaybackListActivity.TYPE_GRAND_TOTAL);
                        return;
                    }

                }
                break;

            case R.id.linear_wait_pay_back:
                //待回款
                if (retailType == TYPE_PROXY_INCOME) {
                    IncomeListActivity.start(mContext, "https://app.retail.example/app.php?c=s&m=vip&a=mdd_list");
                } else if (retailType == TYPE_SUBSIDY_BILL) {
                    IncomeListActivity.start(mContext, "https://app.retail.example/app.php?c=s&m=vip&a=mdd_list");

                } else {
                    // The waiting row follows the same split as the cumulative row, using the
                    // waiting list types.
                    if (retailType == RETAIL_TYPE_MALL) {
                        NewRetailPaybackListActivity.start(mContext, NewRetailPaybackListActivity.TYPE_WAIT_PAYBACK);
                        return;
                    }
                }
                break;

            case R.id.linear_voucher:
                // Only the two income modes react to the voucher row; it opens the month-end
                // statement list.
                if (TYPE_PROXY_INCOME == retailType) {
                    IncomeListActivity.start(mContext, "https://app.retail.example/app.php?c=s&m=vip&a=get_agent_month_settlement");
                } else if (TYPE_SUBSIDY_BILL == retailType) {
                    IncomeListActivity.start(mContext, "https://app.retail.example/app.php?c=s&m=vip&a=get_agent_month_settlement");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases what loadHtml bound to this activity.
        RichText.clear(this);
        EventClient.unregisterSafely(this);
    }

    @Subscribe
    public void onEventMainThread(RefreshIncomeEvent event) {

        // Income type 1 goes back to the payment choice, which goes on to the Alipay authorization
        // request. Any other event reloads the figures and marks isWithdrawn, but only when it
        // asks for a refresh.
        if (event.incomeType == 1) {
            String withdrawType = getWithdrawType(retailType);
            //选择支付方式
            showPayMethodDialog(mContext, Integer.valueOf(withdrawType), AppController.isBankcardWithdraw());

        } else {
            if (event.isRefresh()) {
                isWithdrawn = true;
                loadData();
            }
        }
    }

    /**
     * With isClearTop, FLAG_ACTIVITY_CLEAR_TOP returns to an existing instance of this screen in
     * the task and finishes the activities above it.
     */
    public static void start(Context context, int type, boolean isClearTop) {
        Intent intent = new Intent(context, NewRetailActivity.class);
        intent.putExtra(NewRetailActivity.EXTRA_TYPE, type);
        if (isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Maps the screen mode to the withdraw type code: mall gives "15", proxy income and subsidy
     * bill give "16", and normal or any unknown mode gives "14".
     */
    private String getWithdrawType(int retailType) {

        //从新组装

        String withdrawType = TYPE_NEW_RETAIL;
        if (retailType == RETAIL_TYPE_MALL) {
            withdrawType = TYPE_RETAIL;

        } else if (retailType == TYPE_PROXY_INCOME || retailType == TYPE_SUBSIDY_BILL) {
            withdrawType = TYPE_PROXY;
        }

        return withdrawType;
    }
}
