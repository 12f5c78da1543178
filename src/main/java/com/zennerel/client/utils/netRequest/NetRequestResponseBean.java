/*
 * Turns a raw JSON response string into one uniform result object. A Gson pass reads top-level
 * fields, org.json passes pull the data or result payload as type T, and the data_ppage list
 * becomes typed items and per-item JSON strings. Last, code and time are normalized into respCode
 * and respTime. Static helpers convert Gson's untyped maps and lists into LinkedHashMap lookups.
 */
package com.zennerel.client.utils.netRequest;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same class serves as the Gson target for the raw envelope and as the combined result handed
 * to callbacks. T is the payload type taken from the callback.
 */
@SuppressWarnings({"unchecked"})
public class NetRequestResponseBean<T> extends BaseBean {
    public static final String TAG = "NetRequestResponseBean";
    public String msg;

    // Holds the envelope's data value, or its result value when data is absent.
    public Object data;

    // Raw text of the top-level data_ppage value, or null when it is absent.
    public Object data_ppage;

    public List<WildcardInfoBean> wildcardListBean = new ArrayList<>();

    // Each data_ppage item re-serialized as its own JSON string, in list order.
    public List<String> wildcardListJson = new ArrayList<>();

    public String respContent;
    public int respTime;
    public String respTimeString;
    public Object responeseType;
    public Object failType;
    // 1000 means success to enqueueBean; -1 marks an empty body.
    public int respCode;
    public String failMessage;
    // transient, so Gson skips this field when reading or writing the bean.
    public transient Exception error;

