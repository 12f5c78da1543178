/*
 * Screen that hosts a PintuanGoodsFragment under its own navigation bar and hides the base title
 * bar. onCreate shows a default bar title and replaces it with the p_titleName extra when one is
 * present. It then passes all of the activity's extras to the fragment before adding the fragment
 * to the container. Tapping the back area finishes the activity.
 */
package com.zennerel.client.market.pintuan;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.pintuan.fragment.PintuanGoodsFragment;
import com.zennerel.client.utils.Text.TextTool;

import core.base.views.statusbar.MddStatusBarUtils;

import java.util.LinkedHashMap;

/**
 * 拼团商品
 */
public class PintuanGoodsActivity extends BaseRootActivity {
    /**
     * These views are set by PintuanGoodsActivity_ViewBinding from the layout and set back to null
     * by its unbind.
     */
    @BindView(R.id.fg_pintuan_goods_container)
    public FrameLayout fgPintuanGoodsContainer;
    @BindView(R.id.tv_shopping_earn_group_sale_bar_title)
    public TextView tvShoppingEarnGroupSaleBarTitle;
    @BindView(R.id.ll_shopping_earn_group_sale_nav_bar)
    public LinearLayout llShoppingEarnGroupSaleNavBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_goods, "美食优鲜");
        getTitleBar().setVisibility(View.GONE);
        MddStatusBarUtils.setStatusBarLightMode(this, false, false);
        MddStatusBarUtils.setPaddingForStatusBar(this, llShoppingEarnGroupSaleNavBar, 0);

        // detaultTitle
        String titleName = "趣拼团";
        // The default title is set first, so the bar still has a title if reading the extra
        // throws, for example when p_titleName holds a value that is not a String.
        tvShoppingEarnGroupSaleBarTitle.setText(titleName);
        try{
            String argTitle = (String) getExtraParameterForKey("p_titleName");
            tvShoppingEarnGroupSaleBarTitle.setText(TextTool.valueOrDefault(argTitle, titleName));
        }catch (Exception ee){

        }

        // fragment init
        LinkedHashMap<String ,Object> extraParmaMap = getAllExtraParameter();

        // fragment
        BaseRootFragment selectedFragment = new PintuanGoodsFragment();
        // The full extras map is passed on unchanged, so every key the caller supplied also
        // reaches the fragment.
        selectedFragment.setExParameter(extraParmaMap);
        getSupportFragmentManager().beginTransaction().add(R.id.fg_pintuan_goods_container, selectedFragment).commit();

    }

    @OnClick({R.id.ll_shopping_earn_group_sale_back})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_shopping_earn_group_sale_back
                ){
            try {
                this.finish();
            } catch (Exception ee) {

            }
        }
    }

}
