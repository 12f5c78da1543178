/*
 * Persists app-wide UI and session flags as static getter/setter pairs over the sharedWrapper
 * inherited from BaseLocalController. The flags cover online state, the selected tab and order
 * tab, popup timestamps, and ad and withdrawal defaults. Each pair shares one key constant, and
 * each getter supplies its own default for when the key was never written.
 * BaseLocalController.init() must run before any call, since the accessors dereference
 * sharedWrapper directly and throw NullPointerException while it is still null.
 */
package com.zennerel.client.app.controller;

public class AppController extends BaseLocalController {

    /**
     * Key for the bottom navigation tab index; getBottomMenuSelectIndex reads 0 until an index is
     * stored.
     */
    public static final String KEY_BOTTOM_MENU_SELECT_INDEX = "bottom_menu_select_index";         //底部导航当前选中UI

    public static final String KEY_IS_ONLINE = "key_is_online";
    public static final String KEY_APP_UPDATE = "key_app_update";
    public static final String KEY_ORDER_TITLE_TYPE = "key_order_title_type";//订单页面标签类型

    public static final String KEY_REDPACKET_POP_TIME = "key_redpacket_pop_time";//红包弹窗时间
    public static final String KEY_IS_HOME_PAGE = "key_is_home_page";//首页推荐页面缓存
    public static final String KEY_APPLICATION_ATTACH_TIME = "application_attach_time";//广告弹窗时间间隔
    public static final String KEY_HAS_TOAST_AD = "key_has_toast_ad";//已经弹过广告
    /**
     * 申请提现默认是否是银行卡提现
     */
    public static final String KEY_BANKCARD_WITHDRAW = "key_bankcard_withdraw";

    public static void setOnline(boolean bool) {
        sharedWrapper.putBoolean(KEY_IS_ONLINE, bool);
    }

    /**
     * Reports false until setOnline has stored a value.
     */
    public static boolean isOnline() {
        return sharedWrapper.getBoolean(KEY_IS_ONLINE, false);
    }

    public static void setOrderTitleType(int selectType) {
        sharedWrapper.putInt(KEY_ORDER_TITLE_TYPE, selectType);
    }

    /**
     * 获取订单页面标签类型
     */
    public static int getOrderTitleType() {
        return sharedWrapper.getInt(KEY_ORDER_TITLE_TYPE, 0);
    }

    /**
     * 获取红包弹框时间
     */
    public static long getRedpacketPopTime() {
        // A result of 0 means no popup time has been stored yet.
        return sharedWrapper.getLong(KEY_REDPACKET_POP_TIME, 0);
    }

    /**
     * 存储红包弹框时间
     */
    public static void setRedpacketPopTime(long time) {
        sharedWrapper.putLong(KEY_REDPACKET_POP_TIME, time);
    }

    public static void setBottomMenuSelectIndex(int index) {
        sharedWrapper.putInt(KEY_BOTTOM_MENU_SELECT_INDEX, index);
    }

    public static int getBottomMenuSelectIndex() {
        return sharedWrapper.getInt(KEY_BOTTOM_MENU_SELECT_INDEX, 0);
    }

    public static void setHomePage(boolean isHomePage) {
        sharedWrapper.putBoolean(KEY_IS_HOME_PAGE, isHomePage);
    }

    public static boolean isHomePage() {
        return sharedWrapper.getBoolean(KEY_IS_HOME_PAGE, false);
    }

    /**
     * 设置app是否处于更新状态
     */
    public static void setAppUpdate(boolean isUpdate) {
        sharedWrapper.putBoolean(KEY_APP_UPDATE, isUpdate);
    }

    /**
     * 获取app是否处于更新状态
     */
    public static boolean isAppUpdate() {
        return sharedWrapper.getBoolean(KEY_APP_UPDATE, false);
    }


    /**
     * 设置广告弹出时间间隔
     */
    public static void setApplicationAttachTime(long isUpdate) {
        sharedWrapper.putLong(KEY_APPLICATION_ATTACH_TIME, isUpdate);
    }

    /**
     * 获取广告弹出时间间隔
     */
    public static long getAttachTime() {
        // Unlike the other numeric getters here, this defaults to 1000 rather than 0 when no value
        // has been stored.
        return sharedWrapper.getLong(KEY_APPLICATION_ATTACH_TIME, 1000);
    }

    /**
     * 设置已弹过广告标识
     */
    public static void setHasToastAd(boolean bool) {
        sharedWrapper.putBoolean(KEY_HAS_TOAST_AD, bool);
    }
    public static boolean hasToastAd(){
        return sharedWrapper.getBoolean(KEY_HAS_TOAST_AD, false);
    }

    /**
     * 设置是否申请用银行卡提现
     */
    public static void setBankcardWithdraw(boolean isBankcardWithdraw) {
        sharedWrapper.putBoolean(KEY_BANKCARD_WITHDRAW, isBankcardWithdraw);
    }

    public static boolean isBankcardWithdraw(){
        // Defaults to true, so bank card withdrawal is assumed until setBankcardWithdraw(false) is
        // stored, whereas the other boolean flags in this class default to false.
        return sharedWrapper.getBoolean(KEY_BANKCARD_WITHDRAW, true);
    }
}
