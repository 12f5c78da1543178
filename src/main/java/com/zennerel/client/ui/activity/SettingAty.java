/*
 * Settings screen that shows the app version and cache size, and shows the logout row only when a
 * user is logged in. It routes row taps to web pages, login, feedback, password change, an update
 * check, cache clearing and logout. loadData starts two independent requests. The rule request
 * fills the about and disclaimer URLs that the click handler later reads. The wildcard request
 * first shows the partner row from a cached bean, then posts the cached version and may download a
 * newer file to refresh that row. Logout runs as a chain: confirm dialog, appointment checkout,
 * shop checkout, then local reset, which finishes with RESULT_OK.
 */
package com.zennerel.client.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.constant.UrlConstant;
import com.zennerel.client.app.controller.AppController;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.mine.setting.bean.SettingWildcardBeanBean;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.MineSettingRuleResp;
import com.zennerel.client.model.net.UpDataApkResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.push.JPushManager;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.usermodule.ModifyPwdCheckAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.activity.web.WebAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.ui.dialog.ViewDialog;
import com.zennerel.client.util.DataCleanManager;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestAnyResponseCallBack;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import core.base.cache.CacheUtil;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.services.UpdateVersionService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

public class SettingAty extends TitleBarAty {

    /**
     * Request code for opening this screen for a result; on logout the screen reports RESULT_OK to
     * whoever started it.
     */
    public static final int REQ_CODE = 1001;
    @BindView(R.id.linear_environment_address_switch)
    public LinearLayout environmentAddressSwitchLinear;
    @BindView(R.id.linear_environment_address)
    public LinearLayout environmentAddressLinear;
    @BindView(R.id.rel_login_out)
    public RelativeLayout loginOutRel;
    @BindView(R.id.setting_TvVersion)
    public TextView mTvVersion;
    @BindView(R.id.tv_app_cache)
    public TextView mTvAppCache;
    @BindView(R.id.switch_address)
    public SwitchCompat switchAddress;
    @BindView(R.id.tv_current_interface_address)
    public TextView tvCurrentInterfaceAddress;
    @BindView(R.id.iv_mdd_icon)
    public ImageView ivMddIcon;
    @BindView(R.id.ll_setting_partner)
    public LinearLayout llSettingPartner;
    @BindView(R.id.txv_setting_partner)
    public TextView txvSettingPartner;
    /**
     * Set only by sendHttpDataRequest; stays null until that response arrives, and the about row
     * ignores taps while it is empty.
     */
    public String urlAboutApp;
    /**
     * Same lifecycle as urlAboutApp; the service promise row ignores taps while this is empty.
     */
    public String urlDisclaimer;
    /**
     * Becomes false after the first update download starts and is never reset, so the service is
     * started at most once per screen instance.
     */
    public boolean isCheck = true;
    public Context mContext;
    /**
     * Counts taps on the app icon; it is never reset, so every tap from the fifth on shows the
     * address panel again.
     */
    public int hideNum;

