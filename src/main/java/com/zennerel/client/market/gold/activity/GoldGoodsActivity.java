/*
 * Shows the gold-goods screen. It sets a titled layout and adds a GoldGoodsFragment to its
 * container, passing along all the extras the activity received.
 */
package com.zennerel.client.market.gold.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.gold.fragment.GoldGoodsFragment;

import java.util.LinkedHashMap;

/**
 * 黄金商城
 */
public class GoldGoodsActivity extends BaseRootActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_goods, "黄金商城");
        
        LinkedHashMap<String, Object> extraParams = getAllExtraParameter();
        BaseRootFragment fragment = new GoldGoodsFragment();
        // The extras are set before the transaction commits, so the fragment has them from its
        // first lifecycle callback.
        fragment.setExParameter(extraParams);
        getSupportFragmentManager().beginTransaction().add(R.id.fg_gold_goods_container, fragment).commit();
    }
}
