/*
 * Shows the screen titled "专属商品" by hosting a fragment in its container and handing it the launch
 * extras as parameters.
 */
package com.zennerel.client.market.fifthGeneration.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.fifthGeneration.fragment.FifthGenerationGiftFragment;

import java.util.LinkedHashMap;

public class FifthGenerationGiftActivity extends BaseRootActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifth_generation_gift, "专属商品");
        LinkedHashMap<String, Object> params = getAllExtraParameter();
        // A fragment restored after recreation is reused with the new parameters instead of adding
        // a duplicate to the container.
        BaseRootFragment restored = (BaseRootFragment) getSupportFragmentManager().findFragmentById(R.id.fg_fifth_generation_gift_container);
        if (restored != null) {
            restored.setExParameter(params);
            return;
        }
        BaseRootFragment fragment = new FifthGenerationGiftFragment();
        fragment.setExParameter(params);
        // On first creation the new fragment gets its parameters before it is added.
        getSupportFragmentManager().beginTransaction().add(R.id.fg_fifth_generation_gift_container, fragment).commit();
    }
}
