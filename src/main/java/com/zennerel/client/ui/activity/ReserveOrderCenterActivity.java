/*
 * Shows the order-service fragment under a title bar titled with the reserve-order string, opening
 * on a tab chosen by the caller. start stores the tab index in the intent. initVariables reads it
 * back and loadData hands it to OrderServiceFragment.newInstance, so loadData depends on mTabIndex
 * having been read first.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.order_module.OrderServiceFragment;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.utils.UIUtils;

public class ReserveOrderCenterActivity extends TitleBarAty {
    /**
     * Tab index from the launching intent, 0 when the extra is absent.
     */
    public int mTabIndex;
    public static final String EXTRA_INDEX = "extra_index";


    /**
     * Opens the first tab, index 0.
     */
    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, int tabIndex) {
        Intent intent = new Intent(context, ReserveOrderCenterActivity.class);
        intent.putExtra(EXTRA_INDEX, tabIndex);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        mTabIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_common_load_fragment, UIUtils.getString(R.string.mine_reserve_order));
        TitleBar titleBar = getTitleBar();
        // Without a title bar, no left-click handler is set.
        if (titleBar != null) {
            titleBar.hideBottomLine();
            // The left title-bar button calls MainTabAty.toMainTabActivity.
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainTabAty.toMainTabActivity();
                }
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The fragment goes into fl_content_container from the shared layout set in initViews.
        addFragment(R.id.fl_content_container, OrderServiceFragment.newInstance(mTabIndex));
    }
}
