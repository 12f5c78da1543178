/*
 * Holds platform coin amounts as strings. platformCoinBean builds the bean from JSON and also
 * caches the raw text. Each getter passes "0.00" to TextTool.orDefault as the fallback for its
 * field.
 */
package com.zennerel.client.mine.coin.bean;

import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;

public class PlatformCoinBean extends BaseCacheBean {
    public String dcoin;
    public String surplus;
    public String mdcoin;
    public String wallet;
    public String coin_val1;
    public String coin_val2;

    public static PlatformCoinBean platformCoinBean(String data) {
        PlatformCoinBean bean = null;
        try {
            long cacheVersion = 100;
            // If parsing yields null, the next line throws and the catch swallows it, so the
            // method returns null without caching.
            bean = (PlatformCoinBean) NetGson.fromJsonSafe(data, PlatformCoinBean.class);
            bean.cacheVersion = cacheVersion + "";
            // The cache key and cacheVersion both come from the constant 100; the version is
            // stored as the string "100".
            bean.saveCache("100", data);
        }
        catch (Exception ignored) { }
        return bean;
    }

    public String getDcoin() {
        return TextTool.orDefault(dcoin, "0.00");
    }

    public String getSurplus() {
        return TextTool.orDefault(surplus, "0.00");
    }

    public String getMdcoin() {
        return TextTool.orDefault(mdcoin, "0.00");
    }

    public String getWallet() {
        return TextTool.orDefault(wallet, "0.00");
    }

    public String getCoin_val1() {
        return TextTool.orDefault(coin_val1, "0.00");
    }

    public String getCoin_val2() {
        return TextTool.orDefault(coin_val2, "0.00");
    }
}
