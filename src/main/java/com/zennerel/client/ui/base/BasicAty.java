/*
 * Base activity that wires shared behaviour into every subclass. onCreate registers login and
 * recharge broadcast receivers, pins text scaling to the layout density, then runs the initViews,
 * initVariables and loadData hooks in that order; onDestroy unregisters the receivers. Login flows
 * go out through go2Login and come back through onActivityResult, which forwards only recognised
 * request codes to loginResult. The remaining members are helpers for toasts, a single reusable
 * loading dialog, fragment transactions, and ButterKnife binding after each setContentView.
 */
package com.zennerel.client.ui.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.listener.OnLoginListener;
import com.zennerel.client.network.listener.OnRechargeSuccessListener;
import com.zennerel.client.network.receiver.LoginResultReceiver;
import com.zennerel.client.network.receiver.RechargeResultReceiver;
import com.zennerel.client.ui.activity.usermodule.LoginAty;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.ABAppUtil;
import core.base.views.dialog.BaseLoadingDialog;

import java.util.Set;

/**
 * 描述：Activity基类，负责登录、充值广播的注册，Fragment管理，Toast与加载框等通用处理
 */
public abstract class BasicAty extends BaseActivity implements OnLoginListener, OnRechargeSuccessListener {

    public static final String ON_DESTROY_TAG = "ON_DESTROY_TAG";

    /**
     * Activity额外参数传递
     */
    public static final String ACTIVITY_EXTRA_PARA = "ACTIVITY_EXTRA_PARA";

    /**
     * 请求屏幕用户登录，请在收到回调后自行处理成功与否
     */
    public static final int REQ_CODE_LOGIN = 5;

    /**
     * 正在请求中等loading框
     */
    public BaseLoadingDialog mLoadingDialog;

    /**
     * 登录结果广播接收器
     */
    public BroadcastReceiver mReceiver;

    /**
     * Recharge result receiver. Like mReceiver it stays null if onCreate returns early, and
     * onDestroy skips a null receiver.
     */
    public BroadcastReceiver mRechargeReceiver;

    /**
     * 记录所有登陆回调代码
     */
    public Set<Integer> mLoginReqCodeSet = new ArraySet<>();

