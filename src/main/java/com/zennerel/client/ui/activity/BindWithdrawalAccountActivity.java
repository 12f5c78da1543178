/*
 * Screen where the user enters a real name and ID card number to bind a withdrawal account of the
 * type held in mAccountType (TYPE_WEIXIN or TYPE_ALIPAY). The static start methods put the account
 * type, withdraw type, account id, PostalShowResp and ZhifubaoAuthorizationInfo into extras, and
 * initViews reads them back. loadData then fills in the avatar, nickname, ID hint and rule text
 * for that type. The confirm button is enabled only while both text watchers report valid input.
 * Clicking it shows a loading dialog and sends the matching verification request, and on success
 * the screen either returns RESULT_OK to its caller or opens AliPayWithdrawalActivity with request
 * code 1002. A separate authorization path goes through UMShareAPI: it deletes any existing
 * authorization first and then fetches the platform user info.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.model.net.withdraw.ZhifubaoAuthorizationInfo;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import core.base.application.AppManager;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.CommonUtil;
import core.base.utils.image.PhotoLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class BindWithdrawalAccountActivity extends TitleBarAty {
    /**
     * These are the values of mAccountType and the last argument passed to
     * AliPayWithdrawalActivity.start; any value other than TYPE_WEIXIN takes the TYPE_ALIPAY
     * branches in this class.
     */
    public static final int TYPE_ALIPAY = 2;
    public static final int TYPE_WEIXIN = 3;
    public static final String EXTRA_ACCOUNT_TYPE = "extra_account_type";
    public static final String EXTRA_ALIPAY_WX_ID = "extra_alipay_wx_id";
    public static final String EXTRA_USER_AVATAR = "extra_user_avatar";
    public static final String EXTRA_USER_NAME = "extra_user_name";
    public static final String EXTRA_IS_WITHDRAWAL_PAGE = "extra_is_withdrawal_page";
    public static final String EXTRA_WITHDRAW_INFO = "extra_withdraw_info";
    public static final String EXTRA_WITHDRAW_TYPE = "extra_withdraw_type";
    public static final int REQ_CODE = 100;
    /**
     * initViews falls back to 1, the value of WITHDRAW_TYPE_MEMBER, when the caller supplies no
     * withdraw type, and this class only forwards the chosen value to AliPayWithdrawalActivity.
     */
    public static final int WITHDRAW_TYPE_MEMBER = 1;
    public static final int WITHDRAW_TYPE_QUEUE = 12;
    public static final int WITHDRAW_TYPE_MLF = 13;
    @BindView(R.id.iv_ali_pay_user_avatar)
    public ImageView aliPayUserAvatar;
    @BindView(R.id.tv_ali_pay_user_name)
    public TextView tvAliPayUserName;
    @BindView(R.id.et_real_name)
    public EditText etRealName;
    @BindView(R.id.et_id_card)
    public EditText etIdCard;
    @BindView(R.id.tv_withdraw_rule)
    public TextView tvWithdrawRule;
    @BindView(R.id.tv_withdraw_account_type)
    public TextView tvWithdrawAccountType;
    @BindView(R.id.btn_confirm_bind_account)
    public Button confirmBindAccountBtn;
    /**
     * Read from EXTRA_ALIPAY_WX_ID and sent unchanged as the first argument of whichever
     * verification request the confirm button triggers; it is null if the caller put no such
     * extra.
     */
    public String aliPayWXId;
    /**
     * Supplies the avatar and nickname shown by bindUserInfo and is forwarded to
     * AliPayWithdrawalActivity after a successful request.
     */
    public ZhifubaoAuthorizationInfo accountInfo;
    public PostalShowResp postalShowResp;
    public int mAccountType; //绑定类型 微信、支付宝
    public int withdrawType; //提现类型
    public boolean isWithdrawalPage; //是否为提现页面进入

    /**
     * 微信授权
     */
    private void authorization(Activity activity, SHARE_MEDIA platform) {
        // The current authorization state is checked first, so an existing authorization is
        // deleted and then requested again, while an unauthorized platform goes straight to
        // sendWEIXINAuthorizeReq; an error or cancel during the delete step only shows a toast and
        // never reaches the new request.
        Log.d("helloTAG", "" + System.currentTimeMillis());
        final UMShareAPI umShareAPI = UMShareAPI.get(activity);
        boolean authorize = umShareAPI.isAuthorize(activity, platform);
        Log.d("helloTAG", "isAuthorize=" + authorize);
        if (authorize) {
            //已授权时先删除授权信息，再重新授权
            umShareAPI.deleteOauth(activity, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Log.d("helloTAG", "开始删除授权");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    Log.d(TAG, "删除授权成功");
                    // Re-authorization starts only from this delete callback, so the new request
                    // never overlaps the deletion.
                    sendWEIXINAuthorizeReq(umShareAPI, activity, share_media);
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
            //未授权
            this.sendWEIXINAuthorizeReq(umShareAPI, activity, platform);
        }
    }

    /**
     * Each field keeps its validity as a Boolean in its view tag, so either watcher can recompute
     * the button state from both fields without re-reading the other field's text.
     */
    private void initEditTextListener(EditText etRealName, EditText etIdCard) {
        // Tags must be seeded before any text change, because the casts to boolean below would
        // throw on a null tag.
        etRealName.setTag(false);
        etIdCard.setTag(false);
        etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name counts as valid once it has at least one non-space character: three
                // typed spaces become an empty string after replace, so the tag is false and the
                // button stays disabled.
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                text = text.replace(" ", "");
                etRealName.setTag(text.length() > 0);
                confirmBindAccountBtn.setEnabled((boolean) etRealName.getTag() && (boolean) etIdCard.getTag());
            }
        });
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // ID card validity is only a length check of at least 18 characters, spaces
                // included; 17 characters leave the button disabled, while 18 or more enable it if
                // the name is also valid.
                int length = s.length();
                boolean isSatisfy = length >= 18;
                etIdCard.setTag(isSatisfy);
                confirmBindAccountBtn.setEnabled((boolean) etRealName.getTag() && (boolean) etIdCard.getTag());
            }
        });

    }

    /**
     * 发送授权请求并获取平台用户信息
     */
    private void sendWEIXINAuthorizeReq(final UMShareAPI umShareAPI, final Activity activity, SHARE_MEDIA share_media) {
        // The config makes the SDK authorize as part of getPlatformInfo, so one call both
        // authorizes and returns the user info map.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        umShareAPI.getPlatformInfo(activity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("helloTAG", "授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d("helloTAG", "授权完成 ->  " + System.currentTimeMillis());
                // Keys missing from the returned map show up as null in this message.
                MDDLogUtil.log("helloTAG-info",
                        "uid->" + map.get("uid")
                                + ",name->" + map.get("name")
                                + ",iconurl->" + map.get("iconurl")
                                + ",openid->" + map.get("openid")
                                + ",unionid->" + map.get("unionid")
                                + ",expires_in->" + map.get("expires_in")
                                + ",gender->" + map.get("gender"));
                //令牌不写入日志
                Map<String, String> loggable = new HashMap<>(map);
                loggable.remove("access_token");
                loggable.remove("refresh_token");
                MDDLogUtil.log("helloTAG-info", new JSONObject(loggable).toString());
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

    private void bindUserInfo(ZhifubaoAuthorizationInfo accountInfo) {
        // When account info is missing, the avatar and name views keep whatever the layout gave
        // them.
        if (accountInfo == null) {
            return;
        }
        String accountAvatar = accountInfo.avatar;
        PhotoLoader.loadCircleBorder(aliPayUserAvatar, accountAvatar, 0.0F, R.color.c_e1e1e1, R.mipmap.ic_user_def);
        String accountName = accountInfo.nickName;
        // An empty or null nickname is replaced by a fixed placeholder text.
        if (TextUtils.isEmpty(accountName)) {
            accountName = "未设置昵称";
        }
        tvAliPayUserName.setText(accountName);
    }

    /**
     * The caller must have shown the loading dialog, because every callback below dismisses it;
     * errors and timeouts show the returned message and leave the screen open for another attempt.
     */
    private void sendAddWXVerifiedReq(String aliPayWxId, String realName, String idCard) {
        HttpUtil.addWechatVerified(aliPayWxId, realName, idCard)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        dismissLoadingDialog();
                        // When opened from the withdrawal page, the caller gets RESULT_OK
                        // directly; otherwise the withdrawal screen opens with request code 1002,
                        // and its RESULT_OK later closes this screen in onActivityResult.
                        if (isWithdrawalPage) {
                            //提现页面
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            //跳转提现页面
                            AliPayWithdrawalActivity.start(BindWithdrawalAccountActivity.this, postalShowResp, accountInfo, 1002, withdrawType, TYPE_WEIXIN);
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        dismissLoadingDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onError(int code, String message, String stackTraceString) {
                        super.onError(code, message, stackTraceString);
                        dismissLoadingDialog();
                        showToast(message);
                    }
                });
    }

    /**
     * Same flow as sendAddWXVerifiedReq, but it calls addAlipayVerified and passes TYPE_ALIPAY on
     * to the withdrawal screen.
     */
    private void sendAddZFBVerifiedReq(String aliPayWxId, String realName, String idCard) {
        HttpUtil.addAlipayVerified(aliPayWxId, realName, idCard)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        dismissLoadingDialog();
                        if (isWithdrawalPage) {
                            //提现页面
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            //跳转提现页面
                            AliPayWithdrawalActivity.start(BindWithdrawalAccountActivity.this, postalShowResp, accountInfo, 1002, withdrawType, TYPE_ALIPAY);
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        dismissLoadingDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onError(int code, String message, String stackTraceString) {
                        super.onError(code, message, stackTraceString);
                        dismissLoadingDialog();
                        showToast(message);
                    }
                });
    }

    /**
     * 关闭相关页面并返回
     *
     * @param isWithdrawalPage 是否为提现页面进入
     */
    private void backIncomeActivity(boolean isWithdrawalPage) {
        // AliPayWithdrawalActivity is closed only when this screen was opened from it, so entering
        // from elsewhere leaves any open withdrawal screen alone.
        if (isWithdrawalPage) {
            AppManager.getAppManager().finishActivity(AliPayWithdrawalActivity.class);
        }
        // GetVerificationCodeRefreshZfbUserInfoActivity is closed in every case before this screen
        // finishes.
        AppManager.getAppManager().finishActivity(GetVerificationCodeRefreshZfbUserInfoActivity.class);
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        // Defaults: a missing account type means TYPE_WEIXIN, a missing withdraw type means 1, and
        // a missing flag means the screen was not opened from the withdrawal page.
        mAccountType = intent.getIntExtra(EXTRA_ACCOUNT_TYPE, TYPE_WEIXIN);
        aliPayWXId = intent.getStringExtra(EXTRA_ALIPAY_WX_ID);
        // This key is a literal rather than a constant and must stay equal to the one start()
        // writes, or accountInfo comes back null.
        accountInfo = (ZhifubaoAuthorizationInfo) intent.getSerializableExtra("extra_withdraw_account_info");
        postalShowResp = (PostalShowResp) intent.getSerializableExtra(EXTRA_WITHDRAW_INFO);
        withdrawType = intent.getIntExtra(EXTRA_WITHDRAW_TYPE, 1);
        isWithdrawalPage = intent.getBooleanExtra(EXTRA_IS_WITHDRAWAL_PAGE, false);

        String title;
        if (mAccountType == TYPE_WEIXIN) {
            title = "绑定微信账号";
        } else {
            title = "绑定支付宝账号";
        }
        // The title is chosen before the layout is set because setContentView takes it as an
        // argument.
        setContentView(R.layout.activity_bind_withdrawal_account, title);
        // The title bar's back action takes the same path as the system back key in onBackPressed.
        getTitleBar().setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backIncomeActivity(isWithdrawalPage);
            }
        });
        // Watchers are attached after the layout call, and etRealName and etIdCard must be
        // non-null by this point.
        initEditTextListener(etRealName, etIdCard);
    }

    @Override
    public void loadData() {
        super.loadData();
        bindUserInfo(accountInfo);
        String idHint;
        String rule;
        // The account type text, ID hint and rule text are chosen together, so all three always
        // describe the same account type.
        if (mAccountType == TYPE_WEIXIN) {
            tvWithdrawAccountType.setText("提现至微信账号");
            idHint = "请输入微信认证的身份证号";
            rule = "1.提现至的微信账号须实名认证;\n2.填写的真实姓名和身份证号要与微信实名认证的一致方可提现成功。";
        } else {
            tvWithdrawAccountType.setText("提现至支付宝账号");
            idHint = "请输入支付宝认证的身份证号";
            rule = "1.提现至的支付宝账号须实名认证;\n2.填写的真实姓名和身份证号要与支付宝实名认证的一致方可提现成功。";
        }
        etIdCard.setHint(idHint);
        tvWithdrawRule.setText(rule);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled: 1002 comes from the withdrawal screen opened after a
        // successful request, and both 1002 and 1003 pass RESULT_OK on to this screen's caller and
        // close it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case 1003:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // backIncomeActivity already calls finish, and super.onBackPressed then runs the default
        // back handling on the finishing activity.
        backIncomeActivity(isWithdrawalPage);
        super.onBackPressed();
    }

    @OnClick({R.id.tv_refresh_account, R.id.btn_confirm_bind_account})
    public void onClickView(View v) {
        if (v.getId() == R.id.btn_confirm_bind_account) {
            // Text is sent as typed, spaces included, although the enable check for the name
            // ignores spaces.
            String realName = etRealName.getText().toString();
            String idCard = etIdCard.getText().toString();
            // The request callbacks dismiss this dialog on both success and failure.
            showLoadingDialog(getString(R.string.dialog_apply_submitting));
            if (mAccountType == TYPE_WEIXIN) {
                sendAddWXVerifiedReq(aliPayWXId, realName, idCard);
            } else {
                sendAddZFBVerifiedReq(aliPayWXId, realName, idCard);
            }
        } else if (v.getId() == R.id.tv_refresh_account) {
            // Repeated taps on the refresh entry are throttled through CommonUtil.isClickAllowed.
            if (!CommonUtil.isClickAllowed()) {
                return;
            }
        }
    }

    /**
     * Convenience overload that passes isWithdrawalPage as false.
     */
    public static void start(Activity context, int accountType, int withdrawType, String aliPayWxId, PostalShowResp postalShowResp, ZhifubaoAuthorizationInfo accountInfo, int requestCode) {
        start(context, accountType, withdrawType, aliPayWxId, postalShowResp, accountInfo, requestCode, false);
    }

    /**
     * Uses startActivityForResult so the caller receives the RESULT_OK this screen sets after a
     * successful binding; requestCode belongs to the caller and is not read here. PostalShowResp
     * and ZhifubaoAuthorizationInfo go in as Serializable extras, matching the casts in initViews.
     */
    public static void start(Activity context, int accountType, int withdrawType, String aliPayWxId, PostalShowResp postalShowResp, ZhifubaoAuthorizationInfo accountInfo, int requestCode, boolean isWithdrawalPage) {
        Intent intent = new Intent(context, BindWithdrawalAccountActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType);
        intent.putExtra(EXTRA_WITHDRAW_INFO, postalShowResp);
        intent.putExtra("extra_withdraw_account_info", accountInfo);
        intent.putExtra(EXTRA_ALIPAY_WX_ID, aliPayWxId);
        intent.putExtra(EXTRA_WITHDRAW_TYPE, withdrawType);
        intent.putExtra(EXTRA_IS_WITHDRAWAL_PAGE, isWithdrawalPage);
        context.startActivityForResult(intent, requestCode);
    }
}
