/*
 * Shows an industry screen. start() puts the industry type, and optionally a display name, into
 * the intent. initViews reads them back along with the "whtype" extra, sets the layout with the
 * name as title and builds a TabDoubleFlowerFragment from the type and whtype. The fragment is
 * created in initViews but only attached in loadData, so loadData depends on initViews having run
 * first. When the user picks a filter in the fragment, its callback replaces the title bar text
 * with that filter's title.
 */
package com.zennerel.client.ui.activity.fanbeihua_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment;
import com.zennerel.client.view.titleBar.TitleBar;

/**
 * 百业通
 */
public class BaiYeTongActivity extends TitleBarAty {

    public static final String EXTRA_INDUSTRY_TYPE = "extra_industry_type";
    public static final String EXTRA_INDUSTRY_NAME = "extra_industry_name";
    public static final String EXTRA_WHTYPE = "whtype";

    /**
     * Values meant for EXTRA_INDUSTRY_TYPE, stored as strings. No method in this class reads them.
     */
    public static final String TYPE_CYMS = "1";
    public static final String TYPE_GSSP = "2";
    public static final String TYPE_INDEX_THREE = "3";
    public static final String TYPE_QZLY = "4";
    public static final String TYPE_LRJK = "5";
    public static final String TYPE_MFWC = "6";
    public static final String TYPE_MORE = "10";
    public static final String TYPE_FJBY = "11";

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    public String industryType;
    public String industryName;
    public String whtype;
    public TabDoubleFlowerFragment baiYeCommonFragment;
    public TitleBar titleBar;

    /**
     * Sets the activity_life_show layout with name as the title bar text. The one-argument start()
     * leaves name null.
     */
    private void initTitleName(String type, String name) {
        int titleLayoutId = R.layout.activity_life_show;
        setContentView(titleLayoutId, name);
    }

    /**
     * Puts only the type, so EXTRA_INDUSTRY_NAME is absent and the title is null.
     */
    public static void start(Context activity, String itemType) {
        Intent intent = new Intent(activity, BaiYeTongActivity.class);
        intent.putExtra(EXTRA_INDUSTRY_TYPE, itemType);
        activity.startActivity(intent);
    }

    public static void start(Context context, String itemType, String itemName) {
        Intent intent = new Intent(context, BaiYeTongActivity.class);
        intent.putExtra(EXTRA_INDUSTRY_TYPE, itemType);
        intent.putExtra(EXTRA_INDUSTRY_NAME, itemName);
        context.startActivity(intent);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        industryType = intent.getStringExtra(EXTRA_INDUSTRY_TYPE);
        industryName = intent.getStringExtra(EXTRA_INDUSTRY_NAME);
        // Neither start() overload sets "whtype", so whtype is null unless the intent was built
        // some other way.
        whtype = intent.getStringExtra(EXTRA_WHTYPE);
        initTitleName(industryType, industryName);
        baiYeCommonFragment = TabDoubleFlowerFragment.newInstance(industryType, whtype);
        baiYeCommonFragment.setChooseFilterListener(new TabDoubleFlowerFragment.onChooseFilterListener() {
            @Override
            public void onChooseFilter(String title) {
                // The title bar is looked up when the callback fires and is null-checked before
                // its title is set.
                titleBar = getTitleBar();
                if (titleBar != null) {
                    titleBar.setTitle(title);
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Attaching happens here rather than in initViews. ll_container lives in the layout set by
        // initTitleName, which initViews runs first.
        addFragment(R.id.ll_container, baiYeCommonFragment);
    }
}
