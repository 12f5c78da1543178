package com.zennerel.client.model.net.goddess;

/**
 * <p> 合作协议ID响应实体 </p>
 */
public class ProtocolID {
    public String signUrl;
}
