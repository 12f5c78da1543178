/*
 * Fills a dialog that invites the user to join an existing group order, using a join response that
 * setJoinResp must supply beforehand. assingDatasAndEvents reads the response's user list,
 * remaining and total slot counts and total time. It hands them to bindGroupInfo, which writes the
 * title and remaining-slot text, works out placeholder avatar tags, starts or zeroes the
 * countdown, and shows real users plus placeholders in a horizontal list. The join button closes
 * the dialog and passes the same response to the listener. joinResp and the views looked up in
 * findViews must be in place before assingDatasAndEvents runs.
 */
package com.zennerel.client.ui.dialog.holder.pintuan;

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
import com.zennerel.client.model.net.pintuan_module.BaiYeJoinPintuanUserResp;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanUsersEntity;
import com.zennerel.client.ui.adapter.pintuan_module.BaiYeDetailPintuanPeopleListAdapter;
import com.zennerel.client.ui.listener.NoDoubleClickListener;

import core.base.log.MDDLogUtil;
import core.base.utils.FontColorUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiYePintuanPeopleNumberHolder extends SuperLvHolder<ConfigBean> {

    /**
     * Read in assingDatasAndEvents without a null check, so it must be set before that method
     * runs.
     */
    public BaiYeJoinPintuanUserResp joinResp;
    public void setJoinResp(BaiYeJoinPintuanUserResp joinResp){
        this.joinResp = joinResp;
    }

    public TextView tvTitle, tvPlaces, tvEndTime;
    public CountdownView cvCountDown;
    public RecyclerView rvImages;
    public Button btnJoin;
    /**
     * Optional; when null, the join button only dismisses the dialog.
     */
    public OnJoinGroupListener listener;
    public void setJoinListener(OnJoinGroupListener listener){
        this.listener = listener;
    }


    /**
     *
     * @return layout
     */
    @Override
    public int setLayoutRes() {
        return R.layout.dialog_baiye_pintuan_people_number_layout;
    }


    public BaiYePintuanPeopleNumberHolder(Context context) {
        super(context);
    }

    @Override
    public void findViews() {
        tvTitle = rootView.findViewById(R.id.tv_pintuan_title);
        cvCountDown = rootView.findViewById(R.id.cv_people_countdown_time);
        tvPlaces = rootView.findViewById(R.id.tv_places);
        tvEndTime = rootView.findViewById(R.id.tv_end_time);
        rvImages = rootView.findViewById(R.id.rv_pintuan_user);
        btnJoin = rootView.findViewById(R.id.btn_join_pintuan);
    }

    /**
     * Placeholder entries carry one of these as their avatar value, followed by the slot index,
     * for example surplus_user_0 or more_user_2.
     */
    public static final String SURPLUS_USER_PREFIX = "surplus_user_";
    public static final String MORE_USER_PREFIX = "more_user_";
    /**
     * Tag put on a running countdown; the end listener acts only when the view still carries it.
     */
    public static final String TAG_PEOPLE = "baiye_pintuan_people_tag";

    @Override
    public void assingDatasAndEvents(final Context context, @Nullable final ConfigBean cfg) {
        List<BaiYePintuanUsersEntity> userList = joinResp.getUserList();
        // A null list becomes an empty one so that setupUserList can append placeholders to it.
        if(userList == null){
            userList = new ArrayList<>();
        }

        long taskTimeCount  = joinResp.getTotalTime();
        bindGroupInfo(context,joinResp,userList,cvCountDown,TAG_PEOPLE,taskTimeCount);

        btnJoin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The dialog is dismissed before the listener runs, and it is dismissed even when
                // no listener is set.
                Tool.dismiss(cfg);
                if(listener != null){
                    listener.onJoinTeamwork(joinResp);
                }
            }
        });
    }


    private void bindGroupInfo(final Context context, BaiYeJoinPintuanUserResp data, List<BaiYePintuanUsersEntity> userList,
                               CountdownView cvTime, final String tagHint, long taskTimeCount) {
        String surplusNum = data.getSurplusNum();
        String totalNum = data.getTotalNumber();

        // An empty string counts as zero; a non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        int digitSurplus = TextUtils.isEmpty(surplusNum) ? 0 : Integer.valueOf(surplusNum);
        int digitTotal = TextUtils.isEmpty(totalNum) ? 0 : Integer.valueOf(totalNum);

        // A negative remaining count is clamped to zero before it is displayed and before the
        // placeholder math uses it.
        if(digitSurplus <= 0) {
            digitSurplus = 0;
        }
        showSurplusCount(tvPlaces, digitSurplus);

        String teamworkMaster = data.getPintuanMasterName();
        if(TextUtils.isEmpty(teamworkMaster)) {
            tvTitle.setText("参与拼单");
        }else{
            tvTitle.setText(String.format("参与%s的拼单",teamworkMaster));
        }

        // 未满的名额用占位项填充
        List<String> imgList = new ArrayList<>();
        if(digitTotal <= 0) {
            digitTotal = 0;
        }
        // Slots already taken. Example: total 10 and remaining 7 give 3 taken, so len is 3 and the
        // tags are surplus_user_0, surplus_user_1 and more_user_2, which keeps the row at six
        // entries.
        int uncounted = digitTotal - digitSurplus;
        // With five or fewer total slots, one placeholder is added per remaining slot: total 4 and
        // remaining 2 give surplus_user_0 and surplus_user_1. Above five total slots, no
        // placeholders are added once more than six are taken, and exactly six taken gives len 0.
        if (digitTotal > 5) {
            //控制最多展示的人数不超过6个
            if (uncounted <= 6) {
                int len = 6 - uncounted;
                for (int i = 0; i < len; i++) {
                    //最后一项使用更多标记
                    if (i == (len - 1)) {
                        String tag = MORE_USER_PREFIX + i;
                        if(!imgList.contains(tag)){
                            imgList.add(tag);
                        }
                    } else {
                        String tag = SURPLUS_USER_PREFIX + i;
                        if(!imgList.contains(tag)){
                            imgList.add(tag);
                        }
                    }
                }
            }
        }else{
            if (digitSurplus > 0) {
                for (int i = 0; i < digitSurplus; i++) {
                    String tag = SURPLUS_USER_PREFIX + i;
                    if(!imgList.contains(tag)){
                        imgList.add(tag);
                    }
                }
            }
        }
        MDDLogUtil.v("imgList---size",imgList.size());

        //拼单倒计时
        bindCountDown(cvTime, tagHint, taskTimeCount, btnJoin);

        // 添加使用了拼單的人的头像
        setupUserList(context, imgList, userList);
    }

    /**
     * 显示剩余名额
     * @param tv 显示名额的文本
     * @param digitSurplus 剩余名额数
     */
    private void showSurplusCount(TextView tv, int digitSurplus) {
        tv.setVisibility(View.VISIBLE);
        tv.setText("仅剩");
        tv.append(FontColorUtils.getColorText(tv.getContext(), R.color.txt_tip, String.valueOf(digitSurplus)));
        tv.append("个名额，");
    }


    /**
     * Only a running countdown gets the tag. With no time left the view shows zeros and the
     * button is disabled.
     */
    private void bindCountDown(CountdownView cvTime, final String tagHint, long taskTimeCount, final Button btnOclock) {
        if (taskTimeCount > 0) {
            cvTime.setTag(tagHint);
            cvTime.start(taskTimeCount);
        } else {
            cvTime.stop();
            cvTime.allShowZero();
            btnOclock.setEnabled(false);
        }
        // The listener is attached in both branches. When onEnd fires, the button changes only if
        // the view carries tagHint and every time field reads zero.
        cvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                String tag = (String) cv.getTag();
                int hours = cv.getHour();
                int minutes = cv.getMinute();
                int seconds = cv.getSecond();
                if (TextUtils.equals(tagHint, tag)) {
                    MDDLogUtil.e("===>tag=" + tag +			",====>onEnd,hour=" + hours + ",minute=" + minutes + ",second=" + seconds);
                    if (hours == 0 && minutes == 0 && seconds == 0) {
                        btnOclock.setEnabled(false);
                        btnOclock.setText("此团已过期");
                    }
                }
            }
        });
    }

    /**
     * Placeholders are appended to the same list after the real users, so the row shows real users
     * first and filler after them.
     */
    private void setupUserList(Context context, List<String> imgList, List<BaiYePintuanUsersEntity> userList) {
        if(imgList!= null && imgList.size() > 0) {
            for(String img : imgList){
                BaiYePintuanUsersEntity userEntity = new BaiYePintuanUsersEntity();
                userEntity.setAvatar(img);
                userList.add(userEntity);
            }
        }

        // A fresh adapter starts empty and is filled through setNewData only after the horizontal
        // layout manager and dialog mode are set.
        BaiYeDetailPintuanPeopleListAdapter userAdapter = new BaiYeDetailPintuanPeopleListAdapter(context, new ArrayList<BaiYePintuanUsersEntity>());
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImages.setLayoutManager(lm);
        userAdapter.setDialogMode(true);
        rvImages.setAdapter(userAdapter);
        MDDLogUtil.v("userList---size",userList.size());
        userAdapter.setNewData(userList);
    }


    public interface OnJoinGroupListener{
        void onJoinTeamwork(BaiYeJoinPintuanUserResp entity);
    }
}
