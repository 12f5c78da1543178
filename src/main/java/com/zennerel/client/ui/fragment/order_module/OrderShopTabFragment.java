package com.zennerel.client.ui.fragment.order_module;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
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

public class OrderShopTabFragment extends BasicFragment implements OnTabSelectListener {
    @BindView(R.id.order_service_Tab)
    public SlidingTabLayout mTab;
    @BindView(R.id.vp)
    public ViewPager        vp;


    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public String[] mTitles = {"全部", "待支付", "待收货", "已完成"};

    public MyPagerAdapter mAdapter;

    public static OrderShopTabFragment newInstance() {
        Bundle args = new Bundle();
        OrderShopTabFragment fragment = new OrderShopTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_order_service);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        for (String title : mTitles) {
            mTabEntities.add(new tab(title));
        }
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp.setAdapter(mAdapter);
        mTab.setViewPager(vp, mTitles);
        mTab.setOnTabSelectListener(this);
        mTab.setCurrentTab(0);
        TextView titleView = mTab.getTitleView(0);
        titleView.getPaint().setFakeBoldText(true);
        sendOrderMessageRequest();

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MDDLogUtil.v("onPageSelected-position",position);
                sendOrderMessageRequest();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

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

            int index;

            switch (position) {
                default:
                case 0:
                    index = 0;
                    break;
                case 1:
                    index = 2;
                    break;
                case 2:
                    index = 3;
                    break;
                case 3:
                    index = 4;
                    break;
            }
            return OrderShopListFragment.newInstance(index);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


    /**
     * 订单消息
     */

    private void sendOrderMessageRequest() {
        HttpUtil.fetchShopMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<MessageResp>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<MessageResp>> baseEntity) {
                        try {
                            List<MessageResp> list = baseEntity.getData();
                            for (int i = 0; i < list.size(); i++) {
                                MessageResp resp = list.get(i);

                                MDDLogUtil.v("status",resp.status);
                                MDDLogUtil.v("dot",resp.dot);
                                changeDotColor(i+1, resp.isShopRead());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void changeDotColor(int position, boolean isRead) {
        MsgView msgView = mTab.getMsgView(position);
        if (position == 0) {
            return;
        }
        mTab.showDot(position);
        if (position == 4) {
            mTab.setMsgMargin(position, ABAppUtil.dip2px(mContext, 65.0F), 0.0F);
        } else {
            mTab.setMsgMargin(position, ABAppUtil.dip2px(mContext, 50.0F), 0.0F);
        }
        if (isRead) {
            msgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_transparent));
        } else {
            msgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_f04877));
        }
    }

}
