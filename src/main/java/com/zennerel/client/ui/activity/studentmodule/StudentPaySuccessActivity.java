/*
 * Shows a fixed payment-success layout with no extras and no request of its own.
 */
package com.zennerel.client.ui.activity.studentmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;

/**
 * 学生APP-支付成功页面
 */
public class StudentPaySuccessActivity extends TitleBarAty {

  public static void start(Context context) {
    Intent intent = new Intent(context, StudentPaySuccessActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    setContentView(R.layout.activity_student_pay_success, "支付成功");
  }

  /**
   * Only defers to the base class.
   */
  @Override
  public void loadData() {
    super.loadData();
  }
}
