// Stand-in for hss01248 DialogUtil (com.hss01248.dialog): ConfigBean.
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hss01248.dialog.adapter.SuperLvHolder;

/** Settings of one dialog built by StyledDialog; show() makes and shows the dialog. */
public class ConfigBean {

    public SuperLvHolder customContentHolder;
    public Context context;
    public Dialog dialog;
    public boolean cancelable = true;
    public boolean outsideTouchable = true;
    public boolean hasShadow = true;
    public boolean needSoftKeyboard = false;
    /** Dialog width as a share of the screen width; 0 keeps the content's own width. */
    public float forceWidthPercent;

    public ConfigBean setActivity(Activity activity) {
        this.context = activity;
        return this;
    }

    public ConfigBean setCancelable(boolean cancelable, boolean outsideTouchable) {
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public ConfigBean setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        return this;
    }

    public ConfigBean setNeedSoftKeyboard(boolean needSoftKeyboard) {
        this.needSoftKeyboard = needSoftKeyboard;
        return this;
    }

    public ConfigBean setForceWidthPercent(float forceWidthPercent) {
        this.forceWidthPercent = forceWidthPercent;
        return this;
    }

    /** Shows the holder's root view in a dialog (on the activity set, else the holder's context). */
    public Dialog show() {
        if (context == null) {
            context = customContentHolder.rootView.getContext();
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (customContentHolder.rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customContentHolder.rootView.getParent()).removeView(customContentHolder.rootView);
        }
        dialog.setContentView(customContentHolder.rootView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!hasShadow) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (needSoftKeyboard) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            if (forceWidthPercent > 0) {
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * forceWidthPercent);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        this.dialog = dialog;
        dialog.show();
        return dialog;
    }
}
