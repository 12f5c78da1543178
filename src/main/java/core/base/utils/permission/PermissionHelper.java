/*
 * Checks runtime permissions and, when any is missing, asks for it through a headless fragment
 * added to the activity. The fragment receives the user's answer, removes itself, shows the tip on
 * refusal and then calls the listener. The overloads without permissions all ask for camera and
 * storage with the photo tip. The listener receives exactly one of onSuccess or onFailure for each
 * request that reaches either branch.
 */
package core.base.utils.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import core.base.log.ToastUtil;

/**
 * Runtime permissions. The listener gets onSuccess when every permission is held (always below
 * Android 6.0), else the user is asked; if any is refused the tip is shown and onFailure called.
 * The calls without permissions ask for the camera and storage, for taking and picking photos.
 */
public class PermissionHelper {

    /**
     * Callback for the result: exactly one of its methods is called per answered request.
     */
    public interface PermissionListener {
        void onSuccess();

        void onFailure();
    }

    public static final String FRAGMENT_TAG = "core.base.PermissionHelper";
    public static final String PHOTO_TIP = "请在系统设置中开启相机和存储权限";
    /**
     * Camera plus read and write storage, the set checked and requested by every overload that
     * takes no permissions.
     */
    public static final String[] PHOTO_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestPermissions(Activity activity, PermissionListener listener) {
        requestPermissions(activity, listener, PHOTO_TIP, PHOTO_PERMISSIONS);
    }

    public static void request(Activity activity, PermissionListener listener) {
        requestPermissions(activity, listener);
    }

    public static void requestPermission(Activity activity, PermissionListener listener) {
        requestPermissions(activity, listener);
    }

    public static void requestPhotoPermission(Activity activity, PermissionListener listener) {
        requestPermissions(activity, listener);
    }

    public static void requestPhotoPermissions(Activity activity, PermissionListener listener) {
        requestPermissions(activity, listener);
    }

    public static void requestPermission(Activity activity, PermissionListener listener, String tip, String permission) {
        requestPermissions(activity, listener, tip, permission);
    }

    /**
     * @param tip shown when a permission is refused; empty shows nothing
     */
    public static void requestPermissions(Activity activity, PermissionListener listener, String tip, String... permissions) {
        // Below Android 6.0 permissions are granted at install time, so onSuccess runs at once
        // without a prompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermissions(activity, permissions)) {
            listener.onSuccess();
            return;
        }
        // Fields are set before the fragment is added so that its onCreate already sees them.
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.listener = listener;
        fragment.tip = tip;
        // commitAllowingStateLoss does not throw if the activity has already saved its state.
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Returns true for an empty array, since the loop finds nothing missing.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Headless fragment that asks for the permissions and removes itself on the answer.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static class PermissionFragment extends Fragment {

        /**
         * Lets the result callback ignore answers to other requests made from the same fragment.
         */
        public static final int REQUEST_CODE = 0x5a;

        public String[] permissions;
        public PermissionListener listener;
        public String tip;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Fragment.requestPermissions exists only from API 23, which the TargetApi annotation
            // marks.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as refused.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            Activity activity = getActivity();
            if (activity != null) {
                // The fragment is removed before the listener runs, so a listener that requests
                // again adds a new fragment.
                activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (granted) {
                listener.onSuccess();
            } else {
                // An empty or null tip skips the toast, but onFailure is still called.
                if (!TextUtils.isEmpty(tip)) {
                    ToastUtil.show(activity, tip);
                }
                listener.onFailure();
            }
        }
    }
}
