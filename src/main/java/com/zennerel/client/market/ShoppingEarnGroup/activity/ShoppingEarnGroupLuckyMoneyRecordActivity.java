package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupLuckyMoneyRecordFragment;

import java.util.LinkedHashMap;

/**
 * 群赚-领红包记录
 */
public class ShoppingEarnGroupLuckyMoneyRecordActivity extends BaseRootActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_earn_group_lucky_money_record, "领红包记录");

        // This activity's extras go to the record fragment, which is added into the container when
        // the activity is first created. A restored fragment does not keep them, so it gets them again.
        LinkedHashMap<String, Object> exParams = getAllExtraParameter();
        if (savedInstanceState != null) {
            ((BaseRootFragment) getSupportFragmentManager().findFragmentById(R.id.fg_earn_group_lucky_money_record_container)).setExParameter(exParams);
            return;
        }
        BaseRootFragment fragment = new ShoppingEarnGroupLuckyMoneyRecordFragment();
        fragment.setExParameter(exParams);
        getSupportFragmentManager().beginTransaction().add(R.id.fg_earn_group_lucky_money_record_container, fragment).commit();
    }
}
