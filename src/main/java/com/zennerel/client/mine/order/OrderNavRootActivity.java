/*
 * Hosts the order navigation fragment full-screen in a single container, with the base title bar
 * hidden. All launch extras are passed on to the fragment, together with a back-button flag.
 */
package com.zennerel.client.mine.order;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.order.fragment.OrderNavRootFragment;

import java.util.LinkedHashMap;

public class OrderNavRootActivity extends BaseRootActivity {

    @BindView(R.id.fg_order_nav_root_container)
    public FrameLayout fgOrderNavRootContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is left empty because the title bar is hidden right after.
        setContentView(R.layout.activity_order_nav_root, "");
        ButterKnife.bind(this);
        getTitleBar().setVisibility(View.GONE);
        LinkedHashMap<String, Object> mExParameterMap = getAllExtraParameter();
        // Overrides any isShowBack value from the caller, so the fragment always sees "1".
        mExParameterMap.put("isShowBack", "1");
        // A fragment restored after recreation is reused; it lost its extras, so they are set again.
        BaseRootFragment fKindFragment = (BaseRootFragment) getSupportFragmentManager().findFragmentById(R.id.fg_order_nav_root_container);
        if (fKindFragment == null) {
            fKindFragment = new OrderNavRootFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fg_order_nav_root_container, fKindFragment).commit();
        }
        // Running this after commit() still reaches a new fragment before its lifecycle starts,
        // because commit() only schedules the transaction to run later on the main thread.
        fKindFragment.setExParameter(mExParameterMap);
    }
}
