/*
 * Shows the user's bargain list as a paged RecyclerView, with the base network activity taking the
 * adapter, layout manager, layout, title and empty view from the overrides below. loadNetData
 * fetches page mPage and either replaces or appends the adapter's rows. initVariables attaches two
 * tap handlers to that adapter, one for the whole row and one for child views. Each handler reads
 * the tapped row's status string, maps it to a local code, and then opens the service detail,
 * opens the bargain detail, or closes this screen.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.bargain_module.UserBargainBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.bargain_module.MyBargainListAdapter;
import com.zennerel.client.ui.base.MddBaseNetActivity;

import core.base.log.MDDLogUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @desc：我的-讲价列表界面
 */
public class MyBargainListAty extends MddBaseNetActivity<MyBargainListAdapter> {
    /**
     * Status values compared with UserBargainListBean.getStatus() in both tap handlers; a String
     * switch matches by equals, so any value outside "1" to "6" leaves the local code at -1 and
     * the tap does nothing.
     */
    public static final String STATUS_KEEP_BARGAIN = "1"; // 1正在讲价

    public static final String STATUS_FINISH_BARGAIN = "2"; // 2讲价结束

    public static final String STATUS_CLOSE = "3"; // 3已关闭

    public static final String STATUS_OUT_OF_DATE = "4"; // 4已过期

    public static final String STATUS_GENERATED_ORDER = "5"; // 5该讲价已经生成订单

    public static final String STATUS_PLACE_HOLDER = "6"; // 6占位订单

    public static void start(Context context) {
        Intent intent = new Intent(context, MyBargainListAty.class);
        context.startActivity(intent);
    }

    @Override
    @Nullable
    public View getEmptyView() {
        // Inflated without a parent, so the returned view carries no container layout params; only
        // the text of tv_empty_text is replaced, with the no-bargain message.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data,null);
        TextView tv = inflate.findViewById(R.id.tv_empty_text);
        tv.setText(getString(R.string.txt_no_bargain_data));
        return inflate;
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Row tap: the status is first mapped to a code from 0 to 5, and only codes 0 and 1
        // (statuses "1" and "2") open the service detail for the row's serviceId. Example: status
        // "4" gives s = 3, which no case of the second switch handles, so nothing happens.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            int s = -1;
            final UserBargainBean.UserBargainListBean rowsBean = (UserBargainBean.UserBargainListBean) adapter.getData().get(position);
            String status = rowsBean.getStatus();
            switch (status) {
                case STATUS_KEEP_BARGAIN:
                    s = 0;
                    break;
                case STATUS_FINISH_BARGAIN:
                    s = 1;
                    break;
                case STATUS_CLOSE:
                    s = 2;
                    break;
                case STATUS_OUT_OF_DATE:
                    s = 3;
                    break;
                case STATUS_GENERATED_ORDER:
                    s = 4;
                    break;
                case STATUS_PLACE_HOLDER:
                    s = 5;
                    break;
            }
            switch (s) {
                case 0:
                case 1:
                    ServiceDetailAty.start(mContext, rowsBean.getServiceId(), "9");
                    break;
            }
        });

        // Child-view tap uses a different mapping from the row tap: closed ("3") becomes 3 and out
        // of date ("4") becomes 2. So "1" and "2" open the bargain detail by bId with the list as
        // page source, "4" opens the service detail, and "3", "5" and "6" call finish() to close
        // this list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int s = -1;
            final UserBargainBean.UserBargainListBean rowsBean = (UserBargainBean.UserBargainListBean) adapter.getData().get(position);
            String status = rowsBean.getStatus();
            switch (status) {
                case STATUS_KEEP_BARGAIN:
                    s = 0;
                    break;
                case STATUS_FINISH_BARGAIN:
                    s = 1;
                    break;
                case STATUS_CLOSE:
                    s = 3;
                    break;
                case STATUS_OUT_OF_DATE:
                    s = 2;
                    break;
                case STATUS_GENERATED_ORDER:
                    s = 4;
                    break;
                case STATUS_PLACE_HOLDER:
                    s = 5;
                    break;
            }
            switch (s) {
                case 0:
                case 1:
                    BargainDetailAty.start(mContext, rowsBean.getBId(), BargainDetailAty.PAGE_SOURCE_LIST);
                    break;
                case 2:
                    ServiceDetailAty.start(mContext, rowsBean.getServiceId(), "9");
                    break;
                case 3:
                case 4:
                case 5:
                    finish();
                    break;
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @NonNull
    @Override
    public MyBargainListAdapter createAdapter() {
        return new MyBargainListAdapter();
    }

    @Override
    @NonNull
    public int getLayoutResource() {
        return R.layout.aty_my_bargain_list;
    }

    @Override
    @Nullable
    public Integer createTitleBar() {
        return R.string.title_my_bargain;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public void loadNetData() {
        // Results are observed on the main thread because onSuccess and both error callbacks touch
        // the adapter and views.
        HttpUtil.getUserBargainList(mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<UserBargainBean>>() {
                    // Timeout and API errors first run the NetSubscriber default handling, then
                    // pass the message to the base class handlers.
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        handleNetworkError(msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseEntity<UserBargainBean> response) {
                        UserBargainBean data = response.getData();
                        MDDLogUtil.e(data.getIspage()+"->"+data.isLoadMoreEnd());
                        // Receives whether the server reports no further pages; a true result
                        // replaces the adapter's rows with this page, a false one appends this
                        // page after the rows already shown.
                        if (handleSuccessWhenPull(data.isLoadMoreEnd())) {
                            adapter.setNewData(data.getList());
                        } else {
                            adapter.addData(data.getList());
                        }
                    }

                    @Override
                    public void onError(int errCode, @Nullable String errStr, @Nullable String apiName) {
                        super.onError(errCode, errStr, apiName);
                        handleReturnError(errStr);
                    }
                });
    }
}
