/*
 * Keeps the user's role flags (merchant, spokesman), the default withdrawal method and the
 * customer service number in the shared preferences, with one key per setter/getter pair.
 */
package com.zennerel.client.app.controller;

public class UserController extends BaseLocalController{

    public static String merchantKey = "isMerchant";//商家


    public static String spokesmanKey = "key_is_spokesman";//是否为代言人
    public static String withdrawWayKey = "key_withdraw_way";//用户提现方式

    public static final String KEY_CUSTOMER_SERVICE_TEL = "customer_service_tel";//客服电话

    /**
     * 设置客服电话
     */
    public static void setCustomerServiceTel(String mCustomerTel) {
        sharedWrapper.putString(KEY_CUSTOMER_SERVICE_TEL, mCustomerTel);
    }

    /**
     * 获取客服电话
     */
    public static String getCustomerServiceTel() {
        return sharedWrapper.getString(KEY_CUSTOMER_SERVICE_TEL, "");
    }

    /**
     * 设置商家入驻状态
     */
    public static void setMerchant(boolean isMerchant) {
        sharedWrapper.putBoolean(merchantKey, isMerchant);

    }

    /**
     * 获取商家入驻状态
     */
    public static boolean isMerchant() {
        // Both role flags read false until their setter stores a value.
        return sharedWrapper.getBoolean(merchantKey, false);
    }


    /**
     * 获取是否为代言人
     */
    public static boolean isSpokesman(){
        return sharedWrapper.getBoolean(spokesmanKey, false);
    }
    /**
     * 设置是否为代言人
     */
    public static void setSpokesman(boolean beAgencyer){
        sharedWrapper.putBoolean(spokesmanKey,beAgencyer);
    }

    /**
     * 设置默认提现方式
     */
    public static void setWithdrawWay(String withdrawWay){
        // Stored as a free-form string under its own key, apart from AppController's boolean
        // bank-card withdrawal flag; getWithdrawWay returns an empty string when unset.
        sharedWrapper.putString(withdrawWayKey,withdrawWay);
    }

    /**
     * 获取默认提现方式
     */
    public static String getWithdrawWay(){
        return sharedWrapper.getString(withdrawWayKey,"");
    }

}
