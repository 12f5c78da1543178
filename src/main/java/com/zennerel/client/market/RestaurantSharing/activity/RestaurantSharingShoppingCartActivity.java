/*
 * Opens the order-confirmation screen titled 确认订单 and binds views. It then adds a
 * RestaurantSharingShoppingCartFragment into its container and hands it every extra parameter the
 * activity received, so the fragment drives the rest of the screen.
 */
package com.zennerel.client.market.RestaurantSharing.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.RestaurantSharing.fragment.RestaurantSharingShoppingCartFragment;

import java.util.LinkedHashMap;

/**
 * Function:共享餐厅-提交订单
 */
public class RestaurantSharingShoppingCartActivity extends BaseRootActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_sharing_shopping_cart, "确认订单");
        
        ButterKnife.bind(this);
        
        // The map from getAllExtraParameter goes to the fragment, which reads the caller's keys
        // from it.
        LinkedHashMap<String, Object> mFgExParameter = getAllExtraParameter();
        BaseRootFragment mFgContainer = new RestaurantSharingShoppingCartFragment();
        mFgContainer.setExParameter(mFgExParameter);
        getSupportFragmentManager().beginTransaction().add(R.id.fg_restaurant_sharing_shopping_cart_container , mFgContainer).commit();
    }
}
