/*
 * Lets a host activity route the back key to whichever fragment is showing. The host, when it
 * implements BackHandledInterface, is stored in onCreate, and the fragment registers itself as
 * selected when it starts visible or is unhidden.
 */
package com.zennerel.client.ui.fragment.web;

import android.os.Bundle;

import com.zennerel.client.ui.base.BasicFragment;
import com.zennerel.client.ui.listener.BackHandledInterface;

/**
 * 可以处理返回键的fragment：显示时通过{@link BackHandledInterface}告诉宿主Activity自己是当前选中的fragment，
 * 宿主在onBackPressed中先交给它处理
 */
public abstract class BackHandledFragment extends BasicFragment {

    /**
     * Holds the concrete subclass name, not BackHandledFragment.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * 宿主Activity，未实现{@link BackHandledInterface}时为null
     */
    public BackHandledInterface mBackHandledInterface;

    /**
     * 所有继承BackHandledFragment的子类都将在这个方法中实现物理Back键按下后的逻辑
     *
     * @return true 表示fragment已处理返回键，宿主不再处理
     */
    @Override
    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is read in onCreate, while the fragment is attached. A host that does not
        // implement the interface leaves the field null, and selection is then skipped.
        if (getActivity() instanceof BackHandledInterface) {
            mBackHandledInterface = (BackHandledInterface) getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 告诉宿主Activity当前选中的是这个fragment
        if (mBackHandledInterface != null && !isHidden()) {
            mBackHandledInterface.setSelectedFragment(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 宿主用show/hide切换tab时，显示出来的fragment成为当前选中的fragment
        if (!hidden && mBackHandledInterface != null) {
            mBackHandledInterface.setSelectedFragment(this);
        }
    }
}
