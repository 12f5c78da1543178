/*
 * Describes the bottom tab bar as an optional switch string and an ordered list of tab entries,
 * each with titles, image names, colors, sizes and free-form params. wildcardBean parses it from a
 * local JSON string, stamps the cache version and saves that JSON to the cache. Each tab's params
 * keep whatever shape Gson gave an untyped value. getParamsLinkedHash turns the list-of-pairs form
 * or the object form into one insertion-ordered map.
 */
package com.zennerel.client.base.bean;

import com.google.gson.internal.LinkedTreeMap;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 类描述：app bar bean 
 */
public class BaseTabBarBean extends BaseCacheBean {

    // MARk ========================缓存数据Key===========================================
    public static String BaseTabBarBean_Key = "tabBarInfo_app_168";// tabBarInfo_app_168


    // MARk ========================属性===========================================
    public TabBarInfoBean tabBarInfo = new TabBarInfoBean();

    // MARk ========================数据===========================================
    public class TabBarInfoBean extends BaseBean {

        /**
         * 美丽返开关
         */
        public String openBeautyWithdraw;
        /**
         * app bottom插件数据集合
         */
        public List<BaseTabBarChildBean> tabBarChilds = new ArrayList<>();
    }

    public class BaseTabBarChildBean extends BaseCacheBean {
        public String vcName;
        public String navTitle;
        public String tabTitle;
        public String imageName;
        public String selectedImageName;
        public String isLogin;
        public String tabTitleFontSize;
        public String titleColorHex;
        public String titleSelectdColorHex;
        public String imageWidth;
        public String imageHeight;
        /**
         * Declared as Object so Gson keeps the raw shape: a list of maps for a JSON array, or a
         * LinkedTreeMap for a JSON object.
         */
        public Object params;
        public LinkedHashMap paramsLinkedHash;


        /**
         * Returns a new map for list or LinkedTreeMap input, the same instance for LinkedHashMap
         * input, and null for null or any other type. Example: params
         * [{"key":"a","value":"x"},{"key":"b","value":"y"}] gives {a=x, b=y}. A repeated key keeps
         * its first position but takes the later value.
         */
        public LinkedHashMap getParamsLinkedHash() {
            LinkedHashMap linkedHashMapRes = null;
            try {
                // List elements that are neither map type are skipped. A pair whose key or value
                // is not a String, such as a number Gson read as Double, fails the cast in its own
                // try and is skipped, so the other pairs are kept.
                if (params instanceof ArrayList) {
                    linkedHashMapRes = new LinkedHashMap();
                    for (int i = 0; i < ((ArrayList) params).size(); i++) {
                        if (((ArrayList) params).get(i) instanceof LinkedTreeMap) {
                            LinkedTreeMap linkedTreeMap = (LinkedTreeMap) (((ArrayList) params).get(i));
                            try {
                                linkedHashMapRes.put((String) (linkedTreeMap.get("key")), (String) (linkedTreeMap.get("value")));
                            } catch (Exception e) {

                            }
                        } else if (((ArrayList) params).get(i) instanceof LinkedHashMap) {
                            LinkedHashMap linkedHashMap = (LinkedHashMap) (((ArrayList) params).get(i));
                            try {
                                linkedHashMapRes.put((String) (linkedHashMap.get("key")), (String) (linkedHashMap.get("value")));
                            } catch (Exception e) {

                            }
                        }

                    }
                } else if (params instanceof LinkedTreeMap) {
                    // Object form copies every entry as it is, with keys and values of any type.
                    LinkedTreeMap linkedTreeMap = (LinkedTreeMap) params;
                    try {
                        linkedHashMapRes = new LinkedHashMap();
                        Set linkedTreeMapEntrySet = linkedTreeMap.entrySet();
                        for (Object o : linkedTreeMapEntrySet) {
                            try {
                                Map.Entry entry = (Map.Entry) o;
                                linkedHashMapRes.put(entry.getKey(), entry.getValue());
                            } catch (Exception e) {

                            }
                        }
                    } catch (Exception e) {
                        PrintLog.debug(e.getMessage());
                        // Any failure while copying gives null rather than a partial map.
                        linkedHashMapRes = null;
                    }
                } else if (params instanceof LinkedHashMap) {
                    try {
                        // No copy is made, so changes to the returned map change params too.
                        linkedHashMapRes = (LinkedHashMap) params;
                    } catch (Exception e) {
                        PrintLog.debug(e.getMessage());
                    }

                }
            } catch (Exception e) {

            }
            return linkedHashMapRes;
        }
    }

    // MARK ========================获取对象 + 缓存================================

    /**
     * 通配数据
     */
    public static BaseTabBarBean wildcardBean(String cacheVersion, String appLocalVersionInfoBean) {
        // Null is returned when parsing fails or gives null; if only the save throws, the parsed
        // bean is still returned.
        BaseTabBarBean tabBarBean = null;
        try {
            tabBarBean = NetGson.fromJsonSafe(appLocalVersionInfoBean, BaseTabBarBean.class);
            tabBarBean.cacheVersion = cacheVersion;
            tabBarBean.saveCache(cacheVersion, appLocalVersionInfoBean);
        } catch (Exception e) {
            PrintLog.debug("=====");
        }

        return tabBarBean;
    }
}
