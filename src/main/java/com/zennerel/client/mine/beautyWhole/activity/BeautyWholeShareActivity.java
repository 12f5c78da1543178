/*
 * Opens a screen titled through the base activity. It hosts one BeautyWholeShareFragment in its
 * container and passes the fragment every intent extra unchanged.
 */
package com.zennerel.client.mine.beautyWhole.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.beautyWhole.fragment.BeautyWholeShareFragment;

import java.util.LinkedHashMap;

public class BeautyWholeShareActivity extends BaseRootActivity {

    @BindView(R.id.fg_beauty_whole_share_container)
    public FrameLayout fgBeautyWholeShareContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_whole_share, "我的分享");
        // Binding must come after setContentView, or the required container lookup throws.
        ButterKnife.bind(this);
        LinkedHashMap<String, Object> parSer = getAllExtraParameter();
        BaseRootFragment startBcFragment = new BeautyWholeShareFragment();
        startBcFragment.setExParameter(parSer);
        // Each onCreate adds a new fragment instance rather than replacing an existing one.
        getSupportFragmentManager().beginTransaction().add(R.id.fg_beauty_whole_share_container, startBcFragment).commit();
    }

}
