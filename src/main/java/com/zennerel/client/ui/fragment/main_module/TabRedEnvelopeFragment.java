/*
 * Shows the red-envelope tab: a header with a total amount and a check-in row, above a
 * non-swipeable two-page pager picked by a radio group. onCreateView reads the back flag and start
 * tab from the arguments. Then initViewAndData builds the pager and requests header data, which
 * bingDataToView renders. Check-in sends a claim request whose result opens a dialog, and that
 * dialog's OK button re-requests the header. Pull-to-refresh reloads the header and forwards to
 * the visible page, and initViewAndData also reruns after login and on a one-time main event.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.InitMainEvent;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeInfoResp;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeQueueResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.LuckyCountActivity;
import com.zennerel.client.ui.activity.QueueAccelerationActivity;
import com.zennerel.client.ui.activity.QueueRedEnvelopeDetailActivity;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.base.BasicFragment;
import com.zennerel.client.ui.fragment.RedEnvelopeBeginQueueFragment;
import com.zennerel.client.ui.fragment.RedEnvelopeQueueSuccessFragment;
import com.zennerel.client.ui.listener.ILoginListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.CommonUtil;
import core.base.views.dialog.BaseDialog;
import core.base.views.dialog.BaseDialogFragment;
import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class TabRedEnvelopeFragment extends BasicFragment implements ILoginListener, OnRefreshListener {
    public static final String EXTRA_BACK = "extra_back";
    public static final String EXTRA_TAB_INDEX = "extra_tab_index";
    /**
     * Radio ids in pager order: the button at index i selects pager page i, matching the order
     * fragments are added in initViewAndData.
     */
    public static final int[] sRadioIds = {
            R.id.rb_wait_in_line,
            R.id.rb_queue_success
    };
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rb_wait_in_line)
    public RadioButton rbWaitInLine;
    @BindView(R.id.rb_queue_success)
    public RadioButton rbQueueSuccess;
    @BindView(R.id.rg_redenvelope_menu)
    public RadioGroup radioGroup;
    @BindView(R.id.view_pager)
    public SViewPager viewPager;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.linear_redenvelope_check_in)
    public LinearLayout redEnvelopeCheckInLinear;
    @BindView(R.id.tv_redenvelope_amount)
    public TextView tvRedenvelopeTotalAmount;
    @BindView(R.id.tv_redenvelope_check_in)
    public TextView tvRedenvelopeCheckIn;
    /**
     * Rebuilt on each initViewAndData call. onRefresh reads its fragmentList to reach the page on
     * screen.
     */
    public SmartPagerAdapter smartPagerAdapter;
    /**
     * Set in onAttach only when the host implements the interface. If it stays null, the back
     * button does nothing.
     */
    public onCloseActivityListener onCloseActivityListener;
    /**
     * 0 selects the first page and any other value the second, e.g. an index of 5 still opens page
     * 1.
     */
    public int checkedTabIndex = 0;
    /**
     * Taken from the latest header response and opened in a web page when the title description is
     * tapped. Empty or null means that tap does nothing.
     */
    public String pageDesc;
    /**
     * Host context captured in onAttach, used for toasts, activity starts and network checks.
     */
    public Context mContext;

    /**
     * Fills the header from a queue response in one of three states. If collection is open and not
     * yet done, the row gets a trailing arrow and is clickable. If it is already collected, or if
     * collection is closed, the arrow is removed and the row disabled, each with its own label.
     */
    private void bingDataToView(RedEnvelopeQueueResp resp) {
        String totalMoney = resp.getTotalMoney();
        pageDesc = resp.getPageDesc();
        // A missing or empty total is shown as 0 rather than blank.
        if (TextUtils.isEmpty(totalMoney)) {
            totalMoney = "0";
        }

        tvRedenvelopeTotalAmount.setText(totalMoney);

        if (resp.isRedEnvelopeCollection()) {
            if (resp.isAlreadyCollection()) {
                tvRedenvelopeCheckIn.setCompoundDrawables(null, null, null, null);
                tvRedenvelopeCheckIn.setText("今天已领取");
                redEnvelopeCheckInLinear.setClickable(false);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.btn_icon_red_arrow);
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size first. Without this the arrow would have empty bounds and
                // not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvRedenvelopeCheckIn.setCompoundDrawables(null, null, drawable, null);
                redEnvelopeCheckInLinear.setClickable(true);
                tvRedenvelopeCheckIn.setText("签到领红包");
            }
        } else {
            tvRedenvelopeCheckIn.setCompoundDrawables(null, null, null, null);
            tvRedenvelopeCheckIn.setText("暂无红包可领");
            redEnvelopeCheckInLinear.setClickable(false);
        }
    }

    /**
     * Maps a checked radio id to its index in sRadioIds. An id not in the array falls back to 0,
     * and the whole array is scanned, so a repeated id would give its last index.
     */
    private int getPosByClazz(int clazz) {
        int result = 0;
        for (int i = 0; i < sRadioIds.length; i++) {
            if (sRadioIds[i] == clazz) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Runs on first view creation, after login and on the type-4 main event. Each run creates new
     * child fragments and a new adapter and sets the listeners again.
     */
    private void initViewAndData() {
        refreshLayout.setOnRefreshListener(this);

        MaterialHeader materialHeader = new MaterialHeader(this.getContext());
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this.getApplicationContext(), R.color.c_ff3846));
        materialHeader.setShowBezierWave(false);
        refreshLayout.setRefreshHeader(materialHeader);

        // Swiping is turned off, so pages change only through the radio group.
        viewPager.setCanScroll(false);
        viewPager.setOffscreenPageLimit(0);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(RedEnvelopeBeginQueueFragment.newInstance());
        fragmentList.add(RedEnvelopeQueueSuccessFragment.newInstance());
        smartPagerAdapter = new SmartPagerAdapter(fragmentList);
        viewPager.setAdapter(smartPagerAdapter);

        // Registered before the initial check below, so that check also moves the pager. The
        // explicit setCurrentItem after it keeps the page right even when the id was already
        // checked and no change event fires.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int clazz) {
                try {
                    int position = getPosByClazz(clazz);
                    viewPager.setCurrentItem(position);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        });

        if (checkedTabIndex == 0) {
            radioGroup.check(sRadioIds[0]);
            viewPager.setCurrentItem(0);
        } else {
            radioGroup.check(sRadioIds[1]);
            viewPager.setCurrentItem(1);
        }

        // Header data is always requested with an empty order id and queue id 1. onRefresh and the
        // dialog button use the same values.
        sendRedEnvelopeInfoReq("", 1);
    }

    /**
     * The flag and index go into the arguments and are read back in onCreateView, so they survive
     * the fragment being recreated.
     */
    public static TabRedEnvelopeFragment newInstance(boolean isBack, int tabIndex) {
        TabRedEnvelopeFragment fragment = new TabRedEnvelopeFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_BACK, isBack);
        args.putInt(EXTRA_TAB_INDEX, tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the claim request and handles the result on the main thread. Success opens the amount
     * dialog; a timeout or error only shows its message.
     */
    private void sendReceiveRedEnvelopeReq() {
        HttpUtil.receiveRedEnvelope().observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<RedEnvelopeInfoResp>>() {
            @Override
            public void onConnectionTimeout(String errorMsg) {
                super.onConnectionTimeout(errorMsg);
                showToast(errorMsg);
            }

            @Override
            public void onError(int code, String msg, String devMsg) {
                super.onError(code, msg, devMsg);
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<RedEnvelopeInfoResp> entity) {
                // A null payload or a failure while building the dialog is printed and dropped, so
                // no dialog appears.
                try {
                    RedEnvelopeInfoResp resp = entity.getData();
                    showRedEnvelopeDialog(resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests header data with the given ids and passes the result to bingDataToView on the main
     * thread. Failures only show a toast.
     */
    private void sendRedEnvelopeInfoReq(String order_id, int queue_id) {
        HttpUtil.fetchRedEnvelopeQueueInfo(order_id, queue_id).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<RedEnvelopeQueueResp>>() {
            @Override
            public void onConnectionTimeout(String errorMsg) {
                super.onConnectionTimeout(errorMsg);
                showToast(errorMsg);
            }

            @Override
            public void onError(int code, String msg, String devMsg) {
                super.onError(code, msg, devMsg);
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<RedEnvelopeQueueResp> entity) {
                try {
                    RedEnvelopeQueueResp resp = entity.getData();
                    bingDataToView(resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a non-cancelable dialog with the claimed amount, using 0 when it is empty. Its OK
     * button is the way out: it re-requests the header, so the check-in row reflects the new
     * server state, and then dismisses.
     */
    private void showRedEnvelopeDialog(RedEnvelopeInfoResp resp) {
        String amount = resp.getMoney();

        if (TextUtils.isEmpty(amount)) {
            amount = "0";
        }

        new BaseDialogFragment.Builder<>(getActivity())
                .setContentView(R.layout.dialog_custom)
                .setAnimStyle(BaseDialog.AnimStyle.SCALE)
                .setCancelable(false)
                .setText(R.id.tv_red_package_amount, amount)
                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<ImageView>() {
                    @Override
                    public void onClick(Dialog dialog, ImageView imageView) {
                        sendRedEnvelopeInfoReq("", 1);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Empty or null messages are skipped, so errors without text stay silent.
     */
    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(mContext, msg);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof onCloseActivityListener) {
            onCloseActivityListener = (onCloseActivityListener) context;
        }
    }

    /**
     * Three actions first pass CommonUtil.isClickValid and return early when it rejects the click.
     * Detail and check-in also need an available network and return silently without one.
     */
    @OnClick({
            R.id.linear_redenvelope_check_in,
            R.id.tv_redenvelope_detail,
            R.id.tv_title_desc,
            R.id.ib_redenvelope_withdraw,
            R.id.iv_back,
            R.id.tv_queue_acceleration
    })
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (onCloseActivityListener != null) {
                    onCloseActivityListener.onClose();
                }
                break;
            case R.id.tv_title_desc:
                if (!TextUtils.isEmpty(pageDesc)) {
                    NoTitleWebAty.start(mContext, pageDesc, true);
                }
                break;
            case R.id.tv_queue_acceleration:
                QueueAccelerationActivity.start(mContext);
                break;
            case R.id.ib_redenvelope_withdraw:
                if (!CommonUtil.isClickValid()) return;
                LuckyCountActivity.start(mContext, 12);
                break;
            case R.id.tv_redenvelope_detail:
                if (!CommonUtil.isClickValid()) return;
                if(!NetWorkUtil.isNetworkAvailable(mContext)) return;
                QueueRedEnvelopeDetailActivity.start(mContext);
                break;
            case R.id.linear_redenvelope_check_in:
                if (!CommonUtil.isClickValid()) return;
                if(!NetWorkUtil.isNetworkAvailable(mContext)) return;
                sendReceiveRedEnvelopeReq();
                break;
            default:
                break;
        }
    }

    /**
     * setContentView comes first because the bound views are read after it. With no arguments the
     * status bar is shown and the back button keeps its layout visibility.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_tab_redenvelope);

        Bundle args = getArguments();
        if (args != null) {
            boolean isExtraBack = args.getBoolean(EXTRA_BACK);
            checkedTabIndex = args.getInt(EXTRA_TAB_INDEX);
            MDDLogUtil.v("index", checkedTabIndex);
            // With a back button the status bar view is hidden. Otherwise it is shown and grown by
            // the status bar height.
            if (isExtraBack) {
                ivBack.setVisibility(View.VISIBLE);
                statusBar.setVisibility(View.GONE);
            } else {
                ivBack.setVisibility(View.GONE);
                statusBar.setVisibility(View.VISIBLE);
                MddStatusBarUtils.increaseHeightByStatusBar(mContext, statusBar);
            }
        } else {
            statusBar.setVisibility(View.VISIBLE);
            MddStatusBarUtils.increaseHeightByStatusBar(mContext, statusBar);
        }

        // Registered before the first data load and unregistered in onDestroy.
        EventClient.registerSafely(this);
        initViewAndData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InitMainEvent even) {
        // The flag lives on the application object, so the type-4 event reloads this page only the
        // first time across all instances. Other event types are ignored.
        boolean isLoadFourData = ((MddApp) getActivity().getApplication()).isLoadFourData();
        int type = even.getType();
        MDDLogUtil.v("消费奖励---onEventMainThread", "type=" + type + ",isLoadFourData=" + isLoadFourData);
        if (type == 4) {
            if (!isLoadFourData) {//只网络加载一次
                ((MddApp) getActivity().getApplication()).setLoadFourData(true);
                initViewAndData();
            }
        }
    }

    /**
     * Reruns initViewAndData after a login so the header and pages load again.
     */
    @Override
    public void onLoginSuccess(String alert) {
        MDDLogUtil.v("onLoginSuccess----TabRedEnvelope", "Login" + LoginController.isLogin());
        initViewAndData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        sendRedEnvelopeInfoReq("", 1);

        if (smartPagerAdapter != null && viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            MDDLogUtil.v("onRefresh-currentItem", currentItem);
            Fragment fragment = smartPagerAdapter.fragmentList.get(currentItem);
            if (fragment instanceof RedEnvelopeBeginQueueFragment) {
                ((RedEnvelopeBeginQueueFragment) fragment).onRefresh(refreshLayout);
            } else if (fragment instanceof RedEnvelopeQueueSuccessFragment) {
                ((RedEnvelopeQueueSuccessFragment) fragment).onRefresh(refreshLayout);
            }
        }
    }

    public interface onCloseActivityListener {
        void onClose();
    }

    /**
     * Serves a fixed page list through the child fragment manager, so the pages belong to this
     * fragment rather than to the activity.
     */
    public class SmartPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragmentList;

        public SmartPagerAdapter(List<Fragment> fragmentList) {
            super(getChildFragmentManager());
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * The pager may return a fragment the manager already holds instead of the one from
         * getItem. Writing it back into fragmentList makes onRefresh reach the instance that is
         * actually attached.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }
    }
}
