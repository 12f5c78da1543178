/*
 * Runs the app's launch screen: it routes a deep link, binds an invite code, fetches the launch ad
 * and then hands off to the main tab, the guide or SplashActivity. onCreate reads an invite code
 * or wildcard key from a VIEW link, or from the clipboard when there is no VIEW link.
 * initVariables asks for permissions on Android M and above, then continues the same way whatever
 * the answer. A VIEW link with a known type opens a detail screen directly. Any other start
 * fetches ads into mddAdsResp and posts this activity as a Runnable, so run() makes the final
 * choice after INIT_TIME. The shown ad fades in over the remaining ad time, and the main tab opens
 * when the fade ends or when skip is tapped, whichever comes first.
 */
package com.zennerel.client.ui.activity.startmodule;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.parallel.Ads;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.client.R;
import com.zennerel.client.ad.SplashActivity;
import com.zennerel.client.app.controller.AppController;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.MddAdsResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.push.JPushManager;
import com.zennerel.client.ui.activity.BaiYePintuanGoodsDetailActivity;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.ServiceDetailAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.HandlerUtil;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;

import core.base.cache.CacheUtil;
import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;
import core.base.utils.permission.PermissionHelper;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 闪屏页
 */
public class MDDLaunchADActivity extends TitleBarAty implements Runnable
{
    /**
     * The splash icon, company description and company name form the plain splash; initGradient
     * hides all three once the ad frame flADView is shown.
     */
    @BindView(R.id.iv_splash_icon)
    public ImageView ivSplashIcon;
    @BindView(R.id.linear_desc)
    public LinearLayout companyDescLinear;
    @BindView(R.id.fl_root_view)
    public FrameLayout flADView;
    @BindView(R.id.iv_mdd_ads)
    public ImageView mddAds;
    @BindView(R.id.tv_red_skip)
    public TextView tvSkip;
    @BindView(R.id.tv_mdd_company)
    public TextView tvMDDCompany;
    /**
     * Set only by the ads request's onSuccess, so it stays null after an error or timeout. It is
     * passed on as it is, possibly null, to the main tab, the guide and the cache.
     */
    public MddAdsResp mddAdsResp;
    /**
     * Set by the skip button so that the end of the fade does not open the main tab a second time.
     */
    public boolean isClick = false;
    public Context mContext;
    /**
     * Delay in ms between the end of the ads request and run(); it is also the fade length when
     * the computed ad time comes out as 0.
     */
    public static final long INIT_TIME = 3000L;

