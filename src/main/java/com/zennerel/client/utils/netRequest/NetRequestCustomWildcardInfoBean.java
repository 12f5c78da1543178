/*
 * Builds a response bean either by parsing a full JSON response or by wrapping a raw mapinfos
 * value, and re-serializes mapinfos to JSON on demand.
 */
package com.zennerel.client.utils.netRequest;

import com.google.gson.Gson;
import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.log.PrintLog;

public class NetRequestCustomWildcardInfoBean extends BaseBean {
    public String respCode;
    public DataBean data = new DataBean();

    public static NetRequestCustomWildcardInfoBean wildcardBean(boolean isJson, String mapinfosJson) {
        NetRequestCustomWildcardInfoBean custenBean = null;
        try {
            if (isJson) {
                // Parse failures come back as null from fromJsonSafe, so this branch can return
                // null without reaching the catch.
                custenBean = NetGson.fromJsonSafe(mapinfosJson, NetRequestCustomWildcardInfoBean.class);
            } else {
                custenBean = new NetRequestCustomWildcardInfoBean();
                custenBean.data.mapinfos = mapinfosJson;
            }
        } catch (Exception e) {
            PrintLog.debug("=====");
        }
        return custenBean;
    }

    /*------------------------------------------------------- 解析相关 --------------------------------------------------------------*/

    public class DataBean extends BaseBean {
        public Object mapinfos;

        public String getMapinfosJson() {
            // Gson serializes a null mapinfos as the string null, so the {} default applies only
            // if toJson throws.
            String value = "{}";
            try {
                value = new Gson().toJson(mapinfos);
            } catch (Exception e) {
            }
            return value;
        }
    }

}
