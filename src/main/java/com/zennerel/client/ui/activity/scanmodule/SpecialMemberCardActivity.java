/*
 * Shows a paged list of special member cards fetched from the server, and tapping a card opens the
 * wallet detail screen for it. The base activity drives paging: loadNetData requests the page in
 * mPage. onSuccess passes the response's load-more-end flag to handleSuccessWhenPull, and its
 * answer decides whether the page replaces the adapter's rows or is appended to them. The adapter,
 * the layout manager and the empty view reach the base class through the overridden getters.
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
import com.zennerel.client.model.net.scan_module.SpecialMemberCardBean;
import com.zennerel.client.model.net.scan_module.SpecialMemberCardResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.walletmodule.WalletDetailActivity;
import com.zennerel.client.ui.adapter.scan.SpecialMemberCardAdapter;
import com.zennerel.client.ui.base.MddBaseNetActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 专属会员列表aty
 */
public class SpecialMemberCardActivity extends MddBaseNetActivity<SpecialMemberCardAdapter> {
    /**
     * Starts the screen with no extras, since everything it shows is loaded from the network.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, SpecialMemberCardActivity.class);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public Object createTitleBar() {
        return R.string.txt_specail_member_card;
    }

    @Nullable
    @Override
    public View getEmptyView() {
        // Inflated without a parent, so the layout's root layout params are not applied; the text
        // is then set to the generic no-data string.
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
    public void initVariables() {
        super.initVariables();
        // Relies on adapter already existing once super.initVariables returns. The lambda's
        // adapter parameter shadows the field of the same name.
        adapter.setOnItemClickListener((adapter, v, position) -> {
            // The item at position is cast to SpecialMemberCardBean, so the adapter must hold only
            // beans. The bean's merchant id and the special-money type tell the wallet detail
            // screen what to show.
            SpecialMemberCardBean bean = (SpecialMemberCardBean) adapter.getData().get(position);
            WalletDetailActivity.start(mContext,WalletDetailActivity.TYPE_SPECIAL_MONEY,bean.getMerchantId());
        });
    }

    @Override
    public void loadNetData() {
        // Results are observed on the main thread because every callback touches the adapter or
        // views.
        HttpUtil.getSpecialMemberCardList(mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SpecialMemberCardResp>>() {
                    @Override
                    public void onConnectionTimeout(@Nullable String msg) {
                        super.onConnectionTimeout(msg);
                        // The error is forwarded to the base handler only when a message came with
                        // it; with a null message only the super callback reacts.
                        if (null!=msg){
                            handleNetworkError(msg);
                        }
                    }

                    @Override
                    public void onError(int code, @Nullable String msg, @Nullable String data) {
                        super.onError(code, msg, data);
                        if (null!=msg){
                            handleReturnError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<SpecialMemberCardResp> entity) {
                        SpecialMemberCardResp resp = entity.getData();
                        List<SpecialMemberCardBean> list = resp.getList();
                        // handleSuccessWhenPull reports whether this load was a refresh. On a
                        // refresh, setNewData replaces the rows shown; otherwise addData appends
                        // the new page below the rows already there.
                        boolean isRefresh = handleSuccessWhenPull(resp.isLoadMoreEnd());
                        if (isRefresh) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                    }
                });

    }

    @NonNull
    @Override
    public SpecialMemberCardAdapter createAdapter() {
        return new SpecialMemberCardAdapter();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_special_member_card;
    }
}
