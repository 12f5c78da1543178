package com.zennerel.client.model.net.goddess;

/**
 * Description : 支付结果响应
 */
public class AliPayAndWXPayResultResp {

    /**
     * A primitive int, so a missing payState stays 0 and reads as failure.
     */
    public int payState;        /* 1支付成功 0 支付失败或者失败 */
}
