/*
 * Holds a single public identity string and nothing else.
 */
package com.zennerel.client.model.net;

public class SmsCodeResp {

    public String identity;
}
