/*
 * Keeps a status code and explanation text. isLaunchPintuan is true only when status is exactly
 * "1"; a null status gives false without throwing.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

public class DialogStatusBean {

    public String status;//是否正在进行活动 '1是正在进行,0其他状态'
    public String explain;//活动说明 '活动进行中'或者'活动已结束'之类类似的

    public boolean isLaunchPintuan(){
        return TextUtils.equals(status,"1");
    }
}
