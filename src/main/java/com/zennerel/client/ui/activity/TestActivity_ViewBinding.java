/*
 * Connects TestActivity to its layout. The constructor fills the activity's two view fields and
 * puts a debouncing click listener on seven buttons, each of which calls target.onClick. unbind
 * undoes all of it, and a second call throws. The required lookups fail at bind time if an id is
 * missing from the layout.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  public TestActivity target;

  /**
   * The seven button fields are kept only so that unbind can remove their listeners.
   */
  public View startLoopButton;

  public View stopLoopButton;

  public View wxLoginButton;

  public View sendHttpsButton;

  public View autoStartButton;

  public View alipayAuthButton;

  public View commonTestButton;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the id and casts the view to the given type; the description string names the field
    // in the error raised when the lookup fails.
    target.smsCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_sms_code, "field 'smsCodeImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_loop, "method 'onClick'");
    startLoopButton = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop_loop, "method 'onClick'");
    stopLoopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "method 'onClick'");
    wxLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_https, "method 'onClick'");
    sendHttpsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auto_start, "method 'onClick'");
    autoStartButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay_auth, "method 'onClick'");
    alipayAuthButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_test, "method 'onClick'");
    commonTestButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // Guards against a second unbind after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from holding on to views after unbinding.
    target.smsCodeImg = null;
    target.tvContent = null;

    // Each listener captures target, so removing it drops the last reference from the view back to
    // the activity.
    startLoopButton.setOnClickListener(null);
    startLoopButton = null;
    stopLoopButton.setOnClickListener(null);
    stopLoopButton = null;
    wxLoginButton.setOnClickListener(null);
    wxLoginButton = null;
    sendHttpsButton.setOnClickListener(null);
    sendHttpsButton = null;
    autoStartButton.setOnClickListener(null);
    autoStartButton = null;
    alipayAuthButton.setOnClickListener(null);
    alipayAuthButton = null;
    commonTestButton.setOnClickListener(null);
    commonTestButton = null;
  }
}
