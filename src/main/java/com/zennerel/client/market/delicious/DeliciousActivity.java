/*
 * Hosts the food-and-dining screen: it sets the layout and title, binds views, then hands every
 * intent extra to a new DeliciousFragment placed in the container view.
 */
package com.zennerel.client.market.delicious;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.delicious.fragment.DeliciousFragment;

import java.util.LinkedHashMap;

/**
 * Desc 餐饮美食
 */
public class DeliciousActivity extends BaseRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delicious, "餐饮美食");
        ButterKnife.bind(this);
        LinkedHashMap<String, Object> exParamas = getAllExtraParameter();
        BaseRootFragment newFragment = new DeliciousFragment();
        // Parameters are set before the transaction commits so the fragment already has them when
        // it is created.
        newFragment.setExParameter(exParamas);
        getSupportFragmentManager().beginTransaction().add(R.id.fg_delicious_container, newFragment).commit();
    }
}
