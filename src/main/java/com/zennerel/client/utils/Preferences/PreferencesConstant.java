package com.zennerel.client.utils.Preferences;

/**
 * 偏好设置常量
 */
public class PreferencesConstant {

    /**
     * 提现类型(与提现页面类型一致)
     */
    public static class WithdrawInfo {
        //代理
        public static final int TypeAgency = 20;
        //代理商
        public static final int TypePertner = 21;
        //美业批发
        public static final int TypeBeautyWhole = 22;
        //餐饮共享
        public static final int TypeRestaurantSharing = 23;
        //购物赚团
        public static final int TypeEarnGroup = 30;
    }
}
