/*
 * Binds ScanQRCodeAty's views to its fields and sends clicks on both the torch button and its
 * label to onBtnOpenLightClick, in the pattern Butter Knife uses. The constructors find required
 * views under the given root and fail if one is absent. unbind later clears those fields and
 * listeners.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.zennerel.client.R;

public class ScanQRCodeAty_ViewBinding implements Unbinder {
  public ScanQRCodeAty target;

  public View switchLightBtnView;

  public View openFlashView;

  @UiThread
  public ScanQRCodeAty_ViewBinding(ScanQRCodeAty target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRCodeAty_ViewBinding(final ScanQRCodeAty target, View source) {
    this.target = target;

    View view;
    target.qrCodeReaderView = Utils.findRequiredViewAsType(source, R.id.qr_view, "field 'qrCodeReaderView'", QRCodeReaderView.class);
    target.iconLine = Utils.findRequiredView(source, R.id.icon_line, "field 'iconLine'");
    view = Utils.findRequiredView(source, R.id.switch_light_btn, "field 'mSwitchLightBtn' and method 'onBtnOpenLightClick'");
    target.mSwitchLightBtn = Utils.castView(view, R.id.switch_light_btn, "field 'mSwitchLightBtn'", ImageButton.class);
    switchLightBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap toggles the torch
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOpenLightClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_flash, "field 'tvOpenFlash' and method 'onBtnOpenLightClick'");
    target.tvOpenFlash = Utils.castView(view, R.id.tv_open_flash, "field 'tvOpenFlash'", TextView.class);
    openFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnOpenLightClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRCodeAty target = this.target;
    // target is cleared first, so a second unbind call fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeReaderView = null;
    target.iconLine = null;
    target.mSwitchLightBtn = null;
    target.tvOpenFlash = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    switchLightBtnView.setOnClickListener(null);
    switchLightBtnView = null;
    openFlashView.setOnClickListener(null);
    openFlashView = null;
  }
}
