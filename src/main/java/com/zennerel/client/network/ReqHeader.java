/*
 * Names the HTTP request header keys as String constants. Constants in an interface are implicitly
 * public static final, so callers read them as ReqHeader.Key.X. Several constants share one string
 * and so name the same header.
 */
package com.zennerel.client.network;

/**
 * Des: - 请求头
 */

public interface ReqHeader {

    /**
     * PHONENAME, HTTP_PHONENAME; RATIO, HTTP_RATIO; and CARRIERNAME, CARRIER_NAME each hold
     * identical strings. SYSTEMVERSION, HTTP_SYSTEMVERSION and SYSTEM_VERSION are all
     * "SYSTEMVERSION". Changing one string splits a header that the others still write.
     */
    interface Key {
        //设备号
        String UUID = "UUID";
        //手机型号
        String PHONE_MODEL = "PHONEMODEL";
        //平台标识
        String PLATFORM_FLAG = "OS_platformFlag";
        //系统名称
        String SYSTEMNAME = "SYSTEMNAME";
        //系统版本
        String SYSTEMVERSION = "SYSTEMVERSION";
        //版本号
        String APP_CODE = "APPCODE";
        //手机名称
        String PHONENAME = "PHONENAME";
        //屏幕分辩率
        String RATIO = "RATIO";
        //----------------------------------------------------------
        String IDENTITY = "IDENTITY";
        //----------------------------------------------------------

        /** 手机类型 */
        String HTTP_PHONETYPE = "PHONETYPE";
        /** 手机昵称 */
        String HTTP_PHONENAME = "PHONENAME";
        /** 运营商名称 */
        String HTTP_CARRIERNAME = "CARRIERNAME";
        /** 网络状态 */
        String HTTP_NETWORKSTATUS = "NETWORKSTATUS";
        /** 手机端系统版本 */
        String HTTP_SYSTEMVERSION = "SYSTEMVERSION";
        /** 分辨率 */
        String HTTP_RATIO = "RATIO";
        /** 定位城市 */
        String HTTP_CITY = "CITY";
        /** 手机号 */
        String HTTP_MOBILE = "MOBILE";

        //----------------------------------------------------------
        //版本号
        String APP_VERSION_CODE = "APPVERSIONCODE";
        //运营商名称
        String CARRIER_NAME = "CARRIERNAME";
        //网络状态
        String NETWORK_STATUS = "NETWORKSTATUS";
        //系统版本
        String SYSTEM_VERSION = "SYSTEMVERSION";

        //----------------------------------------------------------
        String HTTP_USERID = "USERID";
        /**
         * The string value is the header name on the wire; renaming the constant is harmless, but
         * changing the string changes what is sent.
         */
        String HTTP_TOKEN = "TOKEN";
        /**
         * "UID" is a separate key from "USERID" above; the two strings differ.
         */
        String HTTP_UID = "UID";
    }
}
