/*
 * Shows the subscription fragment in one container under a title bar titled "我的预约", forwarding all
 * launch extras to the fragment.
 */
package com.zennerel.client.mine.order;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.order.fragment.OrderSubscribeRootFragment;

import java.util.LinkedHashMap;

public class OrderSubscribeRootActivity extends BaseRootActivity {

    @BindView(R.id.fg_order_subscribe_root_container)
    public FrameLayout fgOrderSubscribeRootContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_subscribe_root, "我的预约");
        ButterKnife.bind(this);
        LinkedHashMap<String, Object> mExParameterMap = getAllExtraParameter();
        // A fragment is built and given the extras on every create but only added on a first
        // launch. After recreation the fragment manager restores its own instance, and this one
        // stays unused.
        BaseRootFragment fKindFragment = new OrderSubscribeRootFragment();
        fKindFragment.setExParameter(mExParameterMap);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fg_order_subscribe_root_container, fKindFragment).commit();
        }
    }
}