    @Override
    public void initVariables() {
        super.initVariables();
        // The version text is a literal and must match the version sent by
        // sendHttpAppUpdateRequest, or the screen and the update check will disagree.
        mTvVersion.setText("当前版本 v".concat("2.1.7"));
        // “退出登录”是否需要显示
        loginOutRel.setVisibility(LoginController.isLogin() ? View.VISIBLE : View.GONE);
        // readLocalCache uses mContext, which initViews assigns, so this step depends on initViews
        // having run first.
        readLocalCache();

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_setting, "设置");
        mContext = this;
    }


    /**
     * Nothing happens after a login result; the screen reads login state only once, in
     * initVariables.
     */
    @Override
    public void loginResult(int requestCode, Intent data) {

    }


    /**
     * Handles every bound row by view id. Rows that need the network or a server-supplied URL
     * return early without any message when that precondition fails.
     */
    @SuppressLint("SetTextI18n")
    @OnClick({R.id.iv_mdd_icon, R.id.setting_LlAboutApp, R.id.setting_LlCheckUpData, R.id.linear_clear_cache, R.id.setting_LlHelp, R.id.rel_login_out, R.id.ll_setting_partner,
            R.id.setting_LlServicePromise, R.id.setting_LlModifyPwd, R.id.setting_LlFeedBack, R.id.setting_dd_college})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 点击图标五次后，显示各个接口地址
            case R.id.iv_mdd_icon:
                // Each tap adds one; taps one to four change nothing, and on the fifth the hidden
                // address panel appears.
                hideNum++;
                if (hideNum >= 5) {
                    environmentAddressLinear.setVisibility(View.VISIBLE);

                    // Joins the fixed service addresses with UrlConstant.LIFE_BASE_URL, one per
                    // line, for display only.
                    String interfaceAddress = "O2O:http://o2o.app.example/index.php/v1.1.0/\n"
                            + "商城:http://shop.app.example/\n"
                            + "收货地址:http://shop.app.example/frontend/address/lists\n"
                            + "小猪生活:" + UrlConstant.LIFE_BASE_URL + "\n"
                            + "后台新框架:https://all.app.example/app.php?";
                    tvCurrentInterfaceAddress.setText(interfaceAddress);
                }
                break;

            case R.id.setting_LlAboutApp: // 关于我们
                // Returns quietly when the rule request has not yet supplied the URL or did not
                // supply it.
                if (TextUtils.isEmpty(urlAboutApp)) return;
                WebAty.start(view.getContext(), urlAboutApp, "关于我们", true);
                break;

            case R.id.setting_LlCheckUpData: //检测更新
                // Without a network the update check is skipped and no message is shown.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
                // Any exception thrown while building or subscribing the request is only printed,
                // so the tap has no visible effect.
                try {
                    sendHttpAppUpdateRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.linear_clear_cache://清除缓存
                String totalCacheSize;
                try {
                    // The size string decides the branch: a non-empty size leads to clearing, and
                    // an empty one only shows the nothing-to-clear toast.
                    totalCacheSize = DataCleanManager.getTotalCacheSize(mContext);
                    MDDLogUtil.e("totalCacheSize=" + totalCacheSize);
                    if (!TextUtils.isEmpty(totalCacheSize)) {
                        // The success toast appears before clearing runs; if a later step throws,
                        // the catch below only prints it and the label keeps its old size.
                        ToastUtil.show(SettingAty.this, "清除缓存成功!");
                        DataCleanManager.clearAllCache(mContext);
                        // Clears the disk cache, the in-memory CacheUtil store, cookies and
                        // WebView databases in turn, so logged-in web pages lose their session
                        // data as well.
                        CacheUtil.clear();
                        LoginController.clearCookies(MddApp.getInstance().getApplicationContext());
                        LoginController.clearWebViewDatabases(MddApp.getInstance().getApplicationContext());
                        // Shows a fixed zero label instead of measuring the cache again after
                        // clearing.
                        mTvAppCache.setText("0.00B");
                    } else {
                        ToastUtil.show(SettingAty.this, "暂时没有缓存可清哦~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ll_setting_partner://合作商
                try {
                    // Any exception from opening the partner page is swallowed, so a failed launch
                    // does nothing.
                    NoTitleWebAty.start(view.getContext(), "https://all.app.example/h5.php?a=webcommonmodel&identification=cooperativePartner", true);
                } catch (Exception e) {
                }

                break;
            case R.id.setting_LlHelp: //服务与帮助
                NoTitleWebAty.start(view.getContext(), "http://o2o.app.example/index.php/Index/consumerProtection", true);
                break;

            case R.id.setting_LlServicePromise: // 服务承诺
                if (TextUtils.isEmpty(urlDisclaimer)) {
                    return;
                }
                WebAty.start(view.getContext(), urlDisclaimer, "服务承诺", true);
                break;

            case R.id.setting_LlFeedBack://意见反馈
                // Feedback needs a logged-in user; otherwise the login screen opens, and this
                // screen does not retry the feedback row afterwards.
                if (LoginController.isLogin()) {
                    FeedbackAty.start(this);
                } else {
                    LoginAty.start(view.getContext());
                }

                break;
            case R.id.setting_dd_college: // 学堂
                NoTitleWebAty.start(view.getContext(), "http://wap.app.example/index.php/MemberWap/explain", true);
                break;

            case R.id.setting_LlModifyPwd: // 修改密码
                if (LoginController.isLogin()) {
                    ModifyPwdCheckAty.start(view.getContext());
                } else {
                    LoginAty.start(view.getContext());
                }

                break;

            case R.id.rel_login_out://退出登录
                // Logout is only offered with a network, because both logout requests must reach
                // the server before local state is reset.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
                showExitLoginDialog(this);
                break;
            default:
                break;
        }
    }


    /**
     * Requests the settings rules with the current user id, token and mobile and handles results
     * on the main thread. Success with non-null data overwrites both URLs. Null data leaves the
     * earlier values, and errors only show a toast.
     */
    private void sendHttpDataRequest() {
        HttpUtil.getMineSettingRule(LoginController.getUserId(), LoginController.getToken(),
                LoginController.getMobile()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MineSettingRuleResp>>() {

                    @Override
                    public void onSuccess(BaseEntity<MineSettingRuleResp> resp) {
                        MineSettingRuleResp data = resp.getData();
                        if (null != data) {
                            urlDisclaimer = data.getDisclaimer();
                            urlAboutApp = data.getAboutApp();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorType, String msg, String code) {
                        super.onError(errorType, msg, code);
                        showToast(msg);
                    }
                });
    }

    /**
     * Starts the rule request and the wildcard request back to back; their responses can arrive in
     * either order.
     */
    @Override
    public void loadData() {
        super.loadData();
        sendHttpDataRequest();
        loadSettingWildcardData();
    }

    /**
     * Holds the last partner wildcard bean, taken first from the cache and then from the
     * downloaded file. A later result replaces it even when that result is null.
     */
    public SettingWildcardBeanBean settingWildcardBean;

    public void loadSettingWildcardData() {

        // The key list and the versions list are matched by position, so the cached version at
        // index 0 goes with this single key.
        List<String> uniqueKeyList = new ArrayList<String>();
        uniqueKeyList.add(SettingWildcardBeanBean.SettingWildcardBeanBean_OpItem_Wildcard_Key);

        List<String> versionsList = new ArrayList<>();
        String versions = "";
        try {
            SettingWildcardBeanBean cacheBean = BaseCacheBean.getCacheDataBean(SettingWildcardBeanBean.class);
            // Sends the cached bean's version, or an empty string when there is no cache.
            versions = cacheBean != null ? cacheBean.cacheVersion : "";
            // Shows the partner row with the name of the first mapinfos entry; with no cache or an
            // empty list the row is hidden.
            if (cacheBean != null && cacheBean.data.mapinfos.size() > 0) {
                llSettingPartner.setVisibility(View.VISIBLE);
                txvSettingPartner.setText(cacheBean.data.mapinfos.get(0).name);
            } else {
                llSettingPartner.setVisibility(View.GONE);
            }
            settingWildcardBean = cacheBean;
        } catch (Exception e) {

        }
        versionsList.add(versions);

        // post form
        LinkedHashMap<String, String> params =
                PreferencesCenter.paramsListFlag(
                        uniqueKeyList,
                        true,
                        false,
                        versionsList);

        // Posts to the ppage endpoint. Only the success path acts; on failure the row keeps the
        // state set from the cache.
        NetRequestManager.getInstance().postFormBean("app.php?m=ppage", params, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onSuccess(NetRequestResponseBean<Object> responseBean) {

                try {
                    // Scans every returned wildcard entry and only acts on the one with the
                    // partner key.
                    if (responseBean.wildcardListBean != null && responseBean.wildcardListBean.size() > 0) {
                        for (int i = 0; i < responseBean.wildcardListBean.size(); i++) {
                            NetRequestResponseBean.WildcardInfoBean wildcardInfo = responseBean.wildcardListBean.get(i);
                            if (wildcardInfo.uk.equals(SettingWildcardBeanBean.SettingWildcardBeanBean_OpItem_Wildcard_Key)) {
                                // The file is downloaded only when rs is not "1" and file7 is
                                // non-empty. For example, rs "0" with a file URL triggers a
                                // download, while rs "1" keeps what the cache showed.
                                if (!wildcardInfo.rs.equals("1") && !wildcardInfo.file7.isEmpty()) {
                                    loadWithdrawVarietyWildcard(wildcardInfo);
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(NetRequestResponseBean<Object> responseBean, @NotNull Exception error) {

            }
        });
    }

    /**
     * Fetches the file7 URL as raw JSON and parses it together with the entry's v value into a new
     * bean, which then drives the partner row.
     */
    private void loadWithdrawVarietyWildcard(NetRequestResponseBean.WildcardInfoBean wildcardInfo) {
        String file7 = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(file7, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object o, String jsonString) {
                if (wildcardInfo.uk.equals(SettingWildcardBeanBean.SettingWildcardBeanBean_OpItem_Wildcard_Key)) {

                    try {
                        // A null bean or one with empty mapinfos hides the row. Parsing exceptions
                        // are swallowed and leave both the row and settingWildcardBean as they
                        // were.
                        SettingWildcardBeanBean bean = SettingWildcardBeanBean.wildcardBean(wildcardInfo.v, jsonString);
                        if (bean != null && bean.data.mapinfos.size() > 0) {
                            llSettingPartner.setVisibility(View.VISIBLE);
                            txvSettingPartner.setText(bean.data.mapinfos.get(0).name);
                        } else {
                            llSettingPartner.setVisibility(View.GONE);
                        }
                        settingWildcardBean = bean;
                    } catch (Exception e) {

                    }

                }
            }

            // A failed download is ignored, so the row keeps showing the cached partner.
            @Override
            public void onFailure(Object o, String jsonString, @NotNull Exception error) {

            }
        });
    }

    /**
     * 读取缓存大小
     */
    private void readLocalCache() {
        // Shows the size string as given by DataCleanManager; if it throws, the label keeps its
        // layout text.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(mContext);
            mTvAppCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the mContext field. Cancel has no listener, so it only closes the
     * dialog, while OK starts the logout chain.
     */
    private void showExitLoginDialog(Activity mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.text_exit_login_tip)).setMessage(getString(R.string.text_exit_login_confirm))
                .setNegativeButton(getString(R.string.text_cancel), null)
                .setPositiveButton(getString(R.string.text_ok),
                        (dialog, which) -> sendExitLoginReq());
        AlertDialog dialog = builder.create();
        dialog.show();
        // Buttons are fetched and tinted after show, because AlertDialog only creates its buttons
        // once it is shown.
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        int color = ContextCompat.getColor(mContext, R.color.c_f04877);
        negativeButton.setTextColor(color);
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(color);
    }

    /**
     * Resets the ad toast flag and the stored user, then returns RESULT_OK so the caller can
     * refresh its login state.
     */
    private void onClearLoginInfo() {
        AppController.setHasToastAd(false);
        LoginController.clearUser();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 退出登录
     */
    private void sendExitLoginReq() {

        // The loading dialog stays up across both logout requests and is dismissed by the final
        // callback of either request.
        LoadingDialog.getInstance().showDimmed(mContext, getString(R.string.dialog_logout_text), false);
        String user_token = LoginController.getToken();
        String userUid = LoginController.getUserId();

        // First of two logout calls. Only its success moves on to the shop logout; a timeout or
        // error shows the message and keeps the user logged in locally.
        HttpUtil.appointmentCheckOut(userUid, user_token, LoginController.getMobile())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        try {
                            // If starting the shop logout throws, only a failure toast is shown.
                            sendMallLogoutRequest();
                        } catch (Exception e) {
                            showToast("退出登录失败!");
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.getInstance().dismiss();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorType, String msg, String code) {
                        LoadingDialog.getInstance().dismiss();
                        MDDLogUtil.v("o2o logout", msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Second logout call, reached only after the checkout succeeds. Local login data is cleared
     * only if this also succeeds, so a failure here leaves the server session ended while the app
     * still looks logged in.
     */
    private void sendMallLogoutRequest() {

        HttpUtil.checkOutShop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        LoadingDialog.getInstance().dismiss();
                        try {
                            onResetAppConfigInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.getInstance().dismiss();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorType, String msg, String code) {
                        LoadingDialog.getInstance().dismiss();
                        MDDLogUtil.v("mall logout", msg);
                        showToast(msg);
                    }
                });
    }


    /**
     * Runs after both logout calls succeed. It clears the push alias, marks the user as a
     * non-member, resets the app's data-loaded flag, clears the stored login through
     * onClearLoginInfo and empties the saved withdraw method.
     */
    public void onResetAppConfigInfo() {
        JPushManager.getInstance().clearAlias();
        new LoginController.Builder().setMember(false).build();
        ((MddApp) getApplication()).setLoadFourData(false);
        onClearLoginInfo();
        UserController.setWithdrawWay("");
        finish();
    }


    /**
     * 检查版本更新
     */
    private void sendHttpAppUpdateRequest() {
        // Sends the same literal version shown on screen, with "auto" as the second argument.
        HttpUtil.checkAppUpdate2("2.1.7", "auto").
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NetSubscriber<BaseEntity<UpDataApkResp>>() {

                    @Override
                    public void onSuccess(BaseEntity<UpDataApkResp> resp) {
                        // An empty download URL is reported as a failed check, and no dialog
                        // appears.
                        final String downloadUrl = resp.getData().getDownloadUrl();
                        if (TextUtils.isEmpty(downloadUrl)) {
                            showToast("检测更新失败!");
                            return;
                        }
                        showVersionUpdateDialog(downloadUrl);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorType, String msg, String code) {
                        showToast(msg);
                    }
                });
    }

    /**
     * 版本更新
     */
    private void showVersionUpdateDialog(final String url) {
        // The right button starts the download service with the URL under the "url" extra, and the
        // left button adds no action.
        ViewDialog.getInstance(this).showCommonDialog("发现新版本", "检测到有新版本，是否更新", "以后再说", "立即更新", new ViewDialog.OnDialogClickListener() {
            @Override
            public void onRightClick(View view) {
                // Only the first right tap starts UpdateVersionService. Later taps, even after a
                // download has finished, only show the updating toast, because isCheck is never
                // set back to true.
                if (isCheck) {
                    Intent intent = new Intent(mContext, UpdateVersionService.class);
                    intent.putExtra("url", url);
                    mContext.startService(intent);
                    isCheck = false;
                } else {
                    showToast("正在更新中...");
                }
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
    }

    // 发送合作商退出登录请求
    private void sendPartnerSignOutRequest() {
        // Sends the partner sign-out request and handles the result on the main thread. Success is
        // logged only when the response code equals RespCode.CODE_SUCCESS, and errors are only
        // logged.
        HttpUtil.signOutPartner()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.getRespCode() == RespCode.CODE_SUCCESS) {
                            MDDLogUtil.e("partner sign out success.");
                        }
                    }

                    @Override
                    public void onError(int errorType, String msg, String code) {
                        super.onError(errorType, msg, code);
                        MDDLogUtil.log("partner error info :" + msg);
                    }
                });
    }

    /**
     * Opens this screen from a fragment for a result, so the RESULT_OK set on logout reaches that
     * fragment with the given request code.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), SettingAty.class);
        fragment.startActivityForResult(intent, requestCode);
    }

}
