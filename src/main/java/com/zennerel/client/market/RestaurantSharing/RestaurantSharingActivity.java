/*
 * Hosts the restaurant-sharing screen. It sets the layout with the title 共享餐厅 and binds views. It
 * then adds a RestaurantSharingFragment to the root container and hands it every extra parameter
 * the activity received.
 */
package com.zennerel.client.market.RestaurantSharing;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.RestaurantSharing.fragment.RestaurantSharingFragment;

import java.util.LinkedHashMap;

public class RestaurantSharingActivity extends BaseRootActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_sharing, "共享餐厅");
        
        ButterKnife.bind(this);
        
        // The map from getAllExtraParameter goes to the fragment, which reads the caller's keys
        // from it under the same names.
        LinkedHashMap<String, Object> mFgExParameter = getAllExtraParameter();
        BaseRootFragment mFgContainer = new RestaurantSharingFragment();
        mFgContainer.setExParameter(mFgExParameter);
        getSupportFragmentManager().beginTransaction().add(R.id.fg_restaurant_sharing_root_container , mFgContainer).commit();
        
    }
}
