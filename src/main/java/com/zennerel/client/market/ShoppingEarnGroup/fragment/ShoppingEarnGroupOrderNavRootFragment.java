/*
 * Hosts a two-page order screen, with a group-order page and an experience-area order page held in
 * a pager that cannot be swiped. Two radio buttons at the top pick the page. initView reads
 * optional extra parameters for back-button visibility, the starting page and the button labels.
 * It then builds both children, puts them in the pager through the adapter and binds the pager to
 * the tab layout. Checking a radio button moves the tab layout and records selectedIndex, which
 * reloadData later uses to choose which child to refresh.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.utils.Text.TextTool;

import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ShoppingEarnGroupOrderNavRootFragment extends BaseRootFragment{


    @BindView(R.id.img_shopping_earn_group_order_nav_root_back)
    public ImageView imgShoppingEarnGroupOrderNavRootBack;
    @BindView(R.id.rl_shopping_earn_group_order_nav_root_bar)
    public RelativeLayout rlShoppingEarnGroupOrderNavRootBar;
    @BindView(R.id.stl_shopping_earn_group_order_nav_root_title_bar)
    public SlidingTabLayout stlShoppingEarnGroupOrderNavRootTitleBar;
    @BindView(R.id.svp_shopping_earn_group_order_nav_root_child_content)
    public SViewPager svpShoppingEarnGroupOrderNavRootChildContent;
    @BindView(R.id.rb_shopping_earn_group_order_nav_root_content)
    public RadioGroup rbShoppingEarnGroupOrderNavRootContent;
    @BindView(R.id.rb_shopping_earn_group_order_nav_root_1)
    public RadioButton rbShoppingEarnGroupOrderNavRoot1;
    @BindView(R.id.rb_shopping_earn_group_order_nav_root_2)
    public RadioButton rbShoppingEarnGroupOrderNavRoot2;




    /**
     * 子栏目标题
     */
    public ArrayList<String> dhildTitles = new ArrayList<>();

    /**
     * 子Fragment
     */
    public ArrayList<Fragment> childFragments = new ArrayList<>();

    /**
     * Built once in initView over childFragments; the pager reads its pages through it.
     */
    public BaseRootChildFragmentAdapter childFragmentAdapter;

    /**
     * 0 means the group-order page and 1 the experience-area page; it is set from p_selectedIndex
     * at start and by the radio listener afterwards, and reloadData reads it.
     */
    public int selectedIndex=0;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_shopping_earn_group_order_nav_root;
    }

    @Override
    public void initView() {

        // ------ 状态栏 start ------
        MddStatusBarUtils.setStatusBarDarkMode(true, getActivity());
        MddStatusBarUtils.setPaddingForStatusBar(getActivity(), rlShoppingEarnGroupOrderNavRootBar, 0);
        // ------ end ------


        //标题栏显示状态
        try {
            // Only the exact string "1" shows the back button; a null from the lookup makes equals
            // throw, and that or a non-String value lands in the catch, which hides the button.
            String isShowBack = (String) getExtraParameterForKey("isShowBack");
            if(isShowBack.equals("1")){
                imgShoppingEarnGroupOrderNavRootBack.setVisibility(View.VISIBLE);
            }else{
                imgShoppingEarnGroupOrderNavRootBack.setVisibility(View.GONE);
            }
        }catch (Exception e){
            imgShoppingEarnGroupOrderNavRootBack.setVisibility(View.GONE);
        }

        //默认显示tab
        try {
            // Accepts the starting page as a numeric string or as a boxed int, e.g. "1" parses to
            // 1; if parsing or the cast fails, selectedIndex stays 0 and the radio updates below
            // are skipped.
            if(getExtraParameterForKey("p_selectedIndex") instanceof String)
                selectedIndex=Integer.parseInt((String) getExtraParameterForKey("p_selectedIndex"));
            else
            selectedIndex=(int)getExtraParameterForKey("p_selectedIndex");
            // These calls run before the change listener is registered, so they do not move the
            // tab layout; the starting tab is applied directly after binding. Any value other than
            // 1 takes the else branch and marks the first button.
            if(selectedIndex==1) {
                rbShoppingEarnGroupOrderNavRoot2.setChecked(true);
                rbShoppingEarnGroupOrderNavRoot1.setSelected(false);
            }else {
                rbShoppingEarnGroupOrderNavRoot2.setChecked(false);
                rbShoppingEarnGroupOrderNavRoot1.setSelected(true);
            }
        }catch (Exception e)
        {
        }

        //设置标题
        try {
            // A missing or empty label keeps the button's layout text; a non-String value throws
            // on the cast and is ignored.
            String f_leftTitle =(String) getExtraParameterForKey("p_leftTitle");
            if(!TextTool.isEmpty(f_leftTitle))
                rbShoppingEarnGroupOrderNavRoot1.setText(f_leftTitle);
        }catch (Exception e)
        {

        }
        try {
            String f_rightTitle =(String) getExtraParameterForKey("p_rightTitle");
            if(!TextTool.isEmpty(f_rightTitle))
                rbShoppingEarnGroupOrderNavRoot2.setText(f_rightTitle);
        }catch (Exception e)
        {

        }

        // 添加选项卡标签数据(同时添加SViewPager的数据)
        // 拼团订单
        dhildTitles.add("拼团订单");
        // List order fixes page order: index 0 must stay this group-order root and index 1 the
        // experience root, because reloadData casts by index.
        BaseRootFragment f1 = new ShoppingEarnGroupOrderRootFragment();
        LinkedHashMap<String, Object> bundle1 = new LinkedHashMap<>();
        // The order root copies its whole parameter map into each of its own children, so
        // p_orderType reaches them too.
        bundle1.put("p_orderType","0");
        f1.setExParameter(bundle1);
        childFragments.add(f1);

        dhildTitles.add("体验区订单");
        BaseRootFragment f2 = new ShoppingEarnGroupOrderExRootFragment();
        LinkedHashMap<String, Object> bundle2 = new LinkedHashMap<>();
        bundle2.put("p_orderType","1");
        f2.setExParameter(bundle2);
        childFragments.add(f2);


        // 添加选项卡标签容器
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getChildFragmentManager(), childFragments);

        // 启用SViewPager的缓存功能, 并设置缓存的Fragment个数
        svpShoppingEarnGroupOrderNavRootChildContent.setOffscreenPageLimit(childFragments.size());

        // 不支持容器滑动
        svpShoppingEarnGroupOrderNavRootChildContent.setCanScroll(false);

        // 设置ViewPager适配器
        svpShoppingEarnGroupOrderNavRootChildContent.setAdapter(childFragmentAdapter);

        /*-----为 SlidingTabLayout 添加绑定关系----*/
        // 设置标签Titles, 超过5个标签时不平分宽度
        boolean isVisible = true;
        // With the two titles added here the count is 2, so the tabs share the width equally.
        if(this.dhildTitles.size()>5){
            isVisible = false;
        }
        stlShoppingEarnGroupOrderNavRootTitleBar.setTabSpaceEqual(isVisible);
        // Titles are copied in list order so tab i labels page i; the adapter is already set, and
        // the tab layout is bound to the pager before the starting tab is applied.
        String[] tabsTitles = new String[this.dhildTitles.size()];
        for (int i = 0; i < this.dhildTitles.size(); i++) {
            tabsTitles[i] = this.dhildTitles.get(i);
        }
        // 设置标签容器
        stlShoppingEarnGroupOrderNavRootTitleBar.setViewPager(svpShoppingEarnGroupOrderNavRootChildContent, tabsTitles);
        // 设置默认标签
        stlShoppingEarnGroupOrderNavRootTitleBar.setCurrentTab(selectedIndex);

        // Any checked id other than the second button maps to index 0; selectedIndex changes only
        // if setCurrentTab does not throw.
        rbShoppingEarnGroupOrderNavRootContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index = 0;
                if(R.id.rb_shopping_earn_group_order_nav_root_2 == checkedId){
                    index = 1;
                }
                try {
                    stlShoppingEarnGroupOrderNavRootTitleBar.setCurrentTab(index);
                    selectedIndex=index;
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.img_shopping_earn_group_order_nav_root_back})
    public void onClick(View view){
        // Finishes the host activity; if the fragment is detached, getActivity returns null and
        // the resulting exception is swallowed.
        int viewId = view.getId();
        if(viewId == R.id.img_shopping_earn_group_order_nav_root_back){
            try {
                getActivity().finish();
            }catch (Exception e)
            {}
        }
    }

    /**
     * Refreshes only the visible child, casting it to the type built at that index in initView; a
     * failed cast or an index outside 0 and 1 does nothing.
     */
    public void reloadData() {
        try {
            if(selectedIndex==0)
                ((ShoppingEarnGroupOrderRootFragment) childFragments.get(selectedIndex)).reLoadData();
            else if(selectedIndex==1)
                ((ShoppingEarnGroupOrderExRootFragment) childFragments.get(selectedIndex)).reLoadData();
        }catch (Exception e){

        }
    }

}
