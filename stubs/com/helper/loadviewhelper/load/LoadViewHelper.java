// Stand-in for LoadViewHelper (com.helper.loadviewhelper): LoadViewHelper.
package com.helper.loadviewhelper.load;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.helper.loadviewhelper.help.OnLoadViewListener;

/**
 * Switches a content view with a loading, empty or error view in the content's place in its
 * parent. The three views come from the layouts set with setStateLayouts (the app's own), else
 * from small built-in views. Tapping the error or empty view calls the listener's onRetryClick.
 */
public class LoadViewHelper {

    private static int sLoadingLayout;
    private static int sEmptyLayout;
    private static int sErrorLayout;

    private final View mContentView;
    private View mCurrentView;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private OnLoadViewListener mListener;

    public LoadViewHelper(View contentView) {
        mContentView = contentView;
        mCurrentView = contentView;
    }

    /** Layouts for the loading, empty and error views of every helper; 0 keeps the built-in one. */
    public static void setStateLayouts(int loadingLayout, int emptyLayout, int errorLayout) {
        sLoadingLayout = loadingLayout;
        sEmptyLayout = emptyLayout;
        sErrorLayout = errorLayout;
    }

    public void setListener(OnLoadViewListener listener) {
        mListener = listener;
    }

    public View getLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = create(sLoadingLayout, "加载中...", true);
        }
        return mLoadingView;
    }

    public View getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = create(sEmptyLayout, "暂无数据", false);
            mEmptyView.setOnClickListener(mRetry);
        }
        return mEmptyView;
    }

    public View getErrorView() {
        if (mErrorView == null) {
            mErrorView = create(sErrorLayout, "加载失败，点击重试", false);
            mErrorView.setOnClickListener(mRetry);
        }
        return mErrorView;
    }

    public void showContent() {
        showView(mContentView);
    }

    public void showLoading() {
        showView(getLoadingView());
    }

    public void showEmpty() {
        showView(getEmptyView());
    }

    public void showError() {
        showView(getErrorView());
    }

    private final View.OnClickListener mRetry = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onRetryClick();
            }
        }
    };

    /** Puts view where the current one is, with the content's layout params. */
    private void showView(View view) {
        if (view == mCurrentView) {
            return;
        }
        ViewGroup parent = (ViewGroup) mCurrentView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(mCurrentView);
            parent.removeViewAt(index);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            if (params != null) {
                parent.addView(view, index, params);
            } else {
                parent.addView(view, index);
            }
        }
        mCurrentView = view;
    }

    private View create(int layout, String text, boolean progress) {
        Context context = mContentView.getContext();
        if (layout != 0) {
            return LayoutInflater.from(context).inflate(layout, null, false);
        }
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        if (progress) {
            view.addView(new ProgressBar(context));
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        view.addView(textView);
        return view;
    }
}
