/*
 * Lets the user move a balance to an Alipay or WeChat account. It reads the withdrawal data, the
 * bound account and the type and way codes from the launching Intent, then shows the balance, a
 * fee note, and the account's avatar, name and amount cap. The click handler routes the typed
 * amount by withdraw type to one of two submit paths; on success each records the pay way, posts a
 * RefreshIncomeEvent and finishes with RESULT_OK. Refreshing the account runs a verification
 * screen, then an Alipay or WeChat authorization whose user info goes through bindUserInfo and on
 * to the account-binding screen. Fields set in initVariables and bindUserInfo, such as the balance
 * and the explanation text, feed later display and checks.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zennerel.client.R;
import com.zennerel.client.alipay.AliPayUtils;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.RefreshIncomeEvent;
import com.zennerel.client.model.net.withdraw.IntervalOfPoundage;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.model.net.withdraw.ZhifubaoAuthorizationInfo;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.MoneyInputFilter;
import com.zennerel.client.util.PriceUtil;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.CommonUtil;
import core.base.utils.DensityUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.HtmlUtils;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 支付宝提现页面
 */
public class AliPayWithdrawalActivity extends TitleBarAty {

    /**
     * Intent extra keys: start writes all four and initVariables reads them back, so both sides
     * must use these same constants.
     */
    public static final String EXTRA_WITHDRAW_INFO = "extra_withdraw_info";
    public static final String EXTRA_WITHDRAW_TYPE = "extra_withdraw_type";
    public static final String EXTRA_WITHDRAW_WAY = "extra_withdraw_way";
    public static final String EXTRA_WITHDRAW_ACCOUNT_INFO = "extra_withdraw_account_info";

    /** 会员提现 */
    public static final int WITHDRAW_TYPE_MEMBER = 1;
    /** MLF提现 */
    public static final int WITHDRAW_TYPE_MLF = 13;
    /**
     * Types 6, 12, 13, 14, 15 and 16 are submitted in cents by sendWithdrawHttpRequest. Types 20,
     * 21, 22, 23 and 30 are submitted as typed by send_QueueRedEnvelopeWithdrawReq. Any other
     * value, the member type included, takes the final else branch of onClickView, which also uses
     * sendWithdrawHttpRequest.
     */
    public static final int WITHDRAW_TYPE_QUEUE = 12;
    /** 新零售 */
    public static final int WITHDRAW_TYPE_NEW_RETAIL = 14;
    /** 积分商城 */
    public static final int WITHDRAW_TYPE_MALL = 6;
    /** 实物零售商城 */
    public static final int WITHDRAW_TYPE_RETAIL_MALL = 15;
    /** 代理商 */
    public static final int WITHDRAW_TYPE_PROXY = 16;

    /** 代理商 */
    public static final int WITHDRAW_TYPE_Agency = 20;
    /** 合伙人 */
    public static final int WITHDRAW_TYPE_Partner = 21;
    /** 美业全赢 */
    public static final int WITHDRAW_TYPE_BeautyWhole = 22;
    /** 餐饮分享团 */
    public static final int WITHDRAW_TYPE_RestaurantSharing = 23;
    /** 赚团 */
    public static final int WITHDRAW_TYPE_EarnGroup = 30;

    /**
     * The way codes double as the payType strings "2" and "3" sent from onClickView, and they
     * choose the Alipay or WeChat labels, refresh screen and authorization.
     */
    public static final int WITHDRAW_WAY_ALIPAY = 2;
    public static final int WITHDRAW_WAY_WEIXIN = 3;

    /**
     * Only the two WITHDRAW_WAY values are expected. Labels and the hint test for Alipay, while
     * payType and the refresh screen test for WeChat.
     */
    public int withdrawWay;
    @BindView(R.id.iv_ali_pay_user_avatar)
    public ImageView aliPayUserAvatar;
    @BindView(R.id.tv_ali_pay_user_name)
    public TextView tvAliPayUserName;

