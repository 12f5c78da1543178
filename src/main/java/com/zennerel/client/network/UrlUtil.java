/*
 * Static helpers that split a URL at its first '?' and read the query part as a whole string, as a
 * key-value map or as one named value. parseQueryParams builds on getQueryString, while getBaseUrl
 * and getQueryParam scan the string themselves, so their empty-case results differ.
 */
package com.zennerel.client.network;

import java.util.HashMap;
import java.util.Map;

/**
 * Url工具
 */
public final class UrlUtil {

    /**
     * 获取url中的全部参数，返回Param对象
     *
     * @param url
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new HashMap<String, String>();
        String queryString = UrlUtil.getQueryString(url);
        if (queryString == null)
            return params;

        // For the query "a=1&b&&c=x=y" the loop yields {a=1, b="", c=x=y}. The empty segment
        // between "&&" is skipped by the isEmpty check, a repeated key keeps its last value, and
        // nothing is URL-decoded.
        String[] queryParams = queryString.split("[&]");
        for (String param : queryParams) {
            // The limit of 2 keeps any later '=' inside the value, so "c=x=y" gives the key c and
            // the value "x=y".
            String[] keyAndValue = param.split("[=]", 2);
            if (keyAndValue.length > 1)
                params.put(keyAndValue[0], keyAndValue[1]);
            else if (!keyAndValue[0].isEmpty())
                params.put(keyAndValue[0], "");
        }
        return params;
    }

    /**
     * 获取原始的url的基地址。例如：http://www.baidu.com/?q=1，返回：http：//www.baidu.com/
     *
     * @param url
     */
    public static String getBaseUrl(String url) {
        url = url.trim();
        String baseUrlRegex = "[?]";
        String[] baseUrl = url.split(baseUrlRegex);
        if (url.length() > 0 && baseUrl.length > 1) {
            if (baseUrl[0] != null) {
                return baseUrl[0];
            }
        }
        return null;
    }

    /**
     * 获取requestURL的全部参数字段中，parmaterName参数字段的值
     *
     * @param requestURL
     * @param parmaterName
     */
    public static String getQueryParam(String requestURL, String parmaterName) {
        // Without a '?', indexOf returns -1, so the whole URL is scanned. The first segment
        // starting with the name plus '=' wins, so looking up "a" in "ab=1&a=2" gives "2", and a
        // missing name gives "".
        String parmaterValue = "";
        // 截取？之后的全部参数段
        String qs = requestURL.substring(requestURL.indexOf("?") + 1);
        // 使用&符号分割可变长组参数
        String[] queryParams = qs.split("&");
        // 遍历可变组参数,检出参数名对应的值
        for (String param : queryParams) {
            if (param.startsWith(parmaterName + "=")) {
                parmaterValue = param.substring(parmaterName.length() + 1);
                break;
            } else {
                parmaterValue = "";
            }
        }
        return parmaterValue;
    }

    /**
     * 功能:获取url中的所有参数,例如?param=1,返回param=1
     *
     * @param url
     */
    public static String getQueryString(String url) {
        url = url.trim();
        int index = url.indexOf("?");
        if (index < 0)
            return "";
        return url.substring(index + 1, url.length());
    }
}
