/*
 * Single-method callback that receives the response bean and the exception when a scan result
 * fails to parse.
 */
package com.zennerel.client.utils.Preferences;

import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

/**
 * 扫码结果解析失败回调
 */
public interface PreferencesCenterScanFailCallBack {

    void onScanFail(NetRequestResponseBean bean, Exception e);
}
