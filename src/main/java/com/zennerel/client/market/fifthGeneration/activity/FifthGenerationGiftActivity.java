package com.zennerel.client.market.fifthGeneration.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.fifthGeneration.fragment.FifthGenerationGiftFragment;

import java.util.LinkedHashMap;

/**
 * Hosts FifthGenerationGiftFragment and hands it the launch extras.
 */
public class FifthGenerationGiftActivity extends BaseRootActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifth_generation_gift, "专属商品");
        LinkedHashMap<String, Object> params = getAllExtraParameter();
        BaseRootFragment fragment = (BaseRootFragment) getSupportFragmentManager().findFragmentById(R.id.fg_fifth_generation_gift_container);
        boolean isNew = fragment == null;
        if (isNew) {
            fragment = new FifthGenerationGiftFragment();
        }
        // Set before the commit of a new fragment, so it has its parameters when it is attached;
        // a fragment restored from saved state gets them again here.
        fragment.setExParameter(params);
        if (isNew) {
            getSupportFragmentManager().beginTransaction().add(R.id.fg_fifth_generation_gift_container, fragment).commit();
        }
    }
}
