/*
 * Shows a list of reward-video and check-in rows, plus a countdown that blocks ads for 90 seconds
 * after one is watched. On start, the expiry time stored by LoginController decides whether ads
 * are allowed. While canSignAd is true, clicking a row loads that row's reward video; if the app
 * switch's forbidPermitVersion equals "2.1.7", only a toast is shown instead. When a video
 * completes or closes, a new expiry is stored, the countdown restarts and the rows are rebuilt;
 * onEnd allows ads again.
 */
package com.zennerel.client.home.signwithad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.parallel.Ads;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;

import java.util.ArrayList;
import java.util.List;

public class SignWithADFragment extends BaseRootFragment implements CountdownView.OnCountdownEndListener {
    @BindView(R.id.rvItem)
    public RecyclerView rvItem;
    @BindView(R.id.cv_sign_period_time)
    public CountdownView cvSignPeriodTime;
    @BindView(R.id.ll_sign_period_time)
    public LinearLayout llSignPeriodTime;
    public SignWithADAdapter adapter;
    /**
     * False from the start of a load until the ad shows, closes, or reports a load or video error.
     */
    public boolean status;
    /**
     * Gate for clicks: false while a countdown runs or once an ad has shown, and set true when the
     * countdown ends.
     */
    public boolean canSignAd;
    public String TAG = SignWithADFragment.class.getName();

    public SignWithADFragment() {
        adapter = new SignWithADAdapter();
        this.status = true;
        this.canSignAd = true;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_sign_with_ad;
    }

