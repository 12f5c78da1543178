package com.zennerel.client.home.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.home.fragment.HomeRecommendFragment;

import java.util.LinkedHashMap;

public class HomeRecommendGoodsActivity extends BaseRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_recommend_goods, "餐饮美食");
        ButterKnife.bind(this);
        LinkedHashMap<String, Object> exParams = getAllExtraParameter();
        // Every fragment started from here gets autoRefresh "1", on top of whatever extras the
        // activity was launched with.
        exParams.put("autoRefresh", "1");
        BaseRootFragment fragment = new HomeRecommendFragment();
        fragment.setExParameter(exParams);
        // No back stack entry, so Back closes the activity rather than removing the fragment.
        // replace, not add: a fragment restored after recreation has lost its parameters, so the
        // new one takes its place instead of covering it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fg_home_recommend_root_container, fragment).commit();
    }
}
