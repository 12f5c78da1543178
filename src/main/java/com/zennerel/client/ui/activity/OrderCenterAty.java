/*
 * Hosts three order lists in a pager with one radio button per list, and decides where the back
 * action leads from the flag it was started with. The launch intent's clazz picks the first page
 * shown (0 new retail, 1 shop, anything else the third list), and its index is passed only to the
 * third list. onCreate reads the intent, builds the fragment list, installs the adapter and then
 * selects the page. Radio checks and page selections drive each other through sRadioIds, whose
 * order must match fmList. A repeated start that reaches onNewIntent rebuilds all three fragments
 * under a fresh adapter.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.MineEvent;
import com.zennerel.client.ui.base.InteractionFragment;
import com.zennerel.client.ui.fragment.order_module.HaoliMallOrderFragment;
import com.zennerel.client.ui.fragment.order_module.NewRetailOrderTabFragment;
import com.zennerel.client.ui.fragment.order_module.OrderShopTabFragment;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中心分页
 *
 */
public class OrderCenterAty extends BaseActivity implements InteractionFragment.OnFragmentInteractionListener {

    /**
     * 参数常量定义
     */
    public interface IOrderClazz {
        /**
         * These values double as indexes into sRadioIds and as pager positions, so they must stay
         * equal to the fragment order built in initView.
         */
        int NEW_RETAIL = 0;
        int SHOP = 1;
        int ONLINE = 2;
    }


    /**
     * Entry i is the radio button for page i; getPosByClazz and onPageSelected both rely on that
     * order.
     */
    public static final int[] sRadioIds = {
            R.id.rb_order_new_retail,
            R.id.order_clazz_RBtnShop,
            R.id.order_clazz_RBtnService,
    };
    public static final String EXTRA_ACTIVITY_FLAG = "act_flag";

    /**
     * Only HaoliMallOrderFragment receives one of these, through EXTRA_INDEX.
     */
    public static final int INDEX_ALL     = 0;//全部
    public static final int INDEX_PAY     = 1;//待付款
    public static final int INDEX_SERVICE = 2;//待服务
    public static final int INDEX_COMMENT = 3;//待评价
    public static final int INDEX_REFUND  = 4;//退款售后
    public static final String EXTRA_INDEX    = "checked_index";
    public static final String BUNDLE_CLAZZ = "clazz";
    public static final String EXTRA_DEFAULT_FLAG = "default_flag";
    public int                       checkedIndex;  //选中项
    public Intent                    intent;
    public HaoliMallOrderFragment     mHaoliOrderFragment;
    public List<Fragment>            fmList;
    public int currIndex = 0; //当前页面索引
    /**
     * Grows by one on every pagerOnreplace call so each adapter hands out item ids that no earlier
     * adapter used.
     */
    private int mAdapterGeneration = 0;

