/*
 * Shows FamousBrandFoodInfoFragment, retitles the screen with the p_foodName extra when it reads
 * as a String, and forwards all extras to the fragment.
 */
package com.zennerel.client.market.FamousBrandFood.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.FamousBrandFood.fragment.FamousBrandFoodInfoFragment;

import java.util.LinkedHashMap;

public class FamousBrandFoodInfoActivity extends BaseRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_brand_food_info, "商品详情");

        // Any failure reading or casting p_foodName is swallowed, leaving the title given to
        // setContentView in place.
        try {
            String foodName = (String) getExtraParameterForKey("p_foodName");
            setTitle(foodName);
        } catch (Exception ex) {

        }

        LinkedHashMap<String, Object> extraParValueHashMap = getAllExtraParameter();

        BaseRootFragment baseRootFragment = new FamousBrandFoodInfoFragment();
        // The parameters are attached before the fragment is added, as in the other
        // FamousBrandFood activities.
        baseRootFragment.setExParameter(extraParValueHashMap);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fg_famous_brand_food_info_container, baseRootFragment)
                .commit();

    }
}
