/*
 * Hosts the app's five bottom tabs as fragments stacked in one FrameLayout, and switches between
 * them by showing one fragment and hiding the other four rather than replacing them. Startup in
 * initViews reads the launch intent's tab index, builds or recovers the fragments, styles each tab
 * button from the stored tab-bar config on a fresh start, then checks the matching button and
 * attaches the tab listener. Tab changes come from the tab group, from SelectedIndexEvent on the
 * event bus, from returnCurrentBottomTab and after login; each path shows a fragment and sets the
 * status bar, and most post an InitMainEvent with a 1-based tab number. The selected index is
 * shared through AppController, and location, login and recharge results are passed to whichever
 * fragments implement the matching listener interfaces. Back presses go first to the registered
 * BackHandledFragment, then to the fragment back stack, then to a two-step exit whose timeout runs
 * on a background HandlerThread.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.AppController;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.bean.BaseTabBarBean;
import com.zennerel.client.base.fragment.BaseTabBarCenterRootFragment;
import com.zennerel.client.base.fragment.BaseTabBarLeftRootFragment;
import com.zennerel.client.base.fragment.BaseTabBarRightRootFragment;
import com.zennerel.client.home.HomeRootNewFragment;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.InitMainEvent;
import com.zennerel.client.model.event.LocationEvent;
import com.zennerel.client.model.event.SelectedIndexEvent;
import com.zennerel.client.model.net.MddAdsResp;
import com.zennerel.client.services.LocationService;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.base.BasicAty;
import com.zennerel.client.ui.dialog.ViewDialog;
import com.zennerel.client.ui.fragment.main_module.TabMineFragment;
import com.zennerel.client.ui.fragment.web.BackHandledFragment;
import com.zennerel.client.ui.listener.BackHandledInterface;
import com.zennerel.client.ui.listener.ILocationListener;
import com.zennerel.client.ui.listener.ILoginListener;
import com.zennerel.client.ui.listener.IRechargeSuccessListener;
import com.zennerel.client.ui.listener.OnCheckedFragmentListener;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.view.tab.BottomTabLayout;
import com.zennerel.client.view.tab.TabItemView;
import com.zzhoujay.richtext.RichText;

import core.base.application.AppManager;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.permission.PermissionHelper;
import core.base.views.dialog.BaseDialog;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 多Tab 主入口 TabHost
 * <p>
 */
public class MainTabAty extends BasicAty implements BackHandledInterface, OnCheckedFragmentListener {

    /** 首页**/
    public static final int FRAGMENT_HOME = 0;
    /** 附近**/
    public static final int FRAGMENT_NEARLY = 1;
    /** 中间标签**/
    public static final int FRAGMENT_CENTER = 2;
    /** 商城**/
    public static final int FRAGMENT_MARKET = 3;
    /** 我的**/
    public static final int FRAGMENT_MINE = 4;
    /**
     * Tab to open. initIntentData reads it from the launch intent and onNewIntent replaces it. It
     * is written to the saved state, but the restore path in initFrag takes it from the intent,
     * not from that bundle.
     */
    public int mTabIndex;
    public long mLastPressBackExitTime = 0;
    /**
     * Set by the first exit press in exitApp and cleared by mCallback when the delayed message
     * arrives. It is volatile because the clearing runs on handlerThread while the reads happen on
     * the main thread. Being static, it is shared by every instance in the process.
     */
    public static volatile boolean isExit;
    /**
     * Read from EXTRA_APP_UPDATE in initIntentData, with false when the extra is absent.
     */
    public boolean isUpdate;
    /**
     * Background looper thread created in initHandler and quit in onDestroy. Its only job here is
     * to deliver the exit-confirmation timeout.
     */
    public HandlerThread handlerThread;
    /**
     * Bound to handlerThread's looper with mCallback, so its messages are handled off the main
     * thread.
     */
    public Handler handler;
    public static final String HANDLER_TAG = "mdd_main";
    /**
     * Fragment given the first chance at back presses, set by fragments through
     * setSelectedFragment. It may be null, and onBackPressed checks for that.
     */
    public BackHandledFragment mBackHandedFragment;

    /**
     * Counts back presses at the root. initViews and most tabs set it to 1, so one press raises it
     * to 2 and calls exitApp. The second tab sets it to 0, so from there the first press reaches 1
     * and only the second reaches exitApp. The count is not reset after the toast, so later
     * presses keep reaching exitApp.
     */
    public int mExistNum ;
    /**
     * Application context set in initViews before initFrag, which needs it for dpToPx. exitApp
     * also uses it for the toast.
     */
    public Context mContext;

