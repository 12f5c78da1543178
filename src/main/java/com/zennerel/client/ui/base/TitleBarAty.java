/*
 * Activity base that binds ButterKnife after every setContentView and holds the current TitleBar.
 * The title overloads set the layout first and then build a new bar with TitleBar.Builder. The
 * TitleBar overload instead attaches a bar the caller built. setTitle only forwards to a bar once
 * one exists.
 */
package com.zennerel.client.ui.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.View;

import butterknife.ButterKnife;

import com.zennerel.client.view.titleBar.TitleBar;

/**
 *   desc   : 带有标题栏的 Activity
 */
public abstract class TitleBarAty extends BasicAty {

    public TitleBar mTitleBar;

    /**
     * Get custom title bar
     */
    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Bound after super so the views of the new layout are present.
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Does not call super, so before any bar exists the title is silently dropped.
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    /**
     * 设置布局和标题
     */
    public void setContentView(@LayoutRes int layoutResID,String title){
        setContentView(layoutResID,title,null);
    }

    /**
     * 设置布局和标题
     */
    public void setContentView(@LayoutRes int layoutResID, @StringRes int titleId) {
        setContentView(layoutResID,titleId,null);
    }

    /**
     * 设置布局和标题
     */
    public void setContentView(@LayoutRes int layoutResID, @StringRes int titleId, TitleBar.Gravity gravity) {
        // Every call builds a fresh bar that replaces the earlier mTitleBar.
        setContentView(layoutResID);
        TitleBar toolbar = new TitleBar.Builder(this).setTitle(titleId,gravity).build();
        this.mTitleBar = toolbar;
    }
    /**
     * 设置布局和标题
     */
    public void setContentView(@LayoutRes int layoutResID, String title, TitleBar.Gravity gravity) {
        setContentView(layoutResID);
        TitleBar toolbar = new TitleBar.Builder(this).setTitle(title,gravity).build();
        this.mTitleBar = toolbar;
    }



    /**
     * 设置自定义标题布局，不使用已经默认的标题管理类
     */
    public void setContentView(@LayoutRes int layoutResID, TitleBar titleBar) {
        setContentView(layoutResID);
        // A null bar keeps whatever mTitleBar was held before.
        if (titleBar != null) {
            this.mTitleBar = titleBar;
            titleBar.attach(this);
        }
    }
}
