/*
 * Shows a product detail screen. It sets the layout with a default title and tries to replace that
 * title with the p_sharingName extra. It then adds a RestaurantSharingInfoFragment that carries
 * every extra parameter the activity received.
 */
package com.zennerel.client.market.RestaurantSharing.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.RestaurantSharing.fragment.RestaurantSharingInfoFragment;

import java.util.LinkedHashMap;

public class RestaurantSharingInfoActivity extends BaseRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_sharing_info, "商品详情");
        
        // If the lookup or the String cast throws, the exception is swallowed and the default
        // title 商品详情 stays.
        try {
            String title = (String) getExtraParameterForKey("p_sharingName");
            setTitle(title);
        } catch (Exception ignored) {
            
        }
        
        // The fragment gets the whole extras map, including p_sharingName, so it can read the same
        // keys the activity did.
        LinkedHashMap<String, Object> mFgExParameter = getAllExtraParameter();
        BaseRootFragment mFgContainer = new RestaurantSharingInfoFragment();
        mFgContainer.setExParameter(mFgExParameter);
        getSupportFragmentManager().beginTransaction().add(R.id.fg_restaurant_sharing_info_container , mFgContainer).commit();
    }
}
