/*
 * Fills one open group-buy row per list item and runs a countdown to that group's end time. The
 * same adapter serves two layouts chosen by isDialogMode, each with its own CountdownView, label
 * view and position-keyed map of countdown views that the owner can read. Remaining time is the
 * item's over time minus currentTime, both in seconds, turned into milliseconds. When a countdown
 * ends at zero, the row shows 拼团结束, the item is marked ended, and the listener for the current
 * mode gets the item's current index so it can remove the row. setLadder, setFromDialog,
 * setCurrentTime and the listeners must be set before rows are bound, because convert reads them
 * on each bind.
 */
package com.zennerel.client.ui.adapter.pintuan_module;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanGoodsEntity;

import core.base.log.MDDLogUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.countdownview.CountdownView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName BaiYeDetailPintuanProjectListAdapter
 * @Description 拼团商品列表适配器
 */
public class BaiYeDetailPintuanProjectListAdapter extends BaseQuickAdapter<BaiYePintuanGoodsEntity, BaseViewHolder> {

    public boolean isLadder; // 是否是阶梯拼团
    public boolean isDialogMode; // 是否来自对话框
    public boolean isTimeEnd;
    /**
     * Seconds, the same unit as getOverTime; until setCurrentTime is called it stays 0 and the
     * remaining time is the over time itself times 1000.
     */
    public long currentTime;
    /**
     * Keyed by layout position at bind time; rebinding a position replaces its entry, and a
     * recycled CountdownView can sit under several positions at once.
     */
    public Map<Integer, CountdownView> detailCountdownViewMap = new HashMap<>();
    public Map<Integer, CountdownView> dialogCountdownViewMap = new HashMap<>();
    /**
     * Prefixes joined with the item's unique id to tag each countdown, so list and dialog timers
     * for one item get different tags.
     */
    public static final String TAG_PINTUAN_LIST = "pintuan_list_";
    public static final String TAG_PINTUAN_DIALOG = "pintuan_dialog_";

    public BaiYeDetailPintuanProjectListAdapter(@Nullable List<BaiYePintuanGoodsEntity> data) {
        super(R.layout.item_baiye_project_detail_pintuan, data);
    }