    @BindView(R.id.tv_alipay_amount_desc)
    public TextView tvAliPayAmountDesc;
    @BindView(R.id.et_enter_amount)
    public EditText etEnterAmount;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_can_withdraw_amount)
    public TextView tvCanWithdrawAmount;
    @BindView(R.id.tv_percentage_to_take)
    public TextView tvPercentageToTake;
    @BindView(R.id.tv_withdraw_way)
    public TextView tvWithdrawWay;

    @BindView(R.id.tv_alipay_real_name_desc)
    public TextView tvAliPayRealNameDesc;
    @BindView(R.id.btn_to_withdraw_ali_pay)
    public Button toAliPatWithdrawBtn;

    /**
     * Withdrawal data from the Intent. loadData replaces a null with an empty PostalShowResp, and
     * onClickView and textChangeEvent read its total and fee tiers.
     */
    public PostalShowResp postalShowResp;
    /**
     * Balance text, set in loadData with "0" when empty. bindUserInfo caps the hint amount by it,
     * so it must be set before bindUserInfo runs.
     */
    public String currentTotalBalance;
    public int withdrawType;
    /**
     * Explanation HTML for the fee view. It stays empty until bindUserInfo copies data.explain,
     * and every setColorfulText call adds it under the fee line.
     */
    public String htmlExplain = "";
    /**
     * Account from the Intent. It may be null, in which case bindUserInfo leaves the header
     * untouched.
     */
    public ZhifubaoAuthorizationInfo accountInfo;

    /**
     * @param activity activity
     * @param postalShowResp 提现数据
     * @param aliPayInfo 支付宝授权账号信息
     */
    public static void start(Activity activity, PostalShowResp postalShowResp, ZhifubaoAuthorizationInfo
            aliPayInfo, int requestCode, int withdrawType, int withdrawWay) {
        // Passes both objects as Serializable extras. The caller receives RESULT_OK under
        // requestCode once a withdrawal is accepted.
        Intent intent = new Intent(activity, AliPayWithdrawalActivity.class);
        intent.putExtra(EXTRA_WITHDRAW_INFO, postalShowResp);
        intent.putExtra(EXTRA_WITHDRAW_ACCOUNT_INFO, aliPayInfo);
        intent.putExtra(EXTRA_WITHDRAW_TYPE, withdrawType);
        intent.putExtra(EXTRA_WITHDRAW_WAY, withdrawWay);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Missing extras default to the member type and the Alipay way; the two objects come back null
     * when absent.
     */
    @Override
    public void initVariables() {
        super.initVariables();
        Intent i = getIntent();
        this.postalShowResp = (PostalShowResp) i.getSerializableExtra(EXTRA_WITHDRAW_INFO);
        this.withdrawType = i.getIntExtra(EXTRA_WITHDRAW_TYPE, WITHDRAW_TYPE_MEMBER);
        this.withdrawWay = i.getIntExtra(EXTRA_WITHDRAW_WAY, WITHDRAW_WAY_ALIPAY);
        this.accountInfo = (ZhifubaoAuthorizationInfo) i.getSerializableExtra(EXTRA_WITHDRAW_ACCOUNT_INFO);
        MDDLogUtil.log(TAG, "withdrawType=" + withdrawType + "--------withdrawWay=" + withdrawWay);
    }

    /**
     * The padding set here matches the empty-text padding applied by the watcher in
     * monitorEnterAmount, so the field looks the same before typing and after clearing.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_ali_pay_withdrawal, getString(R.string.text_withdraw));
        etEnterAmount.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), DensityUtil.dp2px(5));
        monitorEnterAmount(etEnterAmount, toAliPatWithdrawBtn);

    }

    /**
     * Wraps the whole hint in an AbsoluteSizeSpan with dip set to true, so textSize is read in dp
     * rather than pixels. The SpannedString gives the EditText an immutable copy of the styled
     * hint.
     */
    public void setHintTextSize(EditText v, String hint, int textSize) {
        SpannableString spannableString = new SpannableString(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
        spannableString.setSpan(ass, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setHint(new SpannedString(spannableString));
    }

    /**
     * Installs MoneyInputFilter and a watcher that switches the text between 14sp and 30sp and
     * enables the button only while the field is nonempty. The view's tag carries that nonempty
     * flag from the text change to the button update.
     */
    private void monitorEnterAmount(final EditText editText, final Button button) {
        // The flag starts false; the button's own enabled state is not touched until the first
        // edit.
        editText.setTag(Boolean.FALSE);
        editText.setFilters(new InputFilter[]{new MoneyInputFilter()});
        editText.addTextChangedListener(new TextWatcher() {
            boolean textEmpty;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty text shows the hint at 14sp with 5dp bottom padding; typed text is
                    // 30sp with no bottom padding.
                    if (s.length() == 0) {
                        textEmpty = true;
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        editText.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), DensityUtil.dp2px(5));
                    } else {
                        textEmpty = false;
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                        editText.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The tag is rewritten first and then read back as the enabled state. For
                    // example "5" gives true, and an emptied field gives false.
                    editText.setTag(s.length() > 0);
                    button.setEnabled((Boolean) editText.getTag());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs the bound views and the fields from initVariables. postalShowResp is made non-null
     * here, which onClickView and textChangeEvent rely on.
     */
    @Override
    public void loadData() {
        super.loadData();

        tvWithdrawWay.setText(WITHDRAW_WAY_ALIPAY == withdrawWay ? "提现至支付宝账号" : "提现至微信账号");

        if (postalShowResp == null) {
            postalShowResp = new PostalShowResp();
        }
        currentTotalBalance = postalShowResp.getTotalCount();
        // An empty total becomes "0", so the balance line and the cap in bindUserInfo still get a
        // number.
        if (TextUtils.isEmpty(currentTotalBalance)) {
            currentTotalBalance = "0";
        }
        // Runs before the fee text, so htmlExplain, filled from the account, is already set when
        // setColorfulText adds it.
        bindUserInfo(accountInfo);

        // A poundage of "1.5" shows as "1.5%". An empty one passes "", which setColorfulText
        // treats as no fee, showing only the explanation if there is one.
        String poundage = postalShowResp.getPoundage();
        if (TextUtils.isEmpty(poundage)) {
            setColorfulText("", htmlExplain);
        } else {
            setColorfulText(poundage + "%", htmlExplain);
        }
        changeTextColor(this, tvCanWithdrawAmount, currentTotalBalance);
    }

    /**
     * Only RESULT_OK is handled. The Alipay verification screen returns an identity that starts
     * Alipay authorization, the WeChat screen starts WeChat authorization, and code 100 from
     * BindWithdrawalAccountActivity is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == GetVerificationCodeRefreshZfbUserInfoActivity.REQ_CODE_WITHDRAW) {
                String identity = data.getStringExtra("extra_param_identity");
                MDDLogUtil.v("-onActivityResult--alipay--identity", identity);
                sendZhifubaoAuthorizationReq(identity);
            } else if (requestCode == GetVerifyCodeRefreshWXUserInfoActivity.REQ_CODE_WITHDRAW) {
                String identity = data.getStringExtra("extra_weixin_identity");
                MDDLogUtil.v("-onActivityResult--weixin--identity", identity);
                authorization(this, SHARE_MEDIA.WEIXIN, identity);
            } else if (requestCode == 100) {
                MDDLogUtil.v("onActivityResult-绑定账号", "重新绑定账号回调");
            }
        }
    }

    /**
     * Both views share this handler, and each branch returns early when CommonUtil.isClickAllowed
     * reports false.
     */
    @OnClick({R.id.tv_refresh_ali_pay_info, R.id.btn_to_withdraw_ali_pay})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.btn_to_withdraw_ali_pay) {
            if (!CommonUtil.isClickAllowed()) {
                return;
            }
            String amount = etEnterAmount.getText().toString();
            if (!TextUtils.isEmpty(amount)) {
                amount = amount.trim();
            }

            // The check uses the server total with thousands separators removed, so "1,200.50"
            // becomes "1200.50". A larger amount stops here with a toast and nothing is sent.
            String tempTotalCount = postalShowResp.getTotalCount();
            if (TextUtils.isEmpty(tempTotalCount)) {
                tempTotalCount = "0";
            }
            if (StringUtil.toNumber(amount) > StringUtil.toNumber(tempTotalCount.replaceAll(",", ""))) {
                showToast(getString(R.string.toast_amount_exceeds_withdraw));
                return;
            }

            // WITHDRAW_WAY_WEIXIN gives "3" and any other way gives "2". The value travels as
            // payType and is stored by UserController after success.
            String payType = WITHDRAW_WAY_WEIXIN == withdrawWay ? "3" : "2";
            // Each branch passes the withdraw type code as a string. The final else sends
            // String.valueOf(WITHDRAW_WAY_ALIPAY), that is "2", as the type.
            if (withdrawType == WITHDRAW_TYPE_QUEUE)
                sendWithdrawHttpRequest(amount, String.valueOf(WITHDRAW_TYPE_QUEUE), payType);
            else if (withdrawType == WITHDRAW_TYPE_MLF)
                sendWithdrawHttpRequest(amount, String.valueOf(WITHDRAW_TYPE_MLF), payType);
            else if (withdrawType == WITHDRAW_TYPE_MALL)// 代表 积分商城
                sendWithdrawHttpRequest(amount, String.valueOf(WITHDRAW_TYPE_MALL), payType);
            else if (withdrawType == WITHDRAW_TYPE_NEW_RETAIL)// 代表 新零售
                sendWithdrawHttpRequest(amount, String.valueOf(WITHDRAW_TYPE_NEW_RETAIL), payType);
            else if (withdrawType == WITHDRAW_TYPE_RETAIL_MALL)// 代表 实物零售商城
                sendWithdrawHttpRequest(amount, String.valueOf(WITHDRAW_TYPE_RETAIL_MALL), payType);
            else if (withdrawType == WITHDRAW_TYPE_PROXY)// 代表 代理商
                sendWithdrawHttpRequest(amount, String.valueOf(WITHDRAW_TYPE_PROXY), payType);


            else if (withdrawType == WITHDRAW_TYPE_Agency)// 代理商
                send_QueueRedEnvelopeWithdrawReq(amount, String.valueOf(WITHDRAW_TYPE_Agency), payType);
            else if (withdrawType == WITHDRAW_TYPE_Partner)// 合伙人
                send_QueueRedEnvelopeWithdrawReq(amount, String.valueOf(WITHDRAW_TYPE_Partner), payType);
            else if (withdrawType == WITHDRAW_TYPE_BeautyWhole)// 美业全赢
                send_QueueRedEnvelopeWithdrawReq(amount, String.valueOf(WITHDRAW_TYPE_BeautyWhole), payType);
            else if (withdrawType == WITHDRAW_TYPE_RestaurantSharing)// 餐饮分享团
                send_QueueRedEnvelopeWithdrawReq(amount, String.valueOf(WITHDRAW_TYPE_RestaurantSharing), payType);
            else if (withdrawType == WITHDRAW_TYPE_EarnGroup)// 赚团
                send_QueueRedEnvelopeWithdrawReq(amount, String.valueOf(WITHDRAW_TYPE_EarnGroup), payType);
            // 会员提现
            else
                sendWithdrawHttpRequest(amount, String.valueOf(WITHDRAW_WAY_ALIPAY), payType);

        } else if (id == R.id.tv_refresh_ali_pay_info) {
            if (!CommonUtil.isClickAllowed()) {
                return;
            }
            // The verification screen reports back to onActivityResult under its own
            // REQ_CODE_WITHDRAW, and that code selects the authorization path.
            if (withdrawWay == WITHDRAW_WAY_WEIXIN) {
                GetVerifyCodeRefreshWXUserInfoActivity.start(this, GetVerifyCodeRefreshWXUserInfoActivity.REQ_CODE_WITHDRAW);
            } else {
                GetVerificationCodeRefreshZfbUserInfoActivity.start(this, GetVerificationCodeRefreshZfbUserInfoActivity.REQ_CODE_WITHDRAW);
            }
        }
    }

    /**
     * Runs alongside the TextWatcher from monitorEnterAmount. On empty text it returns at once, so
     * that watcher alone disables the button and the fee text keeps its last value.
     */
    @OnTextChanged(R.id.et_enter_amount)
    public void textChangeEvent(CharSequence s) {
        String text = s.toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        MDDLogUtil.v("textChangeEvent-length", text.length());
        if (text.length() == 0) {
            toAliPatWithdrawBtn.setEnabled(false);
            setColorfulText("", htmlExplain);
        } else {
            toAliPatWithdrawBtn.setEnabled(true);
            // Without fee tiers, the fee text stays as loadData set it.
            IntervalOfPoundage intervalOfPoundage = postalShowResp.getIntervalOfPoundage();
            if (intervalOfPoundage != null) {
                double enterMoney = StringUtil.toDouble(s.toString());
                String percent = calculatePercentage(intervalOfPoundage, enterMoney);
                MDDLogUtil.v("textChangeEvent-percent", percent);
                setColorfulText(percent, htmlExplain);
            }

        }

    }

    /**
     * Tiers are read by reflection from the fields withdrawChargeMoney1 to 7 and withdrawCharge1
     * to 7 of IntervalOfPoundage, so renaming those fields sends every amount to the last tier.
     * The first edge strictly greater than the amount wins. With edges "100" and "500" and charges
     * "1%" and "0.5%", 50 gives "1%", while 100 and 150 give "0.5%". For 600 the method reads edge
     * 3 and, if that is empty, returns withdrawChargeLast.
     */
    private String calculatePercentage(IntervalOfPoundage intervalOfPoundage, double enterMoney) {
        String percent = "0%";
        String withdrawChargeLast;
        try {
            withdrawChargeLast = intervalOfPoundage.getWithdrawChargeLast();
            MDDLogUtil.v("withdrawChargeLast", withdrawChargeLast);
            // A last-tier charge that is empty, "0" or "0%" returns "0%" at once, without
            // consulting any tier.
            if (TextUtils.isEmpty(withdrawChargeLast) || withdrawChargeLast.equals("0")) {
                return percent;
            }

            if (withdrawChargeLast.equals("0%")) {
                return percent;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return percent;
        }

        // 区间外或读取失败时使用最后一档手续费
        percent = withdrawChargeLast;
        // Any exception in the loop ends it and returns withdrawChargeLast, for example a field
        // getDeclaredField cannot find or a null value whose toString fails.
        try {
            for (int i = 1; i <= 7; i++) {
                Field withdrawChargeMoney = intervalOfPoundage.getClass().getDeclaredField("withdrawChargeMoney" + i);
                String content = withdrawChargeMoney.get(intervalOfPoundage).toString();
                MDDLogUtil.v("content", content);
                if (TextUtils.isEmpty(content)) {
                    return withdrawChargeLast;
                }
                double edge = StringUtil.toDouble(content);
                MDDLogUtil.v("edge", edge);
                if (edge > enterMoney) {
                    Field withdrawCharge = intervalOfPoundage.getClass().getDeclaredField("withdrawCharge" + i);
                    String value = withdrawCharge.get(intervalOfPoundage).toString();
                    percent = value;
                    MDDLogUtil.e("withdraw->" + content + "  percent->" + percent);
                    return percent;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when all seven edges are at most the amount, or after an exception; percent
        // still holds withdrawChargeLast here.
        return percent;
    }

    /**
     * Writes "当前余额", then the balance coloured with R.color.txt_tip through FontColorUtils, then
     * "元" into one TextView.
     */
    private void changeTextColor(Context context, TextView tv, String balance) {
        int normalTextColor = R.color.txt_tip;
        tv.setText("当前余额");
        tv.append(FontColorUtils.colorText(context, normalTextColor, balance));
        tv.append("元");
    }

    /**
     * 百分比
     *
     * @param percentage
     * @param desc       htmlTest
     */
    private void setColorfulText(String percentage, String desc) {
        // Shows the fee line plus the explanation, only the explanation, or hides the view when
        // neither exists. Empty, "0", "0%" and "%" all count as no fee.
        int redColor = getResources().getColor(R.color.text_pink);
        boolean hasPercentage = !TextUtils.isEmpty(percentage) && !percentage.equals("0") && !percentage.equals("0%") && !percentage.equals("%");
        if (hasPercentage) {
            tvPercentageToTake.setVisibility(View.VISIBLE);
            // The percentage sits in a red font tag, and the trailing line break starts desc on
            // its own line.
            String firstTest = "* 提现需收取<font color='#C00000'>" + percentage + "</font>手续费<br />";
            String htmlText = firstTest;
            if (!TextUtils.isEmpty(desc)) {
                htmlText += desc;
            }
            HtmlUtils htmlUtils = new HtmlUtils(AliPayWithdrawalActivity.this);
            htmlUtils.setHtml(tvPercentageToTake, htmlText);

        } else if (!TextUtils.isEmpty(desc)) {
            tvPercentageToTake.setVisibility(View.VISIBLE);
            HtmlUtils htmlUtils = new HtmlUtils(AliPayWithdrawalActivity.this);
            htmlUtils.setHtml(tvPercentageToTake, desc);
        } else {
            tvPercentageToTake.setVisibility(View.GONE);
        }
    }

    /**
     * First step of the Alipay refresh: the server returns an authorization string that
     * sendAliPayAuth hands to the Alipay SDK, and identity is carried unchanged through to
     * sendZhifubaoUserInfoReq. The loading dialog is dismissed on timeout, on error and on
     * success.
     */
    private void sendZhifubaoAuthorizationReq(String identity) {
        showLoadingDialog("拉起授权中...");

        HttpUtil
                .getZhifubaoAuthorizationInfo2("1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(int code, String errorMsg, String errorData) {
                        super.onError(code, errorMsg, errorData);
                        showToast(errorMsg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> w) {
                        try {
                            dismissLoadingDialog();
                            ZhifubaoAuthorizationInfo zhifubaoAuthorizationInfo = w.getData();
                            // A response without data ends the flow with a failure toast.
                            if (zhifubaoAuthorizationInfo == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            // The string field inside the response object is what the SDK
                            // receives.
                            sendAliPayAuth(zhifubaoAuthorizationInfo.zhifubaoAuthorizationInfo, identity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * On success the auth code and identity go to sendZhifubaoUserInfoReq; failure only shows a
     * toast.
     */
    private void sendAliPayAuth(String authInfo, final String identity) {
        new AliPayUtils(this)
                .authorize(authInfo, new AliPayUtils.OnAliPayLoginAuthorizeListener() {
                    @Override
                    public void onAuthorizedSuccess(String authCode) {
                        sendZhifubaoUserInfoReq(identity, authCode);
                    }

                    @Override
                    public void onAuthorizationFailure() {
                        showToast("授权失败");
                    }
                });
    }

    /**
     * 获取支付宝用户信息
     */
    private void sendZhifubaoUserInfoReq(final String identity, String code) {
        // Exchanges identity and auth code for the account. On success it updates the header and
        // hint through bindUserInfo, then opens BindWithdrawalAccountActivity with request code
        // 100 and the Alipay user id.
        HttpUtil
                .fetchZhifubaoUserInfo(identity, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onError(int code, String errorMsg, String errorData) {
                        super.onError(code, errorMsg, errorData);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> w) {
                        try {
                            ZhifubaoAuthorizationInfo data = w.getData();
                            if (data == null) {
                                showToast("account data cannot be null");
                                return;
                            }
                            bindUserInfo(data);

                            // Request code 100 matches the onActivityResult branch that only logs.
                            BindWithdrawalAccountActivity.start(AliPayWithdrawalActivity.this, WITHDRAW_WAY_ALIPAY ,withdrawType, data.alipayUserId, postalShowResp, data, 100, true);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 获取微信用户信息
     */
    private void sendWXUserInfoReq(final String identity, String authInfo) {
        // WeChat counterpart of sendZhifubaoUserInfoReq. authInfo is the JSON of the UMShare
        // result map, and success binds the account and opens BindWithdrawalAccountActivity with
        // the WeChat user id.
        HttpUtil
                .getWxUserInfo(identity, authInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ZhifubaoAuthorizationInfo>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onError(int code, String errorMsg, String errorData) {
                        super.onError(code, errorMsg, errorData);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<ZhifubaoAuthorizationInfo> w) {
                        try {
                            // 关闭加载框
                            dismissLoadingDialog();
                            ZhifubaoAuthorizationInfo data = w.getData();
                            if (data == null) {
                                showToast("account data cannot be null");
                                return;
                            }
                            bindUserInfo(data);

                            BindWithdrawalAccountActivity.start(AliPayWithdrawalActivity.this, WITHDRAW_WAY_WEIXIN, withdrawType, data.wxPayUserId, postalShowResp, data, 100, true);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Null data leaves the header as it is. The hint shows the account's last withdraw amount ("0"
     * when empty), capped at currentTotalBalance: 500 against a balance of 300 shows 300.
     */
    private void bindUserInfo(ZhifubaoAuthorizationInfo data) {
        if (data == null) {
            return;
        }
        // 加载图片
        PhotoLoader.loadCircleBorder(aliPayUserAvatar, data.avatar, 0, R.color.c_e1e1e1, R.mipmap.ic_user_def);
        String nickName = data.nickName;
        if (TextUtils.isEmpty(nickName)) {
            nickName = "未设置昵称";
        }
        tvAliPayUserName.setText(nickName);
        String lastWithdrawAmount = data.lastWithdrawAmount;
        if (TextUtils.isEmpty(lastWithdrawAmount)) {
            lastWithdrawAmount = "0";
        }
        if (PriceUtil.isGreaterThan(lastWithdrawAmount, currentTotalBalance)) {
            lastWithdrawAmount = currentTotalBalance;
        }

        if (WITHDRAW_WAY_ALIPAY == withdrawWay) {
            etEnterAmount.setHint("可提现至支付宝" + lastWithdrawAmount + "元");
        } else {
            etEnterAmount.setHint("可提现至微信" + lastWithdrawAmount + "元");
        }

        // Stored for later setColorfulText calls; bindUserInfo itself does not redraw the fee
        // text.
        htmlExplain = data.explain;
    }


    /**
     * Converts yuan to whole cents and drops any fraction: "12.345" becomes 1234.5 and then 1234.
     * new BigDecimal throws NumberFormatException for text that is not a decimal number, such as
     * empty text. Note the argument order: payType goes into the identity parameter of
     * sendQueueRedEnvelopeWithdrawReq.
     */
    private void sendWithdrawHttpRequest(String amount, String withdrawType, String payType) {
        BigDecimal price= new BigDecimal(amount);
        BigDecimal BigDecimal100= new BigDecimal("100");
        BigDecimal myPrice = price.multiply(BigDecimal100);//结果
        myPrice = myPrice.setScale(0, BigDecimal.ROUND_DOWN);//舍去小数,0表示小数位数
        sendQueueRedEnvelopeWithdrawReq(payType, withdrawType, myPrice.toString());
    }

    /**
     * identity receives the payType from sendWithdrawHttpRequest, which is why UserController
     * stores it as the withdraw way on success.
     */
    private void sendQueueRedEnvelopeWithdrawReq(final String identity, final String withdrawType, String amount) {

        HttpUtil
                .initiateRedEnvelopeWithdraw(identity, withdrawType, amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onError(int code, String errorMsg, String errorData) {
                        super.onError(code, errorMsg, errorData);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity response) {

                        showToast(getString(R.string.toast_commit_withdraw));

                        UserController.setWithdrawWay(identity);

                        // The refresh event is posted before finishing so that listeners reload
                        // income; RESULT_OK then reaches the caller of start.
                        RefreshIncomeEvent event = new RefreshIncomeEvent();
                        event.setRefresh(true);
                        EventClient.postEvent(event);

                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * 发送提现到指定账号请求
     *
     * @param amount       提现金额
     * @param withdrawType 提现类型
     */
    private void send_QueueRedEnvelopeWithdrawReq(String amount, final String withdrawType, String payType) {
        // Unlike sendWithdrawHttpRequest, this sends the amount as typed in yuan, not in cents,
        // and does not send payType, which is only stored after success. The LinkedHashMap keeps
        // money before type in the form.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("money", "" + amount);
        params.put("type", "" + withdrawType);
        NetRequestManager.getInstance().postFormBean("app.php?m=withdraw2&a=op", params, new NetRequestResponseBeanCallBack<Object>() {

            @Override
            public void onSuccess(NetRequestResponseBean<Object> netRequestResponseBean) {
                showToast(getString(R.string.toast_commit_withdraw));

                UserController.setWithdrawWay(payType);

                RefreshIncomeEvent event = new RefreshIncomeEvent();
                event.setRefresh(true);
                EventClient.postEvent(event);

                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(NetRequestResponseBean<Object> netRequestResponseBean, @NotNull Exception e) {
                // If reading the response content throws, a fixed retry message is shown instead.
                try {
                    showToast(netRequestResponseBean.respContent);
                } catch (Exception e2) {
                    showToast("提现失败，请稍后再试~");
                }
            }
        });
    }


    // 微信授权
    private void authorization(final Activity activity, final SHARE_MEDIA platform, final String identity) {

        Log.d("helloTAG", System.currentTimeMillis() + "");

        final UMShareAPI mShareAPI = UMShareAPI.get(activity);

        // The result decides whether an old authorization must be removed first, or whether the
        // user info request starts straight away.
        boolean isAuthorize = mShareAPI.isAuthorize(activity, platform);
        Log.d("helloTAG", "isAuthorize=" + isAuthorize);

        if (isAuthorize) {
            // 如果已授权，先删除，再打开
            mShareAPI.deleteOauth(activity, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                    Log.d("helloTAG", "开始删除授权");
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    sendWEIXINAuthorizeReq(mShareAPI, activity, platform, identity);
                }

                // If removing the old authorization fails or is cancelled, the flow stops with a
                // toast and no new request is made.
                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    ToastUtil.show(mContext, R.string.text_cancel_authorization_fail);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    ToastUtil.show(mContext, R.string.text_cancel_authorization_login);
                }
            });
        } else {
            sendWEIXINAuthorizeReq(mShareAPI, activity, platform, identity);
        }


    }

    /**
     * The config is applied to the shared UMShareAPI before getPlatformInfo and asks for
     * authorization when user info is fetched. The callback map is then passed to
     * sendWXUserInfoReq.
     */
    private void sendWEIXINAuthorizeReq(UMShareAPI mShareAPI, final Activity activity, final SHARE_MEDIA platform, final String identity) {

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);

        mShareAPI.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.d("helloTAG", "授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                Log.d("helloTAG", "授权完成 ->  " + System.currentTimeMillis());

                // These values are read only for the log line; the request uses the whole map.
                String uid = map.get("uid");
                String name = map.get("name");
                String iconurl = map.get("iconurl");
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String expires_in = map.get("expires_in");
                String gender = map.get("gender");
                // 不输出 access_token / refresh_token
                Log.d("helloTAG-info", "uid->" + uid + ",name->" + name + ",iconurl->" + iconurl + ",openid->" + openid + ",unionid->" + unionid +
                        ",expires_in->" +
                        expires_in + ",gender->" + gender);

                // The complete map, tokens included, becomes the JSON string passed as authInfo.
                JSONObject jsonObject = new JSONObject(map);
                String wxInfo = jsonObject.toString();

                sendWXUserInfoReq(identity, wxInfo);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                ToastUtil.show(mContext, R.string.text_cancel_authorization_fail);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {
                ToastUtil.show(mContext, R.string.text_cancel_authorization_login);
            }
        });
    }

    /**
     * 支付宝提现
     *
     * @param amount 提现金额
     */
    private void sendZhifubaoWithdrawReq(String amount) {
        // Submits the amount as given to the Alipay withdraw call and hides the dialog on every
        // outcome. On success it finishes with RESULT_OK, but without the refresh event or stored
        // withdraw way used by the other submit paths.
        showLoadingDialog(getString(R.string.text_submitting));

        HttpUtil
                .postAlipayWithdraw(amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(int code, String errorMsg, String errorData) {
                        super.onError(code, errorMsg, errorData);
                        showToast(errorMsg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseEntity w) {
                        dismissLoadingDialog();
                        showToast(getString(R.string.text_submit_complete));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

}
