/*
 * Opens a screen that hides the base title bar in favour of its own navigation bar placed under
 * the status bar. It then hosts one BeautyWholeFragment in a container. All of the activity's
 * intent extras, plus m_type set to "1", are passed to that fragment. The back area closes the
 * activity.
 */
package com.zennerel.client.mine.beautyWhole;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.beautyWhole.fragment.BeautyWholeFragment;

import core.base.views.statusbar.MddStatusBarUtils;

import java.util.LinkedHashMap;

public class BeautyWholeActivity extends BaseRootActivity {

    @BindView(R.id.fg_beauty_whole_container)
    public FrameLayout fgBeautyWholeContainer;
    @BindView(R.id.iv_back_nav)
    public ImageView ivBackNav;
    @BindView(R.id.ll_back_left)
    public RelativeLayout llBackLeft;
    @BindView(R.id.tv_bar_title)
    public TextView tvBarTitle;
    @BindView(R.id.ll_beauty_whole_nav_bar)
    public LinearLayout llBeautyWholeNavBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_whole, "美美拼");
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view. Any required view that is missing makes the lookup throw.
        ButterKnife.bind(this);
        getTitleBar().setVisibility(View.GONE);
        MddStatusBarUtils.setStatusBarLightMode(this, false, false);
        // Pads the custom nav bar by the status bar height so its contents sit below the status
        // bar.
        MddStatusBarUtils.setPaddingForStatusBar(this, llBeautyWholeNavBar, 0);
        tvBarTitle.setText("美美拼");
        LinkedHashMap<String, Object> parSer = getAllExtraParameter();
        // put overwrites any m_type that arrived among the extras, so the fragment always sees
        // "1".
        parSer.put("m_type", "1");
        BaseRootFragment startBcFragment = new BeautyWholeFragment();
        startBcFragment.setExParameter(parSer);
        // The fragment is added, not replaced. Each call to onCreate adds a fresh instance to the
        // container.
        getSupportFragmentManager().beginTransaction().add(R.id.fg_beauty_whole_container, startBcFragment).commit();
    }

    @OnClick(R.id.ll_back_left)
    public void onClick(View view) {
        // The id check limits the close action to the back area, even if more ids are later routed
        // here.
        if (view.getId() == R.id.ll_back_left) {
            try {
                finish();
            } catch (Exception ignored) {

            }
        }
    }

}
