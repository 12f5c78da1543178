/*
 * Shows one group-buy order's detail and the actions that depend on its state. Setup builds the
 * team and shipping lists around one shared order bean and shows a loading view. loadOrderInfoData
 * then posts the screen's extras, plus cached rule parameters, to a detail endpoint. On success,
 * boundingData replaces that bean, fills every view and decides which rows and bottom buttons are
 * visible. A wildcard entry in the same response can start a second download that replaces
 * ruleBean, retitles the queue controls and caches the rule. The queue button goes through a
 * confirmation dialog, then a submit request, then a reload of the detail.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.RestaurantSharing.fragment.OrderShoppingQRCodePop;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupOrderExpressageAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupOrderInfoTeamAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupOrderInfoBean;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupOrderQueueUpRuleBean;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.ViewDialog;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestAnyResponseCallBack;
import com.zennerel.client.utils.netRequest.NetRequestCustomWildcardInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import core.base.utils.image.PhotoLoader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ShoppingEarnGroupOrderInfoActivity extends BaseRootActivity {

    @BindView(R.id.ll_op_bottom_content)
    public LinearLayout llOpBottomContent;
    @BindView(R.id.btn_earn_group_order_left_op)
    public Button btnEarnGroupOrderLeftOp;
    @BindView(R.id.btn_shopping_earn_group_op)
    public Button btnShoppingEarnGroupOp;
    @BindView(R.id.rl_loading_view)
    public RelativeLayout rlLoadingView;
    @BindView(R.id.iv_earn_group_order_info_order_cover)
    public ImageView ivEarnGroupOrderInfoOrderCover;
    @BindView(R.id.tv_earn_group_team_status)
    public TextView tvEarnGroupTeamStatus;
    @BindView(R.id.ll_earn_group_team)
    public LinearLayout llEarnGroupTeam;
    @BindView(R.id.rcv_earn_group_team_recycleView)
    public RecyclerView rcvEarnGroupTeamRecycleView;
    @BindView(R.id.rel_earn_group_order_info_goods)
    public RelativeLayout relEarnGroupOrderInfoGoods;
    @BindView(R.id.tv_earn_group_order_info_status)
    public TextView tvEarnGroupOrderInfoStatus;
    @BindView(R.id.tv_earn_group_order_info_status_intro)
    public TextView tvEarnGroupOrderInfoStatusIntro;
    @BindView(R.id.tv_earn_group_order_info_address_receiver)
    public TextView tvEarnGroupOrderInfoAddressReceiver;
    @BindView(R.id.tv_earn_group_order_info_address_mobile)
    public TextView tvEarnGroupOrderInfoAddressMobile;
    @BindView(R.id.tv_earn_group_order_info_address)
    public TextView tvEarnGroupOrderInfoAddress;
    @BindView(R.id.ll_earn_group_order_info_address)
    public LinearLayout llEarnGroupOrderInfoAddress;
    @BindView(R.id.rcv_earn_group_order_track_expressage_info)
    public RecyclerView rcvEarnGroupOrderTrackExpressageInfo;
    @BindView(R.id.ll_track_expressage)
    public RelativeLayout llTrackExpressage;
    @BindView(R.id.tv_earn_group_order_info_store_name)
    public TextView tvEarnGroupOrderInfoStoreName;
    @BindView(R.id.tv_earn_group_order_info_order_name)
    public TextView tvEarnGroupOrderInfoOrderName;
    @BindView(R.id.tv_earn_group_order_info_order_pay_money)
    public TextView tvEarnGroupOrderInfoOrderPayMoney;
    @BindView(R.id.txv_earn_group_order_info_order_num)
    public TextView txvEarnGroupOrderInfoOrderNum;
    @BindView(R.id.tv_earn_group_order_info_expressage)
    public TextView tvEarnGroupOrderInfoExpressage;
    @BindView(R.id.txv_earn_group_order_info_pay_way_tip)
    public TextView txvEarnGroupOrderInfoPayWayTip;
    @BindView(R.id.tv_earn_group_order_info_pay_way)
    public TextView tvEarnGroupOrderInfoPayWay;
    @BindView(R.id.tv_earn_group_order_info_freight)
    public TextView tvEarnGroupOrderInfoFreight;
    @BindView(R.id.rl_earn_group_order_info_freight)
    public RelativeLayout rlEarnGroupOrderInfoFreight;
    @BindView(R.id.tv_earn_group_order_info_pay_money)
    public TextView tvEarnGroupOrderInfoPayMoney;
    @BindView(R.id.tv_earn_group_order_info_return_money)
    public TextView tvEarnGroupOrderInfoReturnMoney;
    @BindView(R.id.rl_earn_group_order_info_return_money)
    public RelativeLayout rlEarnGroupOrderInfoReturnMoney;
    @BindView(R.id.rl_earn_group_order_info_pay_money)
    public RelativeLayout rlEarnGroupOrderInfoPayMoney;
    @BindView(R.id.rl_earn_group_order_info_pay_way)
    public RelativeLayout rlEarnGroupOrderInfoPayWay;
    @BindView(R.id.tv_earnGroup_order_info_return_tip)
    public TextView tvEarnGroupOrderInfoReturnTip;
    @BindView(R.id.tv_earn_group_order_info_voucher_valid_time)
    public TextView tvEarnGroupOrderInfoVoucherValidTime;
    @BindView(R.id.tv_earn_group_order_info_voucher_tip)
    public TextView tvEarnGroupOrderInfoVoucherTip;
    @BindView(R.id.tv_earn_group_order_info_voucher_num)
    public TextView tvEarnGroupOrderInfoVoucherNum;
    @BindView(R.id.rel_earn_group_order_info_voucher_num)
    public RelativeLayout relEarnGroupOrderInfoVoucherNum;

    @BindView(R.id.ll_earn_group_order_info_rule)
    public LinearLayout llEarnGroupOrderInfoRule;
    @BindView(R.id.rel_earn_group_order_info_op_in_queue)
    public RelativeLayout relEarnGroupOrderInfoOpInQueue;
    @BindView(R.id.btn_earn_group_order_info_op_in_queue)
    public Button btnEarnGroupOrderInfoOpInQueue;
    @BindView(R.id.txt_earn_group_order_info_rule)
    public TextView txtEarnGroupOrderInfoRule;



    /**
     * Starts as an empty bean so both adapters get a non-null bean when they are built.
     * boundingData replaces it with the response bean, which may be null, and the click listeners
     * read this field when clicked, not when bound.
     */
    public ShoppingEarnGroupOrderInfoBean groupOrderInfoBean = new ShoppingEarnGroupOrderInfoBean();
    /**
     * Becomes true the first time boundingData runs and is never reset. onFailure reads it to
     * choose between the fail view and keeping the current screen.
     */
    private boolean orderInfoBound = false;
    /**
     * Created in initViews and replaced by operation each time a confirmation is built. The
     * dialog's button listeners dismiss whatever this field holds when they are clicked.
     */
    public CommonDialog showTipDialog;

    /*团队*/
    public ShoppingEarnGroupOrderInfoTeamAdapter teamAdapter;
    /*物流*/
    public ShoppingEarnGroupOrderExpressageAdapter expressageAdapter;

    /**
     * Parsed from the p_orderType extra and left at 0 when that extra is missing, not a String or
     * not numeric. Only the value 1 changes behaviour, by switching the detail endpoint.
     */
    public int orderType;//订单列表类型

    /**
     * Read from the cache when the activity object is created and replaced by loadQiniuWildcard.
     * Every read of it sits inside a try block, so an unusable value falls back to the built-in
     * texts.
     */
    public ShoppingEarnGroupOrderQueueUpRuleBean ruleBean = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupOrderQueueUpRuleBean.class);

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        this.setContentView(R.layout.activity_shopping_earn_group_order_info, "订单详情");
        // The load helper must be attached to this view before loadHelperShowLoading,
        // loadHelperShowFail and loadHelperShowFinish can show anything in it.
        this.setLoadViewHelperForView(rlLoadingView);

        try {
            // The extra must be a String. Any other type throws ClassCastException, and
            // non-numeric text throws NumberFormatException. Both are swallowed and orderType
            // stays 0.
            orderType  = Integer.parseInt((String) this.getExtraParameterForKey("p_orderType"));
        } catch (Exception e) {}
        this.loadHelperShowLoading("正在加载...");
        // Both adapters receive the initial empty bean. They only see response data after
        // boundingData calls their setEarnGroupOrderInfoBean.
        teamAdapter = new ShoppingEarnGroupOrderInfoTeamAdapter(mContext, groupOrderInfoBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvEarnGroupTeamRecycleView.setLayoutManager(layoutManager);
        rcvEarnGroupTeamRecycleView.setAdapter(teamAdapter);

        LinearLayoutManager orderTrackLayoutManager = new LinearLayoutManager(mContext);
        rcvEarnGroupOrderTrackExpressageInfo.setLayoutManager(orderTrackLayoutManager);
        expressageAdapter = new ShoppingEarnGroupOrderExpressageAdapter(mContext, groupOrderInfoBean);
        rcvEarnGroupOrderTrackExpressageInfo.setAdapter(expressageAdapter);

        showTipDialog = new CommonDialog(this);
        // Runs last because boundingData uses teamAdapter, expressageAdapter and the bound views,
        // which must all exist by then.
        this.loadOrderInfoData();
    }

    @Override
    public void finishedToDesignateRootCallBack() {
        try {
            // All three calls share one try, so if the reload throws, the two root-finish calls
            // after it are skipped.
            this.loadOrderInfoData();
            callDesignateRootFinished(ShoppingEarnGroupOrderNavRootActivity.class);
            callDesignateRootFinished(ShoppingEarnGroupOrderRootActivity.class);
        }catch (Exception ex){}
    }

    public void loadOrderInfoData(){
        String requestUrl = "app.php?c=rb&m=order&a=detail";

        LinkedHashMap<String, String> postDataMap = new LinkedHashMap<>();
        // Put first so the form always has an id, empty when there is no extra of that name. An
        // extra named id overwrites the value but keeps the key's first position in the
        // LinkedHashMap.
        postDataMap.put("id","");
        try {
            // Every extra is forwarded, including p_orderType. A null value makes toString throw,
            // which is caught, so that key is posted as "".
            for (Map.Entry<String, Object> entry : this.getAllExtraParameter().entrySet()) {
                String keyM = entry.getKey();
                String mValue = "";
                try {
                    mValue = entry.getValue().toString();
                } catch (Exception ex) {
                }
                postDataMap.put(keyM, mValue);
            }
        }catch (Exception ex){}
        try {
            String cacheKey = ShoppingEarnGroupOrderQueueUpRuleBean.ShoppingEarnGroupOrderQueueUpRuleBean_Rule_Key;
            String cacheVersion = "";
            try {
                // Sends the version of the cached rule bean. When nothing is cached or the read
                // throws, the version posted is "".
                cacheVersion = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupOrderQueueUpRuleBean.class).cacheVersion;
            }catch (Exception ex){}
            LinkedHashMap<String,String> wildcradMap_postDataMap = PreferencesCenter.singleParams(cacheKey,true,cacheVersion);
            // Added after the extras, so a parameter sharing a key with an extra overrides it.
            postDataMap.putAll(wildcradMap_postDataMap);
        }catch (Exception ex){}

        try {
            // orderType 1 uses the ex detail endpoint; every other value, including the default 0,
            // keeps the rb endpoint.
            if(this.orderType == 1){
                requestUrl = "app.php?c=ex&m=order&a=detail";
            }
        }catch (Exception ex){}

        NetRequestManager.getInstance().postFormBean(requestUrl, postDataMap, new NetRequestResponseBeanCallBack<ShoppingEarnGroupOrderInfoBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<ShoppingEarnGroupOrderInfoBean> response, @NotNull Exception e) {
                PrintLog.debug("===");
                // groupOrderInfoBean starts as an empty bean and is replaced only by response
                // data. The fail view shows before any detail was bound, or after an earlier
                // success delivered a null bean; otherwise a failed reload keeps the current
                // screen as it is.
                if(groupOrderInfoBean == null || !orderInfoBound){
                    loadHelperShowFail();
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<ShoppingEarnGroupOrderInfoBean> response) {
                // The bean is bound even when dataBean is null. In that case each field read in
                // boundingData throws inside its own try and the views get their default texts.
                boundingData(response.dataBean);
                List<NetRequestResponseBean<ShoppingEarnGroupOrderInfoBean>.WildcardInfoBean> wildcardInfos = response.wildcardListBean;
                // Only an entry whose uk matches the rule key, whose rs is not "1" and whose file7
                // is non-empty starts a download. Several such entries would each start one.
                if(wildcardInfos != null && wildcardInfos.size() > 0){
                    for(int index = 0; index < response.wildcardListBean.size(); index++){
                        NetRequestResponseBean.WildcardInfoBean mItem = response.wildcardListBean.get(index);
                        if(mItem.uk.equals(ShoppingEarnGroupOrderQueueUpRuleBean.ShoppingEarnGroupOrderQueueUpRuleBean_Rule_Key)){
                            if(!mItem.rs.equals("1")){
                                if(!mItem.file7.isEmpty()){
                                    ShoppingEarnGroupOrderInfoActivity.this.loadQiniuWildcard(mItem);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_earn_group_order_info_op_in_queue,R.id.ll_earn_group_order_info_rule})
    public void onClick(View view){
        // The queue button is handled the same way whether boundingData tagged it 1 or 2. Any
        // click on it opens the confirmation.
        int componentId = view.getId();
        try {
            if (componentId == R.id.btn_earn_group_order_info_op_in_queue) {
                try {
                    this.sureCommiteInqueueWithTitle();
                } catch (Exception ex) {
                }
            } else if (componentId == R.id.ll_earn_group_order_info_rule) {
                this.showInQueueRule(view);
            }
        }catch (Exception ex){}
    }

    /**
     * 设置数据并填充
     * @param data 数据
     */
    private void boundingData(ShoppingEarnGroupOrderInfoBean data){
        // Hides the loading view and marks the detail as bound before any field is read, so even a
        // null bean counts as bound for onFailure.
        try {
            loadHelperShowFinish();
            groupOrderInfoBean = data;
            orderInfoBound = true;
        }catch (Exception ex){}
        // Each block follows one pattern: start v at a default, try to read the bean, then call
        // setText outside the try. A null bean or a null field therefore still writes the default.
        String v = "";
        try {
            if (!TextUtils.isEmpty(groupOrderInfoBean.fmt_status)) {
                v = groupOrderInfoBean.fmt_status;
            }
        }catch (Exception ex){}
        tvEarnGroupOrderInfoStatus.setText(v);

        v = "";
        try {
            if (!TextUtils.isEmpty(groupOrderInfoBean.status_explain)) {
                v = groupOrderInfoBean.status_explain;
            }
        }catch (Exception ex){}
        tvEarnGroupOrderInfoStatusIntro.setText(v);

        v = "";
        try {
            if (!TextUtils.isEmpty(groupOrderInfoBean.consignee)) {
                v = "收货人: " + groupOrderInfoBean.consignee;
            }
        }catch (Exception ex){}
        tvEarnGroupOrderInfoAddressReceiver.setText(v);

        v = "";
        try {
            if (!TextUtils.isEmpty(groupOrderInfoBean.consignee_mobile)) {
                v = groupOrderInfoBean.consignee_mobile;
            }
        }catch (Exception ex){}
        tvEarnGroupOrderInfoAddressMobile.setText(v);

        v = "";
        try {
            // Hidden first, so a reload without an address, or a null bean, leaves the address row
            // hidden.
            llEarnGroupOrderInfoAddress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(groupOrderInfoBean.address)) {
                v = groupOrderInfoBean.address;
                llEarnGroupOrderInfoAddress.setVisibility(View.VISIBLE);
            }
        }catch (Exception ex){}
        tvEarnGroupOrderInfoAddress.setText(v);

        try {
            if (!TextUtils.isEmpty(groupOrderInfoBean.sub_tip)) {
                v = groupOrderInfoBean.sub_tip;
            }
        }catch (Exception ex){}

        tvEarnGroupTeamStatus.setText("拼团状态");
        try {
            // The team row, queue row and queue button are all hidden first, so a reload that no
            // longer qualifies clears them. A null ptu_list, can_appt or inlist_status throws
            // here, which also skips the team adapter update at the end of this try.
            llEarnGroupTeam.setVisibility(View.GONE);

            relEarnGroupOrderInfoOpInQueue.setVisibility(View.GONE);
            btnEarnGroupOrderInfoOpInQueue.setVisibility(View.GONE);
            if(groupOrderInfoBean.ptu_list.size() > 0){
                llEarnGroupTeam.setVisibility(View.VISIBLE);
                // can_appt "1" takes priority and shows the apply button with tag 1 and the rule
                // subtitle. Otherwise inlist_status "3" shows the status button with tag 2 and
                // leaves the rule text as it was. Any other combination shows the team without
                // queue controls.
                if(groupOrderInfoBean.can_appt.equals("1")){
                    btnEarnGroupOrderInfoOpInQueue.setVisibility(View.VISIBLE);
                    String btnTitle = "申请加权分红";
                    try {
                        btnTitle = TextTool.textOrDefault(ruleBean.opTitle, "申请加权分红");
                    }catch (Exception ex){}

                    btnEarnGroupOrderInfoOpInQueue.setText(btnTitle);
                    btnEarnGroupOrderInfoOpInQueue.setTag(1);

                    relEarnGroupOrderInfoOpInQueue.setVisibility(View.VISIBLE);
                    String title = "进入加权分红";
                    try {
                        title = TextTool.textOrDefault(ruleBean.opSubTitle, "进入加权分红");
                    }catch (Exception ex){}
                    txtEarnGroupOrderInfoRule.setText(title);

                }else if(groupOrderInfoBean.inlist_status.equals("3")){

                    btnEarnGroupOrderInfoOpInQueue.setVisibility(View.VISIBLE);
                    btnEarnGroupOrderInfoOpInQueue.setText("分红状况");
                    btnEarnGroupOrderInfoOpInQueue.setTag(2);

                    relEarnGroupOrderInfoOpInQueue.setVisibility(View.VISIBLE);
                }
            }
            teamAdapter.setEarnGroupOrderInfoBean(groupOrderInfoBean);
        }catch (Exception ex){}

        v = "";
        try {
            if (!TextUtils.isEmpty(groupOrderInfoBean.store_name)) {
                v = groupOrderInfoBean.store_name;
            }
        }catch (Exception ex){}
        tvEarnGroupOrderInfoStoreName.setText(v);

        v = "";
        try {
            if (!TextUtils.isEmpty(groupOrderInfoBean.order_title)) {
                v = groupOrderInfoBean.order_title;
            }
        }catch (Exception ex){}
        tvEarnGroupOrderInfoOrderName.setText(v);

        // The default keeps a space after the sign but response values do not: actual_money
        // "12.50" gives "¥12.50".
        v = "¥ 0.00";
        try {
            if (!TextUtils.isEmpty(groupOrderInfoBean.actual_money)) {
                v = "¥" + groupOrderInfoBean.actual_money;
            }
        }catch (Exception ex){}
        tvEarnGroupOrderInfoOrderPayMoney.setText(v);

        // pay_way "1" to "4" picks a payment label; any other value, or a null that throws, keeps
        // "未支付". A non-empty pay_time is appended to the label row in brackets.
        v = "未支付";
        String w = "支付方式";
        try {
            if (groupOrderInfoBean.pay_way.equals("1")) {
                v = "微信支付";
            }else if (groupOrderInfoBean.pay_way.equals("2")) {
                v = "支付宝支付";
            }else if (groupOrderInfoBean.pay_way.equals("3")) {
                v = "钱包支付";
            }else if (groupOrderInfoBean.pay_way.equals("4")) {
                v = "线下支付";
            }
            if(!TextUtils.isEmpty(groupOrderInfoBean.pay_time)){
                w = "支付方式" + " (" +  groupOrderInfoBean.pay_time +")";
            }
        }catch (Exception ex){}
        txvEarnGroupOrderInfoPayWayTip.setText(w);
        tvEarnGroupOrderInfoPayWay.setText(v);

        v = "¥ 0.00";
        try {
            if (!TextUtils.isEmpty(groupOrderInfoBean.freight)) {
                // The row is shown only when freight compares greater than "0.00". For "0.00" the
                // row is hidden and the text stays "¥ 0.00". If the comparison throws, the row
                // keeps its previous visibility.
                if(MathCalculate.isGreaterThan(groupOrderInfoBean.freight,"0.00")){

                    rlEarnGroupOrderInfoFreight.setVisibility(View.VISIBLE);
                    v = "¥" + groupOrderInfoBean.freight;
                }else{
                    rlEarnGroupOrderInfoFreight.setVisibility(View.GONE);//运费为0则不显示
                }
            }else {
                rlEarnGroupOrderInfoFreight.setVisibility(View.GONE);//运费为0则不显示
            }
        }catch (Exception ex){}
        tvEarnGroupOrderInfoFreight.setText(v);

        v = "¥ 0.00";
        try {
            if(!TextUtils.isEmpty(groupOrderInfoBean.money)){
                v = "¥" + groupOrderInfoBean.money;
            }
        }catch (Exception ex){}
        tvEarnGroupOrderInfoPayMoney.setText(v);
        // Kept because it becomes the default text of the shipping line below, which appears with
        // that text only while the shipping row is hidden.
        String payMoney = v;

        v = "¥ 0.00";
        w = "奖励红包金额";
        try {
            // The refund amount and its label are set independently. The row is visible only when
            // money_refund compares greater than "0.00", the same rule as the freight row.
            if(!TextUtils.isEmpty(groupOrderInfoBean.money_refund)){
                v = "¥" + groupOrderInfoBean.money_refund;
            }
            if(!TextUtils.isEmpty(groupOrderInfoBean.money_refund_tip)){
                w = groupOrderInfoBean.money_refund_tip;
            }
            if(!TextUtils.isEmpty(groupOrderInfoBean.money_refund)){
                if(MathCalculate.isGreaterThan(groupOrderInfoBean.money_refund,"0.00")){
                    rlEarnGroupOrderInfoReturnMoney.setVisibility(View.VISIBLE);
                }else{
                    rlEarnGroupOrderInfoReturnMoney.setVisibility(View.GONE);
                }
            }else{
                rlEarnGroupOrderInfoReturnMoney.setVisibility(View.GONE);
            }
        }catch (Exception ex){}
        tvEarnGroupOrderInfoReturnMoney.setText(v);
        tvEarnGroupOrderInfoReturnTip.setText(w);

        v = payMoney;
        try {
            llTrackExpressage.setVisibility(View.GONE);
            // The shipping row appears only with a carrier name. The expressage adapter is given
            // the new bean a few steps later in its own try.
            if (!TextUtils.isEmpty(groupOrderInfoBean.logistic_name)) {
                v = "物流追踪: " + groupOrderInfoBean.logistic_name;
                llTrackExpressage.setVisibility(View.VISIBLE);
            }
        }catch (Exception ex){}
        tvEarnGroupOrderInfoExpressage.setText(v);

        v = "";
        try {
            if (!TextUtils.isEmpty(groupOrderInfoBean.order_no)) {
                v = "订单编号:" + groupOrderInfoBean.order_no;
            }
        }catch (Exception ex){}
        txvEarnGroupOrderInfoOrderNum.setText(v);

        try {
            // order_img goes to PhotoLoader with the map placeholder; a null bean throws and is
            // caught, leaving the image as it was.
            PhotoLoader.loadWithPlaceholder(ivEarnGroupOrderInfoOrderCover, groupOrderInfoBean.order_img, R.mipmap.ic_placeholder_map);
        }catch (Exception ex){}

        try {
            expressageAdapter.setEarnGroupOrderInfoBean(groupOrderInfoBean);
        }catch (Exception ex){}

        try {
            // The bottom bar and the main button start hidden, and each branch below turns the bar
            // on only if it shows a button. status "0" shows the pay button. Any other status
            // shows share only when share_info.url is non-empty.
            llOpBottomContent.setVisibility(View.GONE);
            btnShoppingEarnGroupOp.setVisibility(View.GONE);//支付或分享
            if(groupOrderInfoBean.status.equals("0")){//支付
                llOpBottomContent.setVisibility(View.VISIBLE);
                btnShoppingEarnGroupOp.setText("立即支付");
                btnShoppingEarnGroupOp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads groupOrderInfoBean at click time, so a click after a reload pays
                        // for the reloaded order.
                        ShoppingEarnGroupOrderInfoActivity.this.goToPay(groupOrderInfoBean);
                    }
                });
                btnShoppingEarnGroupOp.setVisibility(View.VISIBLE);
            }else{//分享
                if(!TextUtils.isEmpty(groupOrderInfoBean.share_info.url)){
                    llOpBottomContent.setVisibility(View.VISIBLE);
                    btnShoppingEarnGroupOp.setText("分享");
                    btnShoppingEarnGroupOp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShoppingEarnGroupOrderInfoActivity.this.doShare(groupOrderInfoBean.share_info,btnShoppingEarnGroupOp);
                        }
                    });
                    btnShoppingEarnGroupOp.setVisibility(View.VISIBLE);
                }
            }

            //查看核销码
            btnEarnGroupOrderLeftOp.setVisibility(View.GONE);
            // The voucher button is independent of the pay and share branch, and either one can
            // make the bar visible. A null status throws above and skips this block, so the
            // voucher button keeps its earlier state.
            if(!TextTool.isEmpty(groupOrderInfoBean.voucher_qr_code_url)){
                llOpBottomContent.setVisibility(View.VISIBLE);
                btnEarnGroupOrderLeftOp.setVisibility(View.VISIBLE);
                btnEarnGroupOrderLeftOp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShoppingEarnGroupOrderInfoActivity.this.showVoucher(view);
                    }
                });
            }
        }catch (Exception ex){}

    }

    /**
     * Returns without showing anything if the share info is null or its title, subtitle, image or
     * url is empty; all four are required.
     */
    private void doShare(ShoppingEarnGroupOrderInfoBean.ShareInfoBean shareInfoBean, View view){
        if (null == shareInfoBean) {
            return;
        }

        String title = shareInfoBean.title;
        if (TextUtils.isEmpty(title)) {
            return;
        }

        String content = shareInfoBean.subtitle;
        if (TextUtils.isEmpty(content)) {
            return;
        }

        String iconUrl = shareInfoBean.img;
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }

        String url = shareInfoBean.url;
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ShareContentResp shareContentResp = new ShareContentResp();
        shareContentResp.setTitle(title);
        shareContentResp.setContent(content);
        shareContentResp.setImage(iconUrl);
        shareContentResp.setUrl(url);

        String invite_qr_code_url = "";
        String title_hb = "";
        String invite_code = "";
        try {
            // The poster title defaults to the share title. The invite code is shown with the
            // "邀请码:" prefix.
            invite_qr_code_url = groupOrderInfoBean.invite_qr_code_url;
            title_hb = shareInfoBean.title;
            invite_code = "邀请码:"+groupOrderInfoBean.invite_code;
        }catch (Exception ex){}

        try {
            // Titles over 9 characters are cut to 10 plus "...". For example, 12 characters become
            // the first 10 plus "...", and exactly 10 keep all 10 and still get "...". If
            // order_title is null, the share title is kept.
            title_hb = groupOrderInfoBean.order_title.length() > 9 ? groupOrderInfoBean.order_title.substring(0, 10) + "..." : groupOrderInfoBean.order_title;
        }catch (Exception ex){}

        ShareUtil.showSharePopWithText(shareContentResp,view,ShoppingEarnGroupOrderInfoActivity.this,invite_qr_code_url,title_hb,invite_code);
    }

    private void goToPay(ShoppingEarnGroupOrderInfoBean data){
        try {
            //跳转支付
            ShoppingEarnGroupOrderInfoActivity.this.setFinishedRoot(true);
            ShoppingEarnGroupOrderInfoActivity.this.setFinishOffset(1);

            String orderID = data.id;
            String orderNo = data.order_no;
            String order_type = "13";
            int finish_2 = 35;
            int finish_3 = 35;
            PayOrderAty.start(this.mContext, orderID, orderNo, order_type, finish_2, finish_3);
        }catch (Exception ex){}
    }

    /**
     * 提交加权分红申请
     */
    private void inQueueOpActionCommit(){
        LinkedHashMap<String, String> postDataMap = new LinkedHashMap<>();
        try {
            // Only the order id is posted. The long toast is shown before the request starts, and
            // a null bean leaves the form empty.
            postDataMap.put("id", groupOrderInfoBean.id);
            this.showLongToast("正在处理，请稍后...");
        }catch (Exception ex){}

        NetRequestManager.getInstance().postFormBean("app.php?c=rb&m=order&a=toline", postDataMap, new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<NetRequestPayInfoBean> response, @NotNull Exception e) {
                try {
                    // The failure toast waits 1000 ms and uses the server's message or a fallback.
                    // Only the success path reloads the detail.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String message = TextTool.textOrDefault(response.respContent,"申请失败，请稍后再试~");
                            ShoppingEarnGroupOrderInfoActivity.this.showShortToast(message);
                        }
                    },(long)1000);
                }catch (Exception ex){}
            }

            @Override
            public void onSuccess(NetRequestResponseBean<NetRequestPayInfoBean> response) {
                try {
                    // On success the toast and the detail's reload run 1000 ms after the response;
                    // an exception inside the runnable is swallowed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String message = TextTool.textOrDefault(response.respContent,"申请已提交");
                                ShoppingEarnGroupOrderInfoActivity.this.showShortToast(message);
                                ShoppingEarnGroupOrderInfoActivity.this.loadOrderInfoData();
                            }catch (Exception ex){}
                        }
                    },(long)1000);
                }catch (Exception ex){}

            }
        });
    }

    /**
     * Downloads the rule from the entry's file7 URL with a plain GET, and a download failure is
     * ignored. On success the JSON's map info and the entry's version v build a new rule bean.
     * That bean replaces ruleBean, retitles the queue button with tag 1 and shows the queue row
     * without checking can_appt or inlist_status.
     */
    private void loadQiniuWildcard(NetRequestResponseBean.WildcardInfoBean wildcardInfo){
        String requestUrl = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(requestUrl, new NetRequestAnyResponseCallBack() {
            @Override
            public void onFailure(Object response, String responseString, @NotNull Exception exception) {}

            @Override
            public void onSuccess(Object response, String responseString) {

                if(wildcardInfo.uk.equals(ShoppingEarnGroupOrderQueueUpRuleBean.ShoppingEarnGroupOrderQueueUpRuleBean_Rule_Key)){
                    try {
                        NetRequestCustomWildcardInfoBean wildcardInfoBean = NetRequestCustomWildcardInfoBean.wildcardBean(true,responseString);
                        ShoppingEarnGroupOrderQueueUpRuleBean ruleBean = ShoppingEarnGroupOrderQueueUpRuleBean.wildcardBean(wildcardInfo.v,wildcardInfoBean.data.getMapinfosJson());
                        ShoppingEarnGroupOrderInfoActivity.this.ruleBean = ruleBean;

                        String btnTitle = "申请加权分红";
                        try {
                            btnTitle = TextTool.textOrDefault(ruleBean.opTitle, "申请加权分红");
                        }catch (Exception ex){}
                        ShoppingEarnGroupOrderInfoActivity.this.btnEarnGroupOrderInfoOpInQueue.setText(btnTitle);
                        ShoppingEarnGroupOrderInfoActivity.this.btnEarnGroupOrderInfoOpInQueue.setTag(1);
                        ShoppingEarnGroupOrderInfoActivity.this.relEarnGroupOrderInfoOpInQueue.setVisibility(View.VISIBLE);
                        String title = "进入加权分红";
                        try {
                            title = TextTool.textOrDefault(ruleBean.opSubTitle, "进入加权分红");
                        }catch (Exception ex){}
                        ShoppingEarnGroupOrderInfoActivity.this.txtEarnGroupOrderInfoRule.setText(title);

                        // Saved last, so anything that throws earlier leaves the old cache in
                        // place. The saved version is what the next detail request sends as
                        // cacheVersion.
                        ruleBean.saveCache();
                    }catch (Exception rx){}
                }
            }
        });
    }

    /**
     * 核销码
     */
    private void showVoucher(View view){
        try {
            // Only shown when a voucher QR URL exists. The popup is not cancelable, so it closes
            // only through its own controls.
            if(!TextTool.isEmpty(groupOrderInfoBean.voucher_qr_code_url)){
                OrderShoppingQRCodePop qrCodePop = new OrderShoppingQRCodePop(this);
                qrCodePop.setCancelable(false);
                qrCodePop.showQrCode(view,groupOrderInfoBean.order_title,groupOrderInfoBean.voucher_code,groupOrderInfoBean.voucher_qr_code_url);
            }
        }catch (Exception ex){}
    }

    private void showInQueueRule(View view){
        try {
            String v = ruleBean.rule;
            if(!TextUtils.isEmpty(v)){
                // An empty or missing rule shows nothing. Otherwise the rule is prefixed with a
                // line-break tag and shown under a fixed title and button.
                String des = "<br />" + v;
                ViewDialog.getInstance(this).showPurchaseNoticesDialogWithTitle(this,"分红规则","我知道了",des,null);
            }
        }catch (Exception e){}
    }

    private void dismissDialog(Dialog dialog) {
        // Does nothing when the dialog is null or already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void sureCommiteInqueueWithTitle(){
        String btnTitle = "申请加权分红";
        // The order title is the fallback when truncation throws; the button title falls back to
        // the built-in text when ruleBean is unusable.
        String title = groupOrderInfoBean.order_title;
        try {
            btnTitle = TextTool.textOrDefault(ruleBean.opTitle, "申请加权分红");
        }catch (Exception ex){}
        try {
            // Titles over 14 characters are cut to 15 plus "...". For example, 20 characters
            // become the first 15 plus "...".
            title = groupOrderInfoBean.order_title.length() > 14 ? groupOrderInfoBean.order_title.substring(0, 15) + "..." : groupOrderInfoBean.order_title;
        }catch (Exception ex){}
        String desc = "订单编号为: ("+groupOrderInfoBean.order_no+")";
        String tip = "您是否确定将【"+title+"】 "+btnTitle + "？";
        operation(this,tip,desc,"取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(showTipDialog);
            }
        },"确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the confirmation before submitting, so the dialog is gone while the
                // submit toast shows.
                dismissDialog(showTipDialog);
                inQueueOpActionCommit();
            }
        });
    }

    private void operation(Context mContext, String tip, String desc, final String btn1str, final View.OnClickListener listener1,final String btn2str,final View.OnClickListener listener2) {

        // A new non-cancelable dialog is built on each call and replaces showTipDialog. That is
        // why the listeners, which read the field when clicked, dismiss this dialog and not the
        // one made in initViews.
        showTipDialog = new CommonDialog.Builder(mContext)
                .setLeftButton(btn1str,listener1)
                .setRightButton(btn2str,listener2)
                .setTitle(tip)
                .setContent(desc)
                .setCancelable(false)
                .setTextColor(ContextCompat.getColor(mContext, R.color.c_c00000))
                .create();
        showTipDialog.show();

    }
}
