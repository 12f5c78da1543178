/*
 * Opens a screen with a titled layout and places a ShoppingEgpExperienceFragment in its container,
 * passing it every launch extra.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEgpExperienceFragment;

import java.util.LinkedHashMap;

public class ShoppingEgpExperienceActivity extends BaseRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_egp_experience, "体验区");
        ButterKnife.bind(this);

        // The fragment receives the activity's entire extras map as its parameters.
        LinkedHashMap<String, Object> dicData = getAllExtraParameter();
        BaseRootFragment fg = new ShoppingEgpExperienceFragment();
        fg.setExParameter(dicData);
        // The container lives in the layout set above, so this transaction must follow
        // setContentView.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fg_shopping_egp_experience_container, fg)
                .commit();
    }

}