    @Override
    public void initView() {
        rvItem.setLayoutManager(new LinearLayoutManager(mContext));
        rvItem.setAdapter(adapter);
        long currentTime = System.currentTimeMillis();
        long adExpiredTime = LoginController.getAdExpiredTime();
        // Milliseconds left until ads are allowed again; for example, an expiry 30,000 ms ahead
        // gives a 30-second countdown, while zero or less means ads are allowed now.
        long result = adExpiredTime - currentTime;
        if (result > 0) {
            canSignAd = false;
            showSignCountTime(result);
            llSignPeriodTime.setVisibility(View.VISIBLE);
        } else {
            canSignAd = true;
            llSignPeriodTime.setVisibility(View.GONE);
        }
        // Rows take the canSignAd value set just above, so during a running countdown every row is
        // built disabled.
        adapter.setNewData(getData());
        // Button taps and whole-row taps do the same thing, and both do nothing while canSignAd is
        // false.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RewardVideoBean item = (RewardVideoBean) adapter.getData().get(position);
                if (canSignAd) {
                    if (!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")) {
                        showAD(item.getAdId());
                    }else {
                        showShortToast("签到成功");
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RewardVideoBean item = (RewardVideoBean) adapter.getData().get(position);
                if (canSignAd) {
                    if (!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")) {
                        showAD(item.getAdId());
                    }else {
                        showShortToast("签到成功");
                    }
                }
            }
        });
    }

    private List<RewardVideoBean> getData() {
        List<RewardVideoBean> data = new ArrayList<>();
        // When forbidPermitVersion equals "2.1.7" only the three check-in rows are listed;
        // otherwise five video rows come first, for eight rows in total. Every row uses the same
        // ad id.
        if (!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")) {
            data.add(new RewardVideoBean("激励视频1", "YOUR_REWARD_VIDEO_PLACEMENT_ID", "查看", canSignAd));
            data.add(new RewardVideoBean("激励视频2", "YOUR_REWARD_VIDEO_PLACEMENT_ID", "查看", canSignAd));
            data.add(new RewardVideoBean("激励视频3", "YOUR_REWARD_VIDEO_PLACEMENT_ID", "查看", canSignAd));
            data.add(new RewardVideoBean("激励视频4", "YOUR_REWARD_VIDEO_PLACEMENT_ID", "查看", canSignAd));
            data.add(new RewardVideoBean("激励视频5", "YOUR_REWARD_VIDEO_PLACEMENT_ID", "查看", canSignAd));
        }

        data.add(new RewardVideoBean("早晨打卡", "YOUR_REWARD_VIDEO_PLACEMENT_ID", "打卡", canSignAd));
        data.add(new RewardVideoBean("中午打卡", "YOUR_REWARD_VIDEO_PLACEMENT_ID", "打卡", canSignAd));
        data.add(new RewardVideoBean("睡前打卡", "YOUR_REWARD_VIDEO_PLACEMENT_ID", "打卡", canSignAd));

        return data;
    }

    private void showAD(String adId) {
        // Clicks reach this method only while canSignAd is true, so in practice it returns early
        // only when an earlier load is still pending.
        if (!status && canSignAd) {
            return;
        }

        status = false;
        // The loading dialog is shown after the load starts, and most callbacks dismiss it.
        Ads.loadRewardVideo(getActivity(), adId, new RewardVideoListener() {
            @Override
            public void onAdBarClick() {
                LoadingDialog.dismissIfShowing();

            }

            @Override
            public void onAdClose(String id) {
                status = true;
                LoadingDialog.dismissIfShowing();
                // Sets the same 90-second expiry as onVideoComplete; whichever of the two runs
                // later restarts the countdown at 90 seconds.
                LoginController.setAdExpiredTime(System.currentTimeMillis() + (90 * 1000L));
                showSignCountTime((90 * 1000L));
                adapter.setNewData(getData());
            }

            @Override
            public void onAdShow() {
                status = true;
                // Locking here, rather than on close, blocks further clicks as soon as the ad is
                // on screen, so the rebuilt rows on close or completion are drawn disabled.
                canSignAd = false;
                LoadingDialog.dismissIfShowing();
            }

            @Override
            public void onLoadError(String id, int reasonCode) {
                try {
                    // The id and reason code are joined directly, with no separator between them.
                    String reasonMessage = id + reasonCode;
                    showShortToast(TextTool.orDefault(reasonMessage, "视频加载失败"));
                } catch (Exception ex) {

                }
                // Resetting status allows a retry; canSignAd is left unchanged and no countdown
                // starts.
                status = true;
                LoadingDialog.dismissIfShowing();
                // "广告加载失败"
            }

            @Override
            public void onLoadSuccess() {
                Log.i("激励视频", "====激励视频=====");
                LoadingDialog.dismissIfShowing();
                // "广告加载成功"
            }


            @Override
            public void onSkippedVideo() {
                LoadingDialog.dismissIfShowing();
                // "广告被跳过了"
            }

            @Override
            public void onVideoComplete() {
                LoadingDialog.dismissIfShowing();
                // "广告结束了"
                LoginController.setAdExpiredTime(System.currentTimeMillis() + (90 * 1000L));
                showSignCountTime((90 * 1000L));
                adapter.setNewData(getData());
            }

            @Override
            public void onVideoError(String id, int reasonCode) {
                status = true;
                LoadingDialog.dismissIfShowing();
                // "广告播放异常"
            }

            @Override
            public void onReward(String ad) {
                // "广告播放完成"
            }

            @Override
            public void onVideoCached() {
                // "广告素材已经缓存就绪"
            }

        });
        LoadingDialog.show(mContext);
    }


    /**
     * Takes a duration in milliseconds, not a timestamp. A positive value starts the countdown and
     * shows its row; otherwise the countdown is stopped and shows zeros. The end listener is
     * registered in both cases.
     */
    private void showSignCountTime(long adExpiredTime) {
        if (adExpiredTime > 0) {
            cvSignPeriodTime.setTag(TAG);
            cvSignPeriodTime.start(adExpiredTime);// 毫秒
            llSignPeriodTime.setVisibility(View.VISIBLE);
        } else {
            cvSignPeriodTime.stop();
            cvSignPeriodTime.allShowZero();
        }
        cvSignPeriodTime.setOnCountdownEndListener(this);
    }

    @Override
    public void onEnd(CountdownView cv) {
        // Allows clicks again and rebuilds the rows so they are drawn enabled.
        canSignAd = true;
        llSignPeriodTime.setVisibility(View.GONE);
        adapter.setNewData(getData());
    }
}
