/*
 * Screen for creating or editing a merchant's offer, made up of a spend threshold, a discount, a
 * list of gift names and an on/off switch. The caller passes the mode, merchant id and offer id
 * through start, and in update mode loadData fetches the existing offer and fills the form. Two
 * text watchers parse the amount fields into rechargeAmount and inputDiscount, record in each
 * field's view tag whether it has text, and recompute whether the submit button is enabled. Gifts
 * are added through a dialog whose typed text reaches enterGiftContent through this activity's own
 * TextWatcher methods, and they appear as removable tags. Submitting joins the gifts with commas
 * and posts everything through HttpUtil.saveOffer, returning RESULT_OK on success.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.merchant.OfferDetailEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.AddGiftDialog;
import com.zennerel.client.util.MoneyInputFilter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import core.base.log.MDDLogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class AddOfferActivity extends TitleBarAty implements TextWatcher{

    @BindView(R.id.et_use_condition) public EditText etUseCondition;
    @BindView(R.id.et_offer_discount) public EditText etOfferDiscount;
    @BindView(R.id.tv_symbol_discount) public TextView tvSymbolDiscount;
    @BindView(R.id.flow_offer) public TagFlowLayout flowLayout;
    @BindView(R.id.btn_add_offer) public Button btnAddOffer;
    @BindView(R.id.switch_open_offer) public Switch openOfferSwitch;

    public static final String EXTRA_OFFER_TYPE = "offer_type";
    public static final String EXTRA_MERCHANT_ID = "merchant_id";
    public static final String EXTRA_OFFER_ID = "offer_id";
    public static final String TYPE_ADD = "add";
    public static final String TYPE_UPDATE = "update";
    public String offerType;// add--添加 / update--修改
    public String merchantId;
    public String offerId;
    public AddGiftDialog addGiftDialog;
    public AddGiftDialog.Builder builder;
    public TagAdapter tagAdapter;
    /**
     * Latest text typed in the gift dialog. It is reset to null each time the dialog opens, so an
     * earlier entry cannot be saved again without retyping.
     */
    public String enterGiftContent;
    /**
     * Updated only when the discount field holds text that can be parsed; clearing the field
     * leaves the previous number here.
     */
    public double inputDiscount;
    /**
     * Parsed use-condition amount, sent as the target. Because it is a double, an entry of 100 is
     * sent as "100.0".
     */
    public double rechargeAmount;
    public String needPayPrice;
    /**
     * Shared with the tag adapter, so deleting a tag removes the entry from this list directly
     * whenever the adapter was built over it.
     */
    public List<String> giftList = new ArrayList<>();
    /**
     * 0 means the offer is open and 1 means closed, mirroring the switch.
     */
    public int offerStatus = 0;

    /**
     * type should be TYPE_ADD or TYPE_UPDATE; with any other value the submit button sends
     * nothing. Because the screen is opened for result, the caller receives RESULT_OK in
     * onActivityResult after a successful save.
     */
    public static void start(Activity from,String merchantId,String offerId, String type,int requestCode){
        Intent intent = new Intent(from,AddOfferActivity.class);
        intent.putExtra(EXTRA_OFFER_TYPE,type);
        intent.putExtra(EXTRA_OFFER_ID,offerId);
        intent.putExtra(EXTRA_MERCHANT_ID,merchantId);
        from.startActivityForResult(intent,requestCode);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        offerType = intent.getStringExtra(EXTRA_OFFER_TYPE);
        merchantId = intent.getStringExtra(EXTRA_MERCHANT_ID);
        offerId = intent.getStringExtra(EXTRA_OFFER_ID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_add_offer,"设置优惠");

        // Attaching the watchers also sets both tags to false, which checkBtnState casts to
        // Boolean, so this must happen before anything calls checkBtnState.
        monitorEnterAmount(etUseCondition,false);
        monitorEnterAmount(etOfferDiscount,true);

        // The listener is attached before setChecked, so the initial check passes through it and
        // leaves offerStatus at 0.
        openOfferSwitch.setOnCheckedChangeListener(getSwitchChangeListener());
        openOfferSwitch.setChecked(true);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Add mode starts with an empty form; only update mode with a non-empty offer id fetches
        // existing data.
        if (TextUtils.equals(offerType,TYPE_UPDATE)){
            if (!TextUtils.isEmpty(offerId)){
                sendOfferDetailDataReq(offerId);
            }
        }
    }

    @OnClick({R.id.tv_add_offer_gift,R.id.btn_add_offer})
    public void onClickView(View v){
        switch (v.getId()) {
            case R.id.tv_add_offer_gift:
                // 添加礼品
                showAddGiftDialog(mContext);
                break;
            case R.id.btn_add_offer:
                MDDLogUtil.v("addOffer-inputDiscount",inputDiscount);
                MDDLogUtil.v("addOffer-inputPrice",rechargeAmount);
                // 添加优惠 or 修改优惠
                StringBuilder stringBuilder = new StringBuilder();
                // Joins gifts with commas and no trailing comma, so ["cup","pen"] becomes
                // "cup,pen"; an empty list gives "".
                if (giftList!=null&&giftList.size()>0){
                    for (int i = 0; i < giftList.size(); i++) {
                        String s = giftList.get(i);
                        if ((giftList.size() - 1) != i){
                            stringBuilder.append(s).append(",");
                        }else {
                            stringBuilder.append(s);
                        }
                    }
                }
                String gifts = stringBuilder.toString();
                MDDLogUtil.v("addOffer-StringBuilder",stringBuilder);
                String discountInput = etOfferDiscount.getText().toString();
                // An empty discount field is sent as "10".
                String discount = TextUtils.isEmpty(discountInput)?"10":discountInput;
                if (TextUtils.equals(offerType,TYPE_ADD)){
                    // The 0–9.9 range check applies only when adding, and when the field has text
                    // it tests the last number parsed by the text watcher.
                    if (TextUtils.isEmpty(discountInput) || (inputDiscount >= 0 && inputDiscount <= 9.9)){
                        sendAddUpdateOfferReq(TYPE_ADD,merchantId,String.valueOf(rechargeAmount),
                                discount,gifts,String.valueOf(offerStatus),"");
                    }else {
                        showToast("折扣数值须在0-9.9之间");
                    }
                }else if (TextUtils.equals(offerType,TYPE_UPDATE)){
                    sendAddUpdateOfferReq(TYPE_UPDATE,merchantId,String.valueOf(rechargeAmount),
                            discount,gifts,String.valueOf(offerStatus),offerId);
                }
                break;
        }
    }

    private void sendAddUpdateOfferReq(final String type, String merchant_id, String target, String rebate, String gift, String status, String offer_id) {
        // observeOn moves the callbacks to the main thread, so toasts, setResult and finish run on
        // the UI thread.
        HttpUtil.saveOffer(type,merchant_id,target,rebate,gift,status,offer_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                showToast(msg);
            }

            @Override
            public void onError(int code, String msg, String data) {
                super.onError(code, msg, data);
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                if (TextUtils.equals(type,TYPE_ADD)){
                    showToast("添加成功");
                }else {
                    showToast("修改成功");
                }
                // The result is set before finish so the opening activity receives RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    private void sendOfferDetailDataReq(String offerId) {
        HttpUtil.getOfferDetail(offerId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OfferDetailEntity>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                showToast(msg);
            }

            @Override
            public void onError(int code, String msg, String data) {
                super.onError(code, msg, data);
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<OfferDetailEntity> entity) {
                try {
                    // Any exception while filling the form is caught and printed, so a malformed
                    // response can leave the form partly filled instead of crashing the screen.
                    OfferDetailEntity data = entity.getData();
                    if (data!=null){
                        String target = data.target;
                        // A missing target or rebate shows as "0". setText fires the field's
                        // watcher, which updates rechargeAmount or inputDiscount and the field
                        // tag.
                        target = TextUtils.isEmpty(target)?"0":target;
                        etUseCondition.setText(target);

                        String rebate = data.rebate;
                        rebate = TextUtils.isEmpty(rebate)?"0":rebate;
                        etOfferDiscount.setText(rebate);
                        tvSymbolDiscount.setVisibility(View.VISIBLE);

                        // The list from the response replaces giftList and becomes the adapter's
                        // backing list, so later additions and deletions act on it.
                        giftList = data.gifts;
                        initGiftLabelAdapter(giftList);
                        // An open offer maps to 0 and a closed one to 1. setChecked then fires the
                        // switch listener, which sets the same value.
                        offerStatus = data.isOpenOffer()?0:1;
                        openOfferSwitch.setChecked(data.isOpenOffer());

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private CompoundButton.OnCheckedChangeListener getSwitchChangeListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    if (isChecked){
                        offerStatus = 0; // 开启优惠
                    }else {
                        offerStatus = 1;  // 关闭优惠
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Wires one amount field: with isDiscount true, parsed values go to inputDiscount, and with
     * false they go to rechargeAmount. The tag records whether the field has text and is read by
     * checkBtnState.
     */
    private void monitorEnterAmount(final EditText editText, final boolean isDiscount) {
        editText.setTag(false); // 默认false
        editText.setFilters(new InputFilter[]{new MoneyInputFilter()});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String enterContent = s.toString();
                    int length = enterContent.length();
                    // Empty text skips parsing and keeps the last number. Text that BigDecimal
                    // cannot parse throws, is caught, and also keeps it. For example, "8.5" sets
                    // 8.5.
                    if (length>0){
                        String priceStr = TextUtils.isEmpty(enterContent) ? "0" : enterContent;
                        BigDecimal bigDecimal = new BigDecimal(priceStr);
                        if (isDiscount){
                            inputDiscount = bigDecimal.doubleValue();
                        }else {
                            rechargeAmount = bigDecimal.doubleValue();
                        }
                    }
                    // The discount symbol shows only while the field has text and the number is
                    // above 0, so "0" or an empty field hides it.
                    if (isDiscount)
                        tvSymbolDiscount.setVisibility(length>0&&inputDiscount>0?View.VISIBLE:View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag is updated after the change, so checkBtnState sees the current emptiness
                // of both fields.
                editText.setTag(s.length()>0);
                checkBtnState();
            }
        });
    }

    private void showAddGiftDialog(Context mContext) {
        // Cleared so that confirming without typing shows the fill-in prompt instead of adding the
        // previous gift again.
        enterGiftContent = null;
        builder = new AddGiftDialog.Builder(mContext);
        builder.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭弹窗
                dismissDialog(addGiftDialog);
            }
        });
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确定 -- 保存礼品
                if (TextUtils.isEmpty(enterGiftContent)){
                    showToast("请填写礼品信息!");
                    return;
                }
                // Duplicate names are rejected with a toast. Either way the dialog closes and the
                // tag list is rebuilt.
                if (!giftList.contains(enterGiftContent)){
                    giftList.add(enterGiftContent);
                }else {
                    showToast(enterGiftContent+"已存在了哦~");
                }
                dismissDialog(addGiftDialog);
                flowLayout.setVisibility(giftList.size()>0?View.VISIBLE:View.GONE);
                initGiftLabelAdapter(giftList);
                checkBtnState();
            }
        });
        // listen the enter text
        builder.setTextWatcher(this);
        // A new dialog is built on every open, and the isShowing check applies to that new
        // instance.
        addGiftDialog = builder.build();
        if (!addGiftDialog.isShowing())
            addGiftDialog.show();
    }

    private void initGiftLabelAdapter(final List<String> giftLabels) {
        // A new adapter is created over the given list each time, and it works on that list
        // itself, so the removal below shrinks the caller's list.
        tagAdapter = new TagAdapter<String>(giftLabels) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_label, parent, false);
                TextView tvGiftLabel = (TextView) view.findViewById(R.id.tv_label_gift_name);
                ImageView ivGiftDel = (ImageView) view.findViewById(R.id.iv_label_gift_del);
                tvGiftLabel.setText(s);
                ivGiftDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击叉号
                        MDDLogUtil.v("tagAdapter-position",position);
                        // position is the index this tag had when its view was made. After the
                        // removal, notifyDataChanged redraws the tags from the shortened list and
                        // checkBtnState rechecks the button.
                        giftLabels.remove(position);
                        tagAdapter.notifyDataChanged();
                        checkBtnState();
                    }
                });
                return view;
            }
        };
        flowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Receives the gift dialog's input because showAddGiftDialog registers this activity as
        // its TextWatcher; only the latest full text is kept.
        enterGiftContent = editable.toString();
    }

    public void dismissDialog(Dialog dialog){
        // Does nothing for null or for dialogs already closed.
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    private void checkBtnState() {
        // Enabled when the use-condition field has text and either the discount field has text or
        // at least one gift exists. For example, a condition of "100", an empty discount and one
        // gift enables it.
        btnAddOffer.setEnabled((Boolean) etUseCondition.getTag()
                &&
                ((Boolean) etOfferDiscount.getTag()||giftList!=null&&giftList.size()>0));
    }

}
