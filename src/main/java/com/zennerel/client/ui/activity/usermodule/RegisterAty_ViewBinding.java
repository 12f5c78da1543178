/*
 * Binds the views of a RegisterAty layout to the activity's fields and sends clicks on five of
 * them to the activity's single onClick(View) handler. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set when it runs. Each of
 * the eight views is looked up by id and cast to its field type. The five clickable views are also
 * kept in this object's own fields so that unbind() can detach their listeners. unbind() clears
 * both sets of fields and may be called only once.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.ClearEditText;

public class RegisterAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  public RegisterAty target;

  /**
   * Kept only so unbind() can remove this view's listener. The other three bound views have no
   * listener and no such field.
   */
  public View sendMsgButtonView;
  public View nextButtonView;
  public View agreementLeftImageView;
  public View agreementRightTextView;
  public View tvAgreementView;

  @UiThread
  public RegisterAty_ViewBinding(RegisterAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAty_ViewBinding(final RegisterAty target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view has another type. The quoted
    // description names the field in the error message.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.register_EtPhone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.register_EtMsg, "field 'mEtMsg'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.register_BtnSendMsg, "field 'mBtnSendMsg' and method 'onClick'");
    target.mBtnSendMsg = Utils.castView(view, R.id.register_BtnSendMsg, "field 'mBtnSendMsg'", Button.class);
    sendMsgButtonView = view;
    // The debouncing listener suppresses repeated clicks in quick succession. Every listener
    // forwards to the same onClick, so that method must tell the views apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_BtnNext, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.register_BtnNext, "field 'mBtnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_agreement_left, "field 'imgvAgreementLeft' and method 'onClick'");
    target.imgvAgreementLeft = Utils.castView(view, R.id.imgv_agreement_left, "field 'imgvAgreementLeft'", AppCompatImageView.class);
    agreementLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_agreement_right, "field 'txtAgreementRight' and method 'onClick'");
    target.txtAgreementRight = Utils.castView(view, R.id.txt_agreement_right, "field 'txtAgreementRight'", TextView.class);
    agreementRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_TvAgreement, "field 'mTvAgreement' and method 'onClick'");
    target.mTvAgreement = Utils.castView(view, R.id.register_TvAgreement, "field 'mTvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAty target = this.target;
    // Guards against a second call, after which target and the listener fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtMsg = null;
    target.mBtnSendMsg = null;
    target.mBtnNext = null;
    target.imgvAgreementLeft = null;
    target.txtAgreementRight = null;
    target.mTvAgreement = null;
    target.tvTips = null;

    // The listeners are anonymous classes that capture the activity. Removing them means the views
    // no longer hold a reference back to it.
    sendMsgButtonView.setOnClickListener(null);
    sendMsgButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    agreementLeftImageView.setOnClickListener(null);
    agreementLeftImageView = null;
    agreementRightTextView.setOnClickListener(null);
    agreementRightTextView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