    @BindView(R.id.order_clazz_RGroup) public RadioGroup         mRGroup;     //分组点击
    @BindView(R.id.rb_order_new_retail) public RadioButton mRBtnNewRetail;
    @BindView(R.id.order_clazz_RBtnShop) public RadioButton mRBtnShop;
    @BindView(R.id.order_clazz_RBtnService) public RadioButton mRBtnService;
    @BindView(R.id.view_pager) public SViewPager mViewPager;  //分页
    @BindView(R.id.order_list_IvLeft) public ImageView mIvLeft;       //返回键
    public NewRetailOrderTabFragment newRetailOrderTabFragment;
    public OrderShopTabFragment orderShopTabFragment;
    /**
     * tab选择索引值
     */
    public int mClazz = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_order_list);

        // Binding comes first because later steps use the bound pager and radio group; initView
        // needs checkedIndex from initVariables, and checkedFragment needs the adapter set by
        // pagerOnreplace.
        ButterKnife.bind(this);
        initVariables();
        initView();
        pagerOnreplace();
        checkedFragment();

        EventClient.postEvent(new MineEvent(100));
    }

    /**
     * 页面可见性监听
     */
    public ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the radio group in step with the pager; the check fires the group's listener
            // only when the id changes, and that listener's setCurrentItem on the already current
            // page selects nothing new, so the two do not loop.
            mRGroup.check(sRadioIds[position % sRadioIds.length]);
            currIndex = position;
        }

        @Override public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * 页面复用
     */
    private void pagerOnreplace(){
        // The post-increment makes the first adapter start at 0: with three fragments the first
        // adapter uses ids 0 to 2 and the next one 3 to 5. FragmentPagerAdapter tags fragments by
        // item id and reattaches any fragment the manager already holds under that tag, so reused
        // ids would bring back the old instances instead of the new ones in fmList.
        final long idBase = (long) mAdapterGeneration++ * fmList.size();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public long getItemId(int position) {
                return idBase + position;
            }
            @Override
            public int getCount() {
                // Reads fmList at call time; onNewIntent refills this same list before installing
                // a new adapter.
                return fmList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fmList.get(position);
            }
        };

        mViewPager.setAdapter(adapter);
        // Removing first keeps the listener registered once, since this method runs again from
        // onNewIntent.
        mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }
    private void initVariables()
    {
        intent = getIntent();
        // Without a clazz extra the third list is shown, and without an index the third list gets
        // INDEX_ALL.
        mClazz = intent.getIntExtra(BUNDLE_CLAZZ, IOrderClazz.ONLINE);
        checkedIndex = intent.getIntExtra(EXTRA_INDEX, INDEX_ALL);
    }


    /**
     * 初始化控件
     */
    private void initView()
    {
        mViewPager.setCanScroll(false);
        // A limit of 2 on three pages keeps every page attached from any position; from page 0,
        // pages 1 and 2 both stay alive.
        mViewPager.setOffscreenPageLimit(2);

        fmList = new ArrayList<>();

        newRetailOrderTabFragment =  NewRetailOrderTabFragment.newInstance() ;
        orderShopTabFragment =  OrderShopTabFragment.newInstance() ;
        // Only this fragment receives checkedIndex, so initVariables must run before initView.
        mHaoliOrderFragment = HaoliMallOrderFragment.newInstance(checkedIndex);

        fmList.add(newRetailOrderTabFragment);
        fmList.add(orderShopTabFragment);
        fmList.add(mHaoliOrderFragment);

        // The radio listener is registered before checkedFragment runs, so the initial check there
        // also passes through it.
        setListener();
    }

    /**
     * Any clazz other than NEW_RETAIL or SHOP, such as -1 or 7, falls to page 2, so sRadioIds is
     * never indexed out of range.
     */
    private void checkedFragment() {
        if (mClazz == IOrderClazz.NEW_RETAIL) {
            mViewPager.setCurrentItem(0);
            mRGroup.check(sRadioIds[IOrderClazz.NEW_RETAIL]);
        } else if ( IOrderClazz.SHOP == mClazz) {
            mViewPager.setCurrentItem(1);
            mRGroup.check(sRadioIds[IOrderClazz.SHOP]);
        } else {
            mViewPager.setCurrentItem(2);
            mRGroup.check(sRadioIds[IOrderClazz.ONLINE]);
        }
    }

    /**
     * Starts without an activity flag, so backing out of the opened screen goes to MainTabAty
     * rather than finishing.
     */
    public static void start(Context context, int clazz) {
        Intent intent = new Intent(context, OrderCenterAty.class);
        intent.putExtra(BUNDLE_CLAZZ, clazz);
        context.startActivity(intent);
    }

    public static void start(Context context, String actFlag, int clazz) {
        start(context, actFlag, clazz, INDEX_ALL);
    }

    public static void start(Context context, String actFlag, int clazz, int checkedIndex) {
        Intent intent = new Intent(context, OrderCenterAty.class);
        intent.putExtra(EXTRA_ACTIVITY_FLAG, actFlag);
        intent.putExtra(EXTRA_INDEX, checkedIndex);
        intent.putExtra(BUNDLE_CLAZZ, clazz);
        context.startActivity(intent);
    }

    public static void start(Context context, int clazz, boolean clearTop)
    {
        Intent intent = new Intent(context, OrderCenterAty.class);
        intent.putExtra(BUNDLE_CLAZZ, clazz);
        // With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task has the activities above
        // it cleared instead of another copy being stacked on top.
        if (clearTop)
        {
            //清空项目业务页面
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        returnAppHome();
    }
    /**
     * 点击返回->按来源标识回到主页或关闭页面
     */
    private void returnAppHome()
    {
        // Reads the flag from the intent stored in initVariables, not from an intent later
        // delivered to onNewIntent.
        String actFlag = intent.getStringExtra(EXTRA_ACTIVITY_FLAG);
        MDDLogUtil.v("actFlag", actFlag);

        // A null or empty flag sends the user to MainTabAty.
        if (!TextUtils.isEmpty(actFlag))
        {
            int index = -1;
            switch (actFlag)
            {
                case "mine_center":     //个人中心
                    index = 3;
                    break;
                case "ConfirmOrderAty": //确认订单页
                    index = 2;
                    break;
                case "PayOrderAty":     //支付页
                    index = 1;
                    break;
                case "CommonSuccessAty":
                    index = 0;
                    break;
                case "return-from-order-center":    //订单中心
                    index = 4;
                    break;

                default:
                    break;
            }

            // Cases 0 and 1 fall through to 2. "PayOrderAty" maps to 1 and opens MainTabAty
            // without calling finish here, while "mine_center" (3), "return-from-order-center" (4)
            // and unknown flags (-1) only finish this activity.
            switch (index)
            {
                case 0:
                case 1:

                case 2:
                    MainTabAty.toMainTabActivity();
                    break;

                default:
                    finish();
                    break;
            }
        }
        else
        {
            MainTabAty.toMainTabActivity();
        }
    }

    /**
     * 订单类型在同一activity中重复刷新
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            if (fmList != null) {
                // The same list object is reused, so the adapter built by pagerOnreplace reads the
                // fresh fragments through getCount and getItem.
                fmList.clear();
            }
            newRetailOrderTabFragment =  NewRetailOrderTabFragment.newInstance();

            orderShopTabFragment =  OrderShopTabFragment.newInstance() ;
            // checkedIndex still holds the value read in initVariables; this method reads only the
            // clazz extra from the new intent.
            mHaoliOrderFragment = HaoliMallOrderFragment.newInstance(checkedIndex);

            fmList.add(newRetailOrderTabFragment);
            fmList.add(orderShopTabFragment);
            fmList.add(mHaoliOrderFragment);
            // A new adapter generation gives the rebuilt fragments new item ids, so the pager
            // attaches them rather than the ones already in the fragment manager.
            pagerOnreplace();
            mClazz = intent.getIntExtra(BUNDLE_CLAZZ, IOrderClazz.ONLINE);
            MDDLogUtil.e("============================>onNewIntent-mClazz="+mClazz);

            if (mClazz == IOrderClazz.NEW_RETAIL) {
                mViewPager.setCurrentItem(0);
                mRGroup.check(sRadioIds[IOrderClazz.NEW_RETAIL]);
            } else if ( IOrderClazz.SHOP == mClazz) {
                mViewPager.setCurrentItem(1);
                mRGroup.check(sRadioIds[IOrderClazz.SHOP]);
            } else {
                mViewPager.setCurrentItem(2);
                mRGroup.check(sRadioIds[IOrderClazz.ONLINE]);
            }
        } catch (Exception e) {
            // Any exception while rebuilding is printed and swallowed, leaving the pager in
            // whatever state it had reached.
            e.printStackTrace();
        }
    }
    @Override
    public void onFragmentInteraction(Object bundle) {}

    /**
     * 切换分组选项
     */
    private void setListener()
    {
        //分组点击事件
        mRGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    mViewPager.setCurrentItem(getPosByClazz(checkedId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Linear search of sRadioIds. An id not in the array, such as -1 after the group is cleared,
     * yields position 0, and order_clazz_RBtnShop yields 1.
     */
    private int getPosByClazz(int checkedId) {
        int position = 0;
        for (int i = 0; i < sRadioIds.length; i++) {
            if (sRadioIds[i] == checkedId) {
                position = i;
            }
        }
        return position;
    }

    /**
     * The back arrow follows the same path as the system back key.
     */
    @OnClick(R.id.order_list_IvLeft)
    public void onViewClicked() {
        returnAppHome();
    }
}
