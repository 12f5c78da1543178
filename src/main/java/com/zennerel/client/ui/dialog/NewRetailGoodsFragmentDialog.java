/*
 * Shows one goods item in a bottom sheet with a ship / no-ship choice and a confirm button. The
 * caller must set the goods info, and may set a confirm callback, before the fragment is shown,
 * because onActivityCreated reads mGoodsInfo's image, name, price and explanation straight away.
 * Tapping ship or no-ship updates mDeliveryStatus and swaps the two check icons. Confirm closes
 * the sheet, hands the chosen status to the callback, then opens the confirm-order screen with the
 * goods id.
 */
package com.zennerel.client.ui.dialog;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.NewRetailGoodsInfo;
import com.zennerel.client.ui.activity.NewRetailConfirmOrderActivity;

import core.base.log.ToastUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.dialog.AbsDialogFragment;

/**
 * 商品售卖弹窗
 *
 */
public class NewRetailGoodsFragmentDialog extends AbsDialogFragment implements View.OnClickListener {
    //图片
    public ImageView mImgGoods;
    public ImageView mImgClose;
    /**
     * The area outside the sheet content; tapping it dismisses the sheet, just like the close
     * icon.
     */
    public View mViewClick;
    public NewRetailGoodsInfo mGoodsInfo;
    public Button mConfirmBtn;
    public AppCompatImageView mShipCheckBox;
    public AppCompatImageView mNoShipCheckBox;
    public TextView tvSaleTip;
    /**
     * Starts as ship to match the check icon set in onActivityCreated; onClick switches it between
     * "发货" and "不发货".
     */
    public String mDeliveryStatus = "发货";
    public OnConfirmOrderCallback mConfirmOrderCallback;

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewClick = findViewById(R.id.view_click);
        mImgGoods = (ImageView) findViewById(R.id.iv_goods_img);
        mImgClose = (ImageView) findViewById(R.id.iv_close);
        TextView mTvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        TextView mTvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        mShipCheckBox = (AppCompatImageView) findViewById(R.id.iv_ship);
        mNoShipCheckBox = (AppCompatImageView) findViewById(R.id.iv_no_ship);
        tvSaleTip = (TextView) findViewById(R.id.tv_sale_tip);
        mConfirmBtn = (Button) findViewById(R.id.btn_confirm);
        LinearLayout linearLayout1 = (LinearLayout) findViewById(R.id.linear_ship);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.linear_no_ship);
        linearLayout1.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        mImgGoods.setOnClickListener(this);
        mViewClick.setOnClickListener(this);
        mImgClose.setOnClickListener(this);
        mShipCheckBox.setOnClickListener(this);
        mNoShipCheckBox.setOnClickListener(this);

        PhotoLoader.loadRoundedWithSize(mImgGoods, mGoodsInfo.img, 3, R.mipmap.ic_loading_def);
        mTvGoodsName.setText(mGoodsInfo.name);
        mTvGoodsPrice.setText(String.format("¥%s", mGoodsInfo.price));
        // Only the ship box is marked here; the no-ship box keeps the icon from the layout until a
        // choice is tapped.
        mShipCheckBox.setBackgroundResource(R.mipmap.icon_pay_choose);
        tvSaleTip.setText(mGoodsInfo.buy_explain);
    }

    @Override public void onClick(View v) {
        // Every click, dismiss taps included, is ignored when the base class's canClick returns
        // false.
        if (!canClick()) return;

        int id = v.getId();
        if (id == R.id.view_click) {
            dismiss();
        } else if (id == R.id.iv_goods_img) {
            // 点击商品图片不做处理
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            // Dismisses before the null check, so missing goods info still closes the sheet and
            // then only shows a toast.
            dismiss();
            if (mGoodsInfo == null) {
                ToastUtil.showToast(mContext, "id cannot be null");
                return;
            }
            // Only gid is passed to the activity; mDeliveryStatus goes to the confirm callback.
            if (mConfirmOrderCallback != null) {
                mConfirmOrderCallback.doNext(mDeliveryStatus);
            }
            // Starts the activity after the callback, so the callback receives the delivery choice
            // before the confirm-order screen opens.
            NewRetailConfirmOrderActivity.forwardConfirmOrder(mContext, mGoodsInfo.id);
        } else if (id == R.id.iv_ship || id == R.id.linear_ship) {
            mDeliveryStatus = "发货";
            mShipCheckBox.setBackgroundResource(R.mipmap.icon_pay_choose);
            mNoShipCheckBox.setBackgroundResource(R.mipmap.icon_unchoose);
        } else if (id == R.id.iv_no_ship || id == R.id.linear_no_ship) {
            mDeliveryStatus = "不发货";
            mNoShipCheckBox.setBackgroundResource(R.mipmap.icon_pay_choose);
            mShipCheckBox.setBackgroundResource(R.mipmap.icon_unchoose);
        }
    }

    public void setConfirmOrderCallback(OnConfirmOrderCallback confirmOrderCallback) {
        this.mConfirmOrderCallback = confirmOrderCallback;
    }

    public void setGoodsInfo(NewRetailGoodsInfo goodsInfo) {
        this.mGoodsInfo = goodsInfo;
    }

    @Override public void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override public boolean canCancel() {
        return true;
    }

    @Override public int getDialogStyle() {
        return R.style.dialog;
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_goods_detail;
    }

    public interface OnConfirmOrderCallback {
        /**
         * delayStatus receives the delivery choice text, either "发货" or "不发货".
         */
        void doNext(String delayStatus);

    }
}
