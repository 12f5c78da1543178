/*
 * Hosts the gift claim list screen. onCreate sets the titled layout, hands every launch extra to a
 * new FifthGenerationGiftOrderFragment, and adds that fragment into the
 * fg_fifth_generation_gift_order_container view.
 */
package com.zennerel.client.market.fifthGeneration.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.fifthGeneration.fragment.FifthGenerationGiftOrderFragment;

import java.util.LinkedHashMap;

/**
 * 第五代礼品-我的领取
 */
public class FifthGenerationGiftOrderActivity extends BaseRootActivity {

    //初始化UI
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fifth_generation_gift_order, "我的领取");

        LinkedHashMap<String, Object> exMap_kk = getAllExtraParameter();
        BaseRootFragment fg_kk = new FifthGenerationGiftOrderFragment();
        // The fragment gets the same extras map this activity was launched with, so it can read
        // the same parameters.
        fg_kk.setExParameter(exMap_kk);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fg_fifth_generation_gift_order_container, fg_kk)
                .commit();
    }

}
