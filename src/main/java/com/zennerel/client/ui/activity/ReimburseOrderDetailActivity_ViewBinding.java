/*
 * Links ReimburseOrderDetailActivity to its layout. The constructor finds each required view by id
 * under a root view, which is either a given view or the window's decor view, and stores it on the
 * activity. For clickable views it also attaches a listener that forwards to the activity's
 * onClickView. Each clickable view is also kept in a field of this class, so unbind can remove its
 * listener after it has nulled the activity's fields. Construction must come after the layout is
 * set, and unbind may run only once per instance.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

/**
 * @see ReimburseOrderDetailActivity
 */
public class ReimburseOrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared at the start of unbind; a null value means the bindings
     * are gone.
     */
    public ReimburseOrderDetailActivity target;

    /**
     * Like the other view fields below, this holds a clicked view apart from the activity's own
     * field, so its listener can still be removed after that field is nulled; the last two views
     * are never stored on the activity.
     */
    public View viewOrderChangeInfo;

    public View viewReimburseInfo;

    public View viewTurnRedEnvelope;

    public View viewSeeTurnRedEnvelope;

    public View viewApplyReimburse;

    public View viewSeeQueue;

    public View viewPay;

    public View viewInviteFriendPintuan;

    public View viewBuyGainPintuan;

    public View viewGetRedPackage;

    public View viewShoppingQrcode;

    /**
     * Only a listener needs this view; the constructor stores no activity field for it.
     */
    public View viewServiceTel;

    public View viewCaller;

    /**
     * Convenience form that binds against the whole activity window.
     */
    @UiThread
    public ReimburseOrderDetailActivity_ViewBinding(ReimburseOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call target.onClickView; each listener
     * keeps a reference to the activity until unbind removes it.
     */
    @UiThread
    public ReimburseOrderDetailActivity_ViewBinding(final ReimburseOrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, since both the listener field and the activity field
        // need the same found view.
        View view;
        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class, so a layout that drops one of these ids fails here at once.
        target.loadingHolderView = Utils.findRequiredViewAsType(source, R.id.loading_holder_view, "field 'loadingHolderView'", RelativeLayout.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        // Field names and ids differ in places, as with this status text under
        // order_appoi_detail_TvStateContent; the id decides which view is bound.
        target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvStateContent, "field 'tvOrderStatusDesc'", TextView.class);
        target.payCountdownTime = Utils.findRequiredViewAsType(source, R.id.cv_pay_countdown_time, "field 'payCountdownTime'", CountdownView.class);
        target.tvCountdownDetail = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvCountdown, "field 'tvCountdownDetail'", TextView.class);
        target.tvOrderStoreName = Utils.findRequiredViewAsType(source, R.id.tv_order_store_name, "field 'tvOrderStoreName'", TextView.class);
        target.ivOrderGoodsCover = Utils.findRequiredViewAsType(source, R.id.iv_order_goods_cover, "field 'ivOrderGoodsCover'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvTotalPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_total_price_value, "field 'tvTotalPriceValue'", TextView.class);
        target.payWayLinear = Utils.findRequiredViewAsType(source, R.id.linear_pay_way, "field 'payWayLinear'", LinearLayout.class);
        target.tvPayWayName = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvPayWayName, "field 'tvPayWayName'", TextView.class);
        target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvPayPrice, "field 'tvActualPrice'", TextView.class);
        target.offerLayout = Utils.findRequiredViewAsType(source, R.id.linear_offer_layout, "field 'offerLayout'", LinearLayout.class);
        target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tv_offer_title, "field 'tvOfferTitle'", TextView.class);
        target.tvOfferAmount = Utils.findRequiredViewAsType(source, R.id.tv_offer_amount, "field 'tvOfferAmount'", TextView.class);
        target.tvRemarkInfo = Utils.findRequiredViewAsType(source, R.id.tv_remark_info, "field 'tvRemarkInfo'", TextView.class);
        target.tvRemarkInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_remark_info_value, "field 'tvRemarkInfoValue'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvOrderNumber, "field 'tvOrderNumber'", TextView.class);
        target.gridLayoutList = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_GlOrderTracking, "field 'gridLayoutList'", GridLayoutList.class);
        // Clickable views go through four steps in order: find, cast for the activity field, save
        // for unbind, then attach a listener. The message text names both the field and the method
        // so a lookup failure says which binding broke.
        view = Utils.findRequiredView(source, R.id.order_appoi_detail_TvOrderChangeInto, "field 'tvOrderChangeInfo' and method 'onClickView'");
        // castView throws if the found view is not a TextView, before any listener is attached.
        target.tvOrderChangeInfo = Utils.castView(view, R.id.order_appoi_detail_TvOrderChangeInto, "field 'tvOrderChangeInfo'", TextView.class);
        viewOrderChangeInfo = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
        // clicking, so a quick double tap reaches onClickView once; every listener here calls that
        // same method and passes the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        // A plain view between clickable ones; it gets no listener and no field in this class.
        target.bottomLayoutLinear = Utils.findRequiredViewAsType(source, R.id.linear_bottom_layout, "field 'bottomLayoutLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_reimburse_info, "field 'btnReimburseInfo' and method 'onClickView'");
        target.btnReimburseInfo = Utils.castView(view, R.id.btn_reimburse_info, "field 'btnReimburseInfo'", Button.class);
        viewReimburseInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_turn_red_envelope, "field 'btnTurnRedEnvelope' and method 'onClickView'");
        target.btnTurnRedEnvelope = Utils.castView(view, R.id.btn_turn_red_envelope, "field 'btnTurnRedEnvelope'", Button.class);
        viewTurnRedEnvelope = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_see_turn_red_envelope, "field 'btnSeeTurnRedEnvelope' and method 'onClickView'");
        target.btnSeeTurnRedEnvelope = Utils.castView(view, R.id.btn_see_turn_red_envelope, "field 'btnSeeTurnRedEnvelope'", Button.class);
        viewSeeTurnRedEnvelope = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply_reimburse, "field 'btnApplyReimburse' and method 'onClickView'");
        target.btnApplyReimburse = Utils.castView(view, R.id.btn_apply_reimburse, "field 'btnApplyReimburse'", Button.class);
        viewApplyReimburse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_see_queue, "field 'btnSeeQueue' and method 'onClickView'");
        target.btnSeeQueue = Utils.castView(view, R.id.btn_see_queue, "field 'btnSeeQueue'", Button.class);
        viewSeeQueue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        // If a lookup throws at this point, the listeners already attached above stay on their
        // views and the constructor never returns an Unbinder.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClickView'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite_friend_pintuan, "field 'btnInviteFriendPintuan' and method 'onClickView'");
        target.btnInviteFriendPintuan = Utils.castView(view, R.id.btn_invite_friend_pintuan, "field 'btnInviteFriendPintuan'", Button.class);
        viewInviteFriendPintuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_gain_pintuan, "field 'btnBuyGainPintuan' and method 'onClickView'");
        target.btnBuyGainPintuan = Utils.castView(view, R.id.btn_buy_gain_pintuan, "field 'btnBuyGainPintuan'", Button.class);
        viewBuyGainPintuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_red_package, "field 'btnGetRedPackage' and method 'onClickView'");
        target.btnGetRedPackage = Utils.castView(view, R.id.btn_get_red_package, "field 'btnGetRedPackage'", Button.class);
        viewGetRedPackage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        // Voucher, spec, bargain label and group-buy views are bound only as fields; nothing here
        // configures the countdown or the RecyclerView.
        target.voucherNumberRel = Utils.findRequiredViewAsType(source, R.id.rel_voucher_number, "field 'voucherNumberRel'", RelativeLayout.class);
        target.tvVoucherNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_voucher_number_value, "field 'tvVoucherNumberValue'", TextView.class);
        target.tvVoucherNumberValidTime = Utils.findRequiredViewAsType(source, R.id.tv_voucher_number_valid_time, "field 'tvVoucherNumberValidTime'", TextView.class);
        target.tvOrderGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_spec, "field 'tvOrderGoodsSpec'", TextView.class);
        target.iconLabelBargain = Utils.findRequiredViewAsType(source, R.id.tv_icon_label_bargain, "field 'iconLabelBargain'", TextView.class);
        target.orderDetailPintuanLayout = Utils.findRequiredViewAsType(source, R.id.pintuan_order_detail_layout, "field 'orderDetailPintuanLayout'", LinearLayout.class);
        target.tvPintuanPeople = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_number, "field 'tvPintuanPeople'", TextView.class);
        target.pintuanTime = Utils.findRequiredViewAsType(source, R.id.linear_detail_pintuan_time, "field 'pintuanTime'", LinearLayout.class);
        target.pintuanCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_pintuan_detail_countdown_time, "field 'pintuanCountdownView'", CountdownView.class);
        target.rvPintuanUserAvatar = Utils.findRequiredViewAsType(source, R.id.rv_pintuan_user, "field 'rvPintuanUserAvatar'", RecyclerView.class);
        // Bound after the plain views, yet still saved to viewShoppingQrcode so unbind clears its
        // listener like the others.
        view = Utils.findRequiredView(source, R.id.btn_shopping_qrcode, "field 'btnShoppingQrcode' and method 'onClickView'");
        target.btnShoppingQrcode = Utils.castView(view, R.id.btn_shopping_qrcode, "field 'btnShoppingQrcode'", Button.class);
        viewShoppingQrcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        // The service phone and caller icons get only a listener; the message names just the
        // method, and the views live solely in viewServiceTel and viewCaller.
        view = Utils.findRequiredView(source, R.id.iv_service_tel, "method 'onClickView'");
        viewServiceTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_appoi_detail_ImCaller, "method 'onClickView'");
        viewCaller = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    /**
     * Nulls the activity's bound fields first, then removes each listener through the views held
     * here.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReimburseOrderDetailActivity target = this.target;
        // Reading and clearing target first makes a second call throw here rather than run into
        // the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block, activity code that touches any of these fields sees null.
        target.loadingHolderView = null;
        target.tvOrderStatus = null;
        target.tvOrderStatusDesc = null;
        target.payCountdownTime = null;
        target.tvCountdownDetail = null;
        target.tvOrderStoreName = null;
        target.ivOrderGoodsCover = null;
        target.tvGoodsName = null;
        target.tvTotalPriceValue = null;
        target.payWayLinear = null;
        target.tvPayWayName = null;
        target.tvActualPrice = null;
        target.offerLayout = null;
        target.tvOfferTitle = null;
        target.tvOfferAmount = null;
        target.tvRemarkInfo = null;
        target.tvRemarkInfoValue = null;
        target.tvOrderNumber = null;
        target.gridLayoutList = null;
        target.tvOrderChangeInfo = null;
        target.bottomLayoutLinear = null;
        target.btnReimburseInfo = null;
        target.btnTurnRedEnvelope = null;
        target.btnSeeTurnRedEnvelope = null;
        target.btnApplyReimburse = null;
        target.btnSeeQueue = null;
        target.btnPay = null;
        target.btnInviteFriendPintuan = null;
        target.btnBuyGainPintuan = null;
        target.btnGetRedPackage = null;
        target.voucherNumberRel = null;
        target.tvVoucherNumberValue = null;
        target.tvVoucherNumberValidTime = null;
        target.tvOrderGoodsSpec = null;
        target.iconLabelBargain = null;
        target.orderDetailPintuanLayout = null;
        target.tvPintuanPeople = null;
        target.pintuanTime = null;
        target.pintuanCountdownView = null;
        target.rvPintuanUserAvatar = null;
        target.btnShoppingQrcode = null;

        // Listeners are removed through this class's own references, which reach the two views the
        // activity never held and still work after the activity's fields were nulled above.
        viewOrderChangeInfo.setOnClickListener(null);
        viewOrderChangeInfo = null;
        viewReimburseInfo.setOnClickListener(null);
        viewReimburseInfo = null;
        viewTurnRedEnvelope.setOnClickListener(null);
        viewTurnRedEnvelope = null;
        viewSeeTurnRedEnvelope.setOnClickListener(null);
        viewSeeTurnRedEnvelope = null;
        viewApplyReimburse.setOnClickListener(null);
        viewApplyReimburse = null;
        viewSeeQueue.setOnClickListener(null);
        viewSeeQueue = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewInviteFriendPintuan.setOnClickListener(null);
        viewInviteFriendPintuan = null;
        viewBuyGainPintuan.setOnClickListener(null);
        viewBuyGainPintuan = null;
        viewGetRedPackage.setOnClickListener(null);
        viewGetRedPackage = null;
        viewShoppingQrcode.setOnClickListener(null);
        viewShoppingQrcode = null;
        // Removing this listener drops the view's last link back to the activity through this
        // binding.
        viewServiceTel.setOnClickListener(null);
        viewServiceTel = null;
        viewCaller.setOnClickListener(null);
        viewCaller = null;
    }
}
