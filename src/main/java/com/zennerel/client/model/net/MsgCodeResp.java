/*
 * Wraps one code string, returned unchanged by getCode.
 */
package com.zennerel.client.model.net;

/**
 * 短信验证码
 */
public class MsgCodeResp {

    public String code;

    public String getCode() {
        return code;
    }
}
