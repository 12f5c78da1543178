/*
 * Shows a paged list of merchant cash-flow entries for a chosen period, with a header that shows
 * the period and a money total. The base fragment drives loading through loadMyData, which
 * requests page mPage for the current type. A result the base fragment treats as a replacement
 * resets the list, reinstalls the header and toggles an empty-data placeholder; any other result
 * is appended. Tapping the header's other-time view opens a period picker, and its result sets
 * type and starts a refresh. A scroll listener tells mListener whether position 0 is the first
 * visible item.
 */
package com.zennerel.client.ui.fragment.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.merchant.MerchantProfitBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.scanmodule.SelectPeriodActivity;
import com.zennerel.client.ui.adapter.merchant.MerchantProfitAdapter;
import com.zennerel.client.ui.base.MddBaseNetFragment;

import core.base.constant.BaseConstant;
import core.base.utils.DensityUtil;
import core.base.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class CashFlowFragment extends MddBaseNetFragment<MerchantProfitAdapter> implements View.OnClickListener {

    // 头部区域布局文件id
    public int headerViewId = R.layout.header_view_cash_flow;
    /**
     * Inflated once in initPlaceHolder and reused as the adapter header on every replacement load;
     * getHeaderView rewrites its texts in place instead of inflating a new one.
     */
    public View headerView;
    /**
     * Empty-data block inside headerView, sized to a share of the screen height; it is visible
     * only after a replacement load returns an empty list.
     */
    public View placeHolder;

    public boolean isNotFirstFetchWithoutHeaderData;
    public static final String TYPE_ALL = "0";
    public static final String TYPE_TODAY = "1";
    public static final String TYPE_SEVEN_DAY = "2";
    public static final String TYPE_THIS_MONTH = "3";
    public static final String TYPE_THIS_SEASON = "4";
    public static final String TYPE_THIS_YEAR = "5";
    /**
     * Period code sent with each page request. It starts as TYPE_TODAY and is replaced by the
     * picker's "time_type" extra; only TYPE_ALL changes how the header title is built.
     */
    public String type = TYPE_TODAY;

    @Override
    public void initVariables() {
        // Must run before any load, because getHeaderView and onSuccess rely on the headerView and
        // placeHolder created here.
        initPlaceHolder();
        rvItem.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("helloScrollTAG", "onScrolled: ---------- " + "dx:" + dx + " dy:" + dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The cast holds because getLayoutManager supplies a LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                Log.d("helloScrollTAG", "onScrolled: ------- firstVisibleItem:" + firstVisibleItem + " lastVisibleItem: " + lastVisibleItem + " visibleItemCount: " + visibleItemCount + " totalItemCount: " + totalItemCount
                );

                    // Passes GONE while position 0 is the first visible item and VISIBLE once it
                    // has scrolled out; the value is recomputed on every scroll event, so small
                    // scrolls near the top can switch it back and forth.
                    if (firstVisibleItem == 0) {
                        mListener.onFragmentInteraction(View.GONE);
                    } else {
                        mListener.onFragmentInteraction(View.VISIBLE);
                    }
            }
        });
    }

    @NonNull
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_cash_flow;
    }

    @Nullable
    @Override
    public View getEmptyView() {
        return null;
    }

    /**
     * 获取统计信息的header区域
     */
    private View getHeaderView(MerchantProfitBean.StoreDataBean storeDataBean) {
        // With TYPE_ALL the title uses a fixed string; for any other type it appends the server's
        // time text from storeDataBean.
        TextView tvStatisticsPeriod = (TextView) headerView.findViewById(R.id.tv_statistics_period);
        String titleSuffix = getResources().getString(R.string.txt_data_statistics);
        if (TextUtils.equals(type, TYPE_ALL)) {
            tvStatisticsPeriod.setText(titleSuffix + getResources().getString(R.string.txt_all));
        } else {
            tvStatisticsPeriod.setText(titleSuffix + storeDataBean.getTimeStr());
        }

        TextView tvTotalConunt = (TextView) headerView.findViewById(R.id.tv_total_count);
        double total = StringUtil.parseDouble(storeDataBean.getIncome());
        // Only zero is padded to "0.00". Other values keep the double's decimal digits without an
        // exponent, so 12.5 shows as "12.5" and 3 as "3.0", not as two decimals.
        String strTotal = total == 0 ? "0.00" : BigDecimal.valueOf(total).toPlainString();

        tvTotalConunt.setText(getResources().getString(R.string.symbol_money) + strTotal);
        // The other-time view is shown and wired to onClick on every header refresh; tapping it
        // opens the period picker.
        View vOtherTime = headerView.findViewById(R.id.tv_other_time);
        vOtherTime.setVisibility(View.VISIBLE);
        vOtherTime.setOnClickListener(this);
        return headerView;
    }

    /**
     * 初始化占位图
     */
    private void initPlaceHolder() {
        // Inflated against the RecyclerView's parent so it gets matching layout params, but not
        // attached (false); the adapter attaches it later as its header.
        headerView = inflater.inflate(headerViewId, (ViewGroup) rvItem.getParent(), false);
        placeHolder = headerView.findViewById(R.id.ll_empty_data);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) placeHolder.getLayoutParams();
        // Height is the screen height times EMPTY_DATA_HEIGHT_RATIO, truncated to int; for
        // example, a 1920px screen and a ratio of 0.5 give 960px. The params object is changed in
        // place, before the view is laid out.
        params.height = (int) (DensityUtil.getScreenHeight(mContext) * BaseConstant.EMPTY_DATA_HEIGHT_RATIO);
    }

    /**
     * Sets an empty argument bundle; nothing in this fragment reads its arguments.
     */
    public static CashFlowFragment newInstance() {
        CashFlowFragment fragment = new CashFlowFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only acts on request code 1007, the one passed to the picker in onClick, with RESULT_OK
        // and a non-null intent; anything else leaves type unchanged. autoRefresh then reloads
        // with the new period.
        if (resultCode == Activity.RESULT_OK && requestCode == 1007 && data != null) {
            type = data.getStringExtra("time_type");
            swipeContainer.autoRefresh();
        }
    }

    @Override
    public void loadMyData() {
        // Requests page mPage for the current type and handles the response on the main thread,
        // because the callbacks change views.
        HttpUtil.getCashFlow(type,mPage)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<MerchantProfitBean>>() {
            @Override
            public void onError(int code, String msg, String errorEvent) {
                super.onError(code, msg, errorEvent);
                // 返回错误信息时处理
                handleReturnError(msg);
            }

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                // 网络异常时处理
                handleNetworkError(msg);
            }

            @Override
            public void onSuccess(BaseEntity<MerchantProfitBean> beanBaseEntity) {
                MerchantProfitBean data = beanBaseEntity.getData();
                // A null payload or a null list ends the callback without touching the adapter,
                // the header or the placeholder.
                if (data == null) {
                    return;
                }

                MerchantProfitBean.StoreDataBean storeDataBean = data.getStoreDataBean();

                List<MerchantProfitBean.MerchantProfitListBean> list = data.getList();
                if (list == null) {
                    return;
                }
                boolean isLoadMoreEnd = data.isLoadMoreEnd();
                // handleSuccessWhenPull receives the end-of-data flag. When it returns true, the
                // list is replaced and the header rebuilt; when it returns false, the page is
                // appended.
                if (handleSuccessWhenPull(isLoadMoreEnd)) {
                    adapter.setNewData(list);
                    // The header is set after the new data, and the placeholder inside it follows
                    // the size of this first page: visible for 0 items, hidden otherwise.
                    adapter.setHeaderView(getHeaderView(storeDataBean));
                    if (list.size() == 0) {
                        // 当没有数据的时显示占位图
                        placeHolder.setVisibility(View.VISIBLE);
                    } else {
                        placeHolder.setVisibility(View.GONE);
                    }
                } else {
                    // Appended pages leave the header and the placeholder as they were.
                    adapter.addData(list);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the header's other-time view uses this listener. It opens the picker with the
        // current type, and the choice comes back to onActivityResult under 1007.
        if (viewId == R.id.tv_other_time) {
            SelectPeriodActivity.start(this, type, 1007);
        }
    }

    /**
     * 滑动回顶部
     */
    public void toTop() {
        // Reaching position 0 makes the scroll listener pass GONE.
        rvItem.smoothScrollToPosition(0);
    }

    @NonNull
    @Override
    public MerchantProfitAdapter createAdapter() {
        // Starts with an empty list that loadMyData fills.
        return new MerchantProfitAdapter(new ArrayList<MerchantProfitBean.MerchantProfitListBean>(), mContext);
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }
}
