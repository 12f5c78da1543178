/*
 * Declares two dialog hooks: one shows a dialog itself and returns nothing, while the other builds
 * a Dialog from a DialogConfig and returns it.
 */
package com.fn.adsdk.callback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fn.adsdk.api.AdSession;
import com.fn.adsdk.model.DialogConfig;

/**
 * 弹窗提示接口
 */
public interface DialogFactory {
    void showDialog(int type, @Nullable Context context, @Nullable AdSession adSession, String key, Drawable icon, int time);
    Dialog createDialog(@NonNull DialogConfig dialogConfig);
}
