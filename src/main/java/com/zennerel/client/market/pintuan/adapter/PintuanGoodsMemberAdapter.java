/*
 * Binds group-buy member rows from PintuanGoodsPtMemerBean items, each showing avatar, name, how
 * many people are still missing, and a countdown to the item's end time. convert computes the
 * remaining milliseconds from item.etime and currentTime, both in seconds, and records each row's
 * CountdownView in one of two position-keyed maps. It then either shows the row as ended or starts
 * the countdown through startPintuanCountdown, whose end listener flags the item as ended.
 * setCurrentTime, setFromDialog and the listeners should be set before rows are bound, because
 * convert reads them on each bind. The "去拼单" button hands the item to opItemClickListener, while
 * btn_group clicks go through the base adapter's child-click callback.
 */
package com.zennerel.client.market.pintuan.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.market.pintuan.bean.PintuanGoodsPtMemerBean;
import com.zennerel.client.utils.log.PrintLog;

import core.base.log.MDDLogUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.countdownview.CountdownView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：拼团，拼单用户列表
 */
public class PintuanGoodsMemberAdapter extends BaseQuickAdapter<PintuanGoodsPtMemerBean, BaseViewHolder> {
    /**
     * Prefixes for the CountdownView tags: list rows append the item's unique id, dialog rows
     * append "1".
     */
    public static final String TAG_PINTUAN_LIST = "pintuan_list_";
    public static final String TAG_PINTUAN_DIALOG = "pintuan_dialog_";
    /**
     * Filled by convert and keyed by layout position, with list-mode rows in this map and
     * dialog-mode rows in the next; convert only adds or overwrites entries, and the getters
     * expose the running countdown views to callers.
     */
    public Map<Integer, CountdownView> detailCountdownViewMap = new HashMap<>();
    public Map<Integer, CountdownView> dialogCountdownViewMap = new HashMap<>();

    /**
     * Compared against item.etime in seconds; convert scales both by 1000 to get milliseconds.
     */
    public long currentTime;//当前时间,单位秒.
    public PintuanGoodsClickListener opItemClickListener;
    public boolean isTimeEnd;//是否时间结束
    /**
     * In convert, picks the dialog map, the shared dialog tag, and the hiding of the persons/time
     * block.
     */
    public boolean isDialogMode;//是否是弹框中的商品成员列表
    public boolean isLadder;//是否是阶梯商品
    public OnCountdownCallbackListener onCountdownCallbackListener;
    public OnCountdownDialogCallbackListener onCountdownDialogCallbackListener;

    //用来删除商品
    public interface OnCountdownCallbackListener {
        void onRemoveProject(int index);
    }

    //用来删除商品--弹框里面的数据集
    public interface OnCountdownDialogCallbackListener {
        void onRemoveDialogProject(int index);
    }

    public interface PintuanGoodsClickListener {
        void onItemClick(PintuanGoodsPtMemerBean item);
    }

    public void setOnCountdownCallbackListener(OnCountdownCallbackListener onCountdownCallbackListener) {
        this.onCountdownCallbackListener = onCountdownCallbackListener;
    }

    public void setOnCountdownDialogCallbackListener(OnCountdownDialogCallbackListener onCountdownDialogCallbackListener) {
        this.onCountdownDialogCallbackListener = onCountdownDialogCallbackListener;
    }

    public void setOpItemClickListener(PintuanGoodsClickListener opItemClickListener) {
        this.opItemClickListener = opItemClickListener;
    }

    public PintuanGoodsMemberAdapter(@Nullable List<PintuanGoodsPtMemerBean> data) {
        super(R.layout.item_pintuan_goods_member, data);
    }

    public Map<Integer, CountdownView> getCountdownViewDetailList() {
        return detailCountdownViewMap;
    }

    public Map<Integer, CountdownView> getDialogCountdownViewDetailList() {
        return dialogCountdownViewMap;
    }

