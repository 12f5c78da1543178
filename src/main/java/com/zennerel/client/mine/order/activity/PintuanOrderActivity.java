/*
 * Hosts the 趣拼 order screen. It sets the layout with that title and binds the container view. On
 * first creation it passes every launch extra to a new PintuanOrderRootFragment and places it in
 * that container.
 */
package com.zennerel.client.mine.order.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.order.fragment.PintuanOrderRootFragment;

import java.util.LinkedHashMap;

public class PintuanOrderActivity extends BaseRootActivity{
    @BindView(R.id.fg_pintuan_order_container)
    public FrameLayout fgPintuanOrderContainer;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_order, "趣拼");
        ButterKnife.bind(this);
        // Add the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing fragment, so adding it again would stack a duplicate in the container.
        if (savedInstanceState == null) {
            LinkedHashMap<String, Object> exParameter = getAllExtraParameter();
            BaseRootFragment fragment = new PintuanOrderRootFragment();
            fragment.setExParameter(exParameter);
            getSupportFragmentManager().beginTransaction().add(R.id.fg_pintuan_order_container, fragment).commit();
        }
    }
}
