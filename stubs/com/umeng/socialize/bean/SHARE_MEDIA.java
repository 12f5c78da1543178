// Stand-in for Umeng Share com.umeng.socialize.bean.SHARE_MEDIA: the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE;

    public String toSnsPlatform() {
        return name().toLowerCase();
    }
}
