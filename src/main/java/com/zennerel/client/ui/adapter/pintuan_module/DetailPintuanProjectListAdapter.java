/*
 * Binds group-buy participant rows for one of two screens, picked by isDialogMode, which
 * setFromDialog sets before binding. Each bind turns the item's past time and currentTime, both in
 * seconds, into remaining milliseconds. It records the row's countdown view in that mode's
 * position-keyed map and starts it through startPintuanCountdown. When a countdown ends at zero,
 * the row shows the end text and the item is marked ended. The mode's listener then gets the
 * item's current index, so the host can remove it. setCurrentTime and the listener setters must
 * run before rows are bound.
 */
package com.zennerel.client.ui.adapter.pintuan_module;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.pintuan_module.DetailPintuanModel;

import core.base.log.MDDLogUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.image.PhotoLoader;
import core.base.views.countdownview.CountdownView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目详情-拼团列表
 */
public class DetailPintuanProjectListAdapter extends BaseQuickAdapter<DetailPintuanModel.DetailPintuanUserInfo, BaseViewHolder> {

    /**
     * 详情页倒计时TAG
     */
    public static final String TAG_PINTUAN_LIST = "pintuan_list_";
    /**
     * 弹窗-倒计时TAG
     */
    public static final String TAG_PINTUAN_DIALOG = "pintuan_dialog_";
    /**
     * Read inside convert on every bind to choose the countdown view id, the map, the tag prefix,
     * the text view that shows the end text, and which listener is told. A change only reaches
     * rows bound afterwards.
     */
    public boolean isDialogMode;
    //存放view计时器-详情页
    public Map<Integer, CountdownView> detailCountdownViewMap = new HashMap<>();
    //存放view计时器-弹窗
    public Map<Integer, CountdownView> dialogCountdownViewMap = new HashMap<>();
    /**
     * Reference time in seconds; convert multiplies it by 1000 and subtracts it from the item's
     * expire time, so rows count down against this value rather than the device clock.
     */
    public long currentTime;
    public boolean isTimeEnd;//拼团时间是否结束

    public DetailPintuanProjectListAdapter(@Nullable List<DetailPintuanModel.DetailPintuanUserInfo> data) {
        super(R.layout.item_project_detail_pintuan, data);
    }

    /**
     * 获取详情-计时器列表
     */
    public Map<Integer, CountdownView> getCountdownViewDetailList() {
        return detailCountdownViewMap;
    }

    /**
     * 获取弹窗-计时器列表
     */
    public Map<Integer, CountdownView> getDialogCountdownViewDetailList() {
        return dialogCountdownViewMap;
    }

    /**
     * 拼团时间结束监听
     */
    public interface OnCountdownCallbackListener {
        void onRemoveProject(int position);
    }

    public interface OnCountdownDialogCallbackListener {
        void onRemoveDialogProject(int position);
    }

    public OnCountdownCallbackListener onCountdownCallbackListener;
    public OnCountdownDialogCallbackListener onCountdownDialogCallbackListener;

    public void setCountdownCallbackListener(OnCountdownCallbackListener onCountdownCallbackListener) {
        this.onCountdownCallbackListener = onCountdownCallbackListener;
    }

