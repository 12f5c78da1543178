/*
 * Fallback screen that shows only the "page missing" layout, with a matching title in the standard
 * title bar.
 */
package com.zennerel.client.ui.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;

/**
* 默认的页面
*/
public class DefaultActivity extends TitleBarAty {
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.layout_dont_exist_view, "页面丢失啦");
    }
}
