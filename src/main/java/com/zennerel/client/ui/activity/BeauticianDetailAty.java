/*
 * Shows a beautician's profile: onCreate builds a title bar with collect and share buttons, reads
 * the beautician id from the launching Intent, covers the screen with a placeholder and requests
 * the profile. On success the profile fills the header, tags, service list and comments, then a
 * second request loads work times; that second request needs mBpId, which is set only while
 * binding the profile. State shared across callbacks is mBtcId, mBpId, btcInfoResp and isCollect:
 * the click handlers read them, and collect toggling flips isCollect only after the server call
 * succeeds. Sharing on Android M and later first goes through a runtime permission request.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.CollectEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.BtcInfoResp;
import com.zennerel.client.model.net.CheckWorkTimeResp;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.adapter.BtcCheckTimeAdapter;
import com.zennerel.client.ui.adapter.IntroduceBtcCommentAdapter;
import com.zennerel.client.ui.adapter.IntroduceBtcServiceAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.view.placeholder.LayoutPlaceHolderHelper;
import com.zennerel.client.view.titleBar.TitleBar;
import com.umeng.socialize.UMShareAPI;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;
import core.base.utils.permission.PermissionHelper;
import core.base.views.grid.GridLayoutList;
import core.base.views.imageview.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BeauticianDetailAty extends TitleBarAty {

    /**
     * Intent extra key written by start and read by initData; both must use it or mBtcId stays
     * null.
     */
    public static final String BTCID = "btcId";

    @BindView(R.id.beautician_detail_GlTDTime)
    public GridLayoutList mGlTDTime;
    @BindView(R.id.beautician_detail_GlYDTime)
    public GridLayoutList mGlYDTime;
    @BindView(R.id.beautician_detail_TvTDTXTTime)
    public TextView mTvTDTXTTime;
    @BindView(R.id.beautician_detail_TvYDTXTTime)
    public TextView mTvYDTXTTime;
    @BindView(R.id.beautician_detail_SRAvart)
    public SelectableRoundedImageView mSRAvart;
    @BindView(R.id.beautician_detail_TvBtcName)
    public TextView mTvBtcName;
    @BindView(R.id.beautician_detail_TvBpName)
    public TextView mTvBpName;
    @BindView(R.id.beautician_detail_RbBtc)
    public RatingBar mRbBtc;
    @BindView(R.id.beautician_detail_TvSeiceTotal)
    public TextView mTvSeiceTotal;
    @BindView(R.id.beautician_detail_TvGoodCount)
    public TextView mTvGoodCount;
    @BindView(R.id.beautician_detail_TvTechniqueScore)
    public TextView mTvTechniqueScore;
    @BindView(R.id.beautician_detail_TvCeremonyScore)
    public TextView mTvCeremonyScore;
    @BindView(R.id.beautician_detail_TvProfessionalScore)
    public TextView mTvProfessionalScore;

    @BindView(R.id.beautician_detail_RbBtcTag1)
    public TextView mTvBtcTag1;
    @BindView(R.id.beautician_detail_RbBtcTag2)
    public TextView mTvBtcTag2;

    @BindView(R.id.beautician_detail_LlSore)
    public LinearLayout mLlSore;

    @BindView(R.id.introduce_RvService)
    public RecyclerView mRvService;
    @BindView(R.id.introduce_GLBeautician)
    public GridLayoutList mGLBeautician;
    @BindView(R.id.introduce_GLComment)
    public GridLayoutList mGLComment;
    @BindView(R.id.introduce_LlBp)
    public LinearLayout mLlBp;
    @BindView(R.id.introduce_LlComment)
    public LinearLayout mLlComment;
    @BindView(R.id.introduce_TvServiceMore)
    public TextView mTvServiceMore;
    @BindView(R.id.introduce_TvBeauticianMore)
    public TextView mTvBeauticianMore;
    @BindView(R.id.introduce_TvCommentMore)
    public TextView mTvCommentMore;
    @BindView(R.id.Llbp)
    public LinearLayout mLlbp;
    @BindView(R.id.introduce_TvBpMore)
    public TextView mTvBpMore;
    @BindView(R.id.linear_service_project)
    public LinearLayout serviceProjectLinear;
    @BindView(R.id.re2)
    public RelativeLayout re2;

    public IntroduceBtcCommentAdapter mIntroduceCommentAdapter;
    public IntroduceBtcServiceAdapter mIntroduceAdapter; //服务项目Adapter
    public BtcCheckTimeAdapter mBtcCheckTimeAdapter;//上班时间
    /**
     * Taken from the Intent in initData and passed to every request on this screen; null if the
     * extra was absent.
     */
    public String mBtcId;
    /**
     * Null until bingBtcInfoData runs, so getWorkTime and the "more beauticians" click rely on the
     * profile having loaded first.
     */
    public String mBpId;
    /**
     * Holds the last profile returned with data; null before that, and read by onViewClicked for
     * the "more services" and "more comments" targets.
     */
    public BtcInfoResp btcInfoResp;
    /**
     * Decides both the action value sent by doCollect and which collect icon the title bar shows.
     */
    public boolean isCollect;
    public TitleBar mTitleBar;
    @BindView(R.id.lin1)
    public View lin1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleBar() runs before the layout is set and assigns mTitleBar, which bingBtcInfoData
        // and doCollect later use to swap the icon.
        setContentView(R.layout.aty_beautician_detail, titleBar());
        // Order matters: initView needs the bound views, and initData must set mBtcId before
        // sendRequest sends it.
        initView();
        initData();
        sendRequest();
    }

    private void initView() {
        // Services scroll horizontally in one row; the adapter starts empty and is filled by
        // setNewData once the profile arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRvService.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvService.setLayoutManager(linearLayoutManager);
        mIntroduceAdapter = new IntroduceBtcServiceAdapter(new ArrayList<>());
        mRvService.setAdapter(mIntroduceAdapter);
        // Both store sections are hidden here and nothing in this class shows them again.
        mLlBp.setVisibility(View.GONE);
        mLlbp.setVisibility(View.GONE);
        mIntroduceCommentAdapter = new IntroduceBtcCommentAdapter(new ArrayList<>());
        mGLComment.setAdapter(mIntroduceCommentAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so a share that leaves the app can report
        // back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    private TitleBar titleBar() {
        mTitleBar = new TitleBar.Builder(this)
                .setTitle("技师详情")
                .setRightImage(R.mipmap.icon_dtl_uncollent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Offline taps are ignored with no message.
                        if (!NetWorkUtil.isNetworkAvailable(v.getContext())) {
                            return;
                        }
                        // An empty user id counts as logged out, so the tap opens login instead of
                        // collecting.
                        if (TextUtils.isEmpty(LoginController.getUserId())) {
                            LoginAty.start(v.getContext());
                        } else {
                            doCollect();
                        }
                    }
                })
                .setRightSecondImage(R.mipmap.icon_new_detail_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetWorkUtil.isNetworkAvailable(v.getContext())) {
                            return;
                        }
                        // On M and later the share content is fetched from the permission success
                        // callback, anchored to mTitleBar instead of the tapped view; earlier
                        // versions fetch at once with the tapped view.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            initPermission();
                        } else {
                            getShareContent(v);
                        }
                    }
                })
                .build();

        return mTitleBar;
    }

    /**
     * 获取普通分享内容
     */
    private void getShareContent(View return_view) {
        HttpUtil.getShareContent2("beautician", mBtcId, "").observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<ShareContentResp>>() {
            @Override
            public void onError(int errorCode, String msg, String hint) {
                ToastUtil.show(getApplicationContext(), msg);
            }

            @Override
            public void onSuccess(BaseEntity<ShareContentResp> entity) {
                try {
                    ShareContentResp shareResp = entity.getData();
                    // The share popup opens only when data is present; errors only show a toast.
                    if (shareResp != null) {
                        ShareUtil.showSharePop(shareResp, return_view, BeauticianDetailAty.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private void initData() {
        Intent intent = getIntent();

        mBtcId = intent.getStringExtra(BTCID);
        MDDLogUtil.log("====>mBtcId=" + mBtcId);
    }

    //网络请求入口
    private void sendRequest() {
        // The placeholder stays until a successful response carries data; an error only toasts, so
        // the placeholder remains.
        LayoutPlaceHolderHelper.show(BeauticianDetailAty.this, R.id.linear_root_view);
        getWebData();
    }

    private void getWebData() {
        HttpUtil.getBtInfo2(mBtcId,LoginController.getUserId(), LoginController.getLongitude(), LoginController.getLatitude()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<BtcInfoResp>>() {
            @Override
            public void onError(int errorCode, String msg, String hint) {
                ToastUtil.show(getApplicationContext(), msg);
            }

            @Override
            public void onSuccess(BaseEntity<BtcInfoResp> entity) {
                try {
                    btcInfoResp = entity.getData();
                    // An empty payload keeps the placeholder up and skips all binding, so mBpId
                    // stays null and no work-time request is made.
                    if (btcInfoResp == null) {
                        LayoutPlaceHolderHelper.show(BeauticianDetailAty.this, R.id.linear_root_view);
                        return;
                    }

                    bingBtcInfoData(btcInfoResp);
                    // Hidden only after binding completes; an exception thrown while binding is
                    // caught and skips this hide.
                    LayoutPlaceHolderHelper.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bingBtcInfoData(BtcInfoResp btcInfo) {

        // Must be set before getWorkTime at the end of this method, which sends it.
        mBpId = btcInfo.getBeautyId();
        isCollect = btcInfo.isCollect();
        PhotoLoader.loadCenterCropCrossFade(mSRAvart, btcInfo.getHeadpic());
        mTvBtcName.setText(btcInfo.getName());
        mTvBpName.setText(btcInfo.getBeautyName());

        // The store score arrives as a string and is parsed to a float for the rating bar.
        mRbBtc.setRating(StringUtil.parseFloat(btcInfo.getStoreScore()));
        mTvSeiceTotal.setText(btcInfo.getServiceTotal());
        // A good score of 98 shows as "98%".
        mTvGoodCount.setText(btcInfo.getGoodScore() + "%");
        // Each score line is a plain label followed by the number appended in txt_black, e.g.
        // "专业:" then the professional score.
        mTvTechniqueScore.setText("专业:");
        mTvTechniqueScore.append(FontColorUtils.colorText(this, R.color.txt_black, btcInfo.getProfessionalScore() + ""));
        mTvCeremonyScore.setText("服务:");
        mTvCeremonyScore.append(FontColorUtils.colorText(this, R.color.txt_black, btcInfo.getSkillScore() + ""));
        mTvProfessionalScore.setText("效果:");
        mTvProfessionalScore.append(FontColorUtils.colorText(this, R.color.txt_black, btcInfo.getEtiquetteScore() + ""));
        // Exactly two tags show both, even if one is empty; exactly one tag shows the first view
        // only when the text is non-empty; zero tags or more than two hide both, e.g. three tags
        // show none.
        if (btcInfo.getBtcTag().size() == 2) {
            mTvBtcTag1.setVisibility(View.VISIBLE);
            mTvBtcTag2.setVisibility(View.VISIBLE);
            mTvBtcTag1.setText(btcInfo.getBtcTag().get(0));
            mTvBtcTag2.setText(btcInfo.getBtcTag().get(1));
        } else if (btcInfo.getBtcTag().size() == 1) {
            String one = btcInfo.getBtcTag().get(0);
            if (!TextUtils.isEmpty(one)) {
                mTvBtcTag1.setVisibility(View.VISIBLE);
                mTvBtcTag1.setText(one);
            } else {
                mTvBtcTag1.setVisibility(View.GONE);
            }
            mTvBtcTag2.setVisibility(View.GONE);
        } else {
            mTvBtcTag1.setVisibility(View.GONE);
            mTvBtcTag2.setVisibility(View.GONE);
        }
        // The icon starts from the server's collected state, overriding the uncollected icon set
        // when the title bar was built.
        if (isCollect) {
            mTitleBar.setRightImg(R.mipmap.icon_dtl_collent);
        }else {
            mTitleBar.setRightImg(R.mipmap.icon_dtl_uncollent);
        }

        //技师下的服务项目
        ArrayList<BtcInfoResp.ContactItemBean> serviceAll = btcInfo.getContactItem();

        // An empty list hides the whole section; the adapter is still given the list.
        serviceProjectLinear.setVisibility(serviceAll.size() > 0 ? View.VISIBLE : View.GONE);
        mIntroduceAdapter.setNewData(serviceAll);
        mIntroduceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes btcInfo's list, the same list the adapter was given, so the
                // clicked row and the looked-up service match.
                String serviceId = btcInfo.getContactItem().get(position).getServiceId();

                ServiceDetailAty.start(view.getContext(), serviceId);
            }
        });

        // The comment block appears only with at least one comment; the header reads e.g.
        // "全部评论(12)" with the count in txt_tip color.
        if (btcInfo.getComment() != null && btcInfo.getComment().size() > 0) {
            mLlComment.setVisibility(View.VISIBLE);
            mIntroduceCommentAdapter.updateList(btcInfo.getComment());
            mTvCommentMore.setText("全部评论");
            mTvCommentMore.append(FontColorUtils.colorText(this, R.color.txt_tip, "(" + btcInfo.getCountComment() + ")"));
        } else {
            mLlComment.setVisibility(View.GONE);
        }

        // Called last because it needs the mBpId set above.
        getWorkTime();
    }

    /**
     * 选择技师检查上班时间
     */
    private void getWorkTime() {

        HttpUtil.checkWorkTime2(mBtcId, mBpId, null).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<List<CheckWorkTimeResp>>>() {
            @Override
            public void onError(int errorCode, String msg, String hint) {
                ToastUtil.show(getApplicationContext(), msg);
            }

            @Override
            public void onSuccess(BaseEntity<List<CheckWorkTimeResp>> entity) {
                // A null list is ignored and leaves both time areas unchanged.
                if (entity.getData() != null) {
                    bingWorkTime(entity.getData());
                }
            }
        });
    }

    // 绑定上班时间
    private void bingWorkTime(List<CheckWorkTimeResp> timeResps) {
        // Expects at least two entries: index 0 drives the first time area and index 1 the second.
        // An isFull of 0 shows "已满" and 1 shows "空闲", each hiding the grid; any other value fills
        // the grid from that entry's times and leaves the label and grid visibility as they were.
        if (timeResps.get(0).getIsFull() == 0) {
            mTvTDTXTTime.setVisibility(View.VISIBLE);
            mTvTDTXTTime.setText("已满");
            mGlTDTime.setVisibility(View.GONE);
        } else if (timeResps.get(0).getIsFull() == 1) {
            mTvTDTXTTime.setVisibility(View.VISIBLE);
            mTvTDTXTTime.setText("空闲");
            mGlTDTime.setVisibility(View.GONE);
        } else {
            mGlTDTime.setAdapter(new BtcCheckTimeAdapter(timeResps.get(0).getTime(), timeResps.get(0).getIsFull()));
        }
        if (timeResps.get(1).getIsFull() == 0) {
            mTvYDTXTTime.setVisibility(View.VISIBLE);
            mTvYDTXTTime.setText("已满");
            mGlYDTime.setVisibility(View.GONE);
        } else if (timeResps.get(1).getIsFull() == 1) {
            mTvYDTXTTime.setVisibility(View.VISIBLE);
            mTvYDTXTTime.setText("空闲");
            mGlYDTime.setVisibility(View.GONE);
        } else {
            mGlYDTime.setAdapter(new BtcCheckTimeAdapter(timeResps.get(1).getTime(), timeResps.get(1).getIsFull()));
        }
    }

    private PermissionHelper.PermissionListener getPermissionListener() {
        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                // Anchors the share popup to the title bar because the tapped view is not
                // available in this callback.
                getShareContent(mTitleBar);
            }

            // A refused permission leaves the share tap with no effect.
            @Override
            public void onFailure() {

            }
        };
    }

    private void initPermission() {
        // Asks for storage read/write and phone-state access, showing the given text as the
        // reason.
        PermissionHelper.requestPermissions(
                this,
                getPermissionListener(),
                "分享需要获取手机信息",
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * introduce_TvBpMore is bound here but has no case, so its clicks fall to default and do
     * nothing.
     */
    @OnClick({R.id.introduce_TvServiceMore, R.id.introduce_TvBeauticianMore, R.id.introduce_TvCommentMore, R.id.introduce_TvBpMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.introduce_TvServiceMore://"更多服务"
                // Passes the whole loaded profile with the "typeofbtc" type string.
                ServiceMoreListAty.start(BeauticianDetailAty.this, "typeofbtc", btcInfoResp);
                break;
            case R.id.introduce_TvBeauticianMore://"更多技师"
                BeauticianMoreListAty.start(BeauticianDetailAty.this, mTvBpName.getText().toString(), mBpId);
                break;
            case R.id.introduce_TvCommentMore://"更多评论"
                // The comment list is keyed by the profile's id, with the type "beautician" and
                // the profile itself in the bundle.
                String serviceId = btcInfoResp.getId();
                Bundle bundle = new Bundle();
                bundle.putSerializable("beautician", btcInfoResp);
                UserCommentListAty.start(BeauticianDetailAty.this, serviceId, "beautician", bundle);
                break;
            default:
                break;
        }
    }

    /**
     * The given id is stored under BTCID, which initData reads into mBtcId.
     */
    public static void start(Context context, String mStoreId) {
        Intent intent = new Intent(context, BeauticianDetailAty.class);
        intent.putExtra(BTCID, mStoreId);
        context.startActivity(intent);
    }

    private void doCollect() {
        int type = 3; //3:技师
        // The last argument is "2" while collected and "1" otherwise, so each tap requests the
        // opposite of the current state.
        HttpUtil.doCollect2(
                LoginController.getUserId(),
                LoginController.getToken(), LoginController.getMobile(), type, mBtcId,
                isCollect ? "2" : "1"
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onError(int errorCode, String msg, String hint) {
                ToastUtil.show(getApplicationContext(), msg);
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                try {
                    // The event is posted before the flip; isCollect and the icon change only here
                    // on success, so a failed call leaves both unchanged.
                    EventClient.postEvent(new CollectEvent(3));
                    if (isCollect) {
                        isCollect = false;
                        ToastUtil.show(getApplicationContext(), "取消收藏成功");
                        mTitleBar.setRightImg(R.mipmap.icon_dtl_uncollent);
                    } else {
                        isCollect = true;
                        ToastUtil.show(getApplicationContext(), "收藏成功");
                        mTitleBar.setRightImg(R.mipmap.icon_dtl_collent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
