/*
 * Support Fragment base that inflates its layout once through getLayoutResource and keeps it
 * across view re-creation, binds ButterKnife, reads an optional login flag from its arguments,
 * then calls initView. Visibility changes from setUserVisibleHint and from view creation are both
 * funnelled into onFragmentVisibleChange, with isFragmentVisible carrying the state between the
 * two paths. onDetach clears the child fragment manager through reflection.
 */
package com.zennerel.client.ui.base;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennerel.client.R;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.activity.scanmodule.ScanQRCodeAty;

import core.base.application.BaseActivity;
import core.base.interfaces.FragmentBackHandler;
import core.base.utils.permission.PermissionHelper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/**
 * 描述：日常开发使用的fragment基类
 */

public abstract class MddBaseFragment extends Fragment implements
        FragmentBackHandler {

    /**
     * fragment额外参数
     */
    public static final String FRAGMENT_EXTRA_PARA = "FRAGMENT_EXTRA_PARA";

    /**
     * fragment登录权限
     */
    public static final String FRAGMENT_LOGIN_PERMISSION = "FRAGMENT_LOGIN_PERMISSION";

    public int count;

    /**
     * Set only from a Boolean stored under FRAGMENT_LOGIN_PERMISSION in the arguments' map;
     * otherwise it keeps its default of false.
     */
    public boolean isNeedLogin;

    /**
     * 是否UI初始化完毕
     */
    public boolean isFirst;

    /**
     * 根布局，只在为空时创建一次，防止在
     * {@link #setUserVisibleHint(boolean)} 、{@link #onFragmentVisibleChange(boolean
     *)} 调用 findViewById 出现空指针情况
     */
    public View rootView;

    /**
     * fragment 是否可见
     */
    public boolean isFragmentVisible;

    public Context mContext;

    /**
     * 当fragment在viewpager中与其它fragment显示或从不可见到可见时调用,参考如下实现方法
     *
     * @param isVisible true  不可见 -> 可见
     *                  false 可见  -> 不可见
     */
    public void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * ButterKnife 绑定的unbinder
     */
    public Unbinder mUnbinder;

    /**
     * 获取布局layoutResourceId
     *
     * @return
     */
    public abstract int getLayoutResource();

    /**
     * 对view内的views做初始化，注意此时默认当前fragment不可见，由于是预加载
     * 所以UI相关操作请在{@link #onFragmentVisibleChange(boolean)} 中调用
     *
     */
    public abstract void initView();

    public void checkCameraPermission(final BaseActivity activity) {
        // On Android 6.0 and later, asks for camera permission through PermissionHelper and opens
        // the scanner only on success; on older versions it opens the scanner directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionListener() {
                @Override
                public void onSuccess() {
                    ScanQRCodeAty.start(activity);
                }

                @Override
                public void onFailure() {
                }
            }, getString(R.string.camera_permission_denied_tip), Manifest.permission.CAMERA);
        } else {
            ScanQRCodeAty.start(activity);
        }
    }

    /**
     * 当 ViewPaper 第一次不显示的时候
     * 如果当前 Fragment 被销毁后，重新进入界面
     * 当之前显示的界面调用 FragmentTransition 的 hide 方法后再 show 的时候
     * 就会走这个方法，该方法在 {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} 前调用
     *
     * @param isVisibleToUser <p/>
     *                        如果当前 Fragment 可见 setUserVisibleHint = true
     *                        如果当前 Fragment 不可见 setUserVisibleHint = false
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Visibility is recorded even before the view exists, so onCreateView can report it
            // later.
            isFragmentVisible = true;
        }
        if (rootView == null) {
            // Without a view nothing is reported yet; onCreateView picks up the recorded flag once
            // it has run initView.
            return;
        }
        // Example: swiping to this page with isFirst false calls onFragmentVisibleChange(true) and
        // leaves isFragmentVisible true.
        if (!isFirst && isVisibleToUser) {
            onFragmentVisibleChange(true);
            return;
        }
        // Reached when isFirst is true or the hint is false. It reports invisible and clears the flag.
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (rootView == null) {
                // rootView is reused, so after the first inflate any new inflater and container
                // are ignored and bound fields point at the same views.
                rootView = inflater.inflate(getLayoutResource(), container, false);
            }
            // Rebinds every time the view is created, replacing the unbinder that onDestroy
            // releases.
            mUnbinder = ButterKnife.bind(this, rootView);
            mContext = getActivity();
            Bundle bundle = getArguments();
            if (bundle != null) {
                Object object = bundle.get(FRAGMENT_EXTRA_PARA);
                // The arguments must hold a SerializableMap under FRAGMENT_EXTRA_PARA; any other
                // value is ignored.
                if (object instanceof SerializableMap) {
                    LinkedHashMap<String, Object> linkedHashMap =
                            ((SerializableMap) bundle.get(FRAGMENT_EXTRA_PARA)).getMap();
                    // 登录权限只在外界传入Boolean值时更新
                    Object loginPermissionObj = linkedHashMap.get(FRAGMENT_LOGIN_PERMISSION);
                    if (loginPermissionObj instanceof Boolean) {
                        isNeedLogin = (Boolean) loginPermissionObj;
                    }
                }
            }
            initView();
            // Covers a hint that arrived before the view existed: the deferred visible notice is
            // sent once initView has set up the views.
            if (isFragmentVisible && !isFirst) {
                onFragmentVisibleChange(true);
            }
        } catch (Exception e) {
            // Any exception from inflation, binding or initView is printed and swallowed, so the
            // returned rootView may be null or only partly set up.
            e.printStackTrace();
        }
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens here rather than in onDestroyView, so bindings stay in place while
        // rootView is kept.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets the back press continue to the default handling.
        return false;
    }

    /**
     * 通过反射清空子FragmentManager的引用
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the private child manager field by name. If Fragment has no such field, or
            // access is refused, the detach ends in a RuntimeException.
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
