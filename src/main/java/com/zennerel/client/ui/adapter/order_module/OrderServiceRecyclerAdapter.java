/*
 * Binds each service or appointment order to one row of the item_order_service layout. convert
 * fills the header: the order number, the industry tag, the state text and a total or refund
 * label. It then fills the store and price lines and routes on orderType to fill the service
 * block, either through showProjectInfo plus showBeauticianInfo or through showItemTypeInfo. Last,
 * it picks the visible action buttons from the item's flags. The activity field, set through
 * setActivity, supplies string resources and the name passed to GlobalUtils.getDName, so it must
 * be set before rows reaching those branches are bound. Any exception stops binding for that row
 * only.
 */
package com.zennerel.client.ui.adapter.order_module;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.OrderAppoiListResp;
import com.zennerel.client.util.GlobalUtils;

import core.base.log.MDDLogUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * Rows are recycled, so every button-visibility branch in convert sets all seven action buttons
 * explicitly; a branch that skipped one would keep the state left by whatever order the view
 * showed before.
 */
public class OrderServiceRecyclerAdapter extends BaseQuickAdapter<OrderAppoiListResp, BaseViewHolder> {

    /**
     * Stays null until setActivity is called; activity.getString in the group-buy and plain-order
     * branches then throws, and the catch in convert leaves the rest of the row unbound.
     */
    public Activity activity;
    /**
     * 服务类型
     * 1.项目
     * 2.套餐
     * 3.套餐项目
     * 5.合作方项目
     */
    public static final int ORDER_TYPE_PROJECT = 1;
    public static final int ORDER_TYPE_PACKAGE = 2;
    public static final int ORDER_TYPE_PACKAGE_PROJECT = 3;
    /**
     * Value 4 has no constant, so an orderType of 4 or any unlisted value reaches the default
     * case, which fills nothing in the service block.
     */
    public static final int ORDER_TYPE_PARTNER = 5;

