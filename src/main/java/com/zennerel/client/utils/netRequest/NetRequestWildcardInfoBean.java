/*
 * Models a list of map-info entries returned by a wildcard request, each of which can be turned
 * into a route configuration. The static wildcardBean builds the bean from either a bare JSON
 * array or a full response and stamps it with the supplied cache version. Each MapinfosBean keeps
 * its payload as an untyped object. getOpItemBean re-serializes that payload to JSON, parses it
 * into an OpItemBean and caches the result, and getMapinfosOpBean copies the result into a
 * RouterConfigEntity, normalizing the loosely typed params into key/value pairs.
 * OpItemBean.getParamsLinkedHash offers the same params as one ordered map.
 */
package com.zennerel.client.utils.netRequest;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.model.net.qiniu_module.RouterConfigEntity;
import com.zennerel.client.model.net.qiniu_module.RouterParamEntity;
import com.zennerel.client.utils.log.PrintLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NetRequestWildcardInfoBean extends BaseBean {

    public String respCode;
    public DataBean data = new DataBean();
    /**
     * In practice this is not taken from the JSON: wildcardBean overwrites it with its argument
     * after parsing.
     */
    public String cacheVersion;


    public static class DataBean extends BaseBean {

        public List<MapinfosBean> mapinfos = new ArrayList<>();

    }

    /**
     * isSuccess selects the input shape. False means stringJson is a bare JSON array of entries,
     * wrapped here in a new bean; true means it is a complete response object. Either way the
     * cacheVersion argument wins over anything in the JSON.
     */
    public static NetRequestWildcardInfoBean wildcardBean(boolean isSuccess, String cacheVersion, String stringJson) {
        NetRequestWildcardInfoBean tinyData = null;
        if (!isSuccess) {
            try {
                NetRequestWildcardInfoBean flagWildcardInfoBean = new NetRequestWildcardInfoBean();
                // The bean is assigned before parsing, so the caller still gets it, with its
                // initial empty list and the cache version, if the list parse throws.
                tinyData = flagWildcardInfoBean;
                flagWildcardInfoBean.cacheVersion = cacheVersion;
                Type itemListAllType = new TypeToken<List<MapinfosBean>>() {
                }.getType();
                List<MapinfosBean> list = NetGson.fromJsonSafe(stringJson, itemListAllType);
                flagWildcardInfoBean.data.mapinfos = list;
            } catch (Exception e) {
                PrintLog.debug("=====");
            }
        } else {
            try {
                tinyData = NetGson.fromJsonSafe(stringJson, NetRequestWildcardInfoBean.class);
                // If parsing yields null this dereference throws, the catch logs it, and the
                // method returns null.
                tinyData.cacheVersion = cacheVersion;
            } catch (Exception e) {
                PrintLog.debug("=====");
            }
        }

        return tinyData;
    }


    /**
     * One entry of the list. mapinfos holds whatever JSON value the entry carried, and the two
     * typed views are built from it on demand.
     */
    public static class MapinfosBean extends BaseBean {

        public String id;
        public String name;
        public String tag;
        public String iconUrl;
        public Object mapinfos;

        public RouterConfigEntity mapinfosOpBean;
        public OpItemBean opItemBean;


        /**
         * Converts mapinfos once and caches the result in opItemBean, so later changes to mapinfos
         * are not seen. A prior setOpItemBean call also bypasses the conversion. A parse failure
         * is logged and yields null.
         */
        public OpItemBean getOpItemBean() {
            OpItemBean opItem = null;
            try {
                if (this.opItemBean != null) {
                    opItem = this.opItemBean;
                } else {
                    // Serializing the untyped mapinfos back to JSON and parsing that text binds
                    // its keys onto OpItemBean fields. For example, {"id":"7","type":"2"} gives id
                    // "7" and type "2".
                    opItem = NetGson.fromJsonSafe(new Gson().toJson(this.mapinfos), OpItemBean.class);
                    this.opItemBean = opItem;
                }
            } catch (Exception e) {
                PrintLog.debug("===========");
            }
            return opItem;
        }

        public void setOpItemBean(OpItemBean opItemBean) {
            this.opItemBean = opItemBean;
        }

        /**
         * Builds a new RouterConfigEntity on every call, copying the scalar fields of the op item
         * and taking titleName from this entry's name. It returns null only when no op item can be
         * obtained. The mapinfosOpBean field is neither read nor written here.
         */
        public RouterConfigEntity getMapinfosOpBean() {
            RouterConfigEntity configEntity = null;
            OpItemBean opItemBean = getOpItemBean();
            if (opItemBean != null) {
                RouterConfigEntity routerEntity = new RouterConfigEntity();
                routerEntity.id = opItemBean.id;
                routerEntity.description = opItemBean.description;
                routerEntity.type = opItemBean.type;
                routerEntity.webType = opItemBean.webType;
                routerEntity.isLogin = opItemBean.isLogin;
                routerEntity.resource = opItemBean.resource;
                ArrayList<RouterParamEntity> routerParamEntityList = new ArrayList<>();

                try {
                    if (routerParamEntityList == null) {
                        routerParamEntityList = new ArrayList<>();
                    }

                    // params may be a list of {key, value} objects or a single object of key/value
                    // pairs, and its concrete map class depends on how it was parsed, so each
                    // shape is handled separately. Any other type leaves the list empty.
                    if (opItemBean.params instanceof ArrayList) {
                        for (int i = 0; i < ((ArrayList) opItemBean.params).size(); i++) {
                            if (((ArrayList) opItemBean.params).get(i) instanceof LinkedTreeMap) {
                                LinkedTreeMap linkedTreeMap = (LinkedTreeMap) ((ArrayList) opItemBean.params).get(i);

                                try {
                                    RouterParamEntity routerParamEntity = new RouterParamEntity();
                                    routerParamEntity.key = "";
                                    // A missing or non-string key or value throws here, and the
                                    // catch below drops the whole entry, while an empty string
                                    // simply stays "". For example,
                                    // [{"key":"a","value":"1"},{"key":"b"}] yields only a=1.
                                    String keyStr = ((String) linkedTreeMap.get("key")).toString();
                                    if (!keyStr.isEmpty()) {
                                        routerParamEntity.key = keyStr;
                                    }

                                    routerParamEntity.value = "";
                                    String valueStr = ((String) linkedTreeMap.get("value")).toString();
                                    if (!valueStr.isEmpty()) {
                                        routerParamEntity.value = valueStr;
                                    }
                                    routerParamEntityList.add(routerParamEntity);
                                } catch (Exception e) {
                                    PrintLog.debug(e.getMessage());
                                }
                            } else if (((ArrayList) opItemBean.params).get(i) instanceof LinkedHashMap) {
                                // Same extraction as the LinkedTreeMap case, for elements held as
                                // LinkedHashMap.
                                LinkedHashMap linkedTreeMap = (LinkedHashMap) ((ArrayList) opItemBean.params).get(i);

                                try {
                                    RouterParamEntity routerParamEntity = new RouterParamEntity();
                                    routerParamEntity.key = "";
                                    String keyStr = ((String) linkedTreeMap.get("key")).toString();
                                    if (!keyStr.isEmpty()) {
                                        routerParamEntity.key = keyStr;
                                    }

                                    routerParamEntity.value = "";
                                    String valueStr = ((String) linkedTreeMap.get("value")).toString();
                                    if (!valueStr.isEmpty()) {
                                        routerParamEntity.value = valueStr;
                                    }
                                    routerParamEntityList.add(routerParamEntity);
                                } catch (Exception e) {
                                    PrintLog.debug(e.getMessage());
                                }
                            }
                        }
                    } else if (opItemBean.params instanceof LinkedHashMap) {
                        // Every entry becomes one parameter, in map order. The unchecked cast is
                        // not verified, so a null or non-string value fails inside the inner try,
                        // and that field stays "" while the entry is still added. For example,
                        // {"page":"home","n":3} yields page=home and n with an empty value.
                        LinkedHashMap<String, String> map = (LinkedHashMap<String, String>) opItemBean.params;

                        try {
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                RouterParamEntity routerParamEntity = new RouterParamEntity();
                                routerParamEntity.key = "";
                                try {
                                    if (!entry.getKey().isEmpty()) {
                                        routerParamEntity.key = entry.getKey();
                                    }
                                } catch (Exception e) {
                                }

                                routerParamEntity.value = "";
                                try {
                                    if (!entry.getValue().isEmpty()) {
                                        routerParamEntity.value = entry.getValue();
                                    }
                                } catch (Exception e) {
                                }

                                routerParamEntityList.add(routerParamEntity);
                            }
                        } catch (Exception e) {
                            PrintLog.debug(e.getMessage());
                        }
                    } else if (opItemBean.params instanceof LinkedTreeMap) {
                        // Same per-entry conversion as the LinkedHashMap case.
                        LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>) opItemBean.params;

                        try {
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                RouterParamEntity routerParamEntity = new RouterParamEntity();
                                routerParamEntity.key = "";
                                try {
                                    if (!entry.getKey().isEmpty()) {
                                        routerParamEntity.key = entry.getKey();
                                    }
                                } catch (Exception e) {
                                }

                                routerParamEntity.value = "";
                                try {
                                    if (!entry.getValue().isEmpty()) {
                                        routerParamEntity.value = entry.getValue();
                                    }
                                } catch (Exception e) {
                                }

                                routerParamEntityList.add(routerParamEntity);
                            }
                        } catch (Exception e) {
                            PrintLog.debug(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                }
                // Assigned even if conversion stopped part-way, so params is never null; it holds
                // whatever entries were added before any failure.
                routerEntity.params = routerParamEntityList;
                routerEntity.titleName = this.name;
                configEntity = routerEntity;
            }
            return configEntity;
        }
    }

    /**
     * Route description parsed from an entry's mapinfos. params stays untyped so that both a list
     * form and an object form can be read.
     */
    public static class OpItemBean extends BaseBean {

        public String id;
        public String description;
        /**
         * Defaults to "0", which is kept when parsing leaves the field unset.
         */
        public String type = "0";
        public String webType;
        public String resource;
        public String isLogin;
        public Object params;
        public LinkedHashMap paramsLinkedHash;


        public void setParams(Object params) {
            this.params = params;
        }

        /**
         * Flattens params into one ordered key-to-value map without storing it in
         * paramsLinkedHash. A list gives a fresh map in which later duplicates overwrite earlier
         * ones and a missing key becomes a null key. For example,
         * [{"key":"a","value":"1"},{"key":"a","value":"2"}] gives {a=2}. Any other type, including
         * null, gives null.
         */
        public LinkedHashMap getParamsLinkedHash() {
            LinkedHashMap map = null;
            try {
                if (params instanceof ArrayList) {
                    map = new LinkedHashMap<>();

                    for (int i = 0; i < ((ArrayList) this.params).size(); i++) {
                        if (((ArrayList) this.params).get(i) instanceof LinkedTreeMap) {
                            LinkedTreeMap paramsEntity = (LinkedTreeMap) ((ArrayList) this.params).get(i);
                            try {
                                // A non-string key or value throws a ClassCastException here, and
                                // only that element is skipped.
                                map.put((String) paramsEntity.get("key"), (String) paramsEntity.get("value"));
                            } catch (Exception e) {
                            }
                        } else if (((ArrayList) this.params).get(i) instanceof LinkedHashMap) {
                            LinkedHashMap paramsEntity = (LinkedHashMap) ((ArrayList) this.params).get(i);
                            try {
                                map.put((String) paramsEntity.get("key"), (String) paramsEntity.get("value"));
                            } catch (Exception e) {
                            }
                        }
                    }
                } else if (params instanceof LinkedTreeMap) {

                    // A LinkedTreeMap is copied entry by entry into a new LinkedHashMap, keeping
                    // its order.
                    map = new LinkedHashMap<>();
                    try {
                        for (Object key : ((LinkedTreeMap) this.params).entrySet()) {
                            try {
                                map.put(((Map.Entry) key).getKey(), ((Map.Entry) key).getValue());
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                        PrintLog.debug(e.getMessage());
                        // Returns null rather than a partial copy if iterating the map itself
                        // fails.
                        return null;
                    }
                } else if (params instanceof LinkedHashMap) {
                    try {
                        // A LinkedHashMap is returned as the same instance, not a copy, so changes
                        // to the result also change params.
                        map = (LinkedHashMap<String, String>) this.params;
                    } catch (Exception e) {
                        PrintLog.debug(e.getMessage());
                    }
                }
            } catch (Exception e) {
            }
            return map;
        }


    }
}
