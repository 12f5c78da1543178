/*
 * Polls the server for the payment state of one payment identifier until a final status arrives.
 * start() passes the identifier and an optional display text as extras, and initVariables reads
 * them back. loadData starts an Rx interval timer, and each tick sends one status request unless
 * the previous request is still open. handleResult turns the returned code into one of three
 * outcomes: keep polling, stop, or open CouponSuccessActivity and stop. stopPolling cancels both
 * the timer and any open request.
 */
package com.zennerel.client.ui.activity.studentmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.user.StatusBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/***
 * 轮询查单页面 {@link com.zennerel.client.network.api.HttpUtil#pollMerchantUserPay(String)}
 */
public class LoadingActivity extends TitleBarAty {

  /** 轮询初始化延迟 毫秒 */
  public static final long INIT_TIME = 3000L;
  /** 轮询间隔时间 毫秒 */
  public static final long LOOP_TIME = 4000L;

  /**
   * Key for the payment identifier; start() and initVariables must use the same extra keys.
   */
  @SuppressWarnings("WeakerAccess")
  public static final String EXTRA_IDENTIFICATION = "identification";

  /** 支付凭证 */
  public String identification;
  /** 用于展示的文案, 可能不存在 */
  public static final String EXTRA_PAY_INFO = "pay_info";
  public String payInfo;

  /**
   * Interval timer subscription; null until loadData runs.
   */
  public Subscription mSubscribe;

  /**
   * Latest status request; while it is still subscribed, timer ticks are skipped, so at most one
   * request is open at a time.
   */
  private Subscription mRequestSubscribe;

  /**
   * 商家收款页面
   *
   * @param context        上下文
   * @param identification 支付凭证(识别码)
   * @param payInfo        用于展示的文案, 可能不存在
   */
  public static void start(Context context, String identification, String payInfo) {
    Intent intent = new Intent(context, LoadingActivity.class);
    intent.putExtra(EXTRA_IDENTIFICATION, identification);
    intent.putExtra(EXTRA_PAY_INFO, payInfo);
    context.startActivity(intent);
  }

  /**
   * The system back key is ignored, so the title bar's left button, which calls finish, is the
   * only exit shown here.
   */
  @Override
  public void onBackPressed() {
    // Cancel to return
  }

  @Override
  public void initVariables() {
    super.initVariables();

    Intent intent = getIntent();
    identification = intent.getStringExtra(EXTRA_IDENTIFICATION);
    payInfo = intent.getStringExtra(EXTRA_PAY_INFO);
    MDDLogUtil.v("identification=" + identification + ",payInfo=" + payInfo);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    setContentView(R.layout.activity_loading, "商家收款");

    TitleBar mTitleBar = getTitleBar();
    if (null != mTitleBar) {
      mTitleBar.setLeftClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          LoadingActivity.this.finish();
        }
      });
    }
  }

  @Override
  public void loadData() {
    super.loadData();
    // 开启轮询查单请求
    sendPollingServerRequest(identification, payInfo);
  }

  /** 开启轮询请求服务 */
  private void sendPollingServerRequest(String identification, final String payInfo) {
    // The first tick fires after INIT_TIME and later ticks every LOOP_TIME, so requests can start
    // at 3 s, 7 s, 11 s and so on. observeOn keeps every read and write of mRequestSubscribe on
    // the main thread.
    mSubscribe = Observable.interval(INIT_TIME, LOOP_TIME, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aLong -> {
          if (null != aLong) {
            // 轮询的次数(num + 1 次)
            MDDLogUtil.v("onNext", "start request " + (aLong + 1) + " num");
          }
          // A tick sends no request while the previous one is still waiting for its reply.
          if (null != mRequestSubscribe && !mRequestSubscribe.isUnsubscribed()) {
            return;
          }
          sendPollingUserPayStateHttpsReq(identification, payInfo);
        });
  }

  /** 查询用户支付状态(轮询查单) */
  private void sendPollingUserPayStateHttpsReq(String userPayIdentification, final String payInfo) {
    // A timeout or server error stops all polling instead of retrying; only a success with a
    // non-final code lets the next tick query again.
    mRequestSubscribe = HttpUtil.pollMerchantUserPay(userPayIdentification)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscriber<BaseEntity<StatusBean>>() {
          @Override
          public void onConnectionTimeout(String connectionTimeout) {
            super.onConnectionTimeout(connectionTimeout);
            showToast(connectionTimeout);
            stopPolling();
          }

          @Override
          public void onError(int code, String message, String data) {
            super.onError(code, message, data);
            le(code + message);
            stopPolling();
          }

          @Override
          public void onSuccess(BaseEntity<StatusBean> container) {
            // Null data or any exception while routing is swallowed, which leaves the timer
            // running for the next tick.
            try {
              StatusBean mStatus = container.getData();
              if (null == mStatus) {
                // empty data
                return;
              }
              handleResult(mStatus, payInfo);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  /** 处理返回结果 */
  private void handleResult(StatusBean mValue, String payInfo) {
    // The int is matched as its decimal string: 3 becomes "3" and keeps polling, while 10 or -1
    // reach default and stop.
    int status = mValue.getStatus();
    String statusS = String.valueOf(status);
    switch (statusS) {
      // Codes 0, 1 and 9 open the success page and stop polling. Codes 2, 5, 7 and unknown codes
      // stop without navigating, and 3, 4, 6 and 8 keep polling.
      case "0":
        // 跳转到支付成功的页面
        CouponSuccessActivity.start(mContext, 0, payInfo);
        // 停止查单
        stopPolling();
        break;
      case "1":
        // 支付成功的页面
        CouponSuccessActivity.start(mContext, status, payInfo);
        // 停止查单
        stopPolling();
        break;
      case "9":
        // 跳转到支付成功的页面, 展示订单信息
        String orderMessage = mValue.getOrderMessage();
        // For code 9 the server's order message replaces payInfo as the page text.
        CouponSuccessActivity.start(mContext, 9, orderMessage);
        // 停止查单
        stopPolling();
        break;
      case "2":
        // 停止查单
        stopPolling();
        break;
      case "3":
        // 继续查单
        break;
      case "4":
        // 继续查单
        break;
      case "5":
        // 停止查单
        stopPolling();
        break;
      case "6":
        // 继续查单
        break;
      case "7":
        // 停止查单
        stopPolling();
        break;
      case "8":
        // 继续查单
        break;
      default:
        // 未知状态, 停止查单
        stopPolling();
    }
  }

  /** 取消轮询查单 */
  private void stopPolling() {
    // Each subscription is checked first, so a repeated call, such as a stop on a final code
    // followed by onDestroy, does nothing; a call before loadData also does nothing.
    if (null != mRequestSubscribe && !mRequestSubscribe.isUnsubscribed()) {
      mRequestSubscribe.unsubscribe();
    }
    if (null != mSubscribe && !mSubscribe.isUnsubscribed()) {
      mSubscribe.unsubscribe();
      MDDLogUtil.v("stop loop request.");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the timer and request so their callbacks cannot reach a destroyed page.
    stopPolling();
  }

}