    /**
     * Every row inflates R.layout.item_order_service, and the base adapter calls convert once per
     * position with that row's holder.
     */
    public OrderServiceRecyclerAdapter(@Nullable List<OrderAppoiListResp> data) {
        super(R.layout.item_order_service, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderAppoiListResp item) {
        // A failure anywhere below ends binding for this row: views set before the throw show the
        // new order, views after it keep the values of the recycled row.
        try {
            TextView itemOrderNumberText = helper.getView(R.id.itme_order_service_TvOrderNum);
            TextView itemOrderTagText = helper.getView(R.id.item_order_service_TvOrderTag);
            TextView orderTotalText = helper.getView(R.id.priceTxt);
            TextView itemOrderStateText = helper.getView(R.id.item_order_service_TvOrderState);
            TextView itemServiceNameText = helper.getView(R.id.item_order_services_TvServiceName);
            TextView appointShopText = helper.getView(R.id.item_order_services_TvAppoSalon);
            TextView itemOrderPriceText = helper.getView(R.id.item_order_service_TvOrderPrice);
            Button callPhoneBtn = helper.getView(R.id.item_order_service_BtnCallBp);
            Button commentBtn = helper.getView(R.id.item_order_service_BtnComment);
            Button payBtn = helper.getView(R.id.item_order_service_BtnPay);
            Button refundBtn = helper.getView(R.id.item_order_service_BtnReBack);
            Button deleteBtn = helper.getView(R.id.item_order_service_BtnDetele);
            Button inviteFriend= helper.getView(R.id.btn_invite_friend);
            Button buyAgain= helper.getView(R.id.btn_order_buy_again);
            RelativeLayout nRelService = helper.getView(R.id.rel_service_spec);

            // String.concat throws NullPointerException when getOrderNumber returns null, which
            // jumps straight to the catch and skips everything else for the row.
            itemOrderNumberText.setText("订单编号:".concat(item.getOrderNumber()));

            String industry = item.getIndustry();
            int orderState = item.getState();
            String orderStateNotes = item.getStateNotes();

            String orderRefundMoney = "退款金额：";
            String orderTotalMoney = "总计：";


            if (!TextUtils.isEmpty(industry)) {
                itemOrderTagText.setVisibility(View.VISIBLE);
                itemOrderTagText.setText(industry);
            } else {
                itemOrderTagText.setVisibility(View.GONE);
            }

            // An empty or null state note falls back to the fixed "awaiting payment" text, so the
            // state view never ends up blank.
            if (TextUtils.isEmpty(orderStateNotes)) {
                orderStateNotes = "待支付";
            }

            // States 7 and 8 change the amount label from the total text to the refund-amount
            // text; state 8 also replaces the server's note with a fixed "refunded" text, while
            // state 7 keeps the note.
            if (orderState == 7 || orderState == 8){

                if (orderState == 8){
                    itemOrderStateText.setText("已退款");
                }else{
                    itemOrderStateText.setText(orderStateNotes);
                }

                orderTotalText.setText(orderRefundMoney);
            }else{
                // Writes the same view as itemOrderStateText through the holder, so both paths set
                // the state text.
                helper.setText(R.id.item_order_service_TvOrderState, orderStateNotes);
                orderTotalText.setText(orderTotalMoney);
            }

            String orderServiceType = item.getServiceType();

            itemServiceNameText.setText(item.getServiceName());

            String beautyName = item.getBeautyName();
            String actualPrice = item.getActualPrice();

            // The store line appears only when a beauty name exists; the name is appended in
            // R.color.txt_black after a plain prefix.
            if (!TextUtils.isEmpty(beautyName)){
                appointShopText.setVisibility(View.VISIBLE);
                // Service types "12" and "13" use the shorter "store" prefix instead of
                // "appointment store"; showProjectInfo also hides the tag and duration for these
                // same two types.
                if (TextUtils.equals(orderServiceType, "12") || TextUtils.equals(orderServiceType, "13")){
                    appointShopText.setText("门店:  ");
                    appointShopText.append(FontColorUtils.getColorText(appointShopText.getContext(),R.color.txt_black, beautyName));
                }else{
                    appointShopText.setText("预约门店:  ");
                    appointShopText.append(FontColorUtils.getColorText(appointShopText.getContext(),R.color.txt_black, beautyName));
                }
            }else{
                appointShopText.setVisibility(View.GONE);
            }

            // The price line depends on service type: for "10", actualPrice "99" and dcoin 20 give
            // "¥99+20" followed by the GlobalUtils.getDName text; for "11", "99" gives "99步"; any
            // other type gives "¥99". A null actualPrice makes concat throw in the last case.
            if (TextUtils.equals(orderServiceType,"10")){
                itemOrderPriceText.setText(String.format("¥%s+%s%s",actualPrice,item.getDcoin(), GlobalUtils.getDName(activity)));
            }else if (TextUtils.equals(orderServiceType,"11")){
                itemOrderPriceText.setText(String.format("%s步",actualPrice));
            }else{
                itemOrderPriceText.setText("¥".concat(actualPrice));
            }

            int orderType = item.getOrderType();
            MDDLogUtil.v("orderType", orderType);
            // Plain projects get duration, appointment time and the beautician photo; the three
            // package-like types share showItemTypeInfo and differ only in label text, label
            // background and the orderType checks inside it.
            switch (orderType) {
                case ORDER_TYPE_PROJECT:
                    showProjectInfo(helper, item);
                    showBeauticianInfo(helper, item);
                    break;
                case ORDER_TYPE_PACKAGE:
                    showItemTypeInfo(helper, item, "套餐", R.drawable.bg_label_package_shape, orderType);
                    break;
                case ORDER_TYPE_PACKAGE_PROJECT:
                    showItemTypeInfo(helper, item, "套餐项目", R.drawable.bg_label_package_project_shape, orderType);
                    break;
                case ORDER_TYPE_PARTNER:
                    showItemTypeInfo(helper, item, "项目", R.drawable.bg_label_project_shape, orderType);
                    break;
                default:
                    break;
            }

            // Member orders are checked first, so an item flagged both member and proxy takes the
            // member branch; both of these branches hide the service spec block, buy-again and
            // invite buttons.
            if (item.isMember()) {

                //隐藏底部按钮
                nRelService.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
                refundBtn.setVisibility(View.GONE);
                buyAgain.setVisibility(View.GONE);
                inviteFriend.setVisibility(View.GONE);
                // isBt selects the technician label, otherwise the merchant label; visibility
                // comes separately from isCaller.
                callPhoneBtn.setText(item.isBt() ? "联系技师" : "联系商家");
                callPhoneBtn.setVisibility(item.isCaller() ? View.VISIBLE : View.GONE);
                deleteBtn.setVisibility(item.isDelete() ? View.VISIBLE : View.GONE);
                payBtn.setVisibility(item.isToPay() ? View.VISIBLE : View.GONE);
                // This assignment comes after the GONE at the top of the branch, so refund
                // visibility here follows isReBack; the comment button stays hidden for member
                // orders.
                refundBtn.setVisibility(item.isReBack() ? View.VISIBLE : View.GONE);
                commentBtn.setVisibility(View.GONE);

            } else if (item.isProxy()) {

                nRelService.setVisibility(View.GONE);
                refundBtn.setVisibility(View.GONE);
                buyAgain.setVisibility(View.GONE);
                inviteFriend.setVisibility(View.GONE);
                callPhoneBtn.setText(item.isBt() ? "联系技师" : "联系商家");
                callPhoneBtn.setVisibility(item.isCaller() ? View.VISIBLE : View.GONE);
                deleteBtn.setVisibility(item.isDelete() ? View.VISIBLE : View.GONE);
                payBtn.setVisibility(item.isToPay() ? View.VISIBLE : View.GONE);
                refundBtn.setVisibility(item.isReBack() ? View.VISIBLE : View.GONE);
                commentBtn.setVisibility(item.isComment() ? View.VISIBLE : View.GONE);
                // Text and tag are both filled from setCommentTxt() only in branches where the
                // comment button can become visible.
                commentBtn.setTag(item.setCommentTxt());
                commentBtn.setText(item.setCommentTxt());

            }else {


                // Only regular orders show the service spec block, so it is set VISIBLE here to
                // undo a GONE left by a recycled member or proxy row.
                nRelService.setVisibility(View.VISIBLE);

                // Group-buy orders branch on the getVariousStatus string: "1" shows only the
                // invite button, "2" the call, comment and refund buttons by flag, "3" only the
                // delete button, and any other value falls back to the flag-driven call, delete,
                // pay and comment buttons.
                if (item.isPintuanProject()) {


                    String pinTuanStatus = item.getVariousStatus();

                    if (TextUtils.equals(pinTuanStatus, "1")) {
                        // Inside this branch the status test is already true, so the invite button
                        // is always shown here.
                        inviteFriend.setVisibility(TextUtils.equals(pinTuanStatus, "1") ? View.VISIBLE : View.GONE);
                        callPhoneBtn.setVisibility(View.GONE);
                        deleteBtn.setVisibility(View.GONE);
                        commentBtn.setVisibility(View.GONE);
                        refundBtn.setVisibility(View.GONE);
                        payBtn.setVisibility(View.GONE);
                        buyAgain.setVisibility(View.GONE);
                    } else if (TextUtils.equals(pinTuanStatus, "2")) {
                        callPhoneBtn.setText(item.isBt() ? activity.getString(R.string.text_contact_technician) : activity.getString(R.string.text_contact_merchant));
                        callPhoneBtn.setVisibility(item.isCaller() ? View.VISIBLE : View.GONE);
                        deleteBtn.setVisibility(View.GONE);
                        inviteFriend.setVisibility(View.GONE);
                        buyAgain.setVisibility(View.GONE);
                        payBtn.setVisibility(View.GONE);
                        commentBtn.setVisibility(item.isComment() ? View.VISIBLE : View.GONE);
                        commentBtn.setTag(item.setCommentTxt());
                        commentBtn.setText(item.setCommentTxt());
                        refundBtn.setVisibility(item.isReBack() ? View.VISIBLE : View.GONE);
                    } else if (TextUtils.equals(pinTuanStatus, "3")) {
                        callPhoneBtn.setVisibility(View.GONE);
                        refundBtn.setVisibility(View.GONE);
                        inviteFriend.setVisibility(View.GONE);
                        payBtn.setVisibility(View.GONE);
                        commentBtn.setVisibility(View.GONE);
                        buyAgain.setVisibility(View.GONE);
                        // Delete visibility here ignores isDelete and depends only on the order
                        // state: hidden for state 7, shown for every other state.
                        deleteBtn.setVisibility(orderState == 7 ? View.GONE : View.VISIBLE);
                    } else {
                        buyAgain.setVisibility(View.GONE);
                        inviteFriend.setVisibility(View.GONE);
                        refundBtn.setVisibility(View.GONE);
                        callPhoneBtn.setText(item.isBt() ? activity.getString(R.string.text_contact_technician) : activity.getString(R.string.text_contact_merchant));
                        callPhoneBtn.setVisibility(item.isCaller() ? View.VISIBLE : View.GONE);
                        deleteBtn.setVisibility(item.isDelete() ? View.VISIBLE : View.GONE);
                        payBtn.setVisibility(item.isToPay() ? View.VISIBLE : View.GONE);
                        commentBtn.setVisibility(item.isComment() ? View.VISIBLE : View.GONE);
                        commentBtn.setTag(item.setCommentTxt());
                        commentBtn.setText(item.setCommentTxt());
                    }
                } else {
                    buyAgain.setVisibility(View.GONE);
                    inviteFriend.setVisibility(View.GONE);

                    // Member-card-and-bill orders never show the comment button; the delete button
                    // appears if either isComment or isDelete is set, and the comment text and tag
                    // are left unchanged.
                    if (item.isMemberCardAndBill()) {
                        deleteBtn.setVisibility(item.isComment() || item.isDelete() ? View.VISIBLE : View.GONE);
                        commentBtn.setVisibility(View.GONE);
                    } else {
                        deleteBtn.setVisibility(item.isDelete() ? View.VISIBLE : View.GONE);
                        commentBtn.setVisibility(item.isComment() ? View.VISIBLE : View.GONE);
                        commentBtn.setTag(item.setCommentTxt());
                        commentBtn.setText(item.setCommentTxt());
                    }

                    callPhoneBtn.setText(item.isBt() ? activity.getString(R.string.text_contact_technician) : activity.getString(R.string.text_contact_merchant));
                    callPhoneBtn.setVisibility(item.isCaller() ? View.VISIBLE : View.GONE);
                    payBtn.setVisibility(item.isToPay() ? View.VISIBLE : View.GONE);
                    refundBtn.setVisibility(item.isReBack() ? View.VISIBLE : View.GONE);
                }
            }

            // Every button id is registered on each bind, hidden or not; clicks go to the
            // adapter's item-child click listener, which has to tell buttons apart by view id and
            // find the order by position.
            helper.addOnClickListener(R.id.item_order_service_BtnPay);
            helper.addOnClickListener(R.id.item_order_service_BtnComment);
            helper.addOnClickListener(R.id.item_order_service_BtnCallBp);
            helper.addOnClickListener(R.id.item_order_service_BtnReBack);
            helper.addOnClickListener(R.id.item_order_service_BtnDetele);
            helper.addOnClickListener(R.id.btn_invite_friend);
            helper.addOnClickListener(R.id.btn_order_buy_again);

        } catch (Exception e) {
            // Only the stack trace is printed; the list keeps going, and this row stays partly
            // bound.
            e.printStackTrace();
        }

    }

    /**
     * Fills the plain-project service block: the project tag and duration, unless service type is
     * "12" or "13", and then the appointment time.
     */
    private void showProjectInfo(BaseViewHolder baseViewHolder, OrderAppoiListResp item) {
        String itemServiceType = item.getServiceType();
        String use_time = item.getServiceTime();

        //定义serviceTimes
        String serviceTimes = "0";

        // Missing duration defaults to "0", so an empty getServiceTime still renders as "共0分钟"
        // rather than hiding the view.
        if (!TextUtils.isEmpty(use_time)) {
            serviceTimes = use_time;
        }

        TextView itemServicePackTag = baseViewHolder.getView(R.id.item_order_services_TvServicePackTag);
        TextView itemServiceTime = baseViewHolder.getView(R.id.item_order_services_TvServiceTime);

        // Unlike convert, this uses String.equals, so a null service type throws here; convert's
        // catch then skips showBeauticianInfo and all button setup for the row.
        if (itemServiceType.equals("12") || itemServiceType.equals("13")) {
            itemServicePackTag.setVisibility(View.GONE);
            itemServiceTime.setVisibility(View.GONE);
        } else {
            itemServicePackTag.setVisibility(View.VISIBLE);
            itemServicePackTag.setText("项目");
            itemServicePackTag.setBackground(ContextCompat.getDrawable(baseViewHolder.itemView.getContext(), R.drawable.bg_label_project_shape));
            itemServiceTime.setVisibility(View.VISIBLE);
            itemServiceTime.setText("共" + serviceTimes + "分钟");
        }

        // Made visible first because a recycled row may still have this view INVISIBLE from an
        // earlier order with no reserve time.
        baseViewHolder.getView(R.id.item_order_services_TvServiceAppoTime).setVisibility(View.VISIBLE);

        TextView appoTime = baseViewHolder.getView(R.id.item_order_services_TvServiceAppoTime);
        // A reserve time of "0" means no appointment; INVISIBLE keeps the line's space in the
        // layout instead of collapsing it.
        if (TextUtils.equals(item.getReserveTime(), "0")) {
            appoTime.setVisibility(View.INVISIBLE);
        } else {
            String time = item.getReserveTimeStr();
            appoTime.setText("预约时间:  ");
            appoTime.append(FontColorUtils.getColorText(appoTime.getContext(), R.color.txt_black, time));
        }

    }

    /**
     * Must be called before rows that read the activity are bound, since the field is only ever
     * set here.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Chooses the image style by whether a beautician is named: without one, the service image
     * loads with radius-3 rounded corners and FIT_XY, and the beautician line is hidden; with one,
     * the image loads as a bordered circle with CENTER_INSIDE and the name line is shown.
     */
    private void showBeauticianInfo(BaseViewHolder baseViewHolder, OrderAppoiListResp item) {
        String beauticianName = item.getBtName();
        ImageView itemServiceImg = baseViewHolder.getView(R.id.item_order_services_Img);
        String imgUrl = item.getImage();

        if (TextUtils.isEmpty(beauticianName)) {
            itemServiceImg.setScaleType(ImageView.ScaleType.FIT_XY);
            PhotoLoader.loadRoundedWithRadius(itemServiceImg, item.getImage(), 3);
            baseViewHolder.getView(R.id.item_order_services_TvAppoBeacu).setVisibility(View.GONE);
        } else {
            itemServiceImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            PhotoLoader.loadCircleBorder(itemServiceImg, imgUrl, 0.0F, R.color.c_e1e1e1, R.mipmap.ic_user_def);
            baseViewHolder.getView(R.id.item_order_services_TvAppoBeacu).setVisibility(View.VISIBLE);

            TextView beauticianNameTxt = baseViewHolder.getView(R.id.item_order_services_TvAppoBeacu);
            beauticianNameTxt.setText("服务技师: ");
            beauticianNameTxt.append(FontColorUtils.getColorText(beauticianNameTxt.getContext(), R.color.txt_black, beauticianName));
        }
    }

    /**
     * Fills the service block for package, package-project and partner orders; type and bg_type
     * give the label text and background, and orderType decides the duration and appointment rules
     * below.
     */
    private void showItemTypeInfo(BaseViewHolder baseViewHolder, OrderAppoiListResp item, String type, int bg_type, int orderType) {
        String use_time = item.getServiceTime();

        //定义server_use_time
        String server_use_time = "0";

        if (!TextUtils.isEmpty(use_time)) {
            server_use_time = use_time;
        }

        String headIcon = item.getImage();
        String beauticianName = item.getBtName();

        String appoinTime = item.getReserveTime();

        ImageView itemServiceImg = baseViewHolder.getView(R.id.item_order_services_Img);
        itemServiceImg.setScaleType(ImageView.ScaleType.FIT_XY);
        PhotoLoader.loadRoundedWithRadius(itemServiceImg, headIcon, 3);
        // Background and visibility are set on every bind so a recycled row hidden by
        // showProjectInfo for types "12"/"13" shows the label again.
        baseViewHolder.getView(R.id.item_order_services_TvServicePackTag).setBackground(ContextCompat.getDrawable(baseViewHolder.itemView.getContext(), bg_type));
        baseViewHolder.getView(R.id.item_order_services_TvServicePackTag).setVisibility(View.VISIBLE);
        TextView itemServiceBeautician = baseViewHolder.getView(R.id.item_order_services_TvAppoBeacu);
        //时常
        TextView itemServiceTime = baseViewHolder.getView(R.id.item_order_services_TvServiceTime);
        TextView itemServiceAppoTime = baseViewHolder.getView(R.id.item_order_services_TvServiceAppoTime);

        baseViewHolder.setText(R.id.item_order_services_TvServicePackTag, type);

        if (TextUtils.isEmpty(beauticianName)) {
            itemServiceBeautician.setVisibility(View.GONE);
        } else {
            itemServiceBeautician.setVisibility(View.VISIBLE);
            itemServiceBeautician.setText("服务技师: ");
            itemServiceBeautician.append(FontColorUtils.getColorText(itemServiceBeautician.getContext(), R.color.txt_black, beauticianName));
        }

        // Package orders never show a duration; the other two types show it only when it is not
        // "0", e.g. "45" gives "共45分钟", and an empty value becomes "0" and leaves the view
        // INVISIBLE.
        if (orderType != ORDER_TYPE_PACKAGE) {
            if (!TextUtils.equals(server_use_time, "0")) {
                itemServiceTime.setText("共".concat(server_use_time + "分钟"));
                itemServiceTime.setVisibility(View.VISIBLE);
            } else {
                itemServiceTime.setVisibility(View.INVISIBLE);
            }
        } else {
            itemServiceTime.setVisibility(View.INVISIBLE);
        }

        // With no reserve time ("0") or for any partner order, the appointment view shows only
        // when there is no beautician name, and its text is not rewritten in that case.
        if (TextUtils.equals(appoinTime, "0") || orderType == ORDER_TYPE_PARTNER) {
            itemServiceAppoTime.setVisibility(TextUtils.isEmpty(beauticianName) ? View.VISIBLE : View.GONE);
        } else {
            itemServiceAppoTime.setVisibility(View.VISIBLE);
            String time = item.getReserveTimeStr();
            // An empty reserve time string leaves the view visible with whatever text it already
            // had.
            if (!TextUtils.isEmpty(time)) {
                itemServiceAppoTime.setText("预约时间:  ");
                itemServiceAppoTime.append(FontColorUtils.getColorText(itemServiceAppoTime.getContext(), R.color.txt_black, time));
            }
        }
    }


}
