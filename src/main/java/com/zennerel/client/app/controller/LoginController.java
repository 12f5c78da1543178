/*
 * Keeps the signed-in user's identity and session data (user id, token, mobile, profile,
 * membership, city and coordinates) plus a few one-off flags in the shared preferences, and
 * manages the WebView cookie store. Static getters and setters read and write one key each, while
 * the nested Builder writes several of the same keys in one chained call. isLogin needs user id,
 * token and mobile all non-empty, and clearUser empties exactly those three. Location values fall
 * back to the DEFAULT_ constants when never stored, and every storage call needs
 * BaseLocalController.init() to have run.
 */
package com.zennerel.client.app.controller;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zennerel.client.app.application.MddApp;

import core.base.log.MDDLogUtil;
import core.base.security.MD5;

public class LoginController extends BaseLocalController{

    /**
     * Fallback values: getCityAreaId returns DEFAULT_CITY_AREA_ID, and getLatitude and
     * getLongitude return DEFAULT_LATITUDE and DEFAULT_LONGITUDE when nothing has been stored.
     */
    public static final String DEFAULT_CITY = "广州市";
    public static final String DEFAULT_CITY_AREA_ID = "100";
    public static final String DEFAULT_LATITUDE = "23.018996";
    public static final String DEFAULT_LONGITUDE = "113.29136";

    /**
     * APP所需数值在此定义
     * 包括基础信息key,业务信息key及对应数值
     */

    //Basic
    public static String tokenKey = "token";
    /**
     * These key strings are shared by the static accessors and the Builder, so changing a value
     * makes data already stored under the old key unreachable.
     */
    public static String nicknameKey = "nickname";
    public static String passwordKey = "userpsw";
    public static String userIdKey = "userid";
    public static String mobileKey = "mobile";

    //进入城市或区域
    public static String provinceKey = "province";
    public static String cityKey = "city";
    public static String cityAreaIdKey = "cityAreaId";
    public static String beautyIdsKey = "beautyIds";
    public static String headerImgKey = "headerimg";     //头像
    public static String agentKey = "isAgent";         //是否代言

    public static String latitudeKey = "latitude";
    public static String longitudeKey = "longitude";
    public static String loginSuccessUrlKey = "key_login_success_url";
    public static String editPhotoKey = "is_edit_photo";
    public static String installKey = "user_install";//app激活状态

    /**
     * Holds a cookie string in preferences only; the WebView cookie store is written separately by
     * setWebCookie.
     */
    public static String cookieKey = "user_cookie";//用户cookie缓存

    /**
     * 用户是否授权(非游客身份)
     */
    public static String authorizedKey = "authorized";      //用户授权

    public static final String KEY_LOCATION_CITY = "location_city";
    //以下开通会员功能
    public static final String KEY_MEMBER_ITEM_ID = "member_item_id";
    public static final String KEY_MEMBER_OPEN_SWITCH = "member_open_switch";
    public static final String KEY_MEMBER_DESC_URL = "member_desc_url";
    public static final String KEY_IS_MEMBER = "is_member";

    public static final String KEY_MESSAGE_COUNT = "message_count";//未读消息数

    public static final String KEY_JPUSH_ALIAS = "JPush_alias";

