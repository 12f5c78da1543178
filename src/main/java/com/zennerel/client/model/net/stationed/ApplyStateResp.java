/*
 * Carries a single url string from an application-state response.
 */
package com.zennerel.client.model.net.stationed;

public class ApplyStateResp {
    /**
     * 入驻申请处理详情
     */
    public String url;
}