    public String time;
    public String code;
    public Object result;
    // Payload parsed as T, or the raw payload text when parsing gives null.
    public T dataBean;
    public NetRequestResponseBean() {
    }
    public NetRequestResponseBean(String jsonString, Type type) {//根据字符串和类型生成bean的方法
        // jsonString must be non-null; an empty string gives respCode -1 and empty fields, which
        // enqueueBean treats as a failure.
        if (jsonString.isEmpty()) {
            dataBean = null;
            data_ppage = null;
            respContent = "";
            respTime = -1;
            responeseType = "";
            failType = "";
            respCode = -1;
            error = null;
        } else {
            NetRequestResponseBean bean = null;
            try {
                // If this Gson pass throws, bean stays null; only the envelope copy at the end is
                // skipped, and the org.json passes below still run.
                bean = NetGson.fromJsonSafe(jsonString,NetRequestResponseBean.class);
            } catch (Exception e) {
                if (e instanceof JsonSyntaxException) {
                    PrintLog.debugWithTag(TAG,e.getMessage());
                }
            }
            // data takes the envelope's data field and falls back to result only when data is
            // null.
            if (bean != null) {
                if (bean.data != null) {
                    this.data = bean.data;
                } else if (bean.result != null) {
                    this.data = bean.result;
                }
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                String dataJsonStr = "";
                // 如果有 data 字段，直接去掉 data 前面部分的 json 再重新解析成 T 类型的数据
                try {
                    // org.json's getString turns an object or array into its JSON text, so the
                    // payload can be parsed again as T.
                    dataJsonStr = jsonObject.getString("data");
                } catch (Exception e) {}

                try {
                    // A non-empty result wins here, the reverse of the data precedence above.
                    String resultJsonStr = jsonObject.getString("result");
                    if (!TextTool.isEmpty(resultJsonStr)) {
                        dataJsonStr = resultJsonStr;
                    }
                } catch (Exception e) {}

                // 解析结果为空时，直接把原始字符串赋给数据实体
                try {
                    // If parsing throws, dataBean stays null; if it gives null, the raw text is
                    // stored through an unchecked cast.
                    T data = NetGson.fromJsonSafe(dataJsonStr,type);
                    if (data != null) {
                        dataBean = data;
                    } else {
                        dataBean = (T) dataJsonStr;
                    }
                } catch (Exception e) {
                    if (e instanceof JsonSyntaxException) {
                        PrintLog.debugWithTag(TAG,e.getMessage());
                    }
                }

                // Throws JSONException when data is missing or is not an object. That skips all
                // data_ppage handling below but keeps dataBean.
                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                String ppageJsonString = "";
                try {
                    // data_ppage is looked up inside data first, then at the top level, and is
                    // otherwise treated as empty.
                    ppageJsonString = dataJsonObject.getString("data_ppage");
                } catch (Exception e) {
                    if (e instanceof JsonSyntaxException) {
                        PrintLog.debugWithTag(TAG,e.getMessage());
                    }
                    try {
                        ppageJsonString = jsonObject.getString("data_ppage");
                    } catch (Exception e2) {
                        if (e2 instanceof JsonSyntaxException) {
                            PrintLog.debugWithTag(TAG,e2.getMessage());
                        }
                        ppageJsonString = "";
                    }
                }
                try {
                    // Each parsed item then has its raw json field turned into mapinfosBean; an
                    // error stops the loop and leaves later items without it.
                    List<WildcardInfoBean> typeListBean = NetGson.fromJsonSafe(ppageJsonString,new TypeToken<List<WildcardInfoBean>>() {}.getType());
                    if (typeListBean != null) {
                        wildcardListBean = typeListBean;
                        try {
                            for (int i = 0; i < typeListBean.size(); i++) {
                                Object jsonObjec = typeListBean.get(i).json;
                                wildcardListBean.get(i).setMapinfosBeanForJson(jsonObjec);
                            }
                        } catch (Exception e) {
                        }
                    }

                    // The same text is parsed again without a type, so each item can also be kept
                    // as a JSON string.
                    List<Object> listTypeList = NetGson.fromJsonSafe(ppageJsonString,new TypeToken<List<Object>>() {}.getType());
                    if (typeListBean != null) {
                        for (int i = 0; i < listTypeList.size(); i++) {
                            String json = new Gson().toJson(listTypeList.get(i));
                            wildcardListJson.add(json);
                            PrintLog.debug("==========");
                        }
                        PrintLog.debug("==========");
                    }
                } catch (Exception e) {
                    if (e instanceof JsonSyntaxException) {
                        PrintLog.debugWithTag(TAG,e.getMessage());
                    }
                }
            } catch (JSONException e) {
                PrintLog.debugWithTag(TAG,e.getMessage());
            }
            try {
                JSONObject rootJsonObject = new JSONObject(jsonString);
                data_ppage = rootJsonObject.getString("data_ppage");
            } catch (JSONException e) {
                PrintLog.debugWithTag(TAG,e.getMessage());
            }
            // Copies envelope fields. bean is null when the first Gson pass failed, and then the
            // defaults remain.
            if (bean != null) {
                respContent = bean.respContent;
                if (!TextTool.isEmpty(bean.msg)) {
                    respContent = bean.msg;
                    msg = bean.msg;
                }
                respTime = bean.respTime;

                // A numeric time string overrides respTime; a non-numeric one is ignored and time
                // stays unset.
                if (!TextTool.isEmpty(bean.time)) {
                    try {
                        respTime = Integer.parseInt(bean.time);
                        time = bean.time;
                    } catch (NumberFormatException e) { }
                }


                responeseType = "";
                failType = "";
                respCode = bean.respCode;

                // Maps code onto the success value 1000. With a non-null result "0" means success,
                // otherwise "1" does: code "0" with a result gives 1000, code "0" with only data
                // gives 0, and code "7" stays 7. A non-numeric code keeps the envelope's respCode.
                if (!TextTool.isEmpty(bean.code)) {
                    try {
                        int codeInt = Integer.parseInt(bean.code);
                        boolean hasResult = false;
                        try {
                            hasResult = bean.result != null;
                        } catch (Exception e) {}
                        if (hasResult) {
                            codeInt = codeInt == 0? 1000 : codeInt;
                        } else {
                            codeInt = codeInt == 1? 1000 : codeInt;
                        }
                        respCode = codeInt;

                        code = bean.code;
                    } catch (NumberFormatException e) { }
                }
                error = null;
            }
        }
    }
    public NetRequestResponseBean(Object data) {
        this.data = data;
    }

