/*
 * Shows the same kind of order fragment as the navigation variant, but keeps the base title bar
 * with its own title. It forwards the unchanged launch extras to the fragment and reloads it when
 * the base class reports that the designated root was reached.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupOrderRootFragment;

import java.util.LinkedHashMap;

/**
 * 七人拼团订单
 */

public class ShoppingEarnGroupOrderRootActivity extends BaseRootActivity {


    /**
     * Set in onCreate and read by the reload callback below.
     */
    public ShoppingEarnGroupOrderRootFragment navRootFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_earn_group_order_root, "七人拼团订单");


        // The extras are passed through unchanged; no back-button flag is added here.
        LinkedHashMap<String, Object> extraParam = getAllExtraParameter();

        navRootFragment = new ShoppingEarnGroupOrderRootFragment();
        navRootFragment.setExParameter(extraParam);
        getSupportFragmentManager().beginTransaction().add(R.id.fg_shopping_earn_group_order_root_container, navRootFragment).commit();


    }


    @Override
    public void finishedToDesignateRootCallBack() {
        // Exceptions are discarded, including one raised when navRootFragment is not yet set.
        try {
            navRootFragment.reLoadData();
        } catch (Exception e) {
        }
    }

}
