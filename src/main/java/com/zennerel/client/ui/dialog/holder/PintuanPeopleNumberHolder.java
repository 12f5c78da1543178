/*
 * Shows a dialog for joining another user's group-buy: a title with the starter's name, the places
 * left, a countdown and a row of avatars padded with empty slots. Call setUserInfo before
 * assingDatasAndEvents, which reads the images list and total time from it. bindGroupInfo then
 * passes these to the count, countdown and avatar steps. The countdown and the join button share
 * state, so the button is disabled when time is up. Clicking join dismisses the dialog and passes
 * the same user info to the listener.
 */
package com.zennerel.client.ui.dialog.holder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.net.pintuan_module.DetailPintuanModel;
import com.zennerel.client.model.net.pintuan_module.OrderDetailPintuanModel;
import com.zennerel.client.ui.adapter.pintuan_module.DetailPintuanPeopleListAdapter;
import com.zennerel.client.ui.listener.NoDoubleClickListener;

import core.base.log.MDDLogUtil;
import core.base.utils.FontColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: PintuanPeopleNumberHolder
 * Remarks: 参与拼团，拼单人数信息弹窗
 */
public class PintuanPeopleNumberHolder extends SuperLvHolder<ConfigBean> {
    public TextView tvPintuanTitle;
    public CountdownView cvCountdown;
    public TextView tvPlaces;
    public TextView tvEndTime;
    public RecyclerView rvPintuanUser;
    public Button btnJoin;

    public DetailPintuanModel.DetailPintuanUserInfo userInfo;
    public OnJoinGroupListener listener;
    /**
     * Tag put on the countdown view, so the end callback can tell its own countdown apart from one
     * started with another tag.
     */
    public static final String TAG_PINTUAN_PEOPLE = "pintuan_people_tag";
    /**
     * Prefix for placeholder entries added to the avatar list, one per remaining place, numbered
     * from 0.
     */
    public static final String PREFIX_SURPLUS_USER = "surplus_user_";
    public static final String PREFIX_MORE_USER = "more_user_";

    public PintuanPeopleNumberHolder(Context context) {
        super(context);
    }

    public void setListener(OnJoinGroupListener listener) {
        this.listener = listener;
    }

