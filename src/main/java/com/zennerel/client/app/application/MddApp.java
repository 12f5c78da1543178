/*
 * Sets up the application process: local storage, the loading and empty state layouts, the start
 * timestamp, activity tracking and then the third-party SDKs, in that order inside onCreate. It
 * also holds per-process state shared across screens, namely the times and phone numbers of sent
 * verification codes, other countdown timestamps, a display name for the D value, and flags
 * marking which main tabs have already loaded data. These values live only in memory, so they
 * start at 0, null, false or the default name each time the process starts.
 */
package com.zennerel.client.app.application;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.fn.adsdk.parallel.Ads;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zennerel.client.app.controller.AppController;
import com.zennerel.client.app.controller.BaseLocalController;
import com.zennerel.client.R;
import com.zennerel.client.util.QiNiuUploadHelper;
import com.zennerel.client.push.JPushManager;

import org.litepal.LitePal;

import core.base.application.AppManager;
import core.base.application.BaseApplication;
import core.base.services.BaseInitializeService;

/**
 * 应用Application：启动时初始化本地存储及第三方SDK，并保存会话内的验证码倒计时与页面加载标识
 */
public class MddApp extends BaseApplication {

    //验证码发送时间及手机号(倒计时用)
    private long registerSendTime;
    /**
     * Each phone field pairs with the send-time field above it, so a screen can tell whether a
     * running countdown belongs to the number being entered.
     */
    private String registerPhone;
    private long fastLoginSendTime;
    private String fastLoginPhone;
    private long forgotSendTime;
    private String forgotPhone;
    /**
     * The remaining times have no paired phone number, so only the timestamp is kept.
     */
    private long bankCardSendTime;
    private long zfbRefreshUserInfoTime;
    private long zfbWithdrawTime;
    private long wXWithdrawTime;
    private long mLFAddProjectCountdownTime;
    //D值名称
    private String dName = "D值";

    //主页各tab是否已加载过数据
    private boolean loadThreeData;
    /**
     * Kept apart from loadThreeData so the same tab can track a load triggered by login
     * separately.
     */
    private boolean loadThreeDataByLogin;
    private boolean loadFourData;
    private boolean loadMineData;

    public static MddApp getInstance() {
        // The cast assumes this class is the application class the process runs; any other
        // BaseApplication would throw ClassCastException here.
        return (MddApp) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        // Must run first so BaseApplication is set up before anything below uses it.
        super.onCreate();
        //本地数据存储
        BaseLocalController.init();
        //加载中、无数据时的状态页
        LoadViewHelper.setStateLayouts(R.layout.layout_loading_data, R.layout.layout_empty_data, 0);
        //记录启动时间,广告弹窗间隔以此计算
        AppController.setApplicationAttachTime(System.currentTimeMillis());
        // Only the created and destroyed hooks do work: each activity is added to AppManager when
        // created and removed when destroyed, so AppManager holds the activities that are still
        // alive.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
        // Starts the base initialize service before the SDKs below are configured.
        BaseInitializeService.start(this);
        initThirdPartySDK();
    }

    /**
     * Called once at the end of onCreate; each SDK is initialized with the application context.
     */
    private void initThirdPartySDK() {
        //友盟分享及微信登录
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        // WeChat credentials are passed to the Umeng platform configuration used for sharing and
        // WeChat login.
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        //极光推送
        JPushManager.getInstance().initPush();
        //X5内核
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
            }
        });
        //百度地图及定位
        SDKInitializer.initialize(this);
        //广告
        Ads.init(this, "YOUR_AD_APP_ID", "YOUR_AD_APP_KEY");
        //数据库
        LitePal.initialize(this);
        //七牛图片上传
        QiNiuUploadHelper.initUploadManager();
    }

    public long getRegisterSendTime() {
        return registerSendTime;
    }

    public void setRegisterSendTime(long registerSendTime) {
        this.registerSendTime = registerSendTime;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public long getFastLoginSendTime() {
        return fastLoginSendTime;
    }

    public void setFastLoginSendTime(long fastLoginSendTime) {
        this.fastLoginSendTime = fastLoginSendTime;
    }

    public String getFastLoginPhone() {
        return fastLoginPhone;
    }

    public void setFastLoginPhone(String fastLoginPhone) {
        this.fastLoginPhone = fastLoginPhone;
    }

    public long getForgotSendTime() {
        return forgotSendTime;
    }

    public void setForgotSendTime(long forgotSendTime) {
        this.forgotSendTime = forgotSendTime;
    }

    public String getForgotPhone() {
        return forgotPhone;
    }

    public void setForgotPhone(String forgotPhone) {
        this.forgotPhone = forgotPhone;
    }

    public long getBankCardSendTime() {
        return bankCardSendTime;
    }

    public void setBankCardSendTime(long bankCardSendTime) {
        this.bankCardSendTime = bankCardSendTime;
    }

    /**
     * Paired with setZfbRefreshTime, whose name differs from this getter.
     */
    public long getZfbRefreshUserInfoTime() {
        return zfbRefreshUserInfoTime;
    }

    public void setZfbRefreshTime(long zfbRefreshUserInfoTime) {
        this.zfbRefreshUserInfoTime = zfbRefreshUserInfoTime;
    }

    public long getZfbWithdrawTime() {
        return zfbWithdrawTime;
    }

    public void setZfbWithdrawTime(long zfbWithdrawTime) {
        this.zfbWithdrawTime = zfbWithdrawTime;
    }

    public long getWXWithdrawTime() {
        return wXWithdrawTime;
    }

    public void setWXWithdrawTime(long wXWithdrawTime) {
        this.wXWithdrawTime = wXWithdrawTime;
    }

    public long getMLFAddProjectCountdownTime() {
        return mLFAddProjectCountdownTime;
    }

    public void setMLFAddProjectCountdownTime(long mLFAddProjectCountdownTime) {
        this.mLFAddProjectCountdownTime = mLFAddProjectCountdownTime;
    }

    public String getDName() {
        return dName;
    }

    public void setDName(String dName) {
        this.dName = dName;
    }

    /**
     * Starts false in every new process, so a tab that checks it loads its data again after a
     * restart.
     */
    public boolean isLoadThreeData() {
        return loadThreeData;
    }

    public void setLoadThreeData(boolean loadThreeData) {
        this.loadThreeData = loadThreeData;
    }

    public boolean isLoadThreeDataByLogin() {
        return loadThreeDataByLogin;
    }

    public void setLoadThreeDataByLogin(boolean loadThreeDataByLogin) {
        this.loadThreeDataByLogin = loadThreeDataByLogin;
    }

    public boolean isLoadFourData() {
        return loadFourData;
    }

    public void setLoadFourData(boolean loadFourData) {
        this.loadFourData = loadFourData;
    }

    public boolean isLoadMineData() {
        return loadMineData;
    }

    public void setLoadMineData(boolean loadMineData) {
        this.loadMineData = loadMineData;
    }
}
