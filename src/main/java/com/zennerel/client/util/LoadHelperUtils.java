/*
 * Switches a view wrapped by LoadViewHelper between loading, empty, error and content states
 * chosen by the STATE_ constants, and fills text views inside the state layouts. showState shows
 * the state first and then, for loading and empty, calls setStateText, which finds the text by id
 * inside the helper's loading or empty view.
 */
package com.zennerel.client.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;

public class LoadHelperUtils {

    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_CONTENT = 4;

    /**
     * 包含：findViewById
     */
    public static ImageView findImageView(View view, int resId) {
        // Relies on generic findViewById inference, so a view under resId that is not an ImageView
        // throws ClassCastException.
        return view.findViewById(resId);
    }

    public static TextView findTextView(View view, int resId) {
        return view.findViewById(resId);
    }

    public static LoadViewHelper createLoadViewHelper(View view, OnLoadViewListener listener) {
        LoadViewHelper loadViewHelper = new LoadViewHelper(view);
        loadViewHelper.setListener(listener);
        return loadViewHelper;
    }

    public static void setTextIfNotEmpty(View view, int resId, String value) {
        if (!TextUtils.isEmpty(value)) {
            findTextView(view, resId).setText(value);
        }
    }

    /**
     * Same behaviour as setTextIfNotEmpty: an empty or null value leaves the current text in
     * place.
     */
    public static void setOptionalText(View view, int resId, String value) {
        if (!TextUtils.isEmpty(value)) {
            findTextView(view, resId).setText(value);
        }
    }

    /**
     * 设置 -- loading,empty
     */
    public static void setStateText(LoadViewHelper loadViewHelper, String text, int state) {

        // States other than loading and empty match no case and change nothing.
        switch (state) {
            case STATE_LOADING:
                View loadingView = loadViewHelper.getLoadingView();
                // No text keeps whatever the loading layout already shows.
                if (!TextUtils.isEmpty(text)) {
                    setText(loadingView, R.id.tv_loading_text, text);
                }
                break;
            case STATE_EMPTY:
                View emptyView = loadViewHelper.getEmptyView();
                //清空其他点击事件
                if (!TextUtils.isEmpty(text)) {
                    setTextIfNotEmpty(emptyView, R.id.tv_empty_text, text);
                } else {
                    //没有文案时的默认显示
                    setTextIfNotEmpty(emptyView, R.id.tv_empty_text, MddApp.getInstance().getString(R.string.text_no_data));
                }
                // Removes any click listener from the empty view, so tapping it does nothing after
                // this.
                emptyView.setOnClickListener(null);
                break;
        }
    }

    public static void setText(View view, int resId, String text) {
        // No null check: resId must exist inside view.
        findTextView(view, resId).setText(text);
    }

    public static void setImageResource(View view, int resId, int imageRes) {
        findImageView(view, resId).setImageResource(imageRes);
    }

    /**
     * 显示状态
     */

    public static void showState(LoadViewHelper loadViewHelper, @Nullable String text, int state) {

        switch (state) {
            case STATE_EMPTY:
                loadViewHelper.showEmpty();
                setStateText(loadViewHelper, text, STATE_EMPTY);
                break;
            // The text argument is ignored for error and content.
            case STATE_ERROR://error -- text暂时不用
                loadViewHelper.showError();
                break;
            case STATE_CONTENT:
                loadViewHelper.showContent();
                break;
            case STATE_LOADING://loading
                loadViewHelper.showLoading();
                setStateText(loadViewHelper, text, STATE_LOADING);
                break;
        }
    }

}
