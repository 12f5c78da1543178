/*
 * Shows the result screen after a group-buy prepayment. It reads an id from the launching Intent,
 * fetches invite-friend data for it in loadData, and binds the response into the title, subtitle,
 * avatar grid, goods name and status-dependent views. The avatar grid lists the real participants
 * followed by one placeholder entry per remaining slot. The invite view either opens the order
 * center or starts a share flow; on API 23 and above that flow first requests permissions, and a
 * successful share shows a dialog whose share button calls doShare again. The fields goodsId,
 * shareInfo and isPintuanSuccess are set by bindDataToView and read by the click handlers, so
 * before the response arrives they are null or false.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.ShareInfoBean;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanInviteFriendResp;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanUsersEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.pintuan_module.BaiYePintuanInviteFriendListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.SharePop;
import com.zennerel.client.ui.dialog.holder.PrePayEventHolder;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.view.titleBar.TitleBar;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import core.base.application.BaseActivity;
import core.base.utils.CommonUtil;
import core.base.utils.HtmlUtils;
import core.base.utils.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Des:预付款成功活动
 */
public class BaiYePintuanPrePaySuccessActivity extends TitleBarAty {

    /**
     * Intent extra key: start() writes the id under it and initVariables reads it back.
     */
    public static final String EXTRA_PARAM_ID = "extra_id";
    @BindView(R.id.tv_pintuan_title)
    public TextView tvPintuanTitle;
    @BindView(R.id.tv_status_of_pintuan)
    public TextView tvPintuanStatusDesc;
    @BindView(R.id.tv_pintuan_invite_friend)
    public TextView tvPintuanInviteFriend;
    @BindView(R.id.rv_pintuan_user_avatar)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_pintuan_goods_name)
    public TextView tvPintuanGoodsName;
    @BindView(R.id.btn_to_home)
    public Button btnToHome;
    @BindView(R.id.linear_status)
    public LinearLayout statusLinear;
    /**
     * Before the response is bound this is false, so tapping the invite view goes to doShare,
     * which only shows a failure toast because shareInfo is still null.
     */
    public boolean isPintuanSuccess;//是否拼团成功
    // 商品id
    public String goodsId;
    /**
     * Share data from the last bound response; stays null until bindDataToView reaches its final
     * step.
     */
    public ShareInfoBean shareInfo;
    /**
     * Prefix for placeholder avatar strings: a surplus of "3" yields surplus_user_1,
     * surplus_user_2 and surplus_user_3, which are stored as the avatar of placeholder entities.
     */
    public static final String IMG_PREFIX_NAME = "surplus_user_";
    /**
     * Read from the Intent and sent as demand_id; it is null if the extra was not supplied.
     */
    public String id;
    /**
     * Built once in initViews and reused by every share-again dialog; toastShareAgainDialg does
     * nothing while it is null.
     */
    public PrePayEventHolder prePayEventHolder;
    public ConfigBean configBean;
    /**
     * Divided by 750 to get the dialog's width fraction: 580 / 750 ≈ 0.773.
     */
    public float dialogWidth = 580.0f;

    public static void start(Context context, String id) {
        Intent starter = new Intent(context, BaiYePintuanPrePaySuccessActivity.class);
        starter.putExtra(EXTRA_PARAM_ID, id);
        context.startActivity(starter);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        id = getIntent().getStringExtra(EXTRA_PARAM_ID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_baiye_pintuan_pre_pay_success, "支付成功");
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // The title bar's left button opens the main tab screen, the same target as the back
            // key and both home views.
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainTabAty.toMainTabActivity();
                }
            });
        }
        // Built here, before any share can finish, because toastShareAgainDialg skips the dialog
        // when the holder is null.
        prePayEventHolder = initToastEventDialog();
    }

    /**
     * Applies one response to the screen; the steps run in order, so if one throws, the fields set
     * after it (such as goodsId's neighbours isPintuanSuccess and shareInfo) keep their earlier
     * values.
     */
    private void bindDataToView(BaiYePintuanInviteFriendResp info) {
        goodsId = info.getGoodsId();
        String status = info.getStatus();
        // Status "0" or "2" shows the status block and hides the home button, "4" does the
        // opposite, and any other value, including null, hides both; TextUtils.equals accepts
        // null.
        if (TextUtils.equals(status, "0") || TextUtils.equals(status, "2")) {
            statusLinear.setVisibility(View.VISIBLE);
            btnToHome.setVisibility(View.GONE);
        } else if (TextUtils.equals(status, "4")) {
            statusLinear.setVisibility(View.GONE);
            btnToHome.setVisibility(View.VISIBLE);
        } else {
            statusLinear.setVisibility(View.GONE);
            btnToHome.setVisibility(View.GONE);
        }
        String topTitle = info.getTopTitle();
        // A null or empty title falls back to the string resource.
        topTitle = TextUtils.isEmpty(topTitle) ? getString(R.string.text_prepare_pay_successfully) : topTitle;
        tvPintuanTitle.setText(topTitle);
        String topSubtitle = info.getTopSubtitle();
        if (!TextUtils.isEmpty(topSubtitle)) {
            tvPintuanStatusDesc.setVisibility(View.VISIBLE);
            // The subtitle is rendered as HTML; an empty one hides the view.
            new HtmlUtils(mContext).setHtmlText(tvPintuanStatusDesc, topSubtitle);
        } else {
            tvPintuanStatusDesc.setVisibility(View.GONE);
        }
        String surplus = info.getSurplus();
        List<BaiYePintuanUsersEntity> userList = info.getUserList();
        List<String> surplusList = new ArrayList<>();
        // userList must not be null; a null list throws here, the catch in onSuccess absorbs it,
        // and the goods name, success flag and share info are not bound.
        if (userList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // bindUserAvatarInfo appends placeholders to userList itself, so the response's list
            // grows by the surplus count.
            bindUserAvatarInfo(this, surplus, surplusList, userList);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        String name = info.getName();
        name = TextUtils.isEmpty(name) ? "--" : name;
        tvPintuanGoodsName.setText(name);
        // The same flag chooses both the label and what onClickView does with a tap on this view.
        isPintuanSuccess = info.isPintuanSuccess();
        if (isPintuanSuccess) {
            tvPintuanInviteFriend.setText("查看我的订单");
        } else {
            tvPintuanInviteFriend.setText("邀请好友");
        }

        shareInfo = info.getShareInfo();
    }

    /**
     * Turns the surplus count string into placeholder names and passes them with the real users to
     * the grid setup.
     */
    private void bindUserAvatarInfo(Context context, String surplus, List<String> surplusList, List<BaiYePintuanUsersEntity> userList) {
        int surplusLength = 0;
        if (!TextUtils.isEmpty(surplus)) {
            // A non-numeric value throws NumberFormatException, which is caught in onSuccess; zero
            // or a negative count adds no placeholders.
            surplusLength = Integer.valueOf(surplus);
        }
        if (surplusLength > 0) {
            for (int i = 1; i <= surplusLength; i++) {
                // Skips names already present; the caller passes a new empty list, so every name
                // from 1 to the count is added once.
                if (!surplusList.contains(IMG_PREFIX_NAME + i)) {
                    surplusList.add(IMG_PREFIX_NAME + i);
                }
            }
        }
        initPintuanUserAvatarInfo(context, surplusList, userList);
    }

    /**
     * Checks title, subtitle, image and url in that order; the first empty one produces its own
     * toast and stops the share.
     */
    private void doShare(ShareInfoBean info, View mView) {
        final ShareInfoBean bean = info;
        if (bean == null) {
            showToast("分享失败");
        } else {
            if (TextUtils.isEmpty(bean.title)) {
                showToast("分享标题不能为空");
                return;
            }
            if (TextUtils.isEmpty(bean.subtitle)) {
                showToast("分享内容不能为空");
                return;
            }
            if (TextUtils.isEmpty(bean.img)) {
                showToast("分享图片不能为空");
                return;
            }
            if (TextUtils.isEmpty(bean.url)) {
                showToast("分享url不能为空");
                return;
            }
            // From API 23 the share waits for runtime permissions; on older versions it opens the
            // share popup immediately with the same content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                initPermission(bean, this, mView);
            } else {
                ShareContentResp shareContentResp = new ShareContentResp();
                shareContentResp.setTitle(bean.title);
                shareContentResp.setContent(bean.subtitle);
                shareContentResp.setImage(bean.img);
                shareContentResp.setUrl(bean.url);
                // A successful share shows the share-again dialog; errors and cancels only show
                // toasts.
                ShareUtil.showSharePopWithListener(shareContentResp, mView, this, new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        showToast("分享成功");
                        toastShareAgainDialg(mView);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        showToast("分享取消");
                    }

                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }
                });

            }
        }
    }


    /**
     * Requests storage and phone-state permissions with a rationale text; on success it builds the
     * same share content as the pre-API-23 path, and on denial onFailure does nothing, so the
     * share just ends.
     */
    private void initPermission(final ShareInfoBean info, BaseActivity baseActivity, final View mView) {
        PermissionHelper.requestPermissions(baseActivity, new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                ShareContentResp shareContentResp = new ShareContentResp();
                shareContentResp.setTitle(info.title);
                shareContentResp.setContent(info.subtitle);
                shareContentResp.setImage(info.img);
                shareContentResp.setUrl(info.url);
                ShareUtil.showSharePopWithListener(shareContentResp, mView, BaiYePintuanPrePaySuccessActivity.this, new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        showToast("分享成功");
                        toastShareAgainDialg(mView);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        showToast("分享取消");
                    }

                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }
                });
            }

            @Override
            public void onFailure() {

            }
        }, "分享需要获取手机信息", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * userList.subList(start,end)
     * start: 起始下标
     * end:结束下标
     * (截取的字串不包含结束下标)
     */
    private void initPintuanUserAvatarInfo(Context context, List<String> surplusUserList, List<BaiYePintuanUsersEntity> list) {
        // Real users keep their positions and placeholders go after them.
        for (String s : surplusUserList) {
            BaiYePintuanUsersEntity temp = new BaiYePintuanUsersEntity();
            temp.setAvatar(s);
            list.add(temp);
        }
        if (list != null && list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            int size = list.size();
            int spanCount = 6;
            // Columns equal the entry count for 1 to 5 and cap at 6: two users plus one surplus
            // give 3 columns, eight entries give 6 columns over two rows.
            switch (size) {
                case 1:
                    spanCount = 1;
                    break;
                case 2:
                    spanCount = 2;
                    break;
                case 3:
                    spanCount = 3;
                    break;
                case 4:
                    spanCount = 4;
                    break;
                case 5:
                    spanCount = 5;
                    break;
                default:
                    spanCount = 6;
                    break;
            }
            // Each call creates a new adapter and layout manager, replacing whatever the
            // RecyclerView held before.
            BaseQuickAdapter<BaiYePintuanUsersEntity, BaseViewHolder> adapter = new BaiYePintuanInviteFriendListAdapter(context, new ArrayList<BaiYePintuanUsersEntity>());
            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Only the first 20 entries are shown, copied out of the sublist; the column count is
            // still taken from the uncapped size, which is 6 whenever more than 20.
            if (size > 20) {
                list = new ArrayList<>(list.subList(0, 20));
            }
            adapter.setNewData(list);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the dialog content and its config, cancelable both by back and by outside touch, and
     * stores the config in configBean for later showing.
     */
    private PrePayEventHolder initToastEventDialog() {
        PrePayEventHolder prePayEventHolder = new PrePayEventHolder(mContext);
        configBean = StyledDialog.buildCustom(prePayEventHolder);
        configBean.setCancelable(true, true);
        configBean.setActivity(this);
        return prePayEventHolder;
    }

    /**
     * Shows the share-again dialog and closes the share popup; its share button calls doShare with
     * the current shareInfo, so each successful share can bring the dialog back.
     */
    final void toastShareAgainDialg(View mView) {
        final View view = mView;
        if (prePayEventHolder != null) {
            prePayEventHolder.assingDatasAndEvents(mContext, configBean);
            configBean.forceWidthPercent = dialogWidth / 750;
            configBean.setHasShadow(false);
            configBean.show();
            SharePop.dismissSharePopup(BaiYePintuanPrePaySuccessActivity.this);
            prePayEventHolder.setShareClickListener(new PrePayEventHolder.OnShareClickListener() {
                @Override
                public void onClick() {
                    doShare(shareInfo, view);
                }
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Requests data with the loading dialog enabled, using the id read in initVariables.
        sendPrePaySuccessInfoReq(true, id);
    }

    // 获取邀请好友数据--拼团接口
    private void sendPrePaySuccessInfoReq(boolean isShowDialog, String demand_id) {
        // Results are delivered on the main thread because onSuccess updates views.
        HttpUtil.fetchPintuanInviteFriendInfo(isShowDialog, demand_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BaiYePintuanInviteFriendResp>>() {

                    @Override
                    public void onConnectionTimeout(String strErrorMsg) {
                        super.onConnectionTimeout(strErrorMsg);
                        // Timeouts and errors only show the message; no retry is made.
                        showToast(strErrorMsg);
                    }

                    @Override
                    public void onError(int intErrorType, String strErrorMsg, String strErrorCode) {
                        super.onError(intErrorType, strErrorMsg, strErrorCode);
                        showToast(strErrorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BaiYePintuanInviteFriendResp> entity) {
                        // Any exception during binding is printed and the screen keeps whatever
                        // was bound up to that point.
                        try{
                            BaiYePintuanInviteFriendResp info = entity.getData();
                            bindDataToView(info);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * The bound views all route here; the goods-name and invite views are ignored while
     * CommonUtil.canClick() returns false.
     */
    @OnClick({R.id.tv_pintuan_invite_friend, R.id.tv_pintuan_goods_name, R.id.btn_to_home,R.id.pay_success_TvToHome})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_pintuan_invite_friend:
                if (!CommonUtil.canClick()) {
                    return;
                }
                // When the group buy succeeded this view opens the order center with the prepay
                // type instead of sharing.
                if (isPintuanSuccess) {
                    //我的订单
                    ReimburseOrderCenterActivity.start(mContext, "type_pintuan_pre_pay");
                } else {
                    doShare(shareInfo, view);
                }
                break;
            case R.id.tv_pintuan_goods_name:
                if (!CommonUtil.canClick()) {
                    return;
                }
                // goodsId is empty until a response has been bound.
                if (TextUtils.isEmpty(goodsId)) {
                    showToast("goodsId cannot be empty.");
                    return;
                }

                BaiYePintuanGoodsDetailActivity.start(view.getContext(), goodsId);
                break;
            // Both home views share the main-tab navigation.
            case R.id.btn_to_home:
            case R.id.pay_success_TvToHome:
                //跳转回首页
                MainTabAty.toMainTabActivity();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not run and the main tab screen
        // is opened instead.
        MainTabAty.toMainTabActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can complete flows that return
        // through activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