    public static final String BUNDLE_TAB_INDEX = "tabIndex";
    public static final String EXTRA_APP_UPDATE = "show_update";
    public static final String EXTRA_LUNCH_PARAM = "extra_lunch_param";
    /**
     * Runs on handlerThread's looper when the message delayed by exitApp arrives, closing the
     * two-second window. Returning false lets the Handler's own handleMessage run as well, which
     * does nothing for a plain Handler.
     */
    public Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            isExit = false;
            return false;
        }
    };
    public boolean isForeground = false;
    /**
     * Set in onStop when the process is not at foreground importance. The next onResume consumes
     * and clears it.
     */
    private boolean mEnteredBackground;

    /**
     * Indexed by the FRAGMENT_* constants 0 to 4. After restore, a slot is null if neither its tag
     * nor its class was found.
     */
    public Fragment[] mFragments;

    /**
     * Group holding the five tab buttons. setupUI checks a button in it, and setListener attaches
     * the selection callback and the click gate.
     */
    @BindView(R.id.tab_bottom_BottomTabGroup)
    public BottomTabLayout mTabGroup;

    /**
     * Bottom bar whose translationY is animated by addEnterOrExitAnim.
     */
    @BindView(R.id.tab_bottom_menu)
    public LinearLayout tabBottomMenu;

    /**
     * Container that every tab fragment is added into under R.id.tab_FlMain.
     */
    @BindView(R.id.tab_FlMain)
    public FrameLayout mFlMain;

    /**
     * Tab buttons in FRAGMENT_* order, from home to mine. initFrag restyles each one from the
     * tab-bar config only on a fresh start.
     */
    @BindView(R.id.tab_bottom_Item01)
    public TabItemView tabBottomItem01;
    @BindView(R.id.tab_bottom_Item02)
    public TabItemView tabBottomItem02;
    @BindView(R.id.tab_bottom_Item03)
    public TabItemView tabBottomItem03;
    @BindView(R.id.tab_bottom_Item04)
    public TabItemView tabBottomItem04;
    @BindView(R.id.tab_bottom_Item05)
    public TabItemView tabBottomItem05;

    public MainTabAty() { }
    /**
     * Opens the given tab with the update flag off and without clearing activities above an
     * existing instance.
     */
    public static void start(Context context, int tabIndex) {
        start(context, tabIndex, false, false);
    }

    /**
     * The tab index is not range-checked. A value outside 0 to 4 falls into the default branches
     * of setupUI, showFragByIndex and hideFragByIndex, which all treat it as the home tab. With
     * isInTask, FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance in the task.
     */
    public static void start(Context context, int tabIndex, boolean isUpdate, boolean isInTask) {
        Intent mIntent = new Intent(context, MainTabAty.class);
        mIntent.putExtra(BUNDLE_TAB_INDEX, tabIndex);
        mIntent.putExtra(EXTRA_APP_UPDATE, isUpdate);
        if (isInTask){
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(mIntent);
    }

    public static void toMainTabActivity () {
        // Starts no activity. The return to this screen relies on AppManager.finishAllExcept being
        // given this class.
        AppManager.getInstance().finishAllExcept(MainTabAty.class);
    }

    public static void toMainTabActivity(Activity activity, MddAdsResp response) {
        // The intent carries no extras, so initIntentData falls back to the home tab and no update
        // flag.
        Intent intent = new Intent(activity, MainTabAty.class);
        activity.startActivity(intent);
        activity.finish();
        // Called right after startActivity and finish so the two fade animations apply to this
        // switch.
        activity.overridePendingTransition(R.anim.alpha_to_enter_home, R.anim.alpha_to_exit_home);
    }

    /**
     * app进入前台
     */
    public void appEnterForeground() {
        // 监听APP是否在后台，后台重新定位
        if (!TextTool.isEmpty(PreferencesCenter.getInstance().locationAddress)) {
            // Reopens the stored locationAddress page only when it is non-empty. onResume calls
            // this after a return from background.
            PreferencesCenter.openPage(PreferencesCenter.getInstance().locationAddress, MainTabAty.this);
        }
    }

    /**
     * app进入后台
     */
    public void appEnterBackground() {
        // onPause calls this only while the process still reports foreground importance, and all
        // it does is log.
        PrintLog.debug("===-=");
    }
    /**
     * APP执行入口
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Has an effect only below Lollipop, where it pads the content frame by the status bar
        // height.
        smoothSwitchScreen();
        setContentView(R.layout.aty_tab);
        MddStatusBarUtils.setStatusBarLightMode(this, false, false);

        // Registers so that both @Subscribe methods receive events. onDestroy unregisters.
        EventClient.registerSafely(this);
        // Resets the shared selected index to home at every start. onResume and
        // returnCurrentBottomTab read it back from AppController.
        AppController.setBottomMenuSelectIndex(FRAGMENT_HOME);

        // Must run before any back press can reach exitApp, because exitApp posts its timeout to
        // this handler.
        initHandler();
        // Set before initFrag, which passes mContext to dpToPx when sizing the config icons.
        mContext = MddApp.getInstance().getApplicationContext();

        printUserInfo();
        //请求授权获取权限
        if (!LoginController.isPermissionApplied()) {
            loadPermissionDialog();
            LoginController.setPermissionApplied(true);
        }
        // Must come before initFrag and setupUI, because both use mTabIndex.
        initIntentData();
        // These five titles double as the fragment tags, and restore looks fragments up by the
        // same strings. If a title changes between save and restore, for example after a locale
        // change, that slot is looked up by fragment class instead.
        initFrag(savedInstanceState, new String[]{getResources().getString(R.string.text_main_menu_home), getResources().getString(R.string.text_main_menu_two), getResources().getString(R.string.text_main_menu_three)
                , "趣", getResources().getString(R.string.text_main_menu_mine)});
        // Runs before setListener, so checking the initial button does not reach setSelectedID.
        setupUI(mTabIndex);
        setListener();
        // Starts the root back-press count at 1, so the first back press already reaches exitApp.
        mExistNum =1;
        // Records in PreferencesCenter that this screen has finished its setup.
        PreferencesCenter.getInstance().mainInitialized = true;
        // Uses a Handler on the calling thread's looper. After 1500 ms it opens the stored
        // locationAddress page, if one is set, in the same way appEnterForeground does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextTool.isEmpty(PreferencesCenter.getInstance().locationAddress)) {
                    PreferencesCenter.openPage(PreferencesCenter.getInstance().locationAddress, mActivity);
                }
            }
        }, 1500);
    }

    /**
     * 页面数据加载
     */
    @Override
    public void loadData() {
        super.loadData();
    }


    /**
     * 初始化Fragment数据及UI
     */
    private void initFrag(Bundle savedInstanceState, String[] fragTags) {
        // One slot for each FRAGMENT_* constant, from 0 to 4.
        mFragments = new Fragment[5];
        // After recreation the fragment manager has already re-added the fragments, so they are
        // looked up by tag, or by class when the tag is not found, instead of being created again.
        // At this point mTabIndex comes from the launch intent.
        if (savedInstanceState != null) {
            mFragments[FRAGMENT_HOME] = findRestoredFragment(fragTags[FRAGMENT_HOME], HomeRootNewFragment.class);
            mFragments[FRAGMENT_NEARLY] = findRestoredFragment(fragTags[FRAGMENT_NEARLY], BaseTabBarLeftRootFragment.class);
            mFragments[FRAGMENT_CENTER] = findRestoredFragment(fragTags[FRAGMENT_CENTER], BaseTabBarCenterRootFragment.class);
            mFragments[FRAGMENT_MARKET] = findRestoredFragment(fragTags[FRAGMENT_MARKET], BaseTabBarRightRootFragment.class);
            mFragments[FRAGMENT_MINE] = findRestoredFragment(fragTags[FRAGMENT_MINE], TabMineFragment.class);
            // Only the show and hide state is applied again here. The config styling in the other
            // branch does not run on this path.
            showFragByIndex(mTabIndex);
        } else {
            // Each of the five blocks creates its fragment, then styles the button at the same
            // config index. Any exception, such as missing config, a short list, a null field or a
            // malformed color, is swallowed. What was set before the failing step stays in place,
            // and the fragment is still added.
            mFragments[FRAGMENT_HOME] = new HomeRootNewFragment();

            try {
                BaseTabBarBean.BaseTabBarChildBean bean = PreferencesCenter.getInstance().getTabBarBean().tabBarInfo.tabBarChilds.get(FRAGMENT_HOME);
                tabBottomItem01.setText(bean.tabTitle);

                // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for anything else. For example, "#FF5500" gives
                // 0xFFFF5500, with full alpha added.
                int titleColorHex = Color.parseColor(bean.titleColorHex);
                int titleSelectdColorHex = Color.parseColor(bean.titleSelectdColorHex);
                // The selected color is passed first and the normal color second.
                tabBottomItem01.setTextColor(titleSelectdColorHex, titleColorHex);

                String imageName = bean.imageName;
                String selectedImageName = bean.selectedImageName;
                // setIconPath is called only when both names are non-empty and both start with
                // "http". Otherwise the button's icons are left untouched.
                if (!TextUtils.isEmpty(imageName) && !TextUtils.isEmpty(selectedImageName)) {
                    if (imageName.startsWith("http") && selectedImageName.startsWith("http")) {
                        int dp_24 = MathCalculate.dpToPx(mContext, 24f);
                        tabBottomItem01.setIconPath(selectedImageName, imageName,dp_24 );
                    }
                }
            } catch (Exception e) {}

            // Same styling as the home block, using config entry 1 and the second button.
            mFragments[FRAGMENT_NEARLY] = new BaseTabBarLeftRootFragment();
            try {
                BaseTabBarBean.BaseTabBarChildBean bean = PreferencesCenter.getInstance().getTabBarBean().tabBarInfo.tabBarChilds.get(FRAGMENT_NEARLY);
                tabBottomItem02.setText(bean.tabTitle);

                int titleColorHex = Color.parseColor(bean.titleColorHex);
                int titleSelectdColorHex = Color.parseColor(bean.titleSelectdColorHex);
                tabBottomItem02.setTextColor(titleSelectdColorHex, titleColorHex);

                String imageName = bean.imageName;
                String selectedImageName = bean.selectedImageName;
                if (!TextUtils.isEmpty(imageName) && !TextUtils.isEmpty(selectedImageName)) {
                    if (imageName.startsWith("http") && selectedImageName.startsWith("http")) {
                        int dp_24 = MathCalculate.dpToPx(mContext, 24f);
                        tabBottomItem02.setIconPath(selectedImageName, imageName,dp_24 );
                    }
                }
            } catch (Exception e) {}

            // Same styling as the home block, using config entry 2 and the third button.
            mFragments[FRAGMENT_CENTER] = new BaseTabBarCenterRootFragment();
            try {
                BaseTabBarBean.BaseTabBarChildBean bean = PreferencesCenter.getInstance().getTabBarBean().tabBarInfo.tabBarChilds.get(FRAGMENT_CENTER);
                tabBottomItem03.setText(bean.tabTitle);

                int titleColorHex = Color.parseColor(bean.titleColorHex);
                int titleSelectdColorHex = Color.parseColor(bean.titleSelectdColorHex);
                tabBottomItem03.setTextColor(titleSelectdColorHex, titleColorHex);

                String imageName = bean.imageName;
                String selectedImageName = bean.selectedImageName;
                if (!TextUtils.isEmpty(imageName) && !TextUtils.isEmpty(selectedImageName)) {
                    if (imageName.startsWith("http") && selectedImageName.startsWith("http")) {
                        int dp_24 = MathCalculate.dpToPx(mContext, 24f);
                        tabBottomItem03.setIconPath(selectedImageName, imageName,dp_24 );
                    }
                }
            } catch (Exception e) {
            }

            // Same styling as the home block, using config entry 3 and the fourth button.
            mFragments[FRAGMENT_MARKET] = new BaseTabBarRightRootFragment();
            try {

                BaseTabBarBean.BaseTabBarChildBean bean = PreferencesCenter.getInstance().getTabBarBean().tabBarInfo.tabBarChilds.get(FRAGMENT_MARKET);
                tabBottomItem04.setText(bean.tabTitle);

                int titleColorHex = Color.parseColor(bean.titleColorHex);
                int titleSelectdColorHex = Color.parseColor(bean.titleSelectdColorHex);
                tabBottomItem04.setTextColor(titleSelectdColorHex, titleColorHex);

                String imageName = bean.imageName;
                String selectedImageName = bean.selectedImageName;
                if (!TextUtils.isEmpty(imageName) && !TextUtils.isEmpty(selectedImageName)) {
                    if (imageName.startsWith("http") && selectedImageName.startsWith("http")) {
                        int dp_24 = MathCalculate.dpToPx(mContext, 24f);
                        tabBottomItem04.setIconPath(selectedImageName, imageName,dp_24 );
                    }
                }

            } catch (Exception e) {
            }

            // Same styling as the home block, using config entry 4 and the fifth button. This
            // fragment comes from newInstance instead of a constructor.
            mFragments[FRAGMENT_MINE] = TabMineFragment.newInstance();
            try {
                BaseTabBarBean.BaseTabBarChildBean bean = PreferencesCenter.getInstance().getTabBarBean().tabBarInfo.tabBarChilds.get(FRAGMENT_MINE);
                tabBottomItem05.setText(bean.tabTitle);

                int titleColorHex = Color.parseColor(bean.titleColorHex);
                int titleSelectdColorHex = Color.parseColor(bean.titleSelectdColorHex);
                tabBottomItem05.setTextColor(titleSelectdColorHex, titleColorHex);

                String imageName = bean.imageName;
                String selectedImageName = bean.selectedImageName;
                if (!TextUtils.isEmpty(imageName) && !TextUtils.isEmpty(selectedImageName)) {
                    if (imageName.startsWith("http") && selectedImageName.startsWith("http")) {
                        int dp_24 = MathCalculate.dpToPx(mContext, 24f);
                        tabBottomItem05.setIconPath(selectedImageName, imageName,dp_24 );
                    }
                }

            } catch (Exception e) {}

            // All five fragments are added to one container under their tags, which lets
            // findRestoredFragment find them after recreation. All but the selected fragment are
            // hidden in the same transaction, so only one is visible once it is committed.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.tab_FlMain, mFragments[FRAGMENT_HOME], fragTags[FRAGMENT_HOME])
                    .add(R.id.tab_FlMain, mFragments[FRAGMENT_NEARLY], fragTags[FRAGMENT_NEARLY])
                    .add(R.id.tab_FlMain, mFragments[FRAGMENT_CENTER], fragTags[FRAGMENT_CENTER])
                    .add(R.id.tab_FlMain, mFragments[FRAGMENT_MARKET], fragTags[FRAGMENT_MARKET])
                    .add(R.id.tab_FlMain, mFragments[FRAGMENT_MINE], fragTags[FRAGMENT_MINE]);
            // hideFragByIndex returns the transaction it received, which allows the chained
            // commit.
            hideFragByIndex(fragmentTransaction, mTabIndex)
                    .commit();
        }
    }

    /**
     * Returns the fragment with this tag. If no fragment has the tag, it returns the first
     * restored fragment whose class is exactly fragClass; subclasses do not match, because the
     * classes are compared with ==. It returns null when neither lookup succeeds or when
     * getFragments returns null.
     */
    private Fragment findRestoredFragment(String tag, Class<?> fragClass) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (fragment == null && restored != null) {
            for (Fragment f : restored) {
                if (f != null && f.getClass() == fragClass) {
                    return f;
                }
            }
        }
        return fragment;
    }

    /**
     * 选中对应的底部标签
     */
    private void setupUI(int index) {
        // Starts at the home button, so an index outside 0 to 4 checks home.
        int checkedId = R.id.tab_bottom_Item01;
        switch (index) {
            case FRAGMENT_HOME: checkedId = R.id.tab_bottom_Item01; break;
            case FRAGMENT_NEARLY: checkedId = R.id.tab_bottom_Item02; break;
            case FRAGMENT_CENTER: checkedId = R.id.tab_bottom_Item03; break;
            case FRAGMENT_MARKET: checkedId = R.id.tab_bottom_Item04; break;
            case FRAGMENT_MINE: checkedId = R.id.tab_bottom_Item05; break;
            default: break;
        }
        mTabGroup.check(checkedId, false);
    }

    /**
     * 注册监听事件
     */
    private void setListener() {
        mTabGroup.setOnCheckedChangeListener(new BottomTabLayout.OnGroupCheckedChangeListener() {

            @Override
            public void onCheckedChanged(BottomTabLayout group, @IdRes int checkId) {
                // Reached only for clicks that onCanClickItem allowed.
                setSelectedID(checkId);
            }

            @Override
            public boolean onCanClickItem(BottomTabLayout group, int checkId) {
                // Returning false refuses the click, and checkLogin has already started LoginAty
                // in that case. saveConfig runs on every click, whether it is allowed or not.
                boolean isLogin = checkLogin(checkId);
                PreferencesCenter.getInstance().saveConfig();
                return isLogin;
            }
        });
    }
    //权限处理
    private void loadPermissionDialog() {
        // From Marshmallow on, the tips dialog is shown unless LoginController already records
        // authorization. Below Marshmallow, or when authorized, location starts at once. The check
        // uses the stored flag, not the current grant state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LoginController.isAuthorized()) {
                showPermissionTipsDialog(this);
            } else {
                initLocationService();
            }
        } else {
            initLocationService();
        }
    }
    /**
     * 回调
     */
    private PermissionHelper.PermissionListener getPermissionListener() {
        // On success, authorization is recorded and location starts. On failure, only false is
        // recorded, so location is not started. Because the applied flag is already set, initViews
        // will not offer the dialog again.
        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                LoginController.setAuthorized(true);
                initLocationService();
            }

            @Override
            public void onFailure() {
                LoginController.setAuthorized(false);
            }
        };
    }
    /**
     * 启动定位服务
     */
    private void initLocationService() {
        // Starts the service with the application context.
        LocationService.start(getApplicationContext());
    }

    /**
     * 申请权限
     */
    private void applyPermission() {
        // All four permissions are requested together under one rationale text. The result arrives
        // in getPermissionListener's callbacks, and only onSuccess starts location.
        PermissionHelper.requestPermissions(this, getPermissionListener(), "定位、读取获取手机状态", Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void showPermissionTipsDialog(Context context) {
        // A click dismisses the dialog first and then makes the permission request.
        ViewDialog.getInstance(context).showPermissionTips(this, new BaseDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                dialog.dismiss();
                applyPermission();
            }
        });
    }

    /**
     * Makes the bar visible, then animates it back to translationY 0. The listener only calls
     * through to super.
     */
    private void showBottomTab(LinearLayout linearLayout) {
        //Fragment的导航栏还原显示
        linearLayout.setVisibility(View.VISIBLE);
        addEnterOrExitAnim(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    private void addEnterOrExitAnim(float moveHeight, AnimatorListenerAdapter listener) {
        // Animates translationY to moveHeight over 300 ms; a value of 0 returns the bar to its
        // laid-out position. setListener replaces any listener set earlier on this view's
        // animator.
        tabBottomMenu.animate().translationY(moveHeight)
                .setDuration(300).setListener(listener);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read from AppController, the same index that setSelectedID writes.
        int currentMenuSelectIndex = AppController.getBottomMenuSelectIndex();
        // A resume after onStop found the process below foreground importance is treated as a
        // return from background and triggers the location refresh.
        if (mEnteredBackground) {
            mEnteredBackground = false;
            appEnterForeground();
        }
        // With the mine tab selected, its wildcard and coin data reload on every resume. Any
        // exception is swallowed, including a null slot after restore or a slot holding another
        // type.
        if (currentMenuSelectIndex == FRAGMENT_MINE) {
            try {
                //调用"我的"刷新接口
                TabMineFragment fragment = (TabMineFragment) mFragments[FRAGMENT_MINE];
                fragment.loadWildcardData();
                fragment.loadCoinData();
            } catch (Exception e) {}
        }
    }


    /**
     * Returns true only if a running process whose name equals the package name exactly has
     * IMPORTANCE_FOREGROUND. A null process list counts as background, and processes with a
     * suffixed name such as ":push" are not matched.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // appEnterBackground runs only while this check still reports foreground importance.
        if (isAppOnForeground()) {
            appEnterBackground();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Recorded here because by onResume the process already reports foreground importance.
        if (!isAppOnForeground()) {
            mEnteredBackground = true;
        }
    }

    /**
     * ** 恢复被回收时
     * <p>
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the tab index under BUNDLE_TAB_INDEX. Nothing in this class reads it back from
        // the saved bundle.
        super.onSaveInstanceState(outState);
        if (outState != null){
            outState.putInt(BUNDLE_TAB_INDEX, mTabIndex);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to home when the extra is missing. Only the field changes: no fragment or
        // button is switched here, and since setIntent is not called, getIntent still returns the
        // old intent.
        mTabIndex = intent.getIntExtra(BUNDLE_TAB_INDEX, FRAGMENT_HOME);
    }

    /**
     * 切换fragment
     **/
    private void showFragByIndex(int position) {
        // Builds an order array with the target first and the other four after it, shows the first
        // entry and hides the rest. For position 3 it shows market and hides home, nearby, center
        // and mine. Any other value uses the home order.
        int[] fragOrder = null;
        switch (position) {
            case FRAGMENT_HOME:
                fragOrder = new int[]{FRAGMENT_HOME, FRAGMENT_NEARLY, FRAGMENT_CENTER, FRAGMENT_MARKET, FRAGMENT_MINE};
                break;
            case FRAGMENT_NEARLY:
                fragOrder = new int[]{FRAGMENT_NEARLY, FRAGMENT_HOME, FRAGMENT_CENTER, FRAGMENT_MARKET, FRAGMENT_MINE};
                break;
            case FRAGMENT_CENTER:
                fragOrder = new int[]{FRAGMENT_CENTER, FRAGMENT_HOME, FRAGMENT_NEARLY, FRAGMENT_MARKET, FRAGMENT_MINE};
                break;
            case FRAGMENT_MARKET:
                fragOrder = new int[]{FRAGMENT_MARKET, FRAGMENT_HOME, FRAGMENT_NEARLY, FRAGMENT_CENTER, FRAGMENT_MINE};
                break;
            case FRAGMENT_MINE:
                fragOrder = new int[]{FRAGMENT_MINE, FRAGMENT_HOME, FRAGMENT_NEARLY, FRAGMENT_CENTER, FRAGMENT_MARKET};
                break;
            default:
                fragOrder = new int[]{FRAGMENT_HOME, FRAGMENT_NEARLY, FRAGMENT_CENTER, FRAGMENT_MARKET, FRAGMENT_MINE};
                break;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .show(mFragments[fragOrder[0]])
                .hide(mFragments[fragOrder[1]])
                .hide(mFragments[fragOrder[2]])
                .hide(mFragments[fragOrder[3]])
                .hide(mFragments[fragOrder[4]])
                .commitAllowingStateLoss();
    }

    @Override
    public void returnCurrentBottomTab(int position) {
        // The shared index decides which tab is shown; position is only logged.
        int index = AppController.getBottomMenuSelectIndex();
        MDDLogUtil.v("currentMenuSelectIndex", index + "----index=" + position);
        showFragByIndex(index);
        setupUI(index);
        // Posts the 1-based init event for every tab except mine. An unknown index is treated as
        // home and posts 1.
        switch (index) {
            case FRAGMENT_HOME:
                postInitMessage(1); break;
            case FRAGMENT_NEARLY:
                postInitMessage(2); break;
            case FRAGMENT_CENTER:
                postInitMessage(3); break;
            case FRAGMENT_MARKET:
                postInitMessage(4); break;
            case FRAGMENT_MINE:
                break;
            default:
                postInitMessage(1); break;
        }
        if (index != FRAGMENT_MINE) {
            MddStatusBarUtils.setStatusBarDarkMode(true, this);
        } else {
            // For mine, the dark status bar is used only when TabMineFragment.fractionValue is at
            // least 0.8. For example, 0.5 gives a light one.
            MddStatusBarUtils.setStatusBarDarkMode(TabMineFragment.fractionValue >= 0.8, this);
        }

    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        // Stores the fragment that onBackPressed asks first.
        this.mBackHandedFragment = selectedFragment;
    }



    @Override
    public void onBackPressed() {
        MDDLogUtil.v("execute onBackPressed method.", mExistNum);
        //  如果fragment有回退,则当fragment处理退出事件时， 则不处理
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                mExistNum++;
                // Starting from 1, one press gives 2 and calls exitApp. Starting from 0, after the
                // second tab, the first press gives only 1.
                if (mExistNum >= 2) {
                    exitApp();
                }
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * The first call shows the toast and schedules a message 2000 ms later; mCallback then clears
     * isExit. A call inside that window resets the count, recycles RichText, finishes the tracked
     * activities and calls System.exit(0). System.exit never returns normally, so the finish call
     * after it is not reached.
     */
    private void exitApp() {
        if (!isExit) {
            isExit = true;
            ToastUtil.show(mContext, "再按一次退出示例应用");
            handler.sendEmptyMessageDelayed(0, 2 * 1000);
        } else {
            mExistNum = 0;
            RichText.recycle();
            AppManager.getInstance().finishAll();
            System.exit(0);
            finish();
        }
    }

    /**
     * Throws for a null transaction and otherwise hides the four fragments other than position. It
     * does not call show, because on a fresh start the target was just added and is visible by
     * default. An unknown position hides everything except home.
     */
    private FragmentTransaction hideFragByIndex(FragmentTransaction fragmentTransaction, int position) {
        if (fragmentTransaction == null) {
            throw new IllegalArgumentException("FragmentTransaction not be Null");
        }
        int[] fragOrder = null;
        switch (position) {
            case FRAGMENT_HOME:
                fragOrder = new int[]{FRAGMENT_NEARLY, FRAGMENT_CENTER, FRAGMENT_MARKET, FRAGMENT_MINE};
                break;
            case FRAGMENT_NEARLY:
                fragOrder = new int[]{FRAGMENT_HOME, FRAGMENT_CENTER, FRAGMENT_MARKET, FRAGMENT_MINE};
                break;
            case FRAGMENT_CENTER:
                fragOrder = new int[]{FRAGMENT_HOME, FRAGMENT_NEARLY, FRAGMENT_MARKET, FRAGMENT_MINE};
                break;
            case FRAGMENT_MARKET:
                fragOrder = new int[]{FRAGMENT_HOME, FRAGMENT_NEARLY, FRAGMENT_CENTER, FRAGMENT_MINE};
                break;
            case FRAGMENT_MINE:
                fragOrder = new int[]{FRAGMENT_HOME, FRAGMENT_NEARLY, FRAGMENT_CENTER, FRAGMENT_MARKET};
                break;
            default:
                fragOrder = new int[]{FRAGMENT_NEARLY, FRAGMENT_CENTER, FRAGMENT_MARKET, FRAGMENT_MINE};
                break;
        }
        fragmentTransaction
                .hide(mFragments[fragOrder[0]])
                .hide(mFragments[fragOrder[1]])
                .hide(mFragments[fragOrder[2]])
                .hide(mFragments[fragOrder[3]]);
        return fragmentTransaction;
    }
    /**
     * The home button and the fifth button are always allowed. For the second to fourth buttons, a
     * config isLogin of "1" with no logged-in user starts LoginAty with 5 and refuses the click.
     * If reading the config throws, including for a null isLogin, the second and fourth buttons
     * stay allowed, while the third falls back to requiring login.
     */
    private boolean checkLogin(int checkId) {
        boolean allowClick = true;
        if (checkId == R.id.tab_bottom_Item01) {
            // 首页无需登录
        } else if (checkId == R.id.tab_bottom_Item02) {
            try {
                String isLogin = PreferencesCenter.getInstance().getTabBarBean().tabBarInfo.tabBarChilds.get(FRAGMENT_NEARLY).isLogin;
                if (isLogin.equals("1")) {
                    if (!LoginController.isLogin()) {
                        LoginAty.start(MainTabAty.this, 5);
                        allowClick = false;
                    }
                }
            } catch (Exception e) {
            }
        } else if (checkId == R.id.tab_bottom_Item03) {
            try {
                String isLogin = PreferencesCenter.getInstance().getTabBarBean().tabBarInfo.tabBarChilds.get(FRAGMENT_CENTER).isLogin;
                if (isLogin.equals("1")) {
                    if (!LoginController.isLogin()) {
                        allowClick = false;
                        LoginAty.start(MainTabAty.this, 5);
                    }
                }
            } catch (Exception e) {
                allowClick = LoginController.isLogin();
                if (!allowClick) {
                    LoginAty.start(MainTabAty.this, 5);
                }
            }
        } else if (checkId == R.id.tab_bottom_Item04) {
            try {
                String isLogin = PreferencesCenter.getInstance().getTabBarBean().tabBarInfo.tabBarChilds.get(FRAGMENT_MARKET).isLogin;
                if (isLogin.equals("1")) {
                    if (!LoginController.isLogin()) {
                        LoginAty.start(MainTabAty.this, 5);
                        allowClick = false;
                    }
                }
            } catch (Exception e) {
            }
        }
        return allowClick;
    }

    /**
     * 设置标签
     */
    private void setSelectedID(int checkId) {
        // Each case sets the back-press count, stores the index in AppController, shows the
        // fragment and sets a dark status bar. Every case except home posts the index plus one;
        // for example, the market button posts 4. Unlike the event path, the mine button always
        // uses a dark status bar here.
        switch (checkId) {
            case R.id.tab_bottom_Item01:
                mExistNum = 1;
                //标记当前标签索引
                AppController.setBottomMenuSelectIndex(FRAGMENT_HOME);
                showFragByIndex(FRAGMENT_HOME);
                MddStatusBarUtils.setStatusBarDarkMode(true, this);
                break;
            case R.id.tab_bottom_Item02:
                mExistNum = 0;
                AppController.setBottomMenuSelectIndex(FRAGMENT_NEARLY);
                showFragByIndex(FRAGMENT_NEARLY);
                MddStatusBarUtils.setStatusBarDarkMode(true, this);
                postInitMessage(2);
                break;
            case R.id.tab_bottom_Item03:
                mExistNum = 1;
                AppController.setBottomMenuSelectIndex(FRAGMENT_CENTER);
                showFragByIndex(FRAGMENT_CENTER);
                MddStatusBarUtils.setStatusBarDarkMode(true, this);
                postInitMessage(3);
                break;
            case R.id.tab_bottom_Item04:
                mExistNum = 1;
                AppController.setBottomMenuSelectIndex(FRAGMENT_MARKET);
                showFragByIndex(FRAGMENT_MARKET);
                MddStatusBarUtils.setStatusBarDarkMode(true, this);
                postInitMessage(4);
                break;
            case R.id.tab_bottom_Item05:
                mExistNum = 1;
                AppController.setBottomMenuSelectIndex(FRAGMENT_MINE);
                showFragByIndex(FRAGMENT_MINE);
                MddStatusBarUtils.setStatusBarDarkMode(true, this);

                postInitMessage(5);
                break;
            default:
                break;
        }
    }

    /**
     * 切换到事件指定的标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectedIndexEvent event) {
        // Runs on the main thread. Unlike setSelectedID, it does not update AppController or
        // mExistNum and skips checkLogin, but it does check the matching button. Any index not
        // listed goes to home.
        switch (event.getIndex()) {
            case FRAGMENT_NEARLY:
                showFragByIndex(FRAGMENT_NEARLY);
                setupUI(FRAGMENT_NEARLY);
                postInitMessage(2);
                MddStatusBarUtils.setStatusBarDarkMode(true, this);
                break;
            case FRAGMENT_CENTER:
                showFragByIndex(FRAGMENT_CENTER);
                setupUI(FRAGMENT_CENTER);
                postInitMessage(3);
                MddStatusBarUtils.setStatusBarDarkMode(true, this);
                break;
            case FRAGMENT_MARKET:
                showFragByIndex(FRAGMENT_MARKET);
                setupUI(FRAGMENT_MARKET);
                postInitMessage(4);
                MddStatusBarUtils.setStatusBarDarkMode(true, this);
                break;
            case FRAGMENT_MINE:
                showFragByIndex(FRAGMENT_MINE);
                setupUI(FRAGMENT_MINE);
                postInitMessage(5);
                MddStatusBarUtils.setStatusBarDarkMode(TabMineFragment.fractionValue >= 0.8, this);
                break;
            case FRAGMENT_HOME:
            default:
                showFragByIndex(FRAGMENT_HOME);
                setupUI(FRAGMENT_HOME);
                MddStatusBarUtils.setStatusBarDarkMode(true, this);
                break;
        }
    }

    /**
     * 定位监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationEvent event) {
        // Saves the coordinates and city through LoginController, then passes the city to every
        // fragment that implements ILocationListener. Null slots fail the instanceof test and are
        // skipped.
        if (event != null) {
            LoginController.saveLocation(event.getLatitude(), event.getLongitude());
            String cityStr = event.getCityName();
            LoginController.setLocationCity(cityStr);
            for (Fragment fragment : mFragments) {
                if (fragment instanceof ILocationListener) {
                    ((ILocationListener) fragment).onLocationSuccess(cityStr);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus, drops any pending exit timeout and quits the handler thread's
        // looper.
        super.onDestroy();
        EventClient.unregisterSafely(this);
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handlerThread.quit();
        }
    }


    /**
     * APP登陆成功后,通知第三方Fragment处理
     */
    @Override
    public void onLoginSuccess(Intent dataIntent) {
        // Passes the user id to each fragment that implements ILoginListener. dataIntent must not
        // be null once such a fragment exists, because getExtras is called on it. The check for a
        // source of "TabRedEnvelopeFragment" sits inside the loop, so the switch to market repeats
        // once for each listener fragment.
        super.onLoginSuccess(dataIntent);
        if (mFragments != null) {
            for (Fragment fragment : mFragments) {
                if (fragment instanceof ILoginListener) {
                    ((ILoginListener) fragment).onLoginSuccess(LoginController.getUserId());
                    //红包跳转
                    Bundle bundle = dataIntent.getExtras();
                    if (bundle != null) {
                        String source = bundle.getString("extra_page_source");
                        if (TextUtils.equals(source, "TabRedEnvelopeFragment")) {
                            showFragByIndex(FRAGMENT_MARKET);
                            setupUI(FRAGMENT_MARKET);
                            MddStatusBarUtils.setStatusBarDarkMode(true, this);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRechargeSuccess() {
        // Forwards the recharge result to every fragment that implements IRechargeSuccessListener.
        super.onRechargeSuccess();
        if (mFragments != null) {
            for (Fragment fragment : mFragments) {
                if (fragment instanceof IRechargeSuccessListener) {
                    ((IRechargeSuccessListener) fragment).onRechargeSuccess();
                }
            }
        }
    }


    private void printUserInfo() {

    }

    /**
     * 初始化handler
     */
    private void initHandler() {
        // The thread is started before getLooper, which waits for a started thread's looper and
        // returns null for a thread that was never started.
        handlerThread = new HandlerThread(HANDLER_TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), mCallback);
    }


    /**
     * 初始化Intent数据
     */
    private void initIntentData() {
        Intent mIntent = getIntent();
        // A missing extra gives FRAGMENT_HOME, and the update flag below defaults to false.
        mTabIndex = mIntent.getIntExtra(BUNDLE_TAB_INDEX, FRAGMENT_HOME);
        MDDLogUtil.v("mTabIndex", mTabIndex);
        isUpdate = mIntent.getBooleanExtra(EXTRA_APP_UPDATE, false);
    }

    /**
     * 通知对应标签页初始化
     *
     * @param index 标签序号，从1开始
     */
    private void postInitMessage(int index) {
        // The index is 1-based, so FRAGMENT_CENTER, which is 2, posts 3.
        InitMainEvent event = new InitMainEvent();
        event.setTabIndex(index);
        EventClient.postEvent(event);
    }

    /**
     * 5.0以下系统：内容下移状态栏高度并全屏布局
     */
    private void smoothSwitchScreen() {
        // Below API 21, the content frame is padded by the system status_bar_height dimension, and
        // the window is allowed to lay out into the screen and beyond its limits. Content then
        // draws under the status bar while the padding keeps it clear of it. getDimensionPixelSize
        // throws if that dimension is not found.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            int flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            ViewGroup mContentView = (ViewGroup) findViewById(android.R.id.content);
            int statusBarHeight = getResources().getDimensionPixelSize(getResources().
                    getIdentifier("status_bar_height", "dimen", "android"));
            mContentView.setPadding(0, statusBarHeight, 0, 0);
            window.addFlags(flags);
            flags =
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            window.addFlags(flags);
        }
    }


}
