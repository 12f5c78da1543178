/*
 * Fragment that prepares a loading layout when its view is created and lets subclasses add it to,
 * or remove it from, the fragment's container on demand.
 */
package com.zennerel.client.ui.base;

import android.os.Bundle;
import android.view.View;

import com.zennerel.client.R;

public class LoadingFragment extends BasicFragment {

    /**
     * 等待加载view
     */
    public View mLoadingView;


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        createLoadingView();
    }

    private View createLoadingView() {
        // Inflated without attaching, so nothing appears until showLoadingView adds it.
        mLoadingView = inflater.inflate(R.layout.fragment_loading, container, false);
        return mLoadingView;
    }

    /**
     * 显示加载页
     */
    public void showLoadingView() {
        // Both the loading view and the container must exist; otherwise the call does nothing.
        if (getLoadingView() != null && container != null) {
            container.addView(getLoadingView());
        }
    }

    /**
     * 隐藏加载页
     */
    public void hideLoadingView() {
        if (getLoadingView() != null && container != null) {
            container.removeView(getLoadingView());
        }
    }

    /**
     * 获取加载页view
     *
     * @return
     */
    public View getLoadingView() {
        return mLoadingView;
    }
}
