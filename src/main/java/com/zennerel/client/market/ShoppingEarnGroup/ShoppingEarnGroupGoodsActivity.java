/*
 * Shows the cashback mall screen by filling its container with a ShoppingEarnGroupGoodsFragment,
 * handing the fragment every extra the activity was started with.
 */
package com.zennerel.client.market.ShoppingEarnGroup;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupGoodsFragment;

import java.util.LinkedHashMap;

public class ShoppingEarnGroupGoodsActivity extends BaseRootActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_earn_group_goods, "返现商城");
        ButterKnife.bind(this);

        LinkedHashMap<String, Object> extraParams = getAllExtraParameter();
        BaseRootFragment shoppingEarnGroupGoodsFragment = new ShoppingEarnGroupGoodsFragment();
        shoppingEarnGroupGoodsFragment.setExParameter(extraParams);

        // Adds the fragment only on first creation; after a recreation the fragment manager
        // restores the earlier one into the container, and adding it again would stack a second
        // copy.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction().add(R.id.fg_shopping_earn_group_goods_container,
                    shoppingEarnGroupGoodsFragment).commit();
        }
    }

}