    public static final String KEY_APP_VERSION = "KEY_APP_VERSION";//用户缓存版本号
    public static final String KEY_AD_EXPIRED_TIME = "AD_Expired_Time";//广告过期时间
    public static final String KEY_PERMISSION_APPLIED = "KEY_APP_Permission_Applyed";//是否请求过权限
    /**
     * 判断缓存的版本号是否与当前版本不同
     */
    public static boolean isAppVersionOutdated() {
        // Compares the stored value with the literal "2.1.7". A fresh install reads "" and so
        // counts as outdated until resetAppVersion(false) writes "2.1.7".
        String key = sharedWrapper.getString(KEY_APP_VERSION, "");
        if ("2.1.7".equals(key)) {//不等于 代表升级
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置是否升级
     */
    public static void resetAppVersion(boolean isUpToDate) {
        // Only the false case writes; resetAppVersion(true) leaves the stored value as it was.
        if (!isUpToDate) {
            sharedWrapper.putString(KEY_APP_VERSION, "2.1.7");
        }
    }

    /**
     * 退出登录时,清空用户token
     */
    public static void clearUser() {
        // Emptying these three is enough to make isLogin return false; nickname, password, profile
        // and location keys are left in place.
        setUserId("");
        setToken("");
        setMobile("");
    }

    /**
     * 设置广告过期时间
     */
    public static void setAdExpiredTime(long adTime) {
        sharedWrapper.putLong(KEY_AD_EXPIRED_TIME, adTime);
    }

    /**
     * 获取广告过期时间
     */
    public static long getAdExpiredTime() {
        return sharedWrapper.getLong(KEY_AD_EXPIRED_TIME, 0);
    }

    //设置消息数量
    public static void setMessageCount(int number){
        sharedWrapper.putInt(KEY_MESSAGE_COUNT,number);
    }

    //获取消息数量
    public static int getMessageCount(){
        return sharedWrapper.getInt(KEY_MESSAGE_COUNT,0);
    }

    /**
     * 设置是否请求过权限
     */
    public static void setPermissionApplied(boolean pass) {
        // Stored as a string rather than a boolean; isPermissionApplied treats only the exact
        // value "TRUE" as applied, so the other marker and an unset key both read false.
        if (pass) {
            sharedWrapper.putString(KEY_PERMISSION_APPLIED, "TRUE");
        } else {
            sharedWrapper.putString(KEY_PERMISSION_APPLIED, "FALUSE");
        }
    }

    /**
     * 获取是否请求过权限
     */
    public static boolean isPermissionApplied() {
        String key = sharedWrapper.getString(KEY_PERMISSION_APPLIED, "FALUSE");
        if (key.equals("TRUE")) {
            return true;
        } else {
            return false;
        }
    }

    public static void setLoginSuccessUrl(String url) {
        sharedWrapper.putString(loginSuccessUrlKey, url);
    }

    public static String getLoginSuccessUrl() {
        return sharedWrapper.getString(loginSuccessUrlKey, "");
    }

    public static void setAuthorized(boolean has) {
        sharedWrapper.putBoolean(authorizedKey, has);
    }

    public static boolean isAuthorized() {

        return sharedWrapper.getBoolean(authorizedKey, false);
    }

    public static void setCookie(String cookie) {
        sharedWrapper.putString(cookieKey, cookie);
    }

    public static String getCookie() {
        return sharedWrapper.getString(cookieKey, "");
    }

    public static void setJpushAlias(String alias) {
        sharedWrapper.putString(KEY_JPUSH_ALIAS, alias);
    }

    public static String getJpushAlias() {
        return sharedWrapper.getString(KEY_JPUSH_ALIAS, "");
    }

    public static void setLocationCity(String location) {
        sharedWrapper.putString(KEY_LOCATION_CITY, location);
    }

    public static String getLocationCity() {
        return sharedWrapper.getString(KEY_LOCATION_CITY, "");
    }

    /**
     * 定位城市或区域id未缓存时写入
     */
    public static void initLocation(String city, String cityAreaId) {
        // Writes both values when either read is empty. Because getCityAreaId falls back to "100",
        // a missing area id alone does not trigger the write: with a city stored and no area id,
        // getCityAreaId returns "100" and nothing changes. On a fresh install getLocationCity
        // returns "" and both values are written.
        if (TextUtils.isEmpty(getLocationCity()) || TextUtils.isEmpty(getCityAreaId())) {
            setLocationCity(city);
            setCityAreaId(cityAreaId);
        }
    }

    /**
     * The get...Key methods return key names, not stored values.
     */
    public static String getUserIdKey() {
        return userIdKey;
    }

    public static String getCityKey() {
        return cityKey;
    }

    public static String getProvinceKey() {
        return provinceKey;
    }

    public static String getTokenKey() {
        return tokenKey;
    }

    public static String getNickname() {
        return sharedWrapper.getString(nicknameKey, "");
    }

    public static String getPassword() {
        return sharedWrapper.getString(passwordKey, "");
    }

    public static String getPasswordKey() {
        return passwordKey;
    }

    public static String getMobileKey() {
        return mobileKey;
    }

    public static String getHeaderImgKey() {
        return headerImgKey;
    }

    public static String getAgentKey() {
        return agentKey;
    }

    public static String getIsAgent() {
        return sharedWrapper.getString(agentKey, "");
    }

    public static String getCityAreaId() {
        return sharedWrapper.getString(cityAreaIdKey, DEFAULT_CITY_AREA_ID);
    }

    public static String getBeautyIds() {
        return sharedWrapper.getString(beautyIdsKey, "");
    }

    public static String getCity() {
        return sharedWrapper.getString(cityKey, "");
    }

    public static String getHeaderImg() {
        return sharedWrapper.getString(headerImgKey, "");
    }

    public static String getUserId() {
        return sharedWrapper.getString(userIdKey, "");
    }

    public static String getToken() {
        return sharedWrapper.getString(tokenKey, "");
    }

    public static String getMobile() {
        return sharedWrapper.getString(mobileKey, "");
    }

    public static void setToken(String token) {
        sharedWrapper.putString(tokenKey, token);
    }

    /**
     * Writes the same key as setToken, so the two are interchangeable.
     */
    public static void resetToken(String token) {
        sharedWrapper.putString(tokenKey, token);
    }

    public static void setUserId(String token) {
        sharedWrapper.putString(userIdKey, token);
    }

    public static void setHeaderImg(String head) {
        sharedWrapper.putString(headerImgKey, head);
    }

    public static void setCity(String city) {

        sharedWrapper.putString(cityKey, city);
    }

    /**
     * 设置城市的区域id
     */
    public static void setCityAreaId(String cityAreaId) {

        sharedWrapper.putString(cityAreaIdKey, cityAreaId);
    }

    /**
     * Clears through the wrapper that every controller shares, so whatever it removes is gone for
     * AppController, LocationController and UserController too, not only login data.
     */
    public static void clear() {
        sharedWrapper.clear();
    }

    public static void setMobile(String phone) {
        sharedWrapper.putString(mobileKey, phone);
    }

    /**
     * 设置用户安装状态
     */
    public static void setInstalled(boolean install) {
        sharedWrapper.putBoolean(installKey, install);
    }

    public static boolean isInstalled() {
        return sharedWrapper.getBoolean(installKey, false);
    }

    /**
     * 判断用户是否登陆
     */
    public static boolean isLogin() {
        // All three must be non-empty; a user id and token without a mobile number still count as
        // logged out.
        return !TextUtils.isEmpty(getUserId())&&!TextUtils.isEmpty(getToken())&&!TextUtils.isEmpty(getMobile());
    }

    public static String getBeautyIdsKey() {
        return beautyIdsKey;
    }

    public static String getEditPhotoKey() {
        return editPhotoKey;
    }

    /**
     * 获取是否编辑过头像
     */
    public static Boolean isEditPhoto() {
        return sharedWrapper.getBoolean(editPhotoKey, false);
    }

    /**
     * 获取纬度
     */
    public static String getLatitude() {
        return sharedWrapper.getString(latitudeKey, DEFAULT_LATITUDE);
    }

    /**
     * 获取经度
     */
    public static String getLongitude() {
        return sharedWrapper.getString(longitudeKey, DEFAULT_LONGITUDE);
    }

    /**
     * [经纬度]
     */
    public static String[] getLatLng() {
        // Latitude comes first and longitude second, each falling back to its default constant
        // when unset.
        String lat = getLatitude();
        String lng = getLongitude();
        String[] str = {lat, lng};
        return str;
    }

    /**
     * 传入经纬度
     */
    public static void saveLocation(String lat, String lng) {
        // Each coordinate is written only when it differs from what its getter returns, which may
        // be the default. For example, saving DEFAULT_LATITUDE on a fresh install writes nothing,
        // so the key stays unset and still reads as the default.
        if (!TextUtils.equals(getLatitude(), lat)) {
            sharedWrapper.putString(latitudeKey, lat);
        }
        if (!TextUtils.equals(getLongitude(), lng)) {
            sharedWrapper.putString(longitudeKey, lng);
        }
    }

    //以下开通会员功能

    /**
     * 是否开通会员通道
     */
    public static boolean isMemberAuthorityEnabled() {
        // Membership values are written only by the Builder's member setters below; each getter
        // reads false or "" until then.
        return sharedWrapper.getBoolean(KEY_MEMBER_OPEN_SWITCH, false);
    }

    public static String getMemberItemId() {
        return sharedWrapper.getString(KEY_MEMBER_ITEM_ID, "");
    }

    public static String getMemberDescUrl() {
        return sharedWrapper.getString(KEY_MEMBER_DESC_URL, "");
    }

    public static boolean isMember() {
        return sharedWrapper.getBoolean(KEY_IS_MEMBER, false);
    }

    /**
     * Builder
     * 设置Token等数据
     */
    public static class Builder {

        /**
         * 设置昵称
         */
        public Builder setNickname(String nickName) {
            // Each Builder setter writes straight to storage and returns this for chaining;
            // nothing is buffered, so values persist whether or not build() is called.
            sharedWrapper.putString(nicknameKey, nickName);
            return this;
        }

        /**
         * 设置用户id
         */
        public Builder setUserId(String userId) {
            sharedWrapper.putString(userIdKey, userId);
            return this;
        }

        /**
         * 设置手机号
         */
        public Builder setMobile(String phone) {
            sharedWrapper.putString(mobileKey, phone);
            return this;
        }

        /**
         * 设置密码
         */
        public Builder setPassword(@Nullable String pwd) {
            // An empty or null password leaves the previously stored value untouched. Otherwise
            // the MD5.encrypt result is stored, so getPassword returns that result rather than the
            // text passed in.
            if (!TextUtils.isEmpty(pwd)) {
                sharedWrapper.putString(passwordKey, MD5.encrypt(pwd));
            }
            return this;
        }

        /**
         * 设置头像
         */
        public Builder setHeaderImg(String header) {

            sharedWrapper.putString(headerImgKey, header);
            return this;
        }

        /**
         * 设置城市
         */
        public Builder setCity(String city) {

            sharedWrapper.putString(cityKey, city);
            return this;
        }

        /**
         * 设置省份
         */
        public Builder setProvince(String province) {

            sharedWrapper.putString(provinceKey, province);
            return this;
        }

        /**
         * 设置token
         */
        public Builder setToken(String token) {

            sharedWrapper.putString(tokenKey, token);
            return this;
        }

        /**
         * Empty body, because every setter has already written its value.
         */
        public void build() {

        }

        /**
         * 设置是否代言人
         */
        public Builder setIsAgent(String isAgencyer) {
            sharedWrapper.putString(agentKey, isAgencyer);
            return this;
        }

        /**
         * 设置模特IDs
         */
        public Builder setBeautyIds(String ids) {
            // getBeautyIdsKey returns beautyIdsKey, so this writes the same key that getBeautyIds
            // reads.
            sharedWrapper.putString(getBeautyIdsKey(), ids);
            return this;
        }

        /**
         * 设置是否编辑过头像
         */
        public Builder setEditPhoto(boolean is) {

            sharedWrapper.putBoolean(getEditPhotoKey(), is);
            return this;
        }

        //以下开通会员
        public Builder setMemberOpenSwitch(boolean has) {

            sharedWrapper.putBoolean(KEY_MEMBER_OPEN_SWITCH, has);
            return this;
        }

        public Builder setMemberItemId(String ItemId) {

            sharedWrapper.putString(KEY_MEMBER_ITEM_ID, ItemId);
            return this;
        }

        public Builder setMemberDescUrl(String url) {

            sharedWrapper.putString(KEY_MEMBER_DESC_URL, url);
            return this;
        }

        public Builder setMember(boolean member) {
            sharedWrapper.putBoolean(KEY_IS_MEMBER, member);
            return this;
        }

    }

    /**
     * 清除WebView的Cookie信息并写入新的Cookie
     */
    public static boolean setWebCookie(String uri, String cookie) {
        // Creating the instance first is required, because CookieSyncManager.getInstance() used
        // below throws IllegalStateException if createInstance was never called.
        CookieSyncManager.createInstance(MddApp.getInstance().getApplicationContext());
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        // Existing cookies, including session cookies, are removed before the new one is set, so
        // the passed cookie replaces what the WebView held instead of merging with it.
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        // Read after the removals but before setCookie, so the returned boolean reports whether a
        // cookie for uri was still present at that moment, not whether the new cookie was stored.
        String newCookie = cookieManager.getCookie(uri);
        MDDLogUtil.e("===============>hasNewCookie=" + !TextUtils.isEmpty(newCookie));
        cookieManager.setCookie(uri, cookie);
        // Flushes the cookie change to persistent storage.
        CookieSyncManager.getInstance().sync();
        if (TextUtils.isEmpty(newCookie)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 删除缓存
     */
    public static void clearWebViewDatabases(Context context) {
        // Deletes the two databases by name from the given context; the boolean results of
        // deleteDatabase are ignored.
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
    }

    /**
     * 清除Cookie
     */
    public static void clearCookies(Context context) {
        // Below Lollipop, CookieSyncManager must be created before CookieManager is used; from
        // Lollipop on, this step is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(MddApp.getInstance().getApplicationContext());
        }
        CookieManager.getInstance().removeAllCookie();

    }

}
