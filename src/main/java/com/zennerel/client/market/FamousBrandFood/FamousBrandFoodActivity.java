/*
 * Hosts FamousBrandFoodFragment under a fixed title and hands it every extra parameter the
 * activity received.
 */
package com.zennerel.client.market.FamousBrandFood;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.FamousBrandFood.fragment.FamousBrandFoodFragment;

import java.util.LinkedHashMap;

public class FamousBrandFoodActivity extends BaseRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_brand_food, "招牌菜");

        ButterKnife.bind(this);

        // Collected first so the same map can be attached to the fragment below.
        LinkedHashMap<String, Object> extraParValueHashMap = getAllExtraParameter();

        BaseRootFragment baseRootFragment = new FamousBrandFoodFragment();
        // Set before the transaction so the fragment already holds the parameters when it is added
        // to the container.
        baseRootFragment.setExParameter(extraParValueHashMap);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fg_famous_brand_food_root_container, baseRootFragment)
                .commit();

    }
}
