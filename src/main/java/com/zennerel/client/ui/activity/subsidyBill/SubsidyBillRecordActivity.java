/*
 * Lists subsidy bill transaction records page by page, filtered by a record type (1 initiated, 2
 * received) and a coin type (1 D coin, 2 MDD) taken from the launching Intent. The class supplies
 * layout, adapter, layout manager and empty-view hooks to its base class, sets the title from the
 * two types, and requests each page using the base class's mPage counter. Every loaded record is
 * stamped with both types before it reaches the adapter. Tapping a row opens its detail screen
 * with the record's rid and the same types.
 */
package com.zennerel.client.ui.activity.subsidyBill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillRecordBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.subsidyBill.SubsidyBillRecordAdapter;
import com.zennerel.client.ui.base.MddBaseNetActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @ Describe 交易记录列表
 */
public class SubsidyBillRecordActivity extends MddBaseNetActivity<SubsidyBillRecordAdapter> {
    public int recordType;
    public int coinType;


    public static void start(Context mContext, int recordType, int coinType) {
        Intent intent = new Intent(mContext, SubsidyBillRecordActivity.class);
        intent.putExtra("recordType", recordType);
        intent.putExtra("coinType", coinType);
        mContext.startActivity(intent);
    }

    @NonNull
    @Override
    public int getLayoutResource() {
        return R.layout.activity_subsidy_bill_record;
    }

    @Nullable
    @Override
    public View getEmptyView() {
        // The empty view is inflated without a parent, then given the shared no-data text.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, null);
        TextView tvEmptyText = (TextView) emptyView.findViewById(R.id.tv_empty_text);
        tvEmptyText.setText(R.string.text_no_data);
        return emptyView;
    }

    @Nullable
    @Override
    public Object createTitleBar() {
        return "";
    }

    @NonNull
    @Override
    public SubsidyBillRecordAdapter createAdapter() {
        return new SubsidyBillRecordAdapter();
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // recordType and coinType are read when a row is tapped, so the click uses whatever values
        // initViews stored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter's data holding RecordInfoBean items, which is
                // what onSuccess below puts there.
                SubsidyBillRecordBean.RecordInfoBean recordInfo = (SubsidyBillRecordBean.RecordInfoBean) adapter.getData().get(position);
                SubsidyBillRecordInfoActivity.start(mContext, recordInfo.getRid(), recordType, coinType);
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        try {
            Intent intent = getIntent();
            // Missing extras default to -1, which matches no branch, so the title stays empty.
            recordType = intent.getIntExtra("recordType", -1);
            coinType = intent.getIntExtra("coinType", -1);
            String title = "";
            // For example, recordType 2 with coinType 1 gives the received D coin title. Any value
            // outside 1 and 2 for either type leaves the title empty.
            if (recordType == 1) {
                if (coinType == 1) {
                    title = "发起D币交易";
                } else if (coinType == 2) {
                    title = "发起MDD交易";
                }
            } else if (recordType == 2) {
                if (coinType == 1) {
                    title = "收到D币交易";
                } else if (coinType == 2) {
                    title = "收到MDD交易";
                }
            }
            mTitleBar.setTitle(title);
        } catch (Exception e) {

        }
    }

    @Override
    public void loadNetData() {
        // Only coin types 1 and 2 are sent, as their decimal string. Any other value, including
        // the -1 default, leaves the filter string empty.
        String coinType1 = "";
        try {
            if (coinType == 1) {
                coinType1 = coinType + "";
            } else if (coinType == 2) {
                coinType1 = coinType + "";
            }
        } catch (Exception e) {

        }
        HttpUtil.getSubsidyBillRecordListByType(mPage, recordType, coinType1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubsidyBillRecordBean>>() {
                    @Override
                    public void onConnectionTimeout(String connection) {
                        super.onConnectionTimeout(connection);
                        // Errors reach the base class handlers only when a message is present.
                        if (connection != null) {
                            handleNetworkError(connection);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        if (msg != null) {
                            handleReturnError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<SubsidyBillRecordBean> returnData) {
                        try {
                            SubsidyBillRecordBean data = returnData.getData();
                            List<SubsidyBillRecordBean.RecordInfoBean> lists = data.getList();
                            // has_next is true when the server's flag equals "0", so "0" gives
                            // true and "1" gives false. It is passed to handleSuccessWhenPull,
                            // whose result picks between replacing and extending the list.
                            boolean has_next = TextUtils.equals(data.getHas_next(), "0");
                            for (int index = 0; index < lists.size(); index++) {
                                // Each record is stamped with this screen's record type and coin
                                // type, so every item carries both.
                                lists.get(index).setRecordType(recordType);
                                try {
                                    lists.get(index).coinType = coinType;
                                } catch (Exception e) {

                                }
                            }
                            // A true result replaces the adapter's data, and false appends this
                            // page after it.
                            if (handleSuccessWhenPull(has_next)) {
                                adapter.setNewData(lists);
                            } else {
                                adapter.addData(lists);
                            }
                        } catch (Exception e) {
                            // If the data object or its list is null, the exception lands here and
                            // is only logged, leaving the adapter unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
