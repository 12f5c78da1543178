/*
 * Shows a paged list of downline customers on top of MddBaseNetActivity. loadNetData fetches the
 * page in mPage. handleSuccessWhenPull then decides whether the page replaces the adapter's rows
 * or is appended. Timeouts and server errors are forwarded only when they carry a message. When
 * there is nothing to show, an empty view with a no-data text is supplied.
 */
package com.zennerel.client.ui.activity.scanmodule;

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
import com.zennerel.client.model.net.scan_module.MyDownlineCustomerBean;
import com.zennerel.client.model.net.scan_module.MyDownlineCustomerResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.scan.MyDownlineCustomerAdapter;
import com.zennerel.client.ui.base.MddBaseNetActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @aboutContent：我的下线客户
 */
public class MyDownlineCustomerActivity extends MddBaseNetActivity<MyDownlineCustomerAdapter> {

    /**
     * Starts the screen with no extras, since the list depends only on the page number.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyDownlineCustomerActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_my_downline_customer;
    }

    @Nullable
    @Override
    public Object createTitleBar() {
        return R.string.txt_my_downline_customer;
    }
    @Nullable
    @Override
    public View getEmptyView() {
        // Inflates the shared empty layout and replaces its text with text_no_data.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, null);
        TextView tvEmptyText = emptyView.findViewById(R.id.tv_empty_text);
        tvEmptyText.setText(R.string.text_no_data);
        return emptyView;
    }
    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public void loadNetData() {
        // Requests the page currently held in mPage.
        HttpUtil.fetchDownlineCustomerList(mPage)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<MyDownlineCustomerResp>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                // super runs first, and the activity's error handler is called only when there is
                // a non-null message to show.
                if (msg != null){
                    handleNetworkError(msg);
                }
            }

            @Override
            public void onError(int state, String msg, String type) {
                super.onError(state, msg, type);
                if (msg != null){
                    handleReturnError(msg);
                }
            }

            @Override
            public void onSuccess(BaseEntity<MyDownlineCustomerResp> myDownlineCustomerRespBaseEntity) {
                // The payload and its list are read without null checks, and the list goes to the
                // adapter as returned.
                MyDownlineCustomerResp myDownlineCustomerResp = myDownlineCustomerRespBaseEntity.getData();
                List<MyDownlineCustomerBean> myDownlineCustomerBeans = myDownlineCustomerResp.getList();
                boolean isLoadMoreEnd = myDownlineCustomerResp.isLoadMoreEnd();
                // Only the end-of-data flag is passed here, not the row count. True replaces the
                // list with this page, and false appends it.
                if (handleSuccessWhenPull(isLoadMoreEnd)) {
                    adapter.setNewData(myDownlineCustomerBeans);
                }else {
                    adapter.addData(myDownlineCustomerBeans);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyDownlineCustomerAdapter createAdapter() {
        // Built with no arguments. The rows come only from loadNetData.
        return new MyDownlineCustomerAdapter();
    }
}
