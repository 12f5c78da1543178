/*
 * Shows the screen titled "我的粉丝" by hosting a fragment in a container and passing it the extras
 * that launched the activity.
 */
package com.zennerel.client.market.fifthGeneration.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.fifthGeneration.fragment.FifthGenMineFansFragment;

import java.util.LinkedHashMap;

public class FifthGenMineFansActivity extends BaseRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifth_gen_mine_fans, "我的粉丝");
        LinkedHashMap<String, Object> params = getAllExtraParameter();
        // After recreation the fragment manager has already restored the fragment, so it only
        // receives fresh parameters; adding another would put a second copy in the container.
        BaseRootFragment restored = (BaseRootFragment) getSupportFragmentManager().findFragmentById(R.id.fg_fifth_gen_mine_fans_container);
        if (restored != null) {
            restored.setExParameter(params);
            return;
        }
        BaseRootFragment fragment = new FifthGenMineFansFragment();
        fragment.setExParameter(params);
        // On first creation the parameters are set before the fragment is added.
        getSupportFragmentManager().beginTransaction().add(R.id.fg_fifth_gen_mine_fans_container, fragment).commit();
    }
}
