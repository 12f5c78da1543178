/*
 * Keeps one process-wide "back to top" PopupWindow bound to a single scroll view at a time.
 * showPopWindow is meant to be called on every scroll change. It rebinds when the scroll view
 * changes, hides the button until the offset passes one view height, and otherwise shows it at the
 * bottom right. Tapping the button scrolls smoothly to the top and hides it. When the bound view
 * detaches, the popup and view reference are dropped, so the next show builds fresh ones.
 */
package com.zennerel.client.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zennerel.client.view.MDDToppingNestedScrollView;

/**
 * 列表滚动超过一屏后显示的"回到顶部"悬浮按钮
 */
public class FloatPopWindowUtils {

    private static FloatPopWindowUtils instance;

    private PopupWindow popupWindow;
    private MDDToppingNestedScrollView scrollView;

    public static synchronized FloatPopWindowUtils getInstance() {
        if (instance == null) {
            instance = new FloatPopWindowUtils();
        }
        return instance;
    }

    /**
     * 绑定滚动控件并创建悬浮按钮,点击回到顶部
     */
    public void bindScrollView(Context context, MDDToppingNestedScrollView scrollView) {
        // Hides any popup left from a previously bound view before it is replaced.
        dismissPopWindow();
        this.scrollView = scrollView;
        scrollView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself so binds do not pile up listeners. The identity
                // check ignores the detach of a view that a newer bind has already replaced.
                v.removeOnAttachStateChangeListener(this);
                if (FloatPopWindowUtils.this.scrollView == v) {
                    dismissPopWindow();
                    popupWindow = null;
                    FloatPopWindowUtils.this.scrollView = null;
                }
            }
        });
        ImageView topView = new ImageView(context);
        topView.setImageResource(android.R.drawable.arrow_up_float);
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FloatPopWindowUtils.this.scrollView != null) {
                    FloatPopWindowUtils.this.scrollView.smoothScrollTo(0, 0);
                }
                dismissPopWindow();
            }
        });
        popupWindow = new PopupWindow(topView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 滚动超过一屏时显示在右下角,否则隐藏
     *
     * @param scrollY     当前滚动位置
     * @param rightMargin 右边距(dp)
     * @param bottomMargin 下边距(dp)
     */
    public void showPopWindow(Context context, MDDToppingNestedScrollView scrollView, int scrollY, int rightMargin, int bottomMargin) {
        // Rebinds when nothing is bound yet, or when the caller passes a different scroll view.
        if (popupWindow == null || this.scrollView != scrollView) {
            bindScrollView(context, scrollView);
        }
        // Example: in a view 1000 px tall, the button stays hidden up to scrollY 1000 and appears
        // from 1001.
        if (scrollY <= scrollView.getHeight()) {
            dismissPopWindow();
            return;
        }
        // Showing needs a window token, so nothing appears until the view is attached. Margins are
        // converted from dp to px, e.g. 16 dp at density 3 gives 48 px.
        if (!popupWindow.isShowing() && scrollView.getWindowToken() != null) {
            float density = context.getResources().getDisplayMetrics().density;
            popupWindow.showAtLocation(scrollView, Gravity.RIGHT | Gravity.BOTTOM,
                    (int) (rightMargin * density), (int) (bottomMargin * density));
        }
    }

    public void dismissPopWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
