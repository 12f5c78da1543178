/*
 * Shows the fixed feature_developing_view layout, with an empty initView and no data loading.
 */
package com.zennerel.client.ui.fragment;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.MddBaseFragment;

public class ViewPagerNativeFragment extends MddBaseFragment {
    /**
     * The tag is the simple class name.
     */
    public static final String TAG = ViewPagerNativeFragment.class.getSimpleName();
    public static ViewPagerNativeFragment newInstance() {
        return new ViewPagerNativeFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.feature_developing_view;
    }
}