    /**
     * Setting scaledDensity equal to density makes sp sizes render like dp, so the system font
     * size cannot scale text. It is applied in onCreate and again in onRestart when the activity
     * comes back to the foreground.
     */
    public void initDisplayMetrics() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        dm.scaledDensity = dm.density;
    }

    /**
     * 屏蔽系统字体设置大小，所有字体跟随版式设定规划
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();

        // Each call resets a fresh Configuration to defaults and pushes it into the Resources
        // before returning them, so text sizes follow the layout design whatever the system font
        // setting.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void initVariables() {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void loadData() {
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        //登录监听注册
        mReceiver = LoginResultReceiver.register(this, this);
        //监听充值信息
        mRechargeReceiver = RechargeResultReceiver.register(this, this);
    }

    public void showToast(String msg) {
        // Null or empty messages are dropped silently, so callers can pass a server message
        // without checking it first.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        }
    }

    public void showToast(int resourceId) {
        showToast(getResources().getString(resourceId));
    }

    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        }
    }

    public void showSystemMessageToast(String msg) {
        // The network-timeout code is used as the default suffix when the caller has none.
        showSystemMessageToast(msg, RespCode.CODE_NETWORK_TIMEOUT);
    }

    public void showSystemMessageToast(String msg, int responseCode) {
        // Example: msg null and code 500 give the error_system_message string followed by "（500）";
        // the code is always appended in full-width brackets.
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.error_system_message);
        }
        showToast(msg + "（" + responseCode + "）");
    }

    /**
     * 显示获取数据的LoadingDialog
     *
     * @param title
     */
    public void showLoadingDialog(String title) {

        // The dialog is built once per activity, so the title matters only on the first call. A
        // later showLoadingDialog("B") after a dismissal shows the dialog created with the first
        // title.
        if (mLoadingDialog == null) {

            if (TextUtils.isEmpty(title)) {
                title = "数据加载中";
            }
            mLoadingDialog = new BaseLoadingDialog(this, title);
        }
        // The isShowing guard makes repeated calls harmless while the dialog is already up.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 隐藏uiDialog
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 跳转登陆界面，识别返回
     */
    public void go2Login() {
        // REQ_CODE_LOGIN is checked directly in onActivityResult, so it need not be added to
        // mLoginReqCodeSet.
        LoginAty.start(this, REQ_CODE_LOGIN);
    }

    /**
     * 跳转登录界面，且添加requestCode
     *
     * @param requestCode
     */
    public void go2Login(int requestCode) {
        // Remembered so that onActivityResult treats this code as a login result. Codes are never
        // removed, and duplicates collapse into one entry.
        mLoginReqCodeSet.add(requestCode);
        LoginAty.start(this, requestCode);
    }

    /**
     * 登陆成功回调
     *
     * @param data
     */
    @Override
    public void onLoginSuccess(Intent data) {
        // Only logs the top activity and the payload; subclasses override this to react to the
        // login broadcast.
        String currentActivity = ABAppUtil.getTopActivityName(getApplicationContext());
        MDDLogUtil.log(getClass()
                .getSimpleName() + " : 栈顶的Activity " + currentActivity);
        MDDLogUtil.log(getClass()
                .getSimpleName() + " : getSimpleName() " + getClass()
                .getName());
        MDDLogUtil.log(getClass()
                .getSimpleName() + " : 登录结果回调 [data : " + data + "]");
    }

    /**
     * 充值成功回调方法
     */
    @Override
    public void onRechargeSuccess() {
        MDDLogUtil.log("=====>充值回调");
    }

    /**
     * 添加fragment 方法一
     *
     * @param containerViewId
     * @param fragment
     */
    public void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        // commit is asynchronous, so the fragment appears once the transaction runs. Like every
        // commit here, it throws if the activity state has already been saved.
        fragmentTransaction.commit();
    }

    /**
     * 展示fragment
     *
     * @param showFragment
     * @param hideFragment
     */
    public void showFragment(Fragment showFragment, Fragment hideFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Both fragments must already be added to this activity's fragment manager. The call only
        // toggles visibility, so their views and state persist.
        ft.hide(hideFragment).show(showFragment);
        ft.commit();
    }

    /**
     * 添加fragment 方法二
     *
     * @param containerViewId
     * @param currentFragment
     * @param fragment2
     */
    public void addFragment(int containerViewId, Fragment currentFragment, Fragment
            fragment2) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, currentFragment);
        fragmentTransaction.add(containerViewId, fragment2);
        // Both fragments share the container. The first is shown and the second is added hidden,
        // ready for showFragment to swap them.
        fragmentTransaction.show(currentFragment).hide(fragment2);

        fragmentTransaction.commit();
    }

    /**
     * 移除fragment
     *
     * @param fragment
     */
    public void removeFragment(Fragment fragment, boolean transit) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (transit) {
            // Only when transit is true: a close transition plus the platform fade animations.
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim
                    .fade_out);
        }
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }

    /**
     * 登录请求返回时分发登录结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes both the default login code and any code registered by go2Login(int) to
        // loginResult, whatever the resultCode is; other results go only to super.
        if (REQ_CODE_LOGIN == requestCode || mLoginReqCodeSet.contains(requestCode)) {
            loginResult(resultCode, data);
        }
    }

    /**
     * 登录结果回调
     *
     * @param resultCode
     * @param data
     */
    public void loginResult(int resultCode, Intent data) {
        // By default this only logs; subclasses override it to act on resultCode.
        le("登录结果回调 [resultCode:" + resultCode + ",data : " + data + "]");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance launched only to bring an existing task forward finishes at once, before the
        // receivers are registered, so onDestroy finds them null.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        MDDLogUtil.log("current activity ：" + TAG);
        registerReceiver();
        initDisplayMetrics();
        // initViews runs before initVariables and loadData, so a subclass's views exist by the
        // time it loads data.
        initViews(savedInstanceState);
        initVariables();
        loadData();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy; the null checks cover the early-finish path in
        // onCreate.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (mRechargeReceiver != null) {
            unregisterReceiver(mRechargeReceiver);
        }
        super.onDestroy();
    }

    /**
     * Activity从后台到前台执行
     */
    @Override
    public void onRestart() {
        super.onRestart();
        initDisplayMetrics();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding happens after super.setContentView so annotated view fields are found in the new
        // hierarchy; all three overloads do the same.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
}
