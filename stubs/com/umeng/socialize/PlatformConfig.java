// Stand-in for Umeng com.umeng.socialize.PlatformConfig: the share stand-in needs no WeChat keys.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
