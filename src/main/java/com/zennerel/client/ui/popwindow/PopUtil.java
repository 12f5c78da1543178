package com.zennerel.client.ui.popwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zennerel.client.model.event.DispatchEvent;
import com.zennerel.client.model.event.EventClient;

import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;

/**
 * Builds PopupWindows by inflating a layout resource against the anchor's context and choosing a
 * width and height: match parent, wrap content or a fraction of the screen width. Each popup then
 * goes to initPopup or initAnimatedPopup, which set outside touch, focus and a transparent
 * background, and may dim the host activity's window, restoring its alpha from a dismiss listener.
 * Every factory except createBottomPopup returns the popup unshown so the caller places it;
 * showAtBottom and showDropDown build and show in one step. A caller that later replaces the
 * dismiss listener takes over restoring the alpha.
 */
public class PopUtil {

    /**
     * A true fullWidth gives a match-parent, non-focusable popup dimmed to 0.7; false gives a
     * wrap-content popup with no dimming. The popup is shown at bottom center, raised 6dp.
     */
    public static void showAtBottom(Activity activity, @LayoutRes int layoutRes, View anchor, boolean fullWidth) {
        PopupWindow popupWindow = fullWidth ? PopUtil.createNonFocusablePopup(
                activity, layoutRes, anchor) : PopUtil.createWrapPopup(
                activity, layoutRes, anchor, false);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ABAppUtil.dip2px(anchor.getContext(), 6));
    }

    /**
     * Makes the same popup choice as showAtBottom, but places it just below the anchor, aligned to
     * its left edge.
     */
    public static void showDropDown(Activity activity, @LayoutRes int layoutRes,
                                    View anchor, boolean fullWidth) {
        PopupWindow popupWindow = fullWidth ? PopUtil.createNonFocusablePopup(
                activity, layoutRes, anchor) : PopUtil.createWrapPopup(
                activity, layoutRes, anchor, false);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * 可获取焦点
     */
    public static PopupWindow createFocusablePopup(Activity activity,
                                                   @LayoutRes int layoutRes,
                                                   View anchor) {
        View layout = LayoutInflater.from(anchor.getContext()).inflate(layoutRes,
                null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Full width and wrap height, focusable so it takes key events such as text input, and
        // dims the window.
        initPopup(activity, true, true, popupWindow);
        return popupWindow;
    }

    public static PopupWindow createDialogPopup(Activity activity,
                                                @LayoutRes int layoutRes,
                                                View anchor, boolean dimBehind) {
        View layout = LayoutInflater.from(anchor.getContext()).inflate(layoutRes,
                null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The WRAP_CONTENT width is replaced by 80% of the screen width, truncated, so a 1080 px
        // screen gives 864 px.
        popupWindow.setWidth((int) (0.8 * ABAppUtil.getScreenWidth(anchor.getContext())));
        // initPopup sets focus to false, overriding the true passed to the constructor; dimming
        // follows dimBehind.
        initPopup(activity, false, dimBehind, popupWindow);
        return popupWindow;
    }

    public static PopupWindow createBottomPopup(Activity activity,
                                                @LayoutRes int layoutRes,
                                                View anchor) {
        View layout = LayoutInflater.from(anchor.getContext()).inflate(layoutRes,
                null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initPopup(activity, true, true, popupWindow);
        // Unlike the other factories, this one shows the popup at the bottom itself, so callers
        // receive a popup that is already showing.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * 全屏
     */
    public static PopupWindow createFullScreenPopup(Activity activity, @LayoutRes int layoutRes,
                                                    View anchor) {
        View layout = LayoutInflater.from(anchor.getContext()).inflate(layoutRes,
                null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Fills the screen; there is no dimming and no visibility event because initAnimatedPopup
        // gets dimBehind false, and the popup is not focusable.
        initAnimatedPopup(activity, false, false, true, popupWindow);
        return popupWindow;
    }

    /**
     * 不可获取焦点
     */
    public static PopupWindow createNonFocusablePopup(Activity activity, @LayoutRes int layoutRes,
                                                      View anchor) {
        View layout = LayoutInflater.from(anchor.getContext()).inflate(layoutRes,
                null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Full width and dimmed to 0.7 by initPopup, with focus turned off despite the
        // constructor's true.
        initPopup(activity, false, true, popupWindow);
        return popupWindow;
    }

    /**
     * dimBehind true 背景渐暗
     */
    public static PopupWindow createWrapPopup(Activity activity, @LayoutRes int layoutRes,
                                              View anchor, boolean dimBehind) {
        View layout = LayoutInflater.from(anchor.getContext()).inflate(layoutRes,
                null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Not focusable; with dimBehind true the dim animates and visibility events are posted.
        initAnimatedPopup(activity, false, dimBehind, true, popupWindow);
        return popupWindow;
    }

    public static PopupWindow createWidePopup(Activity activity, @LayoutRes int layoutRes,
                                              View anchor, boolean dimBehind) {
        View layout = LayoutInflater.from(anchor.getContext()).inflate(layoutRes,
                null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 90% of the screen width, truncated, so 1080 px gives 972 px.
        popupWindow.setWidth((int) (0.9 * ABAppUtil.getScreenWidth(anchor.getContext())));
        initAnimatedPopup(activity, false, dimBehind, true, popupWindow);
        return popupWindow;
    }

    public static PopupWindow createAnimatedPopup(Activity activity, @LayoutRes int layoutRes,
                                                  View anchor) {
        View layout = LayoutInflater.from(anchor.getContext()).inflate(layoutRes,
                null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Focusable and dimmed, but with postEvent false no DispatchEvent is posted.
        initAnimatedPopup(activity, true, true, false, popupWindow);
        return popupWindow;
    }

    public static PopupWindow createFullWidthAnimatedPopup(Activity activity, @LayoutRes int layoutRes,
                                                           View anchor) {
        View layout = LayoutInflater.from(anchor.getContext()).inflate(layoutRes,
                null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Full width, focusable and dimmed, and posts DispatchEvent code 104 when shown and when
        // hidden.
        initAnimatedPopup(activity, true, true, true, popupWindow);
        return popupWindow;
    }

    public static void initPopup(final Activity activity,
                                 boolean focusable, boolean dimBehind, PopupWindow popupWindow) {
        // Touches outside dismiss the popup; the empty ColorDrawable has color 0, so the window
        // gets a transparent background.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(focusable);
        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(dw);
        // dim 模糊背景
        if (dimBehind) {
            final WindowManager.LayoutParams params = activity
                    .getWindow().getAttributes();
            // Alpha 0.7 applies to the whole activity window and darkens what lies behind the
            // popup.
            params.alpha = 0.7f;
            activity.getWindow().setAttributes(params);
            // A popup holds one dismiss listener, so a caller that sets its own later replaces
            // this one and must restore alpha 1 itself.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    MDDLogUtil.v("popwindow-dismiss","dismiss");
                    WindowManager.LayoutParams params = activity
                            .getWindow().getAttributes();
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
            });
        }
    }

    public static void initAnimatedPopup(final Activity activity,
                                         boolean focusable, boolean dimBehind,
                                         boolean postEvent, PopupWindow popupWindow) {
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(focusable);
        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(dw);
        if (dimBehind) {
            final WindowManager.LayoutParams params = activity
                    .getWindow().getAttributes();
            // Alpha animates from 1.0 to 0.5 over the platform's medium animation time; each frame
            // writes into the same params object and reapplies it to the window.
            final ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0F, 0.5F);
            valueAnimator.setDuration(activity.getResources().getInteger(android.R.integer.config_mediumAnimTime));
            valueAnimator.addUpdateListener(animation -> {
                params.alpha = (float) animation.getAnimatedValue();
                activity.getWindow().setAttributes(params);
            });
            valueAnimator.start();
            // On dismiss, the reverse animation runs from 0.5 to 1.0 and reads the window
            // attributes fresh at that moment.
            popupWindow.setOnDismissListener(() -> {
                final WindowManager.LayoutParams params1 = activity
                        .getWindow().getAttributes();
                final ValueAnimator valueAnimator1 = ValueAnimator.ofFloat(0.5F, 1.0F);
                valueAnimator1.setDuration(activity.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                valueAnimator1.addUpdateListener(animation1 -> {
                    params1.alpha = (float) animation1.getAnimatedValue();
                    activity.getWindow().setAttributes(params1);
                    Log.d("animator", animation1.getAnimatedValue().toString());
                    // GONE is posted only when the frame value equals 1, which the final frame
                    // reaches, and only if postEvent is true.
                    if ((float) animation1.getAnimatedValue() == 1 && postEvent)
                        EventClient.postEvent(new DispatchEvent(DispatchEvent.DISPATCH_CODE_104, View.GONE));
                });
                valueAnimator1.start();

            });
            // VISIBLE is posted as the dim starts; because this sits inside the dimBehind branch,
            // events go out only when both dimBehind and postEvent are true.
            if (postEvent)
                EventClient.postEvent(new DispatchEvent(DispatchEvent.DISPATCH_CODE_104, View.VISIBLE));
        }
    }
}
