package com.zennerel.client.ui.fragment.order_module;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.AppController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.MineEvent;
import com.zennerel.client.model.net.MessageResp;
import com.zennerel.client.model.tab;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.BasicFragment;

import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Hosts the five order-list tabs in a ViewPager. mTitles, addFragment and getCurrentSelectTitle
 * must all use the same tab order.
 */
public class OrderServiceFragment extends BasicFragment implements OnTabSelectListener {
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The titles set the tab count (getCount) and their order. Each index must line up with the
     * fragment added at the same index in addFragment.
     */
    public String[] mTitles = {
            "全部",
            "待支付",
            "待服务",
            "待评论",
            "退款"
    };
    public List<Fragment> orderFragmentList = new ArrayList<>();

    @BindView(R.id.order_service_Tab)
    public SlidingTabLayout mTab;
    @BindView(R.id.vp)
    public ViewPager viewPager;
    public Context mContext;
    public static final String EXTRA_CURRENT_INDEX = "extra_checked_index";
    public int checkedIndex;

    public static OrderServiceFragment newInstance(int checkIndex) {
        OrderServiceFragment mFragment = new OrderServiceFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt(EXTRA_CURRENT_INDEX, checkIndex);
        mFragment.setArguments(mBundle);
        return mFragment;
    }
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_order_service);
        mContext = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Defaults to tab 0 when the argument is absent. The value is not range-checked
            // against the five tabs.
            checkedIndex = arguments.getInt(EXTRA_CURRENT_INDEX, 0);
            MDDLogUtil.v("checkedIndex",checkedIndex);
        }
        initTabLayoutAndViewPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 初始化 tab 和视图
     */
    private void initTabLayoutAndViewPager() {
        // Fragments must be in the list before the adapter is set, because getItem reads it
        // directly.
        addFragment(orderFragmentList);
        for (String mTitle : mTitles) {
            mTabEntities.add(new tab(mTitle));
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        mTab.setViewPager(viewPager, mTitles);

        mTab.setOnTabSelectListener(this);
        // Tab and pager are both moved to checkedIndex, and its title is bold; onPageSelected
        // moves the bold title with the selection.
        mTab.setCurrentTab(checkedIndex);
        mTab.getTitleView(checkedIndex).getPaint().setFakeBoldText(true);

        viewPager.setCurrentItem(checkedIndex);
        sendOrderMessageRequest();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int j = 0; j < mTitles.length; j++) {
                    mTab.getTitleView(j).getPaint().setFakeBoldText(j == position);
                    mTab.getTitleView(j).invalidate();
                }

                // Every page change posts MineEvent(100) and fetches the message dots again.
                EventClient.postEvent(new MineEvent(100));
                sendOrderMessageRequest();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 添加fragment集合
     *
     * @param fragmentList
     */
    private void addFragment(List<Fragment> fragmentList) {
        fragmentList.add(OrderAllOnlineReservationFragment.newInstance());//全部
        fragmentList.add(OrderPayOnlineReservationFragment.newInstance());//待支付
        fragmentList.add(OrderServiceOnlineReservationFragment.newInstance());// 待服务
        fragmentList.add(OrderCommentOnlineReservationFragment.newInstance());//待评论
        fragmentList.add(OrderRefundOnlineReservationFragment.newInstance());//退款
    }


    /**
     * Returns the prebuilt instances from orderFragmentList rather than creating new ones.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return orderFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    @Override
    public void onTabSelect(int position) {
        MDDLogUtil.v("onTabSelect", position);
        AppController.setOrderTitleType(getCurrentSelectTitle(position));

    }
    /**
     * Maps tab position to the order type code. For example, 1 → 2 (待支付), 2 → 1 (待服务), 4 → 8 (退款,
     * the code the refund tab requests). Unknown positions fall back to 100.
     */
    private int getCurrentSelectTitle(int position){
        int currentPosition = 100;
        switch (position) {
            case 0:
                currentPosition = 100;//全部
                break;
            case 1:
                currentPosition = 2;//待支付
                break;
            case 2:
                currentPosition = 1;// 待服务
                break;
            case 3:
                currentPosition = 101;//待评论
                break;
            case 4:
                currentPosition = 8;//退款
                break;
            default:
                break;
        }
        return currentPosition;
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Tab 0 never gets a dot. The dot is shown on tabIndex, but ignoreType picks which tab's
     * MsgView gets colored. Any unmatched type colors tab 4. Tab 4's dot sits at 65 dp, the others
     * at 50 dp.
     */
    private void changeDotColor(int tabIndex, int ignoreType, boolean isRead) {
        if (tabIndex != 0) {
            mTab.showDot(tabIndex);
            if (ignoreType == 1) {//待服务
                showDot(isRead, 2);
            } else if (ignoreType == 2) { //待支付
                showDot(isRead, 1);
            } else if (ignoreType == 101) { //待评论
                showDot(isRead, 3);
            } else {
                showDot(isRead, 4);// 退款
            }
            if (tabIndex == 4) { // 设置外边距
                mTab.setMsgMargin(tabIndex, ABAppUtil.dpToPx(mContext, 65), 0);
            } else {
                mTab.setMsgMargin(tabIndex, ABAppUtil.dpToPx(mContext, 50), 0);
            }
        }
    }

    /**
     * 设置消息显示背景颜色
     *
     * @param isRead   是否已读标识
     * @param position 消息视图所在 tab 的位置
     */
    private void showDot(boolean isRead, int position) {
        // The dot stays shown either way; a read message only makes it transparent.
        MsgView msgView = mTab.getMsgView(position);
        if (isRead) {
            msgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_transparent));
        } else {
            msgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_f04877));
        }
    }

    /**
     * 请求订单消息
     */
    private void sendOrderMessageRequest() {
        HttpUtil.fetchOrderMessages().observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<List<MessageResp>>>() {
            @Override
            public void onSuccess(BaseEntity<List<MessageResp>> messageResps) {
                try {
                    List<MessageResp> messageData = messageResps.getData();
                    // Message i drives tab i + 1, so the first message goes to tab 1. A null list
                    // or a bad entry throws and is swallowed.
                    for (int i = 0; i < messageData.size(); i++) {
                        MessageResp messageResp = messageData.get(i);
                        int ignoreType = messageResp.code;
                        boolean isRead = messageResp.isRead();
                        changeDotColor(i + 1, ignoreType, isRead);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
