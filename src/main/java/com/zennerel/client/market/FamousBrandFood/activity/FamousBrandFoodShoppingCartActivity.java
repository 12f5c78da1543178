/*
 * Hosts FamousBrandFoodShoppingCartFragment under a fixed title and passes it every extra
 * parameter the activity received, in the same pattern as the other FamousBrandFood activities.
 */
package com.zennerel.client.market.FamousBrandFood.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.FamousBrandFood.fragment.FamousBrandFoodShoppingCartFragment;

import java.util.LinkedHashMap;

public class FamousBrandFoodShoppingCartActivity extends BaseRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_brand_food_shopping_cart, "确认订单");

        ButterKnife.bind(this);

        LinkedHashMap<String, Object> extraParValueHashMap = getAllExtraParameter();

        BaseRootFragment baseRootFragment = new FamousBrandFoodShoppingCartFragment();
        // The whole extras map is attached before the add, so the fragment has it from the moment
        // it joins the container.
        baseRootFragment.setExParameter(extraParValueHashMap);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fg_famous_brand_food_shopping_cart_container, baseRootFragment)
                .commit();

    }
}
