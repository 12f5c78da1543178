/*
 * Lists records for one kind of held or pending amount, chosen by the frozen-type extra. A header
 * shows the balance and explanatory notes, and BaseFilterFlowActivity adds a filter view.
 * createTitleBar reads the extra into frozenType. getHeaderViewHeight, getHeaderView, loadNetData
 * and showRecordList all use frozenType, and a switch on a null String throws
 * NullPointerException, so createTitleBar must run first. Type "8" loads through getWalletDetail
 * and converts wallet entries into FrozenRecordBean rows. Every other type loads through
 * getFrozenRecord. Each response is stored in a field that getHeaderView reads for its amount and
 * notes.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.scan_module.FrozenDetailResp;
import com.zennerel.client.model.net.scan_module.FrozenRecordBean;
import com.zennerel.client.model.net.scan_module.WalletDetailBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.scan.FrozenRecordAdapter;
import com.zennerel.client.ui.base.BaseFilterFlowActivity;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Rows come from FrozenRecordAdapter, and the base class's filter selection arrives as the type
 * value.
 */
public class FrozenMoneyActivity extends BaseFilterFlowActivity<FrozenRecordAdapter> {

    /**
     * These type codes are compared against the frozen-type extra and are also sent unchanged as
     * the first argument of both server requests.
     */
    public static final String FROZEN_MONEY = "5";
    public static final String REPLACE_FEE = "7";
    public static final String FROZEN_ALLOWANCE = "6";
    public static final String FROZEN_SAN_CODE_RECHARGE = "8";
    /**
     * Intent extra key that carries one of the type codes above into the activity.
     */
    public static final String FROZEN_TYPE = "frozen-type";
    public String frozenType;
    /**
     * Last getFrozenRecord response. getHeaderView reads its notice list and money for every type
     * except "8".
     */
    public FrozenDetailResp frozenDetailResp;
    /**
     * Last getWalletDetail response. getHeaderView reads its top data for type "8" and skips it
     * when this is still null.
     */
    public WalletDetailBean walletDetailBean;