    public void setCountdownDialogCallbackListener(OnCountdownDialogCallbackListener onCountdownDialogCallbackListener) {
        this.onCountdownDialogCallbackListener = onCountdownDialogCallbackListener;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public void convert(BaseViewHolder helper, DetailPintuanModel.DetailPintuanUserInfo item) {
        try {
            // Index of the last row: with 3 items this is 2, so the divider is hidden only on the
            // row whose position equals 2.
            int totalCount = getData().size() - 1;
            int position = helper.getLayoutPosition();
            ImageView ivAvatar = helper.getView(R.id.iv_user_avatar);//头像
            TextView tvName = helper.getView(R.id.tv_user_name);//名字
            TextView tvMissingNumber = helper.getView(R.id.tv_missing_number);//差n人
            TextView tvSurplusNumber = helper.getView(R.id.tv_surplus_number);//剩余时间
            TextView tvTimeLeft = helper.getView(R.id.tv_time_left);//计时
            Button btnGroup = helper.getView(R.id.btn_group);//参团
            //倒计时
            CountdownView detailCountdownView;
            LinearLayout pintuanPersonsLl = helper.getView(R.id.linear_pintuan_persons_time);
            LinearLayout pintuanInfoLl = helper.getView(R.id.linear_pintuan_info);
            View divider = helper.getView(R.id.view_divider_line);//分割线
            //参团/邀请好友
            btnGroup.setText(item.isTeam() ? "邀请好友" : "参团");

            //显示头像
            PhotoLoader.loadCircleBorder(ivAvatar, item.getHeaderImg(), 0.0F, R.color.white, R.mipmap.icon_def_user);
            tvName.setText(item.getName());//显示名字
            // Later overwritten in dialog mode if the countdown ends, because this view is the one
            // passed to startPintuanCountdown there.
            tvSurplusNumber.setText(String.format("还差%s人,剩余", item.getSurplusNum()));//显示剩余时间
            //判断剩余时间
            if (isDialogMode) {//弹窗模式
                detailCountdownView = helper.getView(R.id.cv_pintuan_dialog_countdown_time);
                dialogCountdownViewMap.put(position, detailCountdownView);
                //显示剩余时间
                Long expire_time = Long.valueOf(item.getPastTime()) * 1000;
                long detailTime = expire_time - (currentTime * 1000);
                // A failure here returns at once, so the layout visibility changes, the
                // missing-number text and the click registration below are skipped for this row.
                try {
                    MDDLogUtil.logLong("else-detailTime", detailTime);
                    startPintuanCountdown(item, detailCountdownView, tvSurplusNumber, TAG_PINTUAN_DIALOG + item.getId(), detailTime, isDialogMode, position, onCountdownCallbackListener, onCountdownDialogCallbackListener);
                    // Dialog rows show the info block and hide the persons/time block; detail rows
                    // leave both as the layout has them.
                    pintuanInfoLl.setVisibility(View.VISIBLE);
                    pintuanPersonsLl.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {//详情页模式
                detailCountdownView = helper.getView(R.id.cv_service_pintuan_countdown_time);
                detailCountdownViewMap.put(position, detailCountdownView);
                //显示剩余时间
                Long expire_time = Long.valueOf(item.getPastTime()) * 1000;
                long detailTime = expire_time - (currentTime * 1000);
                MDDLogUtil.logLong("if-detailTime", detailTime);
                divider.setVisibility(totalCount == position ? View.GONE : View.VISIBLE);
                // Detail mode passes tvTimeLeft as the text to replace at the end, while dialog
                // mode passes tvSurplusNumber.
                startPintuanCountdown(item, detailCountdownView, tvTimeLeft, TAG_PINTUAN_LIST + item.getId(), detailTime, isDialogMode, position, onCountdownCallbackListener, onCountdownDialogCallbackListener);
            }
            // Rebuilds tvMissingNumber on every bind, so a recycled row never keeps another item's
            // count.
            setPartTextColor(tvMissingNumber, item.getSurplusNum());
            // The button's clicks reach the host through the adapter's item-child click listener
            // rather than a listener set here.
            helper.addOnClickListener(R.id.btn_group);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动拼团倒计时，结束时标记拼团结束
     */
    private void startPintuanCountdown(DetailPintuanModel.DetailPintuanUserInfo orderGoodsVoItem, CountdownView detailCountdownView
            , TextView tvTimeLeft, String countdownTag, long detailTime, boolean isDialogMode
            , int position, OnCountdownCallbackListener onCountdownCallbackListener, OnCountdownDialogCallbackListener onCountdownDialogCallbackListener) {
        // Only a positive remainder starts the countdown. Zero or less stops the view and shows
        // all zeros, keeping its visibility and tag as they were.
        if (detailTime > 0) {
            // The tag names the item this view now counts for. The end listener compares it with
            // the tag captured at this bind, so a recycled view that was rebound to another item
            // ignores the stale callback.
            detailCountdownView.setTag(countdownTag);
            detailCountdownView.setVisibility(View.VISIBLE);
            if (TextUtils.equals(tvTimeLeft.getText(), "拼团结束") && tvTimeLeft.getTag() instanceof CharSequence) {
                tvTimeLeft.setText((CharSequence) tvTimeLeft.getTag());
            }
            detailCountdownView.start(detailTime);
        } else {
            detailCountdownView.stop();
            detailCountdownView.allShowZero();
        }
        // Replaced on each bind, so the callback always captures this bind's item, tag, text view,
        // mode and listeners.
        detailCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                String secondTag = (String) cv.getTag();
                int hour = cv.getHour();
                int minute = cv.getMinute();
                int second = cv.getSecond();
                MDDLogUtil.e("===>tag=" + secondTag + ",====>onEnd,hour=" + hour + ",minute=" + minute + ",second=" + second);
                if (isDialogMode) {
                    if (TextUtils.equals(countdownTag, secondTag)) {
                        // The item counts as ended only when hour, minute and second all read
                        // zero; any other end leaves it open through setTimeEnd(false).
                        if (hour == 0 && minute == 0 && second == 0) {
                            // Saves the current text in the tag only once, so a second end does
                            // not overwrite it with the end text itself.
                            if (!TextUtils.equals(tvTimeLeft.getText(), "拼团结束")) {
                                tvTimeLeft.setTag(tvTimeLeft.getText());
                            }
                            tvTimeLeft.setText("拼团结束");
                            detailCountdownView.setVisibility(View.GONE);
                            // Marks the model, not just the view, so the ended state is kept by
                            // the data object.
                            orderGoodsVoItem.setTimeEnd(true);
                            // The item's index now, not the bind-time position: an earlier removal shifts it.
                            if (onCountdownDialogCallbackListener != null && getData().indexOf(orderGoodsVoItem) >= 0) {
                                onCountdownDialogCallbackListener.onRemoveDialogProject(getData().indexOf(orderGoodsVoItem));
                            }
                        } else {
                            orderGoodsVoItem.setTimeEnd(false);
                        }
                    }
                } else {
                    if (TextUtils.equals(countdownTag, secondTag)) {
                        // Same handling as the dialog branch, but it reports to the detail-page
                        // listener.
                        if (hour == 0 && minute == 0 && second == 0) {
                            if (!TextUtils.equals(tvTimeLeft.getText(), "拼团结束")) {
                                tvTimeLeft.setTag(tvTimeLeft.getText());
                            }
                            tvTimeLeft.setText("拼团结束");
                            detailCountdownView.setVisibility(View.GONE);
                            orderGoodsVoItem.setTimeEnd(true);
                            // Looks up the item's index at end time. If the item is no longer in
                            // the data, indexOf returns -1 and the listener is not called.
                            if (onCountdownCallbackListener != null && getData().indexOf(orderGoodsVoItem) >= 0) {
                                onCountdownCallbackListener.onRemoveProject(getData().indexOf(orderGoodsVoItem));
                            }
                        } else {
                            orderGoodsVoItem.setTimeEnd(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置剩余‘2’人
     */
    private void setPartTextColor(TextView textView, String surplusNum) {
        // Builds "还差" + number + "人" with the number in txt_tip colour; surplusNum "2" shows 还差2人
        // with only the 2 tinted.
        textView.setVisibility(View.VISIBLE);
        textView.setText("还差");
        textView.append(FontColorUtils.getColorText(textView.getContext(), R.color.txt_tip, surplusNum));
        textView.append("人");
    }

    /**
     * 设置打开弹窗模式-
     */
    public void setFromDialog(boolean fromDialog) {
        // Must be called before the list is bound, because convert reads the flag per row and
        // nothing here rebinds existing rows.
        isDialogMode = fromDialog;
    }
}