    public void setUserInfo(DetailPintuanModel.DetailPintuanUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void findViews() {
        tvPintuanTitle = rootView.findViewById(R.id.tv_pintuan_title);
        cvCountdown = rootView.findViewById(R.id.cv_people_countdown_time);
        tvPlaces = rootView.findViewById(R.id.tv_places);
        tvEndTime = rootView.findViewById(R.id.tv_end_time);
        rvPintuanUser = rootView.findViewById(R.id.rv_pintuan_user);
        btnJoin = rootView.findViewById(R.id.btn_join_pintuan);
    }

    @Override
    public void assingDatasAndEvents(Context context, @Nullable final ConfigBean bean) {
        // userInfo and its images list must be non-null here, and bindGroupInfo changes the list
        // in place.
        List<String> images = userInfo.getImages();
        long totalTime = userInfo.getTotalTime();
        MDDLogUtil.v("images", images.size());
        bindGroupInfo(context, userInfo, images, cvCountdown, TAG_PINTUAN_PEOPLE, totalTime);
        //加入拼团事件
        btnJoin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Join dismisses the dialog first, then passes the same userInfo to the listener
                // if one is set.
                Tool.dismiss(bean);
                if(listener != null) {
                    listener.onJoinTeamwork(userInfo);
                }
            }
        });
    }

    /**
     * 显示剩余名额
     */
    private void showRemainingCount(TextView tvPlaces, String surplusNum) {
        // Builds the line in pieces so that only the number, between the fixed texts, is coloured
        // with the tip colour.
        tvPlaces.setVisibility(View.VISIBLE);
        tvPlaces.setText("仅剩");
        CharSequence color = FontColorUtils.getColorText(tvPlaces.getContext(), R.color.txt_tip, surplusNum);
        tvPlaces.append(color);
        tvPlaces.append("个名额，");
    }

    /**
     * 显示拼团列表
     */
    private void showPeopleAvatars(Context context, List<String> surplusUserInfo) {
        // Wraps each entry, real image or placeholder, as an ImageModel head image and keeps the
        // list order.
        List<OrderDetailPintuanModel.ImageModel> imagesInfo = new ArrayList<>();
        for (String userUrl : surplusUserInfo) {
            OrderDetailPintuanModel.ImageModel model = new OrderDetailPintuanModel.ImageModel();
            model.setHeaderImg(userUrl);
            imagesInfo.add(model);
        }

        // The adapter starts empty and receives the models through setNewData after it is attached
        // to the list view.
        DetailPintuanPeopleListAdapter mDetailPintuanPeopleListAdapter = new DetailPintuanPeopleListAdapter(context, new ArrayList<OrderDetailPintuanModel.ImageModel>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPintuanUser.setLayoutManager(linearLayoutManager);

        //弹窗模式
        mDetailPintuanPeopleListAdapter.setDialogMode(true);

        rvPintuanUser.setAdapter(mDetailPintuanPeopleListAdapter);
        mDetailPintuanPeopleListAdapter.setNewData(imagesInfo);
    }

    /**
     * 启动倒计时
     */
    private void startCountdown(CountdownView cvCountdown, final String tag, long totalTime, final Button btnSnapUp) {
        // A positive time starts counting; zero or a negative time stops the view, shows all zeros
        // and disables the join button at once.
        if (totalTime > 0) {
            cvCountdown.setTag(tag);
            cvCountdown.start(totalTime);
        } else {
            cvCountdown.stop();
            cvCountdown.allShowZero();
            btnSnapUp.setEnabled(false);
        }
        cvCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {//倒计时结束，判断tag值是否相同
                // The end callback acts only when the view still carries the tag given here and
                // hours, minutes and seconds all read zero, and then it disables the button.
                String t = (String) cv.getTag();
                int hour = cv.getHour();
                int minute = cv.getMinute();
                int second = cv.getSecond();

                if (TextUtils.equals(tag, t)) {
                    MDDLogUtil.e("===>tag=" + t + ",====>onEnd,hour=" + hour + ",minute=" + minute + ",second=" + second);
                    if (hour == 0 && minute == 0 && second == 0) {
                        btnSnapUp.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * 拼团信息设置
     */
    private void bindGroupInfo(Context context, DetailPintuanModel.DetailPintuanUserInfo userInfo, List<String> images, CountdownView cvCountdown, String tag, long totalTime) {
        //标题设置
        String userName = userInfo.getName();
        String surplusNum = userInfo.getSurplusNum();
        // An empty or null count means zero places; a non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        int num = TextUtils.isEmpty(surplusNum) ? 0 : Integer.valueOf(surplusNum);
        //剩余名额
        showRemainingCount(tvPlaces, surplusNum);
        //创建人
        tvPintuanTitle.setText(String.format("参与%s的拼单", userName));
        //补充个人头像默认空缺
        if (num > 0) {
            // Example: a surplus of "2" with images [a] adds surplus_user_0 and surplus_user_1,
            // giving three avatars, and the contains check stops a second bind on the same list
            // from adding them twice.
            for (int i = 0; i < num; i++) {
                if (!images.contains(PREFIX_SURPLUS_USER + i)) {
                    images.add(PREFIX_SURPLUS_USER + i);
                }
            }
        }
        //启动倒计时
        startCountdown(cvCountdown, tag, totalTime, btnJoin);

        //显示人数头像
        showPeopleAvatars(context, images);
    }

    public interface OnJoinGroupListener {
        /**
         * 参与拼团点击
         */
        void onJoinTeamwork(DetailPintuanModel.DetailPintuanUserInfo userInfo);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.dialog_pintuan_people_number_layout;
    }
}
