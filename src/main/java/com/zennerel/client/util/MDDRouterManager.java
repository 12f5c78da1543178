/*
 * Turns a RouterConfigEntity into a ViewMapInfo and a parameter map and hands them to Router,
 * which calls back with a URL and type when the target is a web page. routeWithIndustry does the
 * conversion, gates login-only routes and calls openRoute. routeConfig passes an empty industry,
 * and routeWithPermission asks for runtime permissions on Android 6.0 and above before routing.
 * The permission callbacks reach the lazily created shared instance through getInstance.
 */
package com.zennerel.client.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.net.qiniu_module.RouterConfigEntity;
import com.zennerel.client.model.net.qiniu_module.RouterParamEntity;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.web.NoTitleTransparentWebAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.activity.web.O2OLifeAty;
import com.zennerel.lib_mdd_router.Router;
import com.zennerel.lib_mdd_router.ViewMapInfo;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.utils.permission.PermissionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MDDRouterManager {
    public static final String TAG = "MDDRouterManager";
    public static MDDRouterManager instance;

    /**
     * Creates the shared instance on first call, checking again under the class lock.
     */
    public static MDDRouterManager getInstance() {
        if (null == instance) {
            synchronized (MDDRouterManager.class) {
                if (null == instance) {
                    instance = new MDDRouterManager();
                }
            }
        }
        return instance;
    }

    public void openRoute(final Context context, ViewMapInfo route, Map<String, Object> params) {
        Router.getInstance().navigate(context, route, params, null, new Router.OnLoadH5WebCallback() {
            @Override
            public void dispatchUrl(String url, int type) {
                MDDLogUtil.v("dispatchUrl-url", url + ",type=" + type);
                // Type 2 opens the transparent no-title web page and 3 the O2OLifeAty page; any
                // other type uses NoTitleWebAty.
                switch (type) {
                    case 2:
                        NoTitleTransparentWebAty.startWithToLogin(context, url, true, false);
                        break;
                    case 3:
                        O2OLifeAty.start(context, url);
                        break;
                    default:
                        NoTitleWebAty.startWithToLogin(context, url, true, false);
                        break;
                }
            }
        });
    }

    /**
     * 跳转路由 （不拼接行业标识）
     *
     * @param context
     */
    public void routeConfig(final Context context, RouterConfigEntity configEntity) {
        routeWithIndustry(context, "", configEntity);
    }

    /**
     * 跳转路由 拼接行业标识 (不调用权限管理器)
     *
     * @param context
     */
    public void routeWithIndustry(final Context context, String industry, RouterConfigEntity configEntity) {
        // Any exception in this block, including a null configEntity, ends the call without
        // opening anything.
        try {
        // Null or empty fields become empty strings so the checks below never see null.
        String id = TextUtils.isEmpty(configEntity.getId()) ? "" : configEntity.getId();
        String resource = TextUtils.isEmpty(configEntity.getResource()) ? "" : configEntity.getResource();
        String type = TextUtils.isEmpty(configEntity.getType()) ? "" : configEntity.getType();
        String webViewType = TextUtils.isEmpty(configEntity.getWebType()) ? "" : configEntity.getWebType();
        String isLogin = TextUtils.isEmpty(configEntity.getIsLogin()) ? "" : configEntity.getIsLogin();
        String checkedMainIndex = TextUtils.isEmpty(configEntity.getCheckedMainIndex()) ? "" : configEntity.getCheckedMainIndex();


        List<RouterParamEntity> params = configEntity.getParams();
        Map<String, Object> paramsMap = new HashMap<>();
        if (null != params && params.size() > 0) {
            // Each key/value pair goes into the map; a repeated key keeps the later value.
            for (int i = 0; i < params.size(); i++) {
                RouterParamEntity entity = params.get(i);
                paramsMap.put(entity.getKey(), entity.getValue());
            }
        }
        // The industry is added only when the config already has parameters, the id contains
        // "baiyetong" and the industry is non-empty; routeConfig passes "", so it never adds it.
        if (paramsMap.size() > 0) {
            if (id.contains("baiyetong")) {
                if (!TextUtils.isEmpty(industry)) {
                    paramsMap.put("extra_industry_name", industry);
                }
            }
        }

        String titleName = configEntity.getTitleName();
        if (!TextUtils.isEmpty(titleName)) {
            paramsMap.put("extra_title_name", titleName);
        }

        MDDLogUtil.v(TAG, "resource=" + resource);
        final ViewMapInfo viewMapInfo = new ViewMapInfo();
        viewMapInfo.setId(id);
        viewMapInfo.setDescription(configEntity.getDescription());
        viewMapInfo.setResource(resource);
        // An empty type becomes 0; a non-numeric one throws NumberFormatException, which the catch
        // below swallows, so the route is not opened.
        viewMapInfo.setType(Integer.valueOf(TextUtils.isEmpty(type) ? "0" : type));

        if (!TextUtils.isEmpty(webViewType)) {

        }

        // When login is needed and the user is not logged in, only the login screen opens; the
        // route itself is not started.
        if (configEntity.isNeedLogin()) {
            if (!LoginController.isLogin()) {
                LoginAty.start(context);
            } else {
                openRoute(context, viewMapInfo, paramsMap);
            }
        } else {
            openRoute(context, viewMapInfo, paramsMap);
        }
        } catch (Exception e) {
            // 路由配置异常时忽略本次跳转
        }
    }

    /**
     * 跳转路由 拼接行业标识 （）
     * 该操作 已经过Android 6.0的权限分发,具备跳转条件
     *
     * @param activity
     */
    public void routeWithPermission(final BaseActivity activity, final String industry, final RouterConfigEntity config, String permister, String... permissters) {
        // On Android 6.0 and above the route runs only from onSuccess, and a denied request does
        // nothing; older versions route directly, since permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionListener() {
                @Override
                public void onSuccess() {
                    getInstance().routeWithIndustry(activity, industry, config);
                }

                @Override
                public void onFailure() {

                }
            }, permister, permissters);
        } else {
            getInstance().routeWithIndustry(activity, industry, config);
        }

    }
}
