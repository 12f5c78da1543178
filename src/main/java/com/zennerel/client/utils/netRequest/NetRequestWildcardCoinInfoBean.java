/*
 * Parses a coin-balance response into this bean, whose json.balance holds the value. It first
 * unwraps the payload through the custom wildcard wrapper and, when that yields nothing, falls
 * back to parsing the raw text directly.
 */
package com.zennerel.client.utils.netRequest;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.log.PrintLog;

/**
 * 金币信息
 */
public class NetRequestWildcardCoinInfoBean extends BaseCacheBean {
    public InfoBean json = new InfoBean();

    /**
     * 金币信息内容
     */
    public class InfoBean extends BaseBean {

        public String balance = "";

    }

    /**
     * Returns null when both attempts fail. Exceptions from either pass are swallowed, so callers
     * must check for null.
     */
    public static NetRequestWildcardCoinInfoBean wildcardBean(String stringJson) {
        NetRequestWildcardCoinInfoBean tinyData = null;
        try {
            NetRequestCustomWildcardInfoBean userBean = NetRequestCustomWildcardInfoBean.wildcardBean(true, stringJson);
            try {
                tinyData = NetGson.fromJsonSafe(userBean.data.getMapinfosJson(), NetRequestWildcardCoinInfoBean.class);
            } catch (Exception e) {
                PrintLog.debug("=====");
            }
        } catch (Exception e) {
        }

        // 解析失败时按原始 JSON 直接解析
        if (tinyData == null) {
            try {
                tinyData = NetGson.fromJsonSafe(stringJson, NetRequestWildcardCoinInfoBean.class);
            } catch (Exception e) {
                PrintLog.debug("=====");
            }
        }
        return tinyData;
    }


}