    // Gives "" when no map can be built or the value is not a String, and null when the key is
    // absent.
    public static String valueForObject(Object object, String key) {
        String result = "";
        try {
            LinkedHashMap map = linkedHashForObject(object);
            if (map != null) {
                result = (String) map.get(key);
            }
        } catch (Exception e) {}
        return result;
    }
    // Normalizes Gson's untyped output. A list of key/value objects becomes one map, so
    // [{"key":"a","value":"1"}] gives {a=1}, and a later duplicate key overwrites an earlier one.
    // A LinkedTreeMap is copied; a LinkedHashMap is returned as the same object; any other input
    // gives null.
    public static LinkedHashMap linkedHashForObject(Object object) {
        LinkedHashMap resultMap = null;
        try {
            if (object instanceof ArrayList) {
                resultMap = new LinkedHashMap<String,Object>();
                for (int i = 0; i < ((ArrayList)(object)).size(); i++) {
                    if (((ArrayList) object).get(i) instanceof LinkedTreeMap) {
                        LinkedTreeMap dic = (LinkedTreeMap)((ArrayList) object).get(i);
                        try {
                            resultMap.put((String) dic.get("key"),(String) dic.get("value"));
                        } catch (Exception e) {}
                    } else if (((ArrayList) object).get(i) instanceof LinkedHashMap) {
                        LinkedHashMap dic = (LinkedHashMap)((ArrayList) object).get(i);
                        try {
                            resultMap.put((String) dic.get("key"),(String) dic.get("value"));
                        } catch (Exception e) {}
                    }
                }
            } else if (object instanceof LinkedTreeMap) {
                resultMap = new LinkedHashMap<String,Object>();
                try {
                    Iterator<Map.Entry<String,Object>> it =((LinkedTreeMap)object).entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String,Object> entry = it.next();
                        try {
                            resultMap.put(entry.getKey(),entry.getValue());
                        } catch (Exception e) { }
                    }
                } catch (Exception e){
                    PrintLog.debug(e.getMessage());
                    resultMap = null;
                }
            } else if (object instanceof LinkedHashMap) {
                try {
                    resultMap = (LinkedHashMap<String,Object>)(object);
                } catch (Exception ex){
                    PrintLog.debug(ex.getMessage());
                }
            }
        } catch (Exception e) {}
        return resultMap;
    }

    public class WildcardInfoBean extends BaseBean {
        public String file7;
        public String v;

        public List<NetRequestWildcardInfoBean.MapinfosBean> mapinfosBean = new ArrayList<>();

        public String jsonObj;
        public String rs;
        public String uk;
        public Object json;
        /**
         * Serializes json again on each call. A null json gives "null"; "{}" is returned only if
         * serialization throws.
         */
        public String getJsonObj() {
            String temp = "{}";
            try {
                temp = new Gson().toJson(json);
            } catch (Exception e) {}
            return temp;
        }
        /**
         * Round-trips json through Gson to read it as a list of MapinfosBean. Only a non-empty
         * result replaces the current list; any failure, including a null result, keeps it.
         */
        public void setMapinfosBeanForJson(Object json) {
            try {
                List<NetRequestWildcardInfoBean.MapinfosBean> typeListBean = NetGson.fromJsonSafe(new Gson().toJson(json),new TypeToken<List<NetRequestWildcardInfoBean.MapinfosBean>>() {}.getType());
                PrintLog.debug("====");
                if (typeListBean.size() > 0) {
                    mapinfosBean = typeListBean;
                }
            } catch (Exception e) {}
        }
    }
}
