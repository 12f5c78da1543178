// Stand-in for Umeng Share com.umeng.socialize.UMShareConfig.
package com.umeng.socialize;

public class UMShareConfig {

    /**
     * Only stored here and never read by this stub's share API, whereas in Umeng it makes fetching
     * user info go through authorization first.
     */
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
