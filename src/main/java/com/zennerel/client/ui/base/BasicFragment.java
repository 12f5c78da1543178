/*
 * Fragment base on BaseFragment that binds ButterKnife whenever a content view is set and unbinds
 * it in onDestroyView. It also offers a camera-permission gate that opens the QR scan screen.
 */
package com.zennerel.client.ui.base;

import android.Manifest;
import android.os.Build;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennerel.client.R;
import com.zennerel.client.ui.activity.scanmodule.ScanQRCodeAty;

import core.base.application.BaseActivity;
import core.base.fragment.BaseFragment;
import core.base.log.MDDLogUtil;
import core.base.utils.permission.PermissionHelper;

public class BasicFragment extends BaseFragment {

    /**
     * ButterKnife 绑定的unbinder
     */
    public Unbinder mUnbinder;

    /**
     * 摄像头权限检测
     * permissions 摄像头权限
     *
     * @param activity
     */
    public void checkCameraPermission(final BaseActivity activity) {
        // From Android 6.0, camera access is requested at runtime: success opens the scanner and
        // refusal does nothing here. Older versions grant permissions at install time, so the
        // scanner opens directly.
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
     * 重写setContentView方法，添加的fragment直接通过setContentView加载视图，而不是在onCreateView中
     * 加载实现view和控件的绑定
     *
     * @param layoutId
     */
    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        // Each setContentView replaces the previous binding, so only the latest view's unbinder is
        // kept and released.
        mUnbinder = ButterKnife.bind(this, getContentView());
    }

    @Override
    public void setContentView(View mContentView) {
        super.setContentView(mContentView);
        mUnbinder = ButterKnife.bind(this, getContentView());
    }

    /**
     * 以fragment类名为tag打印日志
     */
    public void le(String msg) {
        MDDLogUtil.e(getClass().getSimpleName(), msg);
    }

    @Override
    public void onDestroyView() {
        // Unbound before super so the bound fields are released while the view is torn down.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