    /**
     * 当前时间.
     * 单位秒.
     *
     * @param currentTime 当前时间
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setFromDialog(boolean fromDialog) {
        isDialogMode = fromDialog;
    }

    public void setLadder(boolean ladder) {
        isLadder = ladder;
    }

    @Override
    public void convert(final BaseViewHolder holder, final PintuanGoodsPtMemerBean item) {
        try {
            // Used only to hide the divider on the last row; with 5 items lastPosition is 4.
            int lastPosition = getData().size() - 1;
            int i = holder.getLayoutPosition();

            //头像
            ImageView userAvatarImage = holder.getView(R.id.imgv_pt_goods_user_avatar);
            //用户名字
            TextView userNameText = holder.getView(R.id.txv_pt_goods_user_name);
            //差人数
            TextView diffText = holder.getView(R.id.txv_pt_goods_diff_number);
            //参团时间
            TextView timeText = holder.getView(R.id.txv_pt_goods_time);
            //按钮
            TextView opBtn = holder.getView(R.id.btn_pt_goods_op);
            LinearLayout ll_pt_goods_persons_time = holder.getView(R.id.ll_pt_goods_persons_time);
            //分隔线
            View divider_v21 = holder.getView(R.id.view_divider_line);
            // Text and listener are set again on each bind, and the listener captures this bind's
            // item, so a recycled row reports the item it now shows.
            opBtn.setText("去拼单");
            opBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (null != opItemClickListener) {
                            opItemClickListener.onItemClick(item);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            //用户头像
            String userImageUrl = item.userimage;
            PhotoLoader.loadCircleBorder(userAvatarImage, (TextUtils.isEmpty(userImageUrl) ? "" : (userImageUrl.startsWith("http") ? userImageUrl : "http://" + userImageUrl)), 0.0F, R.color.white, R.mipmap.icon_def_user);
            userNameText.setText(TextUtils.isEmpty(item.username) ? "--" : item.username);

            // The missing count is 7 minus item.isalready, floored at 0: isalready 3 gives "4",
            // while isalready 9 gives "-2", which the check below turns into "0".
            String diffStr = "0";
            try {
                diffStr = "" + (7 - item.isalready);
            } catch (Exception e) {}

            diffStr = TextUtils.isEmpty(diffStr) ? "0" : diffStr;
            if (StringUtil.toInt(diffStr) <= 0) {
                diffStr = "0";
            }

            long detailTime;
            if (!isDialogMode) {
                final CountdownView detailCountdown = holder.getView(R.id.cv_pt_goods_countdown_time);
                detailCountdownViewMap.put(i, detailCountdown);
                // Remaining time in milliseconds: etime "1700" with currentTime 1640 gives 60000.
                // An empty etime counts as 0 and yields a non-positive value, so the row shows as
                // ended; a non-numeric etime throws and the outer catch logs it.
                detailTime = Long.valueOf(TextUtils.isEmpty(item.etime) ? "0" : item.etime) * 1000 - currentTime * 1000;
                MDDLogUtil.v("if-detailTime", detailTime);
                // A non-positive remainder shows "拼团结束" and hides the countdown without starting
                // it.
                if (detailTime <= 0) {
                    timeText.setText("拼团结束");
                    detailCountdown.setVisibility(View.GONE);
                } else {
                    // The divider is hidden on the last row, and its visibility is only set in
                    // this branch.
                    divider_v21.setVisibility(lastPosition == i ? View.GONE : View.VISIBLE);
                    timeText.setText("");
                    detailCountdown.setVisibility(View.VISIBLE);
                    // Including the unique id in the tag lets the end listener check that the view
                    // still carries this item's tag when it fires.
                    String tagStr = TAG_PINTUAN_LIST + item.getUniqueId();
                    startPintuanCountdown(item, detailCountdown, timeText, tagStr, detailTime, isDialogMode, i, onCountdownCallbackListener, onCountdownDialogCallbackListener);
                }
            } else {
                final CountdownView normalCountdown = holder.getView(R.id.cv_pt_goods_countdown_time);
                dialogCountdownViewMap.put(i, normalCountdown);
                detailTime = Long.valueOf(TextUtils.isEmpty(item.etime) ? "0" : item.etime) * 1000 - currentTime * 1000;
                MDDLogUtil.v("else-detailTime", detailTime);
                if (detailTime <= 0) {
                    normalCountdown.setVisibility(View.GONE);
                } else {
                    normalCountdown.setVisibility(View.VISIBLE);
                    // Every dialog row gets the same tag, so the tag check in the end listener
                    // cannot tell dialog items apart.
                    String tagStr = TAG_PINTUAN_DIALOG + "1";
                    startPintuanCountdown(item, normalCountdown, timeText, tagStr, detailTime, isDialogMode, i, onCountdownCallbackListener, onCountdownDialogCallbackListener);
                }
                // Dialog rows always hide the persons/time block, whatever the remaining time.
                ll_pt_goods_persons_time.setVisibility(View.GONE);
            }

            // Shows "还差", the colored count, then "人", for example "还差4人".
            setPartTextColor(diffText, diffStr);
            // Routes btn_group taps to the base adapter's child-click callback, unlike the "去拼单"
            // button, which uses opItemClickListener.
            holder.addOnClickListener(R.id.btn_group);
        } catch (Exception e) {
            // Any failure while binding is only logged, so the row stays partly bound.
            PrintLog.debug(e.toString());
        }
    }

    //开启倒计时
    private void startPintuanCountdown(PintuanGoodsPtMemerBean item, CountdownView countdownView, TextView timeText, String tagStr, long time, boolean fromDialog, int position, OnCountdownCallbackListener onCountdownCallbackListener, OnCountdownDialogCallbackListener countdownDialogCallbackListener) {
        // The tag is written before the listener is attached; onEnd compares the view's tag at the
        // time it fires with the tagStr captured here.
        countdownView.setTag(tagStr);
        // A positive time starts the countdown from that many milliseconds; otherwise it is
        // stopped and shows all zeros.
        if (time > 0) {
            countdownView.start(time);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                String tagg = (String) cv.getTag();
                int hour = cv.getHour();
                int minute = cv.getMinute();
                int second = cv.getSecond();

                MDDLogUtil.e("===>tag=" + tagg + ",====>onEnd,hour=" + hour + ",minute=" + minute + ",second=" + second);

                if (fromDialog) {
                    if (TextUtils.equals(tagStr, tagg)) {
                        // Only a reading of zero hours, minutes and seconds counts as ended, which
                        // updates the text, hides the view and flags the item; any other reading
                        // flags the item as not ended.
                        if (hour == 0 && minute == 0 && second == 0) {
                            timeText.setText("拼团结束");
                            countdownView.setVisibility(View.GONE);
                            item.setTimeEnd(true);
                        } else {
                            item.setTimeEnd(false);
                        }
                    }
                } else {

                    // A mismatched tag leaves the item and the views untouched.
                    if (TextUtils.equals(tagStr, tagg)) {
                        if (hour == 0 && minute == 0 && second == 0) {
                            timeText.setText("拼团结束");
                            countdownView.setVisibility(View.GONE);
                            item.setTimeEnd(true);
                        } else {
                            item.setTimeEnd(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置文本，部分字体变色
     */
    private void setPartTextColor(final TextView textView, final String condistionStr) {
        // An empty count falls back to "0", so the text never reads "还差人".
        String text = condistionStr;
        if (TextUtils.isEmpty(condistionStr)) {
            text = "0";
        }
        textView.setText("还差");
        textView.append(FontColorUtils.colorText(textView.getContext(), R.color.txt_tip, text));
        textView.append("人");
    }

}
