/*
 * Shows a screen with its own navigation bar and hosts a ShoppingEarnGroupSaleFragment in a
 * container. onCreate sets the layout, binds the views, and hides the base title bar. It pads the
 * custom bar below the status bar and takes the title from the "p_titleName" extra, keeping a
 * default when that fails. It then hands every launch extra to the fragment before adding it. The
 * back view, wired by the generated binding, closes the activity.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupSaleFragment;
import com.zennerel.client.utils.Text.TextTool;

import core.base.views.statusbar.MddStatusBarUtils;

import java.util.LinkedHashMap;

public class ShoppingEarnGroupSaleActivity extends BaseRootActivity
{
    //x region UI

    @BindView(R.id.fg_shopping_earn_group_sale_container)
    public FrameLayout fgShoppingEarnGroupSaleContainer;

    @BindView(R.id.ll_shopping_earn_group_sale_back)
    public RelativeLayout llShoppingEarnGroupSaleBack;

    @BindView(R.id.tv_shopping_earn_group_sale_bar_title)
    public TextView tvShoppingEarnGroupSaleBarTitle;

    @BindView(R.id.ll_shopping_earn_group_sale_nav_bar)
    public LinearLayout llShoppingEarnGroupSaleNavBar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_earn_group_sale, "趣拼团");
        // Binding must come after setContentView, because the binding looks up its views in the
        // window decor view, and required ids not yet inflated would throw.
        ButterKnife.bind(this);
        // The layout supplies its own navigation bar, so the base title bar is hidden to avoid
        // showing two.
        getTitleBar().setVisibility(View.GONE);

        /* 状态栏设置 */
        MddStatusBarUtils.setStatusBarMode(this, false, false);
        MddStatusBarUtils.setPaddingForStatusBar(this, llShoppingEarnGroupSaleNavBar, 0);

        // The default is set first so the bar still has a title when the lookup below throws, for
        // example when the extra is not a String and the cast fails, since that exception is
        // swallowed.
        tvShoppingEarnGroupSaleBarTitle.setText("趣拼团");
        try
        {
            String title = (String) getExtraParameterForKey("p_titleName");
            tvShoppingEarnGroupSaleBarTitle.setText(TextTool.textOrDefault(title, "趣拼团"));
        } catch (Exception ignored)
        {
        }

        // The fragment gets the whole extras map, so it sees the same launch parameters as this
        // activity.
        LinkedHashMap<String, Object> dicData = getAllExtraParameter();
        BaseRootFragment fg = new ShoppingEarnGroupSaleFragment();
        fg.setExParameter(dicData);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fg_shopping_earn_group_sale_container, fg)
                .commit();
    }

    //x end region

    //x region event method

    @OnClick({R.id.ll_shopping_earn_group_sale_back})
    public void onClick(View view)
    {
        // Only the back view is routed here by the binding, so any other id does nothing.
        int id = view.getId();
        if (id == R.id.ll_shopping_earn_group_sale_back)
        {
            try
            {
                finish();
            } catch (Exception e)
            {
            }

        }
    }

    //x end region
}
