/*
 * Hosts a navigation-root fragment with the base title bar hidden. It passes the launch extras to
 * that fragment with "isShowBack" set to "1", and asks the fragment to reload when the base class
 * signals that a designated root was reached.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupOrderNavRootFragment;

import java.util.LinkedHashMap;

/**
 * 七人拼团订单
 */

public class ShoppingEarnGroupOrderNavRootActivity extends BaseRootActivity {


    /**
     * Assigned in onCreate; the reload callback depends on it.
     */
    public ShoppingEarnGroupOrderNavRootFragment navRootFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty title is passed, because the title bar is hidden right after.
        setContentView(R.layout.activity_shopping_earn_group_order_nav_root,"");
        ButterKnife.bind(this);

        getTitleBar().setVisibility(View.GONE);

        LinkedHashMap<String, Object> extraParam = getAllExtraParameter();
        // The flag is added to the extras map before the map is handed to the fragment, so the
        // fragment sees it together with every launch parameter.
        extraParam.put("isShowBack","1");


        navRootFragment = new ShoppingEarnGroupOrderNavRootFragment();
        navRootFragment.setExParameter(extraParam);
        // A new fragment is added to the container on each onCreate call.
        getSupportFragmentManager().beginTransaction().add(R.id.fg_shopping_earn_group_order_nav_root_container, navRootFragment).commit();



    }

    @Override
    public void finishedToDesignateRootCallBack() {
        // Any exception from the reload is discarded, including a NullPointerException if this
        // runs before onCreate has set navRootFragment.
        try {
            navRootFragment.reloadData();
        } catch (Exception e) {
        }
    }
}
