/*
 * Shows a placeholder screen whose title and subtitle come from the extra parameters keyed p_title
 * and p_subTitle.
 */
package com.zennerel.client.base.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;

/**
 * 类描述：开发中界面
 */
public class BaseDevelopFragment extends BaseRootFragment {

    // MARK ========================属性================================
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_sub_title)
    public TextView txtSubTitle;

    // MARK ========================初始化================================


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_base_develop;
    }

    @Override
    public void initView() {

        // Each text is set in its own try, so a non-String extra that fails the cast leaves only
        // its own view unchanged and the other view is still set.
        try {
            String title = (String) getExtraParameterForKey("p_title");
            txtTitle.setText(title);
        } catch (Exception e) {

        }
        try {
            String title = (String) getExtraParameterForKey("p_subTitle");
            txtSubTitle.setText(title);
        } catch (Exception e) {

        }
    }
}
