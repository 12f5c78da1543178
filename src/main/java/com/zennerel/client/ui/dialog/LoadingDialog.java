/*
 * Keeps one app-wide loading HUD in the static field hud and replaces it on each show. Every show
 * variant first dismisses a HUD that is still showing. It then builds a spinner HUD with a details
 * line, a fixed 150 x 100 dp panel and the requested cancelability, and shows it at once. The
 * static and the instance dismiss methods behave the same and report whether anything was closed.
 */
package com.zennerel.client.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.zennerel.client.R;

/**
 * loading
 */
public final class LoadingDialog
{

    /**
     * Created lazily by getInstance with double-checked locking. It holds no state of its own,
     * because hud is static.
     */
    public static LoadingDialog instance;

    /**
     * Loading框
     */
    @SuppressLint("StaticFieldLeak")
    public static KProgressHUD hud = null;

    public static LoadingDialog getInstance()
    {
        if (instance == null)
        {
            synchronized (LoadingDialog.class)
            {
                if (instance == null)
                {
                    instance = new LoadingDialog();
                }
            }
        }
        return instance;
    }

    /**
     * 强制取消显示中的加载动画
     *
     * @return bool
     */
    public static boolean dismissIfShowing()
    {
        // Returns false when no HUD exists or the HUD is not on screen, so callers can tell
        // whether a loading panel was actually closed.
        if ((hud != null) && hud.isShowing3())
        {
            hud.dismiss2();
            return true;
        } else
        {
            return false;
        }
    }

    public boolean dismiss()
    {
        if ((hud != null) && hud.isShowing3())
        {
            hud.dismiss2();
            return true;
        } else return false;
    }

    public static void show(Context mContext)
    {
        LoadingDialog.show(mContext, "");
    }

    /**
     * Empty tips, as passed by the shorter overloads, fall back to a default loading text. The
     * overloads without isCancel give a HUD that cannot be cancelled.
     */
    public static void show(Context mContext, String tips)
    {
        LoadingDialog.show(mContext, tips, false);
    }

    public static void show(Context mContext, boolean isCancel)
    {
        LoadingDialog.show(mContext, "", isCancel);
    }

    /**
     * Works like the three-argument show except that the window behind is dimmed to half. It
     * writes the same static hud, so it replaces a HUD shown by the static methods.
     */
    public void showDimmed(Context mContext, String tips, boolean isCancel){
        dismissIfShowing();
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE, true).setDimAmount(0.5F)
                .setBackgroundColor(mContext.getResources().getColor(R.color.c_d1d1d1))
                .setDetailsLabel(TextUtils.isEmpty(tips) ? "正在加载..." : tips)
                .setCancelable(isCancel).setSize(150, 100);
        if (hud != null && !hud.isShowing3())
        {
            hud.show2();
        }
    }

    public static void show(Context mContext, String tips, boolean isCancel)
    {
        dismissIfShowing();
        // setCancelable also clears any cancel listener, so a cancelable HUD closes on the back
        // key without a callback.
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE, true)
                .setBackgroundColor(mContext.getResources().getColor(R.color.c_d1d1d1))
                .setDetailsLabel(TextUtils.isEmpty(tips) ? "正在加载..." : tips)
                .setCancelable(isCancel).setSize(150, 100);
        if (hud != null && !hud.isShowing3())
        {
            hud.show2();
        }
    }

}
