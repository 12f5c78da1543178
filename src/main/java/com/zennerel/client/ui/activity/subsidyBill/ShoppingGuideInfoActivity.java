/*
 * Shows one shopping guide's title, name, price and HTML description, and turns a pay click into
 * an order handed to PayOrderAty. loadData fetches the guide once, and bindDataToView fills the
 * views that the binding class attached. A click shows a loading dialog, requests the order,
 * checks that both the order id and the order number are present, and then starts the payment
 * page. Every failure is reported with a toast, and nothing is retried.
 */
package com.zennerel.client.ui.activity.subsidyBill;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.seckill.ShoppingGuideBean;
import com.zennerel.client.model.net.subsidyBill.ShoppingGuidePayInfoBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import rx.android.schedulers.AndroidSchedulers;

/***
 * 导购详情页 {@link ShoppingGuideBean}
 */
@SuppressWarnings("FieldCanBeLocal")
public class ShoppingGuideInfoActivity extends TitleBarAty {

  @BindView(R.id.tv_guide_title)
  public TextView tvGuideTitle;

  @BindView(R.id.tv_shopping_guide_name)
  public TextView tvShoppingGuideName;
  @BindView(R.id.tv_shopping_guide_money)
  public TextView tvShoppingGuideMoney;

  @BindView(R.id.ll_topContent)
  public NestedScrollView llTopContent;
  @BindView(R.id.tv_desc_title)
  public TextView tvDescTitle;
  @BindView(R.id.tv_desc_content)
  public TextView tvDescContent;
  @BindView(R.id.btn_op_pay)
  public Button btnMemberCardPay;

  public CommonDialog commonDialog;

  public static void start(Context context) {
    context.startActivity(new Intent(context, ShoppingGuideInfoActivity.class));
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    setContentView(R.layout.activity_shopping_guide_info, "\u8d2d\u4e70\u56e2\u2ed3");
    commonDialog = new CommonDialog(this);
  }

  @Override
  public void loadData() {
    super.loadData();
    sendShoppingGuideInfoReq();
  }

  /**
   * 导购详情
   * {@link HttpUtil#fetchShoppingGuideInfo()}
   */
  private void sendShoppingGuideInfoReq() {
    // Sent once per loadData; a timeout or error leaves the views as the layout defines them.
    HttpUtil.fetchShoppingGuideInfo()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscriber<BaseEntity<ShoppingGuideBean>>() {
          @Override
          public void onConnectionTimeout(String connectionTimeout) {
            super.onConnectionTimeout(connectionTimeout);
            showToast(connectionTimeout);
          }

          @Override
          public void onError(int code, String message, String data) {
            super.onError(code, message, data);
            showToast(message);
          }

          @Override
          public void onSuccess(BaseEntity<ShoppingGuideBean> container) {
            try {
              ShoppingGuideBean mData = container.getData();
              if (null == mData) {
                // null data
                return;
              }
              bindDataToView(mData);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  /** 更新页面的显示 */
  private void bindDataToView(ShoppingGuideBean mData) {
    // Null or empty fields become "", so setText never receives null.
    String strTitle = TextUtils.isEmpty(mData.banner_title) ? "" : mData.banner_title;
    tvGuideTitle.setText(strTitle);
    String strGuideName = TextUtils.isEmpty(mData.name) ? "" : mData.name;
    tvShoppingGuideName.setText(strGuideName);
    // Money is prefixed but not reformatted: "12.5" shows as "¥ 12.5", and a missing value shows
    // "¥ 0.00".
    String strMoney = TextUtils.isEmpty(mData.money) ? "¥ 0.00" : "¥ " + mData.money;
    tvShoppingGuideMoney.setText(strMoney);

    // 加载 explain/description Html文本
    String htmlText = "";
    // The description title is only ever made visible here; with no text it keeps its layout
    // visibility.
    if (!TextUtils.isEmpty(mData.explain)) {
      htmlText = mData.explain;
      tvDescTitle.setVisibility(View.VISIBLE);
    }
    // RichText runs even on an empty string, so each bind replaces the description content.
    RichText.from(htmlText)
        .type(RichType.html)
        .autoFix(true)
        .bind(this)
        .into(tvDescContent);
  }

  /**
   * Every click sends a new order request.
   */
  @OnClick(R.id.btn_op_pay)
  public void onClickView(View view) {
    // 生成订单，去支付
    sendBuyShoppingGuideIPayReq();
  }

  /**
   * 生成导购购买订单
   * {@link HttpUtil#getShoppingGuidePayInfo()}
   */
  private void sendBuyShoppingGuideIPayReq() {
    // The dialog is dismissed on every reply path: timeout, error and success.
    showLoadingDialog(getString(R.string.dialog_generate_order));
    HttpUtil.getShoppingGuidePayInfo()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscriber<BaseEntity<ShoppingGuidePayInfoBean>>() {
          @Override
          public void onConnectionTimeout(String connectionTimeout) {
            super.onConnectionTimeout(connectionTimeout);
            showToast(connectionTimeout);
            dismissLoadingDialog();
          }

          @Override
          public void onError(int code, String message, String data) {
            super.onError(code, message, data);
            showToast(message);
            dismissLoadingDialog();
          }

          @Override
          public void onSuccess(BaseEntity<ShoppingGuidePayInfoBean> container) {
            // Dismissed before the checks, so an early return below cannot leave the dialog
            // showing.
            dismissLoadingDialog();
            try {
              ShoppingGuidePayInfoBean mOrder = container.getData();
              if (null == mOrder) {
                // null data
                return;
              }

              String orderId = mOrder.oid;
              // Both the id and the number are required; if either is empty, a toast is shown and
              // no payment page opens.
              if (TextUtils.isEmpty(orderId)) {
                showToast("orderId cannot be empty");
                return;
              }
              String orderNumber = mOrder.orderNo;
              if (TextUtils.isEmpty(orderNumber)) {
                showToast("orderNumber cannot be empty");
                return;
              }
              // start pay activity
              PayOrderAty.start(mContext, orderId, orderNumber, "13", 32, 32);

            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  private void dismissDialog(Dialog dialog) {
    if (null != dialog && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  /** 通用的提示窗 */
  private void operation(Context context, String title, String content,
      String textButton1, View.OnClickListener button1Listener,
      String textButton2, View.OnClickListener button2Listener) {
    commonDialog = new CommonDialog.Builder(context)
        .setLeftButton(textButton1, button1Listener)
        .setRightButton(textButton2, button2Listener)
        .setTitle(title)
        .setContent(content)
        .setCancelable(true)
        .create();

    if (null != commonDialog && !commonDialog.isShowing()) {
      commonDialog.show();
    }
  }
}
