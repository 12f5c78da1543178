/*
 * Resolves a ViewMapInfo route entry into a screen. navigate starts a native Activity or hands a
 * web address to the caller's OnLoadH5WebCallback. getFragment builds a Fragment by reflection,
 * and createView forwards to it; web entries load through WEB_FRAGMENT_CLASS. Both paths first
 * reject an entry with no resource in checkInfo, look the class up by name in findClass, and turn
 * the caller's parameter map into a Bundle with toBundle. Failures are logged under TAG instead of
 * being returned to the caller.
 */
package com.zennerel.lib_mdd_router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.zennerel.lib_mdd_router.exception.EjuException;
import com.zennerel.lib_mdd_router.exception.EjuParamException;

import java.io.Serializable;
import java.util.Map;

/**
 * 页面路由：按 ViewMapInfo 打开页面或创建 Fragment。
 * 原生页面（type 0）的 resource 是类名：Activity 带着参数启动，Fragment 以参数为 arguments 创建；
 * 网页（type 1 及以上）的 resource 是地址：打开时交给 OnLoadH5WebCallback，创建 Fragment 时用网页 Fragment 加载
 */
public class Router {
    public static final String TAG = "Router";

    /** 原生页面 */
    public static final int TYPE_NATIVE = 0;
    /** 网页 */
    public static final int TYPE_WEB = 1;

    /** 网页类型创建的 Fragment，从 arguments 的 p_url 读取地址 */
    public static final String WEB_FRAGMENT_CLASS = "com.zennerel.client.ui.fragment.web.ViewPagerWebFragment";
    public static final String KEY_WEB_URL = "p_url";

    /**
     * 网页类型的打开回调，由调用方决定用哪个网页页面
     */
    public interface OnLoadH5WebCallback {
        void dispatchUrl(String url, int type);
    }

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built Router. The
     * second null check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static volatile Router instance;

    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    /**
     * 打开页面；options 为启动 Activity 的选项，可为 null
     */
    public void navigate(Context context, ViewMapInfo info, Map<String, Object> params, Bundle options, OnLoadH5WebCallback callback) {
        try {
            checkInfo(info);
            // Any type other than TYPE_NATIVE counts as web, so type 2 behaves like type 1. With a
            // null callback a web entry opens nothing.
            if (info.getType() != TYPE_NATIVE) {
                if (callback != null) {
                    callback.dispatchUrl(info.getResource(), info.getType());
                }
                return;
            }
            Class<?> pageClass = findClass(info.getResource());
            // A class that exists but is not an Activity gets the same RESOURCE_NOT_FOUND error as
            // a missing class, so the catch below logs it and nothing starts.
            if (!Activity.class.isAssignableFrom(pageClass)) {
                throw new EjuException(EjuException.RESOURCE_NOT_FOUND, "not an Activity: " + info.getResource());
            }
            Intent intent = new Intent(context, pageClass);
            intent.putExtras(toBundle(params));
            // Starting an Activity from a non-Activity Context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent, options);
        } catch (EjuException e) {
            Log.w(TAG, "navigate " + info + ": " + e);
        }
    }

    /**
     * 创建页面 View（目前只有 Fragment 一种，viewType 为 "fragment"）
     */
    public Fragment createView(Context context, String viewType, ViewMapInfo info, Map<String, Object> params) {
        return getFragment(context, viewType, info, params);
    }

    /**
     * 按路由信息创建 Fragment，参数放入 arguments；找不到或不是 Fragment 时返回 null
     */
    public Fragment getFragment(Context context, String routerId, ViewMapInfo info, Map<String, Object> params) {
        try {
            checkInfo(info);
            Bundle args = toBundle(params);
            String className = info.getResource();
            // The web address is added after the caller's params are copied, so it replaces any
            // p_url the caller passed.
            if (info.getType() != TYPE_NATIVE) {
                className = WEB_FRAGMENT_CLASS;
                args.putString(KEY_WEB_URL, info.getResource());
            }
            Class<?> pageClass = findClass(className);
            if (!Fragment.class.isAssignableFrom(pageClass)) {
                throw new EjuException(EjuException.RESOURCE_NOT_FOUND, "not a Fragment: " + className);
            }
            // This needs a no-argument constructor. Any reflection failure here lands in the
            // Exception catch, and the method returns null.
            Fragment fragment = (Fragment) pageClass.getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (EjuException e) {
            Log.w(TAG, "getFragment " + routerId + " " + info + ": " + e);
        } catch (Exception e) {
            Log.w(TAG, "getFragment " + routerId + " " + info + ": " + e);
        }
        return null;
    }

    private void checkInfo(ViewMapInfo info) throws EjuParamException {
        if (info == null || TextUtils.isEmpty(info.getResource())) {
            throw new EjuParamException(EjuException.MISSING_PARAMETER, "resource is empty");
        }
    }

    private Class<?> findClass(String className) throws EjuException {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new EjuException(EjuException.RESOURCE_NOT_FOUND, "class not found: " + className);
        }
    }

    /**
     * 参数转 Bundle：字符串、数字、布尔和可序列化的值按原类型放入，其它值转成字符串
     */
    public static Bundle toBundle(Map<String, Object> params) {
        Bundle bundle = new Bundle();
        if (params == null) {
            return bundle;
        }
        // Branch order matters: String and the boxed numbers are also Serializable, so they are
        // matched first to keep their typed putters. Other types fall to the Serializable branch;
        // for example, a Float 1.5f is stored with putSerializable, not as a double. Null values
        // are skipped.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString(entry.getKey(), (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(entry.getKey(), (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            } else if (value != null) {
                // Objects that are not Serializable keep only their String.valueOf text.
                bundle.putString(entry.getKey(), String.valueOf(value));
            }
        }
        return bundle;
    }
}
