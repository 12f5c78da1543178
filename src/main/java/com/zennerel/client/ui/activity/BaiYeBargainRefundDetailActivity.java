/*
 * Opens the refund detail screen through start, with no extras, and sets its layout and its title
 * "退款详情" through the base title-bar activity.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;

public class BaiYeBargainRefundDetailActivity extends TitleBarAty {
  public static void start(Context context) {
    Intent i = new Intent(context, BaiYeBargainRefundDetailActivity.class);
    context.startActivity(i);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    setContentView(R.layout.activity_bai_ye_bargain_refund_detail, "退款详情");
  }
}
