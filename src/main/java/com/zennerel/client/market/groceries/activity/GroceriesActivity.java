/*
 * Shows a screen whose only content is a GroceriesFragment placed in its container. The activity
 * forwards the map returned by getAllExtraParameter to the fragment before adding it, so the
 * fragment works from the same extras the activity was launched with.
 */
package com.zennerel.client.market.groceries.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.groceries.fragment.GroceriesFragment;

import java.util.LinkedHashMap;

public class GroceriesActivity extends BaseRootActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groceries, "百业");
        LinkedHashMap<String, Object> extraParameter  = getAllExtraParameter();

        BaseRootFragment fragment;
        fragment = new GroceriesFragment();
        fragment.setExParameter(extraParameter);
        getSupportFragmentManager().beginTransaction().add(R.id.fg_groceries_container, fragment).commit();



    }
}