    /**
     * Loads one page of wallet detail and converts each entry into a FrozenRecordBean: type
     * becomes the title, createtime the date, money the money and action the option type. Callers
     * pass the filter type as walletType and an empty string as type.
     */
    private void sendScanCodeReq(String frozenType, String walletType, String type, int page){
        HttpUtil.getWalletDetail(frozenType, walletType, type, page)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<WalletDetailBean>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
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
                    public void onSuccess(BaseEntity<WalletDetailBean> walletDetailBeanBaseEntity) {
                        // Any exception while reading or converting the response, such as a null
                        // payload, is printed here and leaves the adapter unchanged.
                        try {
                            // Stored before the list check, so getHeaderView can still read the
                            // top data when the list is null.
                            walletDetailBean = walletDetailBeanBaseEntity.getData();
                            List<WalletDetailBean.WalletDetailListBean> walletDetailListBeans = walletDetailBean.getList();
                            if (walletDetailListBeans != null){
                                List<FrozenRecordBean> records = new ArrayList<>();
                                for (int i = 0; i < walletDetailListBeans.size(); i++) {
                                    WalletDetailBean.WalletDetailListBean walletDetailListBean = walletDetailListBeans.get(i);
                                    FrozenRecordBean frozenRecordBean = new FrozenRecordBean();
                                    frozenRecordBean.setTitle(walletDetailListBean.getType());
                                    frozenRecordBean.setDate(walletDetailListBean.getCreatetime());
                                    frozenRecordBean.setMoney(walletDetailListBean.getMoney());
                                    frozenRecordBean.setOptionType(walletDetailListBean.getAction());
                                    records.add(frozenRecordBean);
                                }
                                boolean isLoadMoreEnd = walletDetailBean.isLoadMoreEnd();
                                // After a replace, disableLoadMoreIfNotFullPage switches off
                                // load-more when the first page does not fill the list. After an
                                // append, loadMoreComplete ends the current load-more.
                                if (handleSuccessWhenPull(isLoadMoreEnd, walletDetailListBeans.size())) {
                                    adapter.setNewData(records);
                                    adapter.disableLoadMoreIfNotFullPage();
                                }else {
                                    adapter.addData(records);
                                    adapter.loadMoreComplete();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * The type code travels in the FROZEN_TYPE extra, and createTitleBar reads it back.
     */
    public static void start(Context context, String frozenType) {
        Intent starter = new Intent(context, FrozenMoneyActivity.class);
        starter.putExtra(FROZEN_TYPE, frozenType);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_frozen_money;
    }

    @NonNull
    @Override
    public int getHeaderViewHeight() {
        // The shorter height goes with the REPLACE_FEE header, which hides both note views. Every
        // other type uses the taller one.
        switch (frozenType) {
            case REPLACE_FEE:
                return 512;
            default:
                return 648;
        }
    }

    @NonNull
    @Override
    public int getHeaderViewId() {
        return R.layout.header_view_frozen_layout;
    }

    @NonNull
    @Override
    public View getHeaderView() {
        TextView tvMoneyType = headerView.findViewById(R.id.tv_money_type);
        TextView tvNoteTitle = headerView.findViewById(R.id.tv_note_title);
        TextView tvNoteContent = headerView.findViewById(R.id.tv_note_content);
        String moneyType;

        // Picks which note views are visible, what goes in the notes, and the label above the
        // amount for the current type.
        switch (frozenType) {
            case FROZEN_MONEY:
            case FROZEN_ALLOWANCE:
                tvNoteContent.setVisibility(View.VISIBLE);
                tvNoteTitle.setVisibility(View.VISIBLE);

                StringBuilder stringBuilder = new StringBuilder();
                // Each notice becomes "key.value". For entries "1"→"A" then "2"→"B", the text is
                // "1.A\n2.B": key 1 differs from the size 2, so a newline follows it, while key 2
                // equals the size, so none does.
                Map<String, String> noticeList = frozenDetailResp.getNotice_list();
                if (noticeList != null) {
                    for (Map.Entry<String, String> noticeMap : noticeList.entrySet()) {
                        stringBuilder.append(noticeMap.getKey()).append(".").append(noticeMap.getValue());
                        // no line break after the last numbered notice
                        if (StringUtil.toInt(noticeMap.getKey()) != frozenDetailResp.getNotice_list().size()) {
                            stringBuilder.append("\n");
                        }
                    }
                }

                tvNoteContent.setText(stringBuilder.toString());

                moneyType = getResources().getString(R.string.txt_unfreezing_money);
                break;
            case REPLACE_FEE:
                tvNoteContent.setVisibility(View.GONE);
                tvNoteTitle.setVisibility(View.GONE);
                moneyType = getResources().getString(R.string.text_my_balance);
                break;
            case FROZEN_SAN_CODE_RECHARGE:
                tvNoteTitle.setVisibility(View.VISIBLE);
                // Until a wallet response has arrived, the label is empty and the note content is
                // left as it was.
                if (walletDetailBean != null) {
                    String explain = walletDetailBean.getTopData().getExplain();
                    if (!TextUtils.isEmpty(explain)) {
                        tvNoteContent.setVisibility(View.VISIBLE);
                        // The explanation is rendered as HTML into the note view and bound to this
                        // activity.
                        RichText.from(explain).type(RichType.html).autoFix(true).bind(this).into(tvNoteContent);
                    } else {
                        tvNoteContent.setVisibility(View.GONE);
                    }
                    moneyType = getResources().getString(R.string.txt_unfreezing_money);
                } else {
                    moneyType = "";
                }

                break;
            default:
                moneyType = getResources().getString(R.string.txt_unfreezing_money);
                break;
        }
        tvMoneyType.setText(moneyType);


        TextView tvPendingBalance = headerView.findViewById(R.id.tv_pending_balance);
        String money = "0";
        // For type "8" the amount is the recharge-card price, falling back to "0" when that is
        // empty. Nothing is set while walletDetailBean is null.
        if (TextUtils.equals(this.frozenType, FROZEN_SAN_CODE_RECHARGE)) {
            if (walletDetailBean != null) {
                String balance = walletDetailBean.getTopData().getRechargeCardPrice();
                if (!TextUtils.isEmpty(balance)) {
                    money = balance;
                }
                tvPendingBalance.setText(money);
            }
        } else {
            // For other types the header needs frozenDetailResp to be set. An empty money string
            // is shown as "0".
            String detailMoney = frozenDetailResp.getMoney();
            if (!TextUtils.isEmpty(detailMoney)) {
                money = detailMoney;
            }
            tvPendingBalance.setText(money);
        }

        return headerView;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Nullable
    @Override
    public View getPlaceHolder() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, null);
    }

    /**
     * Sends the filter type as a string together with the current mPage, for example type 2
     * becomes "2".
     */
    public void loadMyData(String frozenType, int type) {
        HttpUtil.getFrozenRecord(frozenType, "" + type, mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<FrozenDetailResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<FrozenDetailResp> frozenDetailRespBaseEntity) {
                        try {
                            // Stored before the list check, so the header can still show the
                            // notices and money when the list is null.
                            frozenDetailResp = frozenDetailRespBaseEntity.getData();
                            List<FrozenRecordBean> resps = frozenDetailResp.getList();
                            if (resps != null){
                                boolean isLoadMoreEnd = frozenDetailResp.isLoadMoreEnd();
                                if (handleSuccessWhenPull(isLoadMoreEnd, resps.size())) {
                                    adapter.setNewData(resps);
                                    adapter.disableLoadMoreIfNotFullPage();
                                }else {
                                    adapter.addData(resps);
                                    adapter.loadMoreComplete();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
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
                });
    }

    @Override
    public void loadNetData() {
        // Routes type "8" to the wallet-detail request and every other type to the frozen-record
        // request. Both use the base class's current filter type.
        if (frozenType.equals(FROZEN_SAN_CODE_RECHARGE)){
            sendScanCodeReq(frozenType, "" + type, "", mPage);
        }else {
            loadMyData(frozenType, type);
        }
    }

    @NonNull
    @Override
    public FrozenRecordAdapter createAdapter() {
        return new FrozenRecordAdapter(new ArrayList<>(), mContext);
    }

    @Nullable
    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void showRecordList(int type) {
        // The type "8" path resets mPage to 1 before requesting. The other path requests with
        // mPage as it stands.
        if (frozenType.equals(FROZEN_SAN_CODE_RECHARGE)){
            mPage = 1;
            sendScanCodeReq(frozenType, "" + type, "", mPage);
        }else {
            loadMyData(frozenType, type);
        }
    }

    @Nullable
    @Override
    public Object createTitleBar() {
        // frozenType is first assigned here, and the methods that switch on it rely on this having
        // run.
        frozenType = getIntent().getStringExtra(FROZEN_TYPE);
        String title;
        // Each known type code maps to its own title literal. Any other value gets the default
        // title.
        switch (frozenType) {
            case FROZEN_MONEY:
                title = "待返赠送";
                break;
            case REPLACE_FEE:
                title = "补贴金";
                break;
            case FROZEN_ALLOWANCE:
                title = "待返补贴";
                break;
            case FROZEN_SAN_CODE_RECHARGE:
                title = "扫码充值金";
                break;
            default:
                title = "待返金额";
        }
        return title;
    }

    @Nullable
    @Override
    public View getFilterView() {
        // Inflated with no parent, so the layout's root layout params are not applied.
        return LayoutInflater.from(mContext).inflate(R.layout.layout_frozen_filter, null);
    }
}