    public void setLadder(boolean isLadder) {
        this.isLadder = isLadder;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Returns the live map rather than a copy, so later binds keep changing what the caller holds.
     */
    public Map<Integer, CountdownView> getCountdownViewDetailList() {
        return detailCountdownViewMap;
    }

    public Map<Integer, CountdownView> getDialogCountdownViewDetailList() {
        return dialogCountdownViewMap;
    }


    public void setFromDialog(boolean fromDialog) {
        isDialogMode = fromDialog;
    }

    @Override
    public void convert(BaseViewHolder helper, BaiYePintuanGoodsEntity item) {
        try {
            // Index of the last item, used to hide the divider under the final row; with 4 items
            // this is 3.
            final int size = getData().size() - 1;
            int position = helper.getLayoutPosition();
            ImageView ivHeaderImage = helper.getView(R.id.iv_user_avatar);
            TextView tvName = helper.getView(R.id.tv_user_name);
            TextView tvMissingNumber = helper.getView(R.id.tv_missing_number);
            TextView tvSurplusNumber = helper.getView(R.id.tv_surplus_number);
            TextView tvLadderNumber = helper.getView(R.id.tv_ladder_number);
            TextView tvLadderPrice = helper.getView(R.id.tv_ladder_price);
            TextView tvTimeLeft = helper.getView(R.id.tv_time_left);
            TextView tvGroup = helper.getView(R.id.btn_group);
            LinearLayout linearPersonsTime = helper.getView(R.id.linear_pintuan_persons_time);
            LinearLayout linearProjectInfo = helper.getView(R.id.linear_pintuan_info);
            LinearLayout linearLadderPintuan = helper.getView(R.id.linear_ladder_pintuan);

            // 阶梯拼团标识展示
            if (isLadder) {
                linearLadderPintuan.setVisibility(View.VISIBLE);

                String total = item.getTotalNumber(); // 几人团
                // A total of "3" shows as 3人团; blank shows as 0人团.
                tvLadderNumber.setText(String.format("%s人团", TextUtils.isEmpty(total) ? "0" : total));

                String price = item.getPrice(); // 阶梯价格
                tvLadderPrice.setText(String.format("¥%s", TextUtils.isEmpty(price) ? "0" : price));
            } else {
                linearLadderPintuan.setVisibility(View.GONE);
            }

            // 间隔线
            View line = helper.getView(R.id.view_divider_line);

            // 按钮状态
            // 已参团显示“邀请好友”，否则显示“参团”
            tvGroup.setText(item.isJoin() ? "邀请好友" : "参团");

            PhotoLoader.loadCircleBorder(ivHeaderImage, item.getAvatar(), 0f, R.color.white, R.mipmap.icon_def_user);

            // 姓名
            String name = item.getName();
            tvName.setText(TextUtils.isEmpty(name) ? "--" : name);

            // 该拼团还剩几人
            String surplus = item.getSurplus();
            if (TextUtils.isEmpty(surplus)) {
                surplus = "0";
            }

            // 避免出现负数，如果负数则，相减结果以 0 展示
            if (StringUtil.parseNumber(surplus) <= 0) {
                surplus = "0";
            }

            // 开始倒计时
            if (!isDialogMode) {
                CountdownView countdownDetailTime = helper.getView(R.id.cv_service_pintuan_countdown_time);
                // Stored before the ended check, so rows that already ended are in the map too.
                detailCountdownViewMap.put(position, countdownDetailTime);

                String detailTimeString = item.getOverTime();
                // Example: over time 1000100 and currentTime 1000000 give 100 × 1000 = 100000 ms.
                // A non-numeric value throws here and is caught below, leaving the row partly
                // bound.
                long detailTime = Long.valueOf(TextUtils.isEmpty(detailTimeString) ? "0" : detailTimeString) * 1000 - currentTime * 1000;
                MDDLogUtil.v("if-detailTime", detailTime);
                // Keep the label text from the layout so a reused row can show it again.
                if (tvTimeLeft.getTag() == null) {
                    tvTimeLeft.setTag(tvTimeLeft.getText());
                }
                // The divider's visibility is only set in the running branch below.
                if (detailTime <= 0) {
                    tvTimeLeft.setText("拼团结束");
                    countdownDetailTime.setVisibility(View.GONE);
                } else {
                    tvTimeLeft.setText((CharSequence) tvTimeLeft.getTag());
                    countdownDetailTime.setVisibility(View.VISIBLE);
                    line.setVisibility(size == position ? View.GONE : View.VISIBLE);
                    // Both listeners are passed, but the end callback only uses the one that
                    // matches isDialogMode.
                    startPintuanCountdown(item, countdownDetailTime, tvTimeLeft, TAG_PINTUAN_LIST + item.getUniqueId(), detailTime, isDialogMode, position, onCountdownCallbackListener, onCountdownDialogCallbackListener);
                }
            } else {
                CountdownView countdownDialogTime = helper.getView(R.id.cv_pintuan_dialog_countdown_time);
                dialogCountdownViewMap.put(position, countdownDialogTime);

                String dialogTimeString = item.getOverTime();
                long detailTime = Long.valueOf(TextUtils.isEmpty(dialogTimeString) ? "0" : dialogTimeString) * 1000 - currentTime * 1000;
                MDDLogUtil.v("else-detailTime", detailTime);
                if (detailTime <= 0) {
                    tvSurplusNumber.setText("拼团结束");
                    countdownDialogTime.setVisibility(View.GONE);
                } else {
                    // With surplus "2" the label reads 还差2人,剩余 and the countdown follows it.
                    tvSurplusNumber.setText(String.format("还差%s人,剩余", surplus));
                    countdownDialogTime.setVisibility(View.VISIBLE);
                    startPintuanCountdown(item, countdownDialogTime, tvSurplusNumber, TAG_PINTUAN_DIALOG + item.getUniqueId(), detailTime, isDialogMode, position, onCountdownCallbackListener, onCountdownDialogCallbackListener);
                }
                // Only dialog mode sets these two blocks; list mode keeps whatever the layout or
                // the previous bind left.
                linearProjectInfo.setVisibility(View.VISIBLE);
                linearPersonsTime.setVisibility(View.GONE);
            }
            // Runs in both modes, after surplus has been clamped to 0 or above.
            setPartTextColor(tvMissingNumber, surplus);
            helper.addOnClickListener(R.id.btn_group);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * 设置局部字体颜色
     *
     * @param view
     * @param missingNumber
     */
    private void setPartTextColor(TextView view, String missingNumber) {
        // Builds "还差", then the number in the txt_tip color, then "人"; for "2" it shows 还差2人.
        if (TextUtils.isEmpty(missingNumber)) {
            missingNumber = "0";
        }
        view.setText("还差");
        view.append(FontColorUtils.getColorText(view.getContext(), R.color.txt_tip, missingNumber));
        view.append("人");
    }

    /**
     * Called in list mode when a row's countdown reaches zero.
     */
    public OnCountdownCallbackListener onCountdownCallbackListener;

    public void setCountdownCallbackListener(OnCountdownCallbackListener onCountdownCallbackListener) {
        this.onCountdownCallbackListener = onCountdownCallbackListener;
    }

    public interface OnCountdownCallbackListener {
        /**
         * The position is the item's index in getData() when the countdown ends, not the position
         * it had when bound.
         */
        void onRemoveProject(int position);
    }

    /**
     * The dialog-mode counterpart of onCountdownCallbackListener.
     */
    public OnCountdownDialogCallbackListener onCountdownDialogCallbackListener;

    public void setCountdownDialogCallbackListener(OnCountdownDialogCallbackListener onCountdownDialogCallbackListener) {
        this.onCountdownDialogCallbackListener = onCountdownDialogCallbackListener;
    }

    public interface OnCountdownDialogCallbackListener {
        void onRemoveDialogProject(int position);

    }

    /**
     * 启动拼团倒计时
     *
     * @param countdown
     * @param detailTime
     */
    private void startPintuanCountdown(BaiYePintuanGoodsEntity item, CountdownView countdown, TextView
            time_end, String tag, long detailTime, boolean isDialog, int position,
            OnCountdownCallbackListener onCountdownCallbackListener, OnCountdownDialogCallbackListener onCountdownDialogCallbackListener) {

        // detailTime is in milliseconds; the tag set here is the one the end callback compares
        // against.
        if (detailTime > 0) {
            countdown.setTag(tag);
            countdown.start(detailTime); // 毫秒
        } else {
            countdown.stop();
            countdown.allShowZero();
        }
        // Setting the listener on every bind replaces the one from the row this view showed
        // before, and the new one captures this item, tag and label.
        countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // A recycled view is given a new tag on rebind, so an end event whose tag differs
                // from this bind's tag is ignored.
                String getTag = (String) cv.getTag();
                int hour = cv.getHour();
                int minute = cv.getMinute();
                int second = cv.getSecond();
                MDDLogUtil.e("===>tag=" + getTag + ",====>onEnd,hour=" + hour + ",minute=" + minute + ",second=" + second);
                if (isDialog){
                    if (TextUtils.equals(tag, getTag)) {
                        // The row is only treated as ended when hours, minutes and seconds all
                        // read zero; otherwise the item is marked not ended.
                        if (hour == 0 && minute == 0 && second == 0){
                            time_end.setText("拼团结束");
                            countdown.setVisibility(View.GONE);
                            item.setTimeEnd(true);
                            // The item's index now, not the bind-time position: an earlier removal shifts it.
                            if (onCountdownDialogCallbackListener != null && getData().indexOf(item) >= 0) {
                                onCountdownDialogCallbackListener.onRemoveDialogProject(getData().indexOf(item));
                            }
                        } else {
                            item.setTimeEnd(false);
                        }
                    }
                } else {
                    if (TextUtils.equals(tag, getTag)) {
                        if (hour == 0 && minute == 0 && second == 0){
                            time_end.setText("拼团结束");
                            countdown.setVisibility(View.GONE);
                            item.setTimeEnd(true);
                            // The index is looked up again at end time, and an item that is no
                            // longer in the data is skipped.
                            if (onCountdownCallbackListener != null && getData().indexOf(item) >= 0) {
                                onCountdownCallbackListener.onRemoveProject(getData().indexOf(item));
                            }
                        } else {
                            item.setTimeEnd(false);
                        }
                    }
                }
            }
        });
    }
}