    @Override
    public void initVariables()
    {
        super.initVariables();
        // A launcher start that avoidLauncherAgain has finished goes no further: the running task
        // comes back as it was, with no ads request and no second main tab or guide.
        if (isFinishing())
        {
            return;
        }
        // Runtime permissions apply only from Android M. There, the prompt appears only while
        // LoginController has no positive answer stored, and either answer goes on to
        // initLaunchParams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (!LoginController.isAuthorized())
            {
                applyPermission();
            } else
            {
                initLaunchParams();
            }

        } else
        {
            initLaunchParams();
        }
    }

    public static final long QUICK_TIME = 3000L;

    /**
     * 渐变显示，定时器
     */
    private void initGradient(long newTime)
    {
        // Swaps the plain splash for the ad frame, which fades from 0.7 to full opacity over
        // newTime ms; the end of the fade serves as the timer that opens the main tab.
        ivSplashIcon.setVisibility(View.GONE);
        companyDescLinear.setVisibility(View.GONE);
        tvMDDCompany.setVisibility(View.GONE);
        flADView.setVisibility(View.VISIBLE);

        final AlphaAnimation valueAnimation = new AlphaAnimation(0.7f, 1.0f);
        //设置动画时间
        valueAnimation.setDuration(newTime);
        flADView.startAnimation(valueAnimation);
        valueAnimation.setAnimationListener(new AlphaAnimation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Cancelling an Animation invokes onAnimationEnd, so without this check a skip
                // would open the main tab twice.
                if (!isClick)
                {
                    MainTabAty.toMainTabActivity(MDDLaunchADActivity.this, mddAdsResp);
                }
            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The flag is set before cancel(), because cancel() fires onAnimationEnd at once
                // and that callback reads the flag.
                isClick = true;
                valueAnimation.cancel();
                MainTabAty.toMainTabActivity(MDDLaunchADActivity.this, mddAdsResp);
            }
        });
    }

    /**
     * 图标上移并渐显，结束后显示传入的图片
     */
    private void addImageAnim(final ImageView image)
    {
        // Slides the icon up 300 px into place while fading it in from 0 to 1, both over 1500 ms;
        // the view that is passed in is made visible when the set ends.
        ObjectAnimator action = ObjectAnimator.ofFloat(ivSplashIcon, "translationY",
                300f, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ivSplashIcon, "alpha",
                0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(action).with(alpha);
        animatorSet.setDuration(1500);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                image.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
                super.onAnimationRepeat(animation);
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        mContext = this;
        DensityUtil.adapt(this);
        // Uses a 32-bit window format and turns on dithering, which gives smoother colour
        // gradients in the splash images.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        //防止从桌面重复启动
        avoidLauncherAgain();
        // The layout is inflated and the icon animation starts even when avoidLauncherAgain has
        // already called finish().
        setContentView(R.layout.aty_splash);
        addImageAnim(ivSplashIcon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Handles the invite code separately from the launch routing; neither the permission
        // prompt nor the ads request waits for it.
        progresWakeUpApp();
    }

    private void applyPermission()
    {
        // The listener goes on with the launch whether the permissions are granted or denied; the
        // only difference is the stored authorized flag, which decides whether the prompt appears
        // again on the next launch.
        PermissionHelper.requestPermissions(this, getPermissionListener(),
                "定位、读取获取手机状态",
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private PermissionHelper.PermissionListener getPermissionListener()
    {
        return new PermissionHelper.PermissionListener()
        {
            @Override
            public void onSuccess()
            {
                LoginController.setAuthorized(true);
                initLaunchParams();
            }

            @Override
            public void onFailure()
            {
                LoginController.setAuthorized(false);
                initLaunchParams();
            }
        };
    }

    private void avoidLauncherAgain()
    {
        // A MAIN/LAUNCHER intent that reaches an instance that is not the task root means the
        // app's task already exists, so finishing simply brings that task back.
        if (!isTaskRoot())
        {
            //当前Activity不是任务栈的根Activity
            Intent intent = getIntent();
            if (intent != null)
            {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action))
                {
                    //不是任务栈的根Activity并且是从桌面启动
                    finish();
                }
            }
        }
    }

    /**
     * 初始化启动参数
     */
    private void initLaunchParams()
    {
        Intent intent = getIntent();
        String action = intent.getAction();
        // A VIEW link with type 1 opens ServiceDetailAty and one with type 3 opens
        // BaiYePintuanGoodsDetailActivity, each with the link's id, and this activity then
        // finishes with no ads request and no main tab. For example, ?type=3&id=42 calls
        // BaiYePintuanGoodsDetailActivity.start(this, "42"). Any other type, a VIEW intent with no
        // URI, or a non-VIEW start takes the ads path.
        if (Intent.ACTION_VIEW.equals(action))
        {
            Uri uri = intent.getData();
            if (null != uri)
            {
                String type = uri.getQueryParameter("type");//	1：服务详情 3：拼团
                String id = uri.getQueryParameter("id");

                if (TextUtils.equals(type, "1"))
                {
                    ServiceDetailAty.start(this, id, "3", false, false, true);
                    finish();
                } else if (TextUtils.equals(type, "3"))
                {
                    BaiYePintuanGoodsDetailActivity.start(this, id);
                    finish();
                } else
                {
                    sendAdsHttpRequest();
                }
            } else
            {
                sendAdsHttpRequest();
            }
        } else
        {
            sendAdsHttpRequest();
        }
    }

    private void progresWakeUpApp()
    {
        // When a VIEW link is present it is the only source: wildcardKey takes priority over
        // autocode, and the clipboard is read only if the link carries neither value.
        String code = "";
        String wild_key = "";
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action))
        {
            Uri uri = intent.getData();
            if (null != uri)
            {
                try
                {
                    code = uri.getQueryParameter("autocode");
                } catch (Exception e)
                {
                }
                try
                {
                    wild_key = uri.getQueryParameter("wildcardKey");
                } catch (Exception e)
                {
                }

                if (!TextTool.isEmpty(wild_key))
                {
                    // The key is always kept in memory, but it is saved only when wildcardEnabled
                    // is set.
                    PreferencesCenter.getInstance().wildcardKey = wild_key;
                    if (!TextTool.isEmpty(PreferencesCenter.getInstance().wildcardKey)
                            && PreferencesCenter.getInstance().wildcardEnabled)
                    {
                        PreferencesCenter.saveWildcardKey(PreferencesCenter.getInstance().wildcardKey, this);
                    }
                } else if (!TextTool.isEmpty(code))
                {
                    PreferencesCenter.getInstance().bindUser(this, code);
                } else
                {
                    getAuthCodeString();
                }
            }
            // This also returns when the VIEW intent has no URI, so in that case the clipboard is
            // not read.
            return;
        }
        //读取本地剪切板
        getAuthCodeString();
    }

    private void getAuthCodeString()
    {
        try
        {
            // All failures, both outside and inside the posted block, are swallowed so that
            // reading the clipboard never interrupts the launch.
            runOnUiThread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = clipboard.getPrimaryClip();
                        // An absent or empty clip is skipped, and only the first item is read. A
                        // first item with no text gives null here; the exception that follows is
                        // swallowed below.
                        if ((clip != null) && (clip.getItemCount() > 0))
                        {
                            CharSequence txt = clip.getItemAt(0).getText();
                            String code = "";
                            // The text is split on '&' and the first part that starts with
                            // "autocode" gives the value after its first '='. For example,
                            // "a=1&autocode=XY=Z" gives "XY". If no part matches, the code stays
                            // empty and nothing is bound, so other copied text is never sent. A
                            // bare "autocode" with no '=' throws, and nothing is saved.
                            String[] s0 = txt.toString().split("&");
                            for (int i = 0; i < s0.length; i++)
                            {
                                String str1 = s0[i];
                                if (str1.startsWith("autocode"))
                                {
                                    code = str1.split("=")[1];
                                    break;
                                }
                            }
                            PrintLog.debug("getFromClipboard text=" + code);
                            if (!TextTool.isEmpty(code))
                            {
                                identityBind(code);
                            }
                        }
                    } catch (Exception e)
                    {
                    }
                }
            });
        } catch (Exception e)
        {
        }
    }

    private void identityBind(String code)
    {
        PreferencesCenter.getInstance().bindUser(this, code);
    }

    /**
     * Success with data, an error and a timeout all post run() after INIT_TIME; a success with no
     * data opens the main tab at once. The response's bank-card flag turns withdrawal on or off
     * before run() is posted.
     */
    private void sendAdsHttpRequest()
    {
        HttpUtil.fetchAds()
                .observeOn(AndroidSchedulers.mainThread())//更改为主线程更新UI
                .subscribe(new NetSubscriber<BaseEntity<MddAdsResp>>()
                {
                    @Override
                    public void onError(int code, String error, String rawData)
                    {
                        super.onError(code, error, rawData);
                        MDDLogUtil.error("code=" + code + ",error=" + error);

                        // The launch goes on with mddAdsResp still null, so initLoadADImage later
                        // finds no fresh ad.
                        HandlerUtil.mainHandler.postDelayed(MDDLaunchADActivity.this, INIT_TIME);
                    }

                    @Override
                    public void onConnectionTimeout(String timeoutMsg)
                    {
                        super.onConnectionTimeout(timeoutMsg);
                        MDDLogUtil.error("error=" + timeoutMsg);

                        showToast(timeoutMsg);
                        HandlerUtil.mainHandler.postDelayed(MDDLaunchADActivity.this, INIT_TIME);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MddAdsResp> response)
                    {
                        try
                        {
                            mddAdsResp = response.getData();
                            if (mddAdsResp == null)
                            {
                                MainTabAty.toMainTabActivity(MDDLaunchADActivity.this, mddAdsResp);
                                return;
                            }
                            //控制提现
                            AppController.setBankcardWithdraw(!mddAdsResp.isDisableBankCard());
                            HandlerUtil.mainHandler.postDelayed(MDDLaunchADActivity.this, INIT_TIME);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 显示广告图片
     *
     * @param url  广告图片地址
     * @param time 广告显示秒数
     */
    private void showADImage(String url, long time)
    {
        int width = ABAppUtil.getScreenWidth(this);
        int height = ABAppUtil.getScreenHeight(this);
        double screenSize = height * 1.0 / width;

        // Screens taller than 1.84:1 crop the ad to fill the frame, and others stretch it. For
        // example, 1080x2340 gives 2.17 and CENTER_CROP, while 1080x1920 gives 1.78 and FIT_XY.
        if (screenSize > 1.84)
        {
            mddAds.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else
        {
            mddAds.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        PhotoLoader.getInstance().loadCachedWebp(mddAds, url);

        //根据广告时间，控制跳转时机，秒转换为毫秒
        if (time > 0)
        {
            // Zero or negative seconds are left unscaled, so with 0 the comparison below gives
            // newTime equal to the elapsed time.
            time *= 1000;
        }
        //获取APP创建的时间戳
        long appAttachTime = AppController.getAttachTime();
        //APP创建至今经过的时间
        long diffTime = System.currentTimeMillis() - appAttachTime;

        long newTime = 0;

        // The fade lasts for the ad time minus the time elapsed since the app attached, so the ad
        // ends about that long after app start. For example, a 5 s ad with 1200 ms elapsed gives
        // 3800 ms. When more time has passed, the difference is taken the other way round: a 3 s
        // ad with 4000 ms elapsed gives 1000 ms.
        if (time > diffTime)
        {
            newTime = time - diffTime;
        } else
        {
            newTime = diffTime - time;
        }

        MDDLogUtil.v("newTime", newTime + ",diffTime=" + diffTime + ",appAttachTime=" + appAttachTime + ",adTime=" + time);

        // Only equal values reach 0 here, because both branches above subtract the smaller value
        // from the larger one.
        if (newTime <= 0)
        {
            newTime = INIT_TIME;
        }

        initGradient(newTime);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Back is consumed so that the user cannot leave the splash; every other key goes to the
        // default handling.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initADImage(MddAdsResp adsResp)
    {
        //广告区
        if (adsResp != null)
        {
            String imgUrl = adsResp.getImage();
            String time = adsResp.getSecond();
            // An empty or null second value means 3 seconds.
            long seconds = Integer.valueOf(TextUtils.isEmpty(time) ? "3" : time);
            showADImage(imgUrl, seconds);
        } else //否则跳转到主页面
        {
            MainTabAty.toMainTabActivity(MDDLaunchADActivity.this, adsResp);
        }
    }

    @Override
    public void run()
    {
        try
        {
            // An outdated app version goes to the guide. Otherwise, a forbidPermitVersion other
            // than "2.1.7" hands off to SplashActivity, and only "2.1.7" shows this activity's own
            // ad. Any exception thrown in this block, such as a missing switch bean, falls back to
            // the activity's own ad.
            if (LoginController.isAppVersionOutdated())
            {
                initFirstOpenAppOperation();
            } else
            {
                if (!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7"))
                {

                    startActivity(new Intent(this, SplashActivity.class));
                    finish();
                } else
                {
                    initLoadADImage();
                }

            }
        } catch (Exception e)
        {
            initLoadADImage();
        }

    }


    /***
     *
     * 显示广告图
     *
     */
    private void initLoadADImage()
    {
        // With a network, the cached ad under key_ad_image is compared with the fetched one by
        // image URL. A match shows the cached copy; a different URL replaces the cache and shows
        // the fetched ad. A cache with no fresh ad, or no network at all, opens the main tab with
        // no ad.
        if (NetWorkUtil.isActiveNetworkAvailable(mContext) || NetWorkUtil.isNetworkConnected(mContext))
        {
            String cacheJson = CacheUtil.get("key_ad_image");
            MDDLogUtil.v("launchImage-local", cacheJson);
            if (!TextUtils.isEmpty(cacheJson))
            {
                MDDLogUtil.info("launchImage-notnull", "launch image cache data not null");
                Gson gson = new Gson();
                //调用fromJson方法完成反序列化(参数1：json字符串  参数2: 被转化为的类型)
                MddAdsResp adsResp = gson.fromJson(cacheJson, new TypeToken<MddAdsResp>()
                {
                }.getType());
                //如果新的图片不为Null
                if (mddAdsResp != null && adsResp != null)
                {
                    // A null fetched URL counts as "", so it never matches a cached non-empty URL.
                    String newImgUrl = mddAdsResp.getImage() == null ? "" : mddAdsResp.getImage();
                    String oldImgUrl = adsResp.getImage();

                    if (TextUtils.equals(oldImgUrl, newImgUrl))
                    {
                        MDDLogUtil.info("launchImage-if", "cache image net image equals");
                        //显示图片,使用老的图片
                        initADImage(adsResp);
                    } else
                    {
                        MDDLogUtil.info("launchImage-else", "cache image net image not equals");
                        //刷新图片
                        CacheUtil.put("key_ad_image", mddAdsResp);
                        initADImage(mddAdsResp);
                    }
                } else
                { //如果新的图片为Null,跳转到MainTab
                    MainTabAty.toMainTabActivity(MDDLaunchADActivity.this, mddAdsResp);
                }
            } else
            { //没有缓存时使用新的广告数据
                MDDLogUtil.info("launchImage-null", "launch image cache data is null");
                //刷新图片
                CacheUtil.put("key_ad_image", mddAdsResp);
                initADImage(mddAdsResp);
            }
        } else
        {//没有网络时直接跳转到MainTab
            MainTabAty.toMainTabActivity(MDDLaunchADActivity.this, mddAdsResp);
        }
    }

    /**
     * 如果版本发生变化，第一次启动操作
     */
    private void initFirstOpenAppOperation()
    {
        // The fetched ad is cached before the guide opens, so the next normal launch compares
        // against it. The push alias is cleared, and the guide receives the same response.
        CacheUtil.put("key_ad_image", mddAdsResp);
        MDDGuideActivity.start(this, mddAdsResp);

        MDDLogUtil.e("delete alias");
        JPushManager.getInstance().clearAlias();

        finish();
    }

    private void initSplashAD()
    {
        // Dismiss, timeout and load error each finish this activity, while click, show and load
        // success only log. A load error first runs initLoadADImage, which may start the ad fade
        // before the activity finishes.
        Ads.createSplashAd(this, (ViewGroup) findViewById(R.id.splashid), "YOUR_SPLASH_PLACEMENT_ID",
                new SplashListener()
                {
                    @Override
                    public void onAdClicked()
                    {
                        PrintLog.debug("====");
                    }

                    @Override
                    public void onAdDismiss()
                    {
                        finish();
                    }

                    @Override
                    public void onAdShow()
                    {
                        PrintLog.debug("====");
                    }

                    @Override
                    public void onLoadError(String errorMsg, int errorCode)
                    {
                        PrintLog.debug("====");
                        //显示图片
                        initLoadADImage();
                        finish();
                    }

                    @Override
                    public void onLoadSuccess()
                    {
                        PrintLog.debug("====");
                    }

                    @Override
                    public void onLoadTimeout()
                    {
                        PrintLog.debug("====");
                        finish();
                    }
                });

        PrintLog.debug("====");
    }
}
