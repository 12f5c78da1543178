/*
 * Hosts the member free-order screen: it sets the layout and title, binds the container view, and
 * adds a SubscribeRootFragment that receives all of this activity's extra parameters.
 */
package com.zennerel.client.market.subscribe;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.subscribe.fragment.SubscribeRootFragment;

import java.util.LinkedHashMap;

public class SubscribeRootActivity extends BaseRootActivity {

    @BindView(R.id.fg_subscribe_root_container)
    public FrameLayout fgSubscribeRootContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_root,"会员免单");
        ButterKnife.bind(this);
        LinkedHashMap<String,Object> extraParameter = getAllExtraParameter();

        BaseRootFragment baseRootFragment = new SubscribeRootFragment();
        baseRootFragment.setExParameter(extraParameter);
        // The fragment goes into fg_subscribe_root_container, so the layout must provide that id
        // before this commit.
        getSupportFragmentManager().beginTransaction().add(R.id.fg_subscribe_root_container, baseRootFragment).commit();

    }
}
