/*
 * Drives the user's "mine" tab: it shows the profile header, four balance figures and three grids
 * of navigation entries, and it reacts to taps, pull-to-refresh, activity results and bus events.
 * Profile data flows from sendUserInfoRequest into bindData, which also fills the balance views
 * from the fragment's platformCoinBean. loadCoinData refreshes that bean. loadItemNotifyMsg sets
 * red-dot tags on fixed positions of the order and service entry lists. Changing the avatar runs
 * from a permission request to the photo picker, then a selection event, an upload token, the
 * upload, and finally notifyMine. onCreateView must create the three grid managers and adapters
 * before the configuration methods can show any entries.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.activity.BaseWebViewActivity;
import com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.mine.coin.activity.PlatformCoinMddActivity;
import com.zennerel.client.mine.coin.bean.PlatformCoinBean;
import com.zennerel.client.mine.identify.MineIdentifyAuthBean;
import com.zennerel.client.mine.minebean.MineOrderMsgBean;
import com.zennerel.client.mine.minebean.MineWildcardOrderOpItemBean;
import com.zennerel.client.mine.minebean.MineWildcardOtherOpItemBean;
import com.zennerel.client.mine.minebean.MineWildcardServiceOpItemBean;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.DispatchEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.InitMainEvent;
import com.zennerel.client.model.event.MineEvent;
import com.zennerel.client.model.event.StoreBalanceUpdateEvent;
import com.zennerel.client.model.net.user.UserAvatarBean;
import com.zennerel.client.model.net.user.UserInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.NewsCountListAty;
import com.zennerel.client.ui.activity.SettingAty;
import com.zennerel.client.ui.activity.kotlin.MyWalletActivity;
import com.zennerel.client.ui.activity.subsidyBill.SubsidyBillActivity;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.usermodule.ModifyNameAty;
import com.zennerel.client.ui.activity.walletmodule.MddWalletAty;
import com.zennerel.client.ui.base.BasicFragment;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.ui.listener.ILoginListener;
import com.zennerel.client.ui.listener.IRechargeSuccessListener;
import com.zennerel.client.util.QiNiuUploadHelper;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.view.titleBar.TitleBar;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.photopicker.PhotoPickerAty_Mdd;
import core.base.photopicker.beans.MediaBean;
import core.base.photopicker.beans.SelectImageEvent;
import core.base.photopicker.beans.SelectPhotoEvent;
import core.base.system.ABPhone;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;
import core.base.utils.permission.PermissionHelper;
import core.base.views.imageview.SelectableRoundedImageView;
import core.base.views.scroll.ObservableScrollView;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Both listener callbacks, login success and recharge success, end in a full user-info request
 * with isRefresh set to true. Login success also reloads the grids, coins, invitation binding and
 * red dots.
 */
public class TabMineFragment extends BasicFragment implements ILoginListener, IRechargeSuccessListener {


    /**
     * Request code given to ModifyNameAty.start and matched in onActivityResult. A RESULT_OK reply
     * re-fetches the profile so the new nickname appears.
     */
    public static final int REQ_EDIT_NAME_CODE = 1010;

    public final static String EXTRA_MINE_TAG = "mine_center";
    /**
     * Tag handed to the photo picker when the avatar is tapped.
     * onSelectPhotoEvent(SelectImageEvent) compares event.tag against it, so picks started for
     * other screens are not uploaded as the avatar.
     */
    public final static String EXTRA_MINE_AVATAR = "photo_avatar";

    /**
     * ButterKnife fills these annotated fields, so they must stay non-private. They are only
     * usable after setContentView in onCreateView has inflated the layout.
     */
    @BindView(R.id.tv_mine_member)
    public TextView tvMineMember;
    @BindView(R.id.tv_member_benefits)
    public TextView tvMemberBenefits;
    /**
     * The four balance views share one rule: bindData and loadCoinData fill them from
     * platformCoinBean, and initUserNotLoginStatus resets each to "-".
     */
    @BindView(R.id.tv_wallet_balance)
    public TextView tvWalletBalance;
    @BindView(R.id.tv_md_balance)
    public TextView tvMDBalance;
    @BindView(R.id.tv_consumer_gold)
    public TextView tvConsumerGoldBalance;

    @BindView(R.id.mine_Tvprice)
    public TextView mineTvprice;

    @BindView(R.id.mine_TvpriceTxt)
    public TextView mTvpriceTxt;
    /**
     * Visibility comes straight from the subtype of a DispatchEvent with type DISPATCH_CODE_104;
     * see onEventMainThread(DispatchEvent).
     */
    @BindView(R.id.view_place_holder)
    public View placeHolder;

    @BindView(R.id.tv_wallet_balance_tip)
    public TextView tvWalletBalanceTip;

    @BindView(R.id.tv_ucoin)
    public TextView tvUcoin;

    /**
     * Hidden for logged-out users and shown again by showUserInfo, together with mineMemberLinear
     * below.
     */
    @BindView(R.id.rel_user_info)
    public RelativeLayout userInfoRel;

    /**
     * Shows one of three images: the remote avatar URL, a freshly picked local file, or a default
     * drawable. The default differs between the logged-out reset and a logged-in user without an
     * avatar.
     */
    @BindView(R.id.mine_ivAvart)
    public SelectableRoundedImageView mineIvAvart;
    @BindView(R.id.linear_mine_member)
    public LinearLayout mineMemberLinear;

    @BindView(R.id.mine_TvName)//昵称
    public TextView mineTvName;
    @BindView(R.id.mine_TvPhone)
    public TextView mineTvPhone;//手机号
    @BindView(R.id.mine_RlMddWallet)
    public RelativeLayout mRlMddWallet;
    @BindView(R.id.mine_TvRecordeAty)
    public TextView mTvRecordeAty;

    @BindView(R.id.mine_RlTop)
    public RelativeLayout mRlTop;
    /**
     * Two independent effects act on the title bar: the scroll listener sets its background alpha,
     * and the refresh header sets the alpha of the whole view.
     */
    @BindView(R.id.mine_TBar)
    public TitleBar mTBar;
    @BindView(R.id.mine_SvMain)
    public ObservableScrollView mSvMain;
    /**
     * Each of these three grids hides itself until its configuration method finds at least one
     * entry.
     */
    @BindView(R.id.rcv_mine_service_op_rcyview)
    public RecyclerView rcvMineServiceOpRcyview;
    @BindView(R.id.rcv_mine_order_op_rcyview)
    public RecyclerView rcvMineOrderOpRcyview;
    @BindView(R.id.rcv_mine_ohter_op_rcyview)
    public RecyclerView rcvMineOhterOpRcyview;

    @BindView(R.id.tv_open_subsidyBill)
    public TextView tvOpenSubsidyBill;

    /**
     * Every response path of sendUserInfoRequest passes this to checkRefresh so the pull-down
     * header does not stay spinning.
     */
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;

    /**
     * Spun for the crop-photo upload path and stopped in the upload completion handler, whether
     * the upload succeeds or fails.
     */
    @BindView(R.id.progress_wheel)
    public ProgressWheel progressWheel;

    /**
     * Last payload from fetchMineData, or null before the first success. The title-bar phone
     * button reads its service number from here.
     */
    public UserInfoResp data;
    /**
     * Set by bindData. The nickname click does nothing while this is null.
     */
    public UserInfoResp.UserBean user;
    public boolean isSpokesman;
    public String spokesmanUrl;
    /**
     * Holds the remote avatar URL after showUserInfo, or the local path of a picked or cropped
     * image during an upload. The upload handler redraws the avatar from whatever value it holds
     * at completion.
     */
    public String mAvatar;
    /**
     * Created in onCreateView with 5 spans. The configuration methods replace the span count once
     * the number of entries is known.
     */
    public GridLayoutManager serviceOpGridLayoutMgr;
    public GridLayoutManager orderOpGridLayoutMgr;
    public GridLayoutManager otherOpGridLayoutMgr;
    public BaseWildcardOpItemRCAdapter serviceOpAdapter;
    public BaseWildcardOpItemRCAdapter orderOpAdapter;
    public BaseWildcardOpItemRCAdapter otherOpAdapter;

    /**
     * Filled lazily by the matching getters. Later calls return the same objects, so tags written
     * by loadItemNotifyMsg stay on them.
     */
    public MineWildcardServiceOpItemBean serviceOpItemBean;
    public MineWildcardOrderOpItemBean orderOpItemBean;
    public MineWildcardOtherOpItemBean otherOpItemBean;

    /**
     * Read from cache when the fragment object is constructed, so bindData can show balances
     * before loadCoinData answers. It may be null if nothing was cached, in which case the balance
     * views are left untouched.
     */
    public PlatformCoinBean platformCoinBean = BaseCacheBean.getCacheDataBean(PlatformCoinBean.class);

    public static float fractionValue;

    /**
     * Scroll offset clamped to 0..threshold by the scroll listener and used as the numerator of
     * the title-bar alpha.
     */
    public int mScrollY = 0;


    private void addTipNum(int count, TextView tvPayNum) {
        if (count != 0) {
            tvPayNum.setVisibility(View.VISIBLE);
            tvPayNum.setText(String.valueOf(count));
        } else {
            tvPayNum.setVisibility(View.GONE);
        }
    }

    /**
     * Hands both membership flags to LoginController through its builder. The object returned by
     * build() is not kept.
     */
    private void addUserMemberInfoToLocal(boolean isOpenMember, boolean isRealMember) {
        new LoginController.Builder()
                .setMemberOpenSwitch(isOpenMember)
                .setMember(isRealMember)
                .build();
    }

    /**
     * Rebuilds the service and other grids first, so they refresh even when the response carries
     * no user. The order grid is not touched here. Balances come from the fragment's
     * platformCoinBean, not from dataBean, so a profile refresh shows whatever loadCoinData or the
     * cache last provided.
     */
    private void bindData(UserInfoResp dataBean, boolean isRefresh) {

        configurationServiceOpItem();
        configurationOtherOpItem();


        configurationOtherOpItem();

        user = dataBean.getUser();
        // With no user the method stops here: balances, membership flags and the unread badge keep
        // their previous state.
        if (user == null) return;
        isSpokesman = user.isSpokesman();
        spokesmanUrl = dataBean.getSpokesmanUrl();
        UserController.setCustomerServiceTel(dataBean.getServiceTel());
        UserController.setMerchant(dataBean.isMerchant());
        // These UserController values outlive the fragment. For example, the phone button falls
        // back to the stored service number when a later response has none.
        UserController.setSpokesman(isSpokesman);
        if (platformCoinBean != null) {
            String wallet = platformCoinBean.getWallet();
            tvWalletBalance.setText(wallet);
            String dCoin = platformCoinBean.getDcoin();
            tvMDBalance.setText(dCoin);
            String mdCoin = platformCoinBean.getMdcoin();
            tvConsumerGoldBalance.setText(mdCoin);
            String ucoin = platformCoinBean.getCoin_val1();
            tvUcoin.setText(ucoin);
        }
        // A MineEvent with type 100 sends false, which updates balances, membership and badge but
        // leaves avatar, name, phone and level text as they were.
        if (isRefresh) {
            showUserInfo(user);
        }
        showUserMemberInfo(user.isMember(), user.isRealMember(), dataBean);
        // Unread message count from the response drives the badge on the second right icon.
        // onActivityResult clears it when settings return RESULT_OK.
        mTBar.showRight02Unread(dataBean.getMsgCount());
    }

    /**
     * 绑定扫码邀请码
     */
    private void bindingSart() {
        // Looks for an invitation code in two places in turn. First the cached
        // MineIdentifyAuthBean's auth code; if that is missing or empty, the clipboard via
        // getAuthCodeString. Either source ends in PreferencesCenter.bindUser.
        try {
            MineIdentifyAuthBean obj = BaseCacheBean.getCacheDataBean(MineIdentifyAuthBean.class);
            String myAuthCodeString = "";
            // A missing cache bean throws here. The catch leaves the string empty, which sends
            // control to the clipboard path instead of aborting.
            try {
                myAuthCodeString = obj.getAuthCode();
            } catch (Exception ex) {
            }

            if (!TextTool.isEmpty(myAuthCodeString)) {
                //第一种方式 缓存的邀请码
                PreferencesCenter.getInstance().bindUser(getActivity(), myAuthCodeString);
            } else {
                //第二种方式 剪切板
                getAuthCodeString();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * The null guard lets callbacks call this even if the layout reference was never bound.
     */
    private void checkRefresh(RefreshLayout layout) {
        if (layout != null) {
            layout.finishRefresh();
        }
    }

    /**
     * Hides the order grid first, then shows it only when the list has entries, so an empty or
     * failing source leaves it hidden. Any exception, for example adapters not yet created, is
     * swallowed with the grid still hidden.
     */
    private void configurationOrderOpItem() {
        rcvMineOrderOpRcyview.setVisibility(View.GONE);
        try {
            final MineWildcardOrderOpItemBean mMineWildcardOrderOpItemBean = getOrderOpItemBean();
            int opItemCount = mMineWildcardOrderOpItemBean.data.mapinfos.size();
            if (opItemCount > 0) {
                // Span count is derived from the entry count by the shared adapter helper, so all
                // three grids lay out the same number of entries the same way.
                int mSpanCount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(opItemCount);
                orderOpGridLayoutMgr.setSpanCount(mSpanCount);
                orderOpAdapter.setDataBean(mMineWildcardOrderOpItemBean.data);
                rcvMineOrderOpRcyview.setVisibility(View.VISIBLE);
            }
            // The listener is attached even when the list is empty. It resolves taps against the
            // bean captured here, not the obj argument.
            orderOpAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                @Override
                public void onItemClick(View itemView, int mPosition, NetRequestWildcardInfoBean.MapinfosBean obj) {
                    try {

                        // An index outside the captured list throws and the catch turns the tap
                        // into a no-op.
                        NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = mMineWildcardOrderOpItemBean.data.mapinfos.get(mPosition);
                        PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Two passes. The first swaps in the cached bean when its cacheVersion differs from the
     * current one and it has at least one entry. The second configures the grid exactly like the
     * order and service methods.
     */
    private void configurationOtherOpItem() {
        rcvMineOhterOpRcyview.setVisibility(View.GONE);
        try {
            final MineWildcardOtherOpItemBean branchOtherWildcardOpItemBean = BaseCacheBean.getCacheDataBean(MineWildcardOtherOpItemBean.class);
            MineWildcardOtherOpItemBean mMineWildcardOtherOpItemBean = getOtherOpItemBean();
            // A missing cached bean or a null version throws here. The catch keeps the existing
            // list, so a cache miss never empties the grid.
            if (!branchOtherWildcardOpItemBean.cacheVersion.equals(mMineWildcardOtherOpItemBean.cacheVersion)) { //版本号判断更新本地的数据
                if (branchOtherWildcardOpItemBean.data.mapinfos.size() > 0) {
                    this.otherOpItemBean = branchOtherWildcardOpItemBean;
                }
            }
        } catch (Exception ex) {

        }

        try {
            final MineWildcardOtherOpItemBean mMineWildcardOtherOpItemBean = getOtherOpItemBean();
            int opItemCount = mMineWildcardOtherOpItemBean.data.mapinfos.size();
            if (opItemCount > 0) {
                int mSpanCount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(opItemCount);
                otherOpGridLayoutMgr.setSpanCount(mSpanCount);
                otherOpAdapter.setDataBean(mMineWildcardOtherOpItemBean.data);
                rcvMineOhterOpRcyview.setVisibility(View.VISIBLE);
            }
            otherOpAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                @Override
                public void onItemClick(View itemView, int mPosition, NetRequestWildcardInfoBean.MapinfosBean obj) {
                    try {
                        NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = mMineWildcardOtherOpItemBean.data.mapinfos.get(mPosition);
                        PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Same show-if-non-empty pattern as configurationOrderOpItem, applied to the service entries
     * from getServiceOpItemBean.
     */
    private void configurationServiceOpItem() {
        rcvMineServiceOpRcyview.setVisibility(View.GONE);
        try {
            final MineWildcardServiceOpItemBean mMineWildcardServiceOpItemBean = getServiceOpItemBean();
            int opItemCount = mMineWildcardServiceOpItemBean.data.mapinfos.size();
            if (opItemCount > 0) {
                int mSpanCount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(opItemCount);
                serviceOpGridLayoutMgr.setSpanCount(mSpanCount);
                serviceOpAdapter.setDataBean(mMineWildcardServiceOpItemBean.data);
                rcvMineServiceOpRcyview.setVisibility(View.VISIBLE);
            }
            serviceOpAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                @Override
                public void onItemClick(View itemView, int mPosition, NetRequestWildcardInfoBean.MapinfosBean obj) {
                    try {
                        NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = mMineWildcardServiceOpItemBean.data.mapinfos.get(mPosition);
                        PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * 获取剪切板的内容
     */
    private void getAuthCodeString() {
        // Reads the first clipboard item on the UI thread and extracts the value after
        // "autocode=". For "a=1&autocode=XY" the pieces are "a=1" and "autocode=XY", giving "XY".
        // Text with no such piece is passed on whole.
        try {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                        ClipData data = cm.getPrimaryClip();
                        // An empty clipboard ends here without binding. A clip item without text
                        // makes toString throw, which the catch below absorbs.
                        if (data != null && data.getItemCount() > 0) {
                            CharSequence text = data.getItemAt(0).getText();
                            String wholeText = text.toString();
                            String[] linesplit = wholeText.split("&");

                            // 开始解析字符串获取 autocode 的值
                            String finalString = wholeText;
                            int i = 0;
                            while (i < linesplit.length) {
                                // split("=") cuts at every '=', so "autocode=a=b" yields "a". A
                                // bare "autocode=" gives a one-element array, so item[1] throws
                                // and nothing is bound.
                                String[] item = linesplit[i].split("=");
                                if (linesplit[i].startsWith("autocode")) {
                                    finalString = item[1];
                                    break;
                                }
                                i++;
                            }
                            PrintLog.debug("getFromClipboard text=" + finalString);
                            // identityBind skips empty results, so an empty clipboard text never
                            // reaches bindUser.
                            identityBind(finalString);
                        }
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }

    }

    /**
     * Once photo permissions are granted, opens the picker titled with the choose-avatar string
     * and carrying photoTag. The other arguments are passed exactly as written. A denial does
     * nothing, and the avatar stays as it was.
     */
    private PermissionHelper.PermissionListener getPermissionListener(final String photoTag) {
        return new PermissionHelper.PermissionListener() {

            @Override
            public void onSuccess() {
                PhotoPickerAty_Mdd.start(getActivity(), getString(R.string.text_choose_avatar), photoTag,
                        1, PhotoPickerAty_Mdd.MODE_SINGLE, false, 2, true, true);
            }

            @Override
            public void onFailure() {
            }
        };
    }

    /**
     * Fades the title bar in as the page scrolls. The alpha byte is 255*y/threshold, ORed with the
     * bar colour whose own alpha is masked off. With a 510px threshold (170dp at density 3) and
     * y=255, alpha is 127, giving 0x7F in the top byte.
     */
    private ObservableScrollView.ScrollViewListener getScrollViewListener() {
        return new ObservableScrollView.ScrollViewListener() {
            // The & 0x00FFFFFF keeps only the RGB part, so the computed alpha shifted into bits
            // 24..31 fully decides opacity.
            private int mSTitleBarColor = ContextCompat.getColor(getApplicationContext(), R.color.color_mine_title_bar) & 0x00FFFFFF;
            private int lastScrollY = 0;
            private int mScrollThreshold = DensityUtil.dp2px(170);

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                        int oldx, int oldy) {
                // Updates stop once the previous offset reached the threshold. lastScrollY then
                // records the raw offset, so the next event after scrolling back below the
                // threshold resumes the fade.
                if (lastScrollY < mScrollThreshold) {
                    y = Math.min(mScrollThreshold, y);
                    mScrollY = y > mScrollThreshold ? mScrollThreshold : y;
                    mTBar.setBackgroundColor(((255 * mScrollY / mScrollThreshold) << 24) | mSTitleBarColor);
                }
                lastScrollY = y;
            }
        };
    }

    /**
     * Receives the upload token response. Its payload's string form is the token, and an empty
     * token ends the upload silently.
     */
    private Subscriber getSubscriber(final String imgStrPath) {
        return new NetSubscriber<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                String uploadToken = data.getData().toString();
                if (!TextUtils.isEmpty(uploadToken)) {
                    uploadAvatarToQiNiu(mContext, imgStrPath, uploadToken);
                }
            }
        };
    }

    /**
     * 绑定扫码邀请码
     */
    private void identityBind(String etIdentifyCodeStr) {
        // Empty codes are dropped, so neither the cache path nor the clipboard path ever binds an
        // empty value.
        if (!TextTool.isEmpty(etIdentifyCodeStr)) {
            //绑定邀请码
            PreferencesCenter.getInstance().bindUser(getActivity(), etIdentifyCodeStr);
        }
    }

    /**
     * Pull-to-refresh re-fetches only the profile. Coins, grids and red dots reload through other
     * paths such as login or InitMainEvent.
     */
    private void initRefresh() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                // Alpha is 1 minus the pull fraction, capped at 1. Percent 0.4 gives 0.6, and an
                // overshoot of 1.5 gives 0, fully hidden.
                mTBar.setAlpha(1 - Math.min(percent, 1f));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                sendUserInfoRequest(true);
            }
        });
    }

    /**
     * Starts transparent so the scroll listener can fade the background in. The left icon opens
     * settings for a result, the right icon dials customer service, and the second right icon
     * opens messages or the login screen.
     */
    private void initTitleBar() {
        mTBar.setBackgroundColor(Color.TRANSPARENT);
        mTBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingAty.start(TabMineFragment.this, SettingAty.REQ_CODE);
            }
        });
        mTBar.getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number comes from the last response, else from UserController. Before any
                // response data is null, and the catch turns the tap into a no-op.
                try {
                    String serviceTel = data.getServiceTel();
                    if (TextUtils.isEmpty(serviceTel)) {
                        ABPhone.call(view.getContext(), UserController.getCustomerServiceTel());
                    } else {
                        ABPhone.call(view.getContext(), serviceTel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mTBar.setIvRight2ClickListener(view -> {
            if (LoginController.isLogin()) {
                NewsCountListAty.start(view.getContext());
            } else {
                // Login is started with request code 5 from the activity here, while
                // initUnLoginClick starts it from the fragment.
                LoginAty.start(getActivity(), 5);
            }
        });
    }

    /**
     * The switch holds only a default case, so every tapped view goes to the login screen with
     * request code 5.
     */
    private void initUnLoginClick(View view) {
        switch (view.getId()) {

            default:
                LoginAty.start(this, 5);
                break;
        }
    }

    /**
     * Resets the header to its logged-out look: placeholder name without the edit icon, "-"
     * balances, empty phone, hidden info and member rows, default avatar.
     */
    private void initUserNotLoginStatus() {
        mineTvName.setText(getString(R.string.mine_user_state));
        mineTvName.setCompoundDrawables(null, null, null, null);
        tvWalletBalance.setText("-");
        tvMDBalance.setText("-");
        tvConsumerGoldBalance.setText("-");
        tvUcoin.setText("-");
        mineTvPhone.setText("");
        userInfoRel.setVisibility(View.GONE);
        mineMemberLinear.setVisibility(View.GONE);
        mTvRecordeAty.setVisibility(View.GONE);
        mineIvAvart.setImageResource(R.mipmap.ic_user_def);
    }

    /**
     * Posts a measure of the top area so it runs after layout. The null check covers views that
     * are gone by the time the runnable executes. It also attaches the scroll listener that fades
     * the title bar.
     */
    private void measuredTitleBarHeight() {
        mRlTop.post(new Runnable() {
            @Override
            public void run() {
                if (mRlTop != null) {
                    mRlTop.measure(0, 0);
                }
            }
        });
        mSvMain.setScrollViewListener(getScrollViewListener());
    }

    /**
     * Arguments are an empty bundle; the fragment reads no arguments in the shown code.
     */
    public static TabMineFragment newInstance() {

        Bundle args = new Bundle();
        TabMineFragment fragment = new TabMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports the uploaded file key to the server with the logged-in id, token and phone. On
     * success the returned header image is stored in LoginController, and timeouts or errors
     * surface as toasts.
     */
    private void notifyMine(final String key) {
        String userId = LoginController.getUserId();
        String token = LoginController.getToken();
        String phone = LoginController.getMobile();
        HttpUtil.updateUserAvatar(userId, token, phone, key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<UserAvatarBean>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String traceLogId) {
                        super.onError(code, msg, traceLogId);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<UserAvatarBean> data) {
                        try {
                            UserAvatarBean bean = data.getData();
                            LoginController.setHeaderImg(bean.getHeaderImg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showDotInfo() {
    }

    /**
     * Logged-out users never hit the network: the view resets and the refresh header stops at
     * once. Each network callback dismisses the shared LoadingDialog that onLoginSuccess may have
     * shown.
     */
    private void sendUserInfoRequest(final boolean isRefresh) {
        if (LoginController.isLogin()) {
            HttpUtil.fetchMineData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetSubscriber<BaseEntity<UserInfoResp>>() {
                        @Override
                        public void onConnectionTimeout(String msg) {
                            super.onConnectionTimeout(msg);
                            checkRefresh(refreshLayout);
                            LoadingDialog.getInstance().dismiss();
                            showToast(msg);
                        }

                        @Override
                        public void onError(int code, String msg, String traceLogId) {
                            // A server error resets the view to the logged-out look even though
                            // the user is still logged in.
                            MDDLogUtil.error(code + msg);
                            initUserNotLoginStatus();
                            checkRefresh(refreshLayout);
                            LoadingDialog.getInstance().dismiss();

                        }

                        @Override
                        public void onLoginExpired(int code, String msg, String traceLogId) {
                            LoadingDialog.getInstance().dismiss();
                            try {
                                MDDLogUtil.error(code + msg);
                                checkRefresh(refreshLayout);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(BaseEntity<UserInfoResp> data) {
                            try {
                                LoadingDialog.getInstance().dismiss();
                                TabMineFragment.this.data = data.getData();
                                // A successful response with no payload is shown as logged out
                                // rather than keeping the old profile.
                                if (TabMineFragment.this.data != null) {
                                    bindData(TabMineFragment.this.data, isRefresh);
                                    showDotInfo();
                                } else {
                                    initUserNotLoginStatus();
                                }
                                checkRefresh(refreshLayout);
                            } catch (Exception ex) {
                                // An exception thrown inside bindData is caught here, so the
                                // refresh header still stops.
                                ex.printStackTrace();
                                checkRefresh(refreshLayout);
                            }
                        }
                    });
        } else {
            initUserNotLoginStatus();
            checkRefresh(refreshLayout);
        }

    }

    /**
     * Every case, including default, shows memberName, so the level value reaches only the log.
     * Callers pass non-empty strings, so the string switch never sees null.
     */
    private void showMemberLevelInfo(String userLevel, String memberName) {
        MDDLogUtil.v("userLevel", userLevel);
        switch (userLevel) {
            case "0":
                tvMineMember.setText(memberName);
                break;
            case "1":
                tvMineMember.setText(memberName);
                break;
            case "2":
                tvMineMember.setText(memberName);
                break;
            case "3":
                tvMineMember.setText(memberName);
                break;

            case "4":
                tvMineMember.setText(memberName);
                break;
            case "5":
                tvMineMember.setText(memberName);
                break;
            case "6":
                tvMineMember.setText(memberName);
                break;
            case "7":
                tvMineMember.setText(memberName);
                break;
            default:
                tvMineMember.setText(memberName);
                break;
        }
    }

    private void showToast(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Posts to the activity's UI thread so it can be called from callbacks whose thread is not
     * fixed here. When the fragment is detached, no toast is shown.
     */
    private void showToastWithRunUIThread(final String msg) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
        }
    }

    /**
     * Fills the header for a logged-in user. The avatar is loaded from the URL or falls back to a
     * default, the nickname gets an edit icon, and the level text falls back to the normal-user
     * string when either level or member name is empty.
     */
    private void showUserInfo(UserInfoResp.UserBean user) {
        userInfoRel.setVisibility(View.VISIBLE);
        mineMemberLinear.setVisibility(View.VISIBLE);
        mAvatar = user.getHeaderimg();
        if (!TextUtils.isEmpty(mAvatar)) {
            PhotoLoader.loadCenterCropCrossFade(mineIvAvart, mAvatar);
        } else {
            mineIvAvart.setImageResource(R.mipmap.icon_def_user);
        }
        Drawable rightIcon = getResources().getDrawable(R.mipmap.icon_mine_modify_name);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic minimum size first; without this the icon would not appear.
        rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
        mineTvName.setCompoundDrawables(null, null, rightIcon, null);
        ABTextUtil.setText(mineTvName, user.getNickname());
        ABTextUtil.setText(mineTvPhone, user.getMobile());

        String userLevel = user.getUserLevel();
        String memberName = user.getMemberName();
        if (!TextUtils.isEmpty(userLevel) && !TextUtils.isEmpty(memberName)) {
            showMemberLevelInfo(userLevel, memberName);
        } else {
            tvMineMember.setText(getString(R.string.text_normal_user));
        }

        try {
            // The benefits entry is hidden only when the switch's forbidPermitVersion equals this
            // literal. If the switch bean is missing, the exception leaves the visibility as it
            // was.
            String forbidPermitVersion = PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion;
            String appVersion = "2.1.7";
            if (!forbidPermitVersion.equals(appVersion)) {
                tvMemberBenefits.setVisibility(View.VISIBLE);
            } else {
                tvMemberBenefits.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Only isOpenMember from the response and isRealMember are persisted through
     * addUserMemberInfoToLocal.
     */
    private void showUserMemberInfo(boolean isMember, boolean isRealMember, UserInfoResp data) {
        // 本地保存会员信息
        boolean isOpenMember = data.isOpenMember();
        addUserMemberInfoToLocal(isOpenMember, isRealMember);
    }

    /**
     * Passes the local image and token to QiNiuUploadHelper, which compresses and uploads under
     * the "mine" argument. The handler stops the wheel, redraws the avatar and reports the key to
     * the server only when info.isOK(). Toasts go through the UI-thread helper.
     */
    private void uploadAvatarToQiNiu(Context context, final String imgStrPath, String uploadToken) {

        final UpCompletionHandler handler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                try {
                    MDDLogUtil.info("上传头像-key", key);
                    progressWheel.stopSpinning();
                    if (info.isOK()) {
                        PhotoLoader.loadCenterCropCrossFade(mineIvAvart, mAvatar);
                        notifyMine(key);
                        showToastWithRunUIThread(getString(R.string.toast_change_success));
                    } else {
                        showToastWithRunUIThread(getString(R.string.toast_avatar_change_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        QiNiuUploadHelper.compressAndUploadWithFallback(context, imgStrPath, "mine", uploadToken, handler);
    }

    /**
     * Builds the eight order entries once and caches them. The positions matter: loadItemNotifyMsg
     * tags index 2 (待分享), 3 (待使用), 4 (待付款), 5 (待收货) and 7 (退货/售后). Inserting or reordering entries
     * moves those red dots onto the wrong items. Each entry opens BaseWebViewActivity with
     * p_hideNav and p_url params.
     */
    public MineWildcardOrderOpItemBean getOrderOpItemBean() {
        if (orderOpItemBean == null) {//我的订单初始化
            orderOpItemBean = new MineWildcardOrderOpItemBean();
            orderOpItemBean.data = new NetRequestWildcardInfoBean.DataBean();
            List<NetRequestWildcardInfoBean.MapinfosBean> mapinfosBeanList = new ArrayList<>();

            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean1 = new NetRequestWildcardInfoBean.MapinfosBean();
            mapinfosBean1.name = "我的收藏";
            mapinfosBean1.iconUrl = "http://img.app-service.example/banner2/61715f5f0e5df4J5XXijTMp53lYyn.png";
            NetRequestWildcardInfoBean.OpItemBean op1OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op1OpItemBean.id = "activity_";
            op1OpItemBean.isLogin = "1";
            op1OpItemBean.description = "我的收藏";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("p_hideNav", "1");
                params.put("p_url", "https://wap.app-service.example/easyapi/web/myStore");
                op1OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            op1OpItemBean.resource = "com.zennerel.client.base.activity.BaseWebViewActivity";
            mapinfosBean1.setOpItemBean(op1OpItemBean);
            mapinfosBeanList.add(mapinfosBean1);


            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean2 = new NetRequestWildcardInfoBean.MapinfosBean();
            mapinfosBean2.name = "购物车";
            mapinfosBean2.iconUrl = "http://img.app-service.example/banner2/61715ed56b6f4Zh0TyX5yHIG0koeb.png";
            NetRequestWildcardInfoBean.OpItemBean op2OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op2OpItemBean.id = "activity_";
            op2OpItemBean.isLogin = "1";
            op2OpItemBean.description = "购物车";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("p_hideNav", "1"); //购物车
                params.put("p_url", "https://wap.app-service.example/easyapi/web/myCart");
                op2OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            op2OpItemBean.resource = "com.zennerel.client.base.activity.BaseWebViewActivity";
            mapinfosBean2.setOpItemBean(op2OpItemBean);
            mapinfosBeanList.add(mapinfosBean2);


            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean3 = new NetRequestWildcardInfoBean.MapinfosBean();
            mapinfosBean3.name = "待分享";
            mapinfosBean3.iconUrl = "http://img.app-service.example/banner2/6170143ce70abxJ2PE9gKirq6JCXL.png";
            NetRequestWildcardInfoBean.OpItemBean op3OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op3OpItemBean.id = "activity_";
            op3OpItemBean.isLogin = "1";
            op3OpItemBean.description = "待分享";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("p_hideNav", "1");
                params.put("p_url", "https://wap.app-service.example/easyapi/web/waitShare");
                op3OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            op3OpItemBean.resource = "com.zennerel.client.base.activity.BaseWebViewActivity";
            mapinfosBean3.setOpItemBean(op3OpItemBean);
            mapinfosBeanList.add(mapinfosBean3);


            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean4 = new NetRequestWildcardInfoBean.MapinfosBean();//待使用
            mapinfosBean4.name = "待使用";
            mapinfosBean4.iconUrl = "http://img.app-service.example/banner2/6170140d3dbd4wEs0M7NHdeVRoJfU.png";
            NetRequestWildcardInfoBean.OpItemBean op4OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op4OpItemBean.id = "activity_";
            op4OpItemBean.isLogin = "1";
            op4OpItemBean.description = "待使用";
            op4OpItemBean.resource = "com.zennerel.client.ui.activity.web.NoTitleWebAty";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("p_hideNav", "1");
                params.put("p_url", "https://wap.app-service.example/easyapi/web/waitUse");
                op4OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            // This later assignment replaces the resource set above, so this entry also opens
            // BaseWebViewActivity.
            op4OpItemBean.resource = "com.zennerel.client.base.activity.BaseWebViewActivity";
            mapinfosBean4.setOpItemBean(op4OpItemBean);
            mapinfosBeanList.add(mapinfosBean4);


            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean5 = new NetRequestWildcardInfoBean.MapinfosBean();
            mapinfosBean5.name = "待付款";
            mapinfosBean5.iconUrl = "http://img.app-service.example/banner2/617014297a217yF7R6PcUYREuoxSV.png";
            NetRequestWildcardInfoBean.OpItemBean op5OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op5OpItemBean.id = "activity_";
            op5OpItemBean.isLogin = "1";
            op5OpItemBean.type = "0";
            op5OpItemBean.description = "待付款";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("p_hideNav", "1");
                params.put("p_url", "https://wap.app-service.example/easyapi/web/waitPay");
                op5OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            op5OpItemBean.resource = "com.zennerel.client.base.activity.BaseWebViewActivity";
            mapinfosBean5.setOpItemBean(op5OpItemBean);
            mapinfosBeanList.add(mapinfosBean5);

            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean6 = new NetRequestWildcardInfoBean.MapinfosBean();
            mapinfosBean6.name = "待收货";
            mapinfosBean6.iconUrl = "http://img.app-service.example/banner2/6170145f8347aFU94B38a0FYLrf4l.png";
            NetRequestWildcardInfoBean.OpItemBean op6OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op6OpItemBean.id = "activity_";
            op6OpItemBean.isLogin = "1";
            op6OpItemBean.type = "0";
            op6OpItemBean.description = "待收货";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("p_hideNav", "1");
                params.put("p_url", "https://wap.app-service.example/easyapi/web/waitConfirm");
                op6OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            op6OpItemBean.resource = "com.zennerel.client.base.activity.BaseWebViewActivity";
            mapinfosBean6.setOpItemBean(op6OpItemBean);
            mapinfosBeanList.add(mapinfosBean6);

            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean7 = new NetRequestWildcardInfoBean.MapinfosBean();
            mapinfosBean7.name = "已完成";
            mapinfosBean7.iconUrl = "http://img.app-service.example/banner2/61715fadb9564RQdxUynMMzDwrtDb.png";
            NetRequestWildcardInfoBean.OpItemBean op7OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op7OpItemBean.id = "activity_";
            op7OpItemBean.isLogin = "1";
            op7OpItemBean.type = "0";
            op7OpItemBean.description = "已完成";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("p_hideNav", "1");
                params.put("p_url", "https://wap.app-service.example/easyapi/web/endOrder");
                op7OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            op7OpItemBean.resource = "com.zennerel.client.base.activity.BaseWebViewActivity";
            mapinfosBean7.setOpItemBean(op7OpItemBean);
            mapinfosBeanList.add(mapinfosBean7);

            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean8 = new NetRequestWildcardInfoBean.MapinfosBean();
            mapinfosBean8.name = "退货/售后";
            mapinfosBean8.iconUrl = "http://img.app-service.example/banner2/617162c558dfabX9lY3lngPndHAOH.png";
            NetRequestWildcardInfoBean.OpItemBean op8OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op8OpItemBean.id = "activity_";
            op8OpItemBean.isLogin = "1";
            op8OpItemBean.type = "0";
            op8OpItemBean.description = "退货/售后";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("p_hideNav", "1");
                params.put("p_url", "https://wap.app-service.example/easyapi/web/refundOrder");
                op8OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            op8OpItemBean.resource = "com.zennerel.client.base.activity.BaseWebViewActivity";
            mapinfosBean8.setOpItemBean(op8OpItemBean);
            mapinfosBeanList.add(mapinfosBean8);

            orderOpItemBean.data.mapinfos = mapinfosBeanList;
        }
        return orderOpItemBean;
    }

    /**
     * Unlike the other two getters, this one rechecks on every call. It takes the cached bean if
     * the field is empty, then rebuilds the four defaults whenever the list is null or has no
     * entries. An emptied list is therefore replaced rather than shown as blank.
     */
    public MineWildcardOtherOpItemBean getOtherOpItemBean() {

        try {
            if (otherOpItemBean == null) {
                MineWildcardOtherOpItemBean cacheDataBean = BaseCacheBean.getCacheDataBean(MineWildcardOtherOpItemBean.class);
                if (cacheDataBean != null) {
                    otherOpItemBean = cacheDataBean;
                }
            }
        } catch (Exception ex) {

        }
        // Any failure while checking, such as a null data field, leaves this false and so triggers
        // the rebuild below.
        boolean isInitOrignalDataItem = false;
        try {
            if (otherOpItemBean != null) {
                if (otherOpItemBean.data.mapinfos.size() > 0) {
                    isInitOrignalDataItem = true;
                }
            }
        } catch (Exception ex) {

        }
        if (!isInitOrignalDataItem) {
            otherOpItemBean = new MineWildcardOtherOpItemBean();
            otherOpItemBean.data = new NetRequestWildcardInfoBean.DataBean();
            List<NetRequestWildcardInfoBean.MapinfosBean> mapinfosBeanList = new ArrayList<>();

            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean1 = new NetRequestWildcardInfoBean.MapinfosBean();//关于我们
            mapinfosBean1.name = "关于我们";
            mapinfosBean1.iconUrl = "http://img.cdn-service.example/banner2/5ff6bc897ab26z8SRI6QybnV7YuII.png";
            NetRequestWildcardInfoBean.OpItemBean op1OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op1OpItemBean.id = "activity_";
            op1OpItemBean.isLogin = "1";
            op1OpItemBean.description = "关于我们";
            op1OpItemBean.resource = "com.zennerel.client.ui.activity.web.WebAty";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("url", "http://o2o.app-service.example/index.php/Rule/aboutApp");
                params.put("title", "关于我们");
                op1OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            mapinfosBean1.setOpItemBean(op1OpItemBean);
            mapinfosBeanList.add(mapinfosBean1);


            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean2 = new NetRequestWildcardInfoBean.MapinfosBean();//信息公告
            mapinfosBean2.name = "信息公告";
            mapinfosBean2.iconUrl = "http://img.cdn-service.example/banner2/5ff6bdff0e318nnJ7KjPVmdRPajDL.png";
            NetRequestWildcardInfoBean.OpItemBean op2OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op2OpItemBean.id = "activity_";
            op2OpItemBean.isLogin = "1";
            op2OpItemBean.description = "信息公告";
            op2OpItemBean.resource = "com.zennerel.client.ui.activity.NewsCountListAty";
            mapinfosBean2.setOpItemBean(op2OpItemBean);
            mapinfosBeanList.add(mapinfosBean2);

            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean3 = new NetRequestWildcardInfoBean.MapinfosBean();
            mapinfosBean3.name = "我的小店";
            mapinfosBean3.iconUrl = "http://img.cdn-service.example/banner2/5ff6be3b3bb40WvwhiMqHi89uuy9d.png";
            NetRequestWildcardInfoBean.OpItemBean op3OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op3OpItemBean.id = "activity_";
            op3OpItemBean.isLogin = "1";
            op3OpItemBean.description = "我的小店";
            op3OpItemBean.type = "1";
            op3OpItemBean.resource = "com.zennerel.client.ui.fragment.main_module.TabNewRetailGoodsListFragment";
            mapinfosBean3.setOpItemBean(op3OpItemBean);
            mapinfosBeanList.add(mapinfosBean3);


            // A blank-named fourth entry with a blank resource. Its tap is still dispatched
            // through PreferencesCenter.dispatchMapinfo like the others.
            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean4 = new NetRequestWildcardInfoBean.MapinfosBean();//占位项
            mapinfosBean4.name = " ";
            mapinfosBean4.iconUrl = "http://img.cdn-service.example/banner2/5ff6a46f88e2altyxbaDm7J1mIhiU.png";
            NetRequestWildcardInfoBean.OpItemBean op4OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op4OpItemBean.id = "activity_";
            op4OpItemBean.isLogin = "1";
            op4OpItemBean.type = "1";
            op4OpItemBean.description = " ";
            op4OpItemBean.resource = " ";
            mapinfosBean4.setOpItemBean(op4OpItemBean);
            mapinfosBeanList.add(mapinfosBean4);


            otherOpItemBean.data.mapinfos = mapinfosBeanList;
        }
        return otherOpItemBean;
    }

    /**
     * Builds the four service entries once and caches them. Index 2 (我的消息) is the one
     * loadItemNotifyMsg tags from msg_num, so the order must be kept. Only the address entry
     * carries isLogin "0".
     */
    public MineWildcardServiceOpItemBean getServiceOpItemBean() {
        if (serviceOpItemBean == null) {
            serviceOpItemBean = new MineWildcardServiceOpItemBean();
            serviceOpItemBean.data = new NetRequestWildcardInfoBean.DataBean();
            List<NetRequestWildcardInfoBean.MapinfosBean> mapinfosBeanList = new ArrayList<>();

            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean1 = new NetRequestWildcardInfoBean.MapinfosBean();
            mapinfosBean1.iconUrl = "http://img.app-service.example/banner2/617161a8057aazyMITTtK5uXvi14H.png";
            mapinfosBean1.name = "我的二维码";
            NetRequestWildcardInfoBean.OpItemBean op1OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op1OpItemBean.id = "activity_";
            op1OpItemBean.isLogin = "1";
            op1OpItemBean.description = "我的二维码";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("p_hideNav", "1");
                params.put("p_url", "http://wap.app-service.example/index.php/MemberWap/myQr");
                op1OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            op1OpItemBean.resource = "com.zennerel.client.base.activity.BaseWebViewActivity";
            mapinfosBean1.setOpItemBean(op1OpItemBean);
            mapinfosBeanList.add(mapinfosBean1);

            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean2 = new NetRequestWildcardInfoBean.MapinfosBean();
            mapinfosBean2.name = "我的社群";
            mapinfosBean2.iconUrl = "http://img.app-service.example/banner2/6171613f0a23cFWXUadsGEvaDtko1.png";
            NetRequestWildcardInfoBean.OpItemBean op2OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op2OpItemBean.id = "activity_";
            op2OpItemBean.isLogin = "1";
            op2OpItemBean.description = "我的社群";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("p_hideNav", "1");
                params.put("p_url", "https://wap.app-service.example/easyapi/web/myTeam");
                op2OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            op2OpItemBean.resource = "com.zennerel.client.base.activity.BaseWebViewActivity";
            mapinfosBean2.setOpItemBean(op2OpItemBean);
            mapinfosBeanList.add(mapinfosBean2);


            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean3 = new NetRequestWildcardInfoBean.MapinfosBean();//这里有个小红点
            mapinfosBean3.name = "我的消息";
            mapinfosBean3.iconUrl = "http://img.app-service.example/banner2/617161e455e5eIzGp9U7Xh8hqStrx.png";
            NetRequestWildcardInfoBean.OpItemBean op3OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op3OpItemBean.id = "activity_";
            op3OpItemBean.isLogin = "1";
            op3OpItemBean.description = "我的消息";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("p_hideNav", "1");
                params.put("p_url", "https://wap.app-service.example/easyapi/web/myMsg");
                op3OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            op3OpItemBean.resource = "com.zennerel.client.base.activity.BaseWebViewActivity";
            mapinfosBean3.setOpItemBean(op3OpItemBean);
            mapinfosBeanList.add(mapinfosBean3);

            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean4= new NetRequestWildcardInfoBean.MapinfosBean();
            mapinfosBean4.name = "收货地址";
            mapinfosBean4.iconUrl = "http://img.app-service.example/banner2/6172c626d9547OfPZkrxTb7kfzdzE.png";
            NetRequestWildcardInfoBean.OpItemBean op4OpItemBean = new NetRequestWildcardInfoBean.OpItemBean();
            op4OpItemBean.id = "activity_";
            op4OpItemBean.isLogin = "0";
            op4OpItemBean.description = "收货地址";
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("p_hideNav", "1");
                params.put("p_url", "http://store.app-service.example/frontend/address/lists");
                op4OpItemBean.setParams(params);
            } catch (Exception e) {
            }
            op4OpItemBean.resource = "com.zennerel.client.base.activity.BaseWebViewActivity";
            mapinfosBean4.setOpItemBean(op4OpItemBean);
            mapinfosBeanList.add(mapinfosBean4);

            serviceOpItemBean.data.mapinfos = mapinfosBeanList;
        }
        return serviceOpItemBean;
    }

    /**
     * Posts the logged-in credentials as form fields. On success it parses the response data's
     * string form into a new PlatformCoinBean and writes the four balances. Failures are only
     * logged, and any parse or view exception leaves the previous bean and text in place.
     */
    public void loadCoinData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try {
            params.put("userid", LoginController.getUserId());
            params.put("token", LoginController.getToken());
            params.put("mobile", LoginController.getMobile());
        } catch (Exception e) {
        }
        NetRequestManager.getInstance().postFormWap("/easyapi/user/pack", params, new NetRequestResponseBeanCallBack<PlatformCoinBean>() {

            @Override
            public void onFailure(NetRequestResponseBean<PlatformCoinBean> netRequestResponseBean, @NotNull Exception e) {
                try {
                    PrintLog.debug("--");
                } catch (Exception ex) {
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<PlatformCoinBean> netRequestResponseBean) {
                try {
                    PlatformCoinBean branchPlatformCoinBean = PlatformCoinBean.platformCoinBean(netRequestResponseBean.data.toString());

                    // Replacing the field means a later bindData call shows these fresh values
                    // instead of the cached ones.
                    platformCoinBean = branchPlatformCoinBean;
                    String wallet = platformCoinBean.getWallet();
                    tvWalletBalance.setText(wallet);
                    String dCoin = platformCoinBean.getDcoin();
                    tvMDBalance.setText(dCoin);
                    String mdCoin = platformCoinBean.getMdcoin();
                    tvConsumerGoldBalance.setText(mdCoin);
                    String ucoin = platformCoinBean.getCoin_val1();
                    tvUcoin.setText(ucoin);
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * 获取待付款，待使用，待收货信息
     */
    public void loadItemNotifyMsg() {
        // For each count, an empty value or "0" sets the entry's tag to "0", and any other value,
        // such as "3", sets "1". Each count sits in its own try, so a missing index or null field
        // leaves only that tag unchanged. The updated lists are then pushed back into the
        // adapters.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try {
            params.put("userid", LoginController.getUserId());
            params.put("token", LoginController.getToken());
            params.put("mobile", LoginController.getMobile());
        } catch (Exception e) {
        }
        NetRequestManager.getInstance().postFormWap("/easyapi/user/redDot", params, new NetRequestResponseBeanCallBack<MineOrderMsgBean>() {

            @Override
            public void onFailure(NetRequestResponseBean<MineOrderMsgBean> netRequestResponseBean, @NotNull Exception e) {
                try {
                    PrintLog.debug("--");
                } catch (Exception ex) {
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<MineOrderMsgBean> netRequestResponseBean) {
                try {
                    // Reads the already parsed dataBean, whereas loadCoinData parses
                    // data.toString() itself. If it is null, every inner try fails and all tags
                    // keep their old values.
                    MineOrderMsgBean mineOrderMsgBean = netRequestResponseBean.dataBean;
                    // The getter returns the cached list that the order adapter already shows, so
                    // these tags land on the displayed entries.
                    MineWildcardOrderOpItemBean mineWildcardOpItemBean = getOrderOpItemBean();
                    try {
                        if (TextTool.isEmpty(mineOrderMsgBean.pay_num)) {
                            mineWildcardOpItemBean.data.mapinfos.get(4).tag = "0";
                        } else if (mineOrderMsgBean.pay_num.equals("0")) {
                            mineWildcardOpItemBean.data.mapinfos.get(4).tag = "0";
                        } else {
                            mineWildcardOpItemBean.data.mapinfos.get(4).tag = "1";
                        }
                    } catch (Exception ex) {
                    }

                    try {
                        if (TextTool.isEmpty(mineOrderMsgBean.share_num)) {
                            mineWildcardOpItemBean.data.mapinfos.get(2).tag = "0";
                        } else if (mineOrderMsgBean.share_num.equals("0")) {
                            mineWildcardOpItemBean.data.mapinfos.get(2).tag = "0";
                        } else {
                            mineWildcardOpItemBean.data.mapinfos.get(2).tag = "1";
                        }
                    } catch (Exception ex) {
                    }

                    try {
                        if (TextTool.isEmpty(mineOrderMsgBean.goods_num)) {
                            mineWildcardOpItemBean.data.mapinfos.get(5).tag = "0";
                        } else if (mineOrderMsgBean.goods_num.equals("0")) {
                            mineWildcardOpItemBean.data.mapinfos.get(5).tag = "0";
                        } else {
                            mineWildcardOpItemBean.data.mapinfos.get(5).tag = "1";
                        }
                    } catch (Exception ex) {
                    }


                    try {
                        if (TextTool.isEmpty(mineOrderMsgBean.use_num)) {
                            mineWildcardOpItemBean.data.mapinfos.get(3).tag = "0";
                        } else if (mineOrderMsgBean.use_num.equals("0")) {
                            mineWildcardOpItemBean.data.mapinfos.get(3).tag = "0";
                        } else {
                            mineWildcardOpItemBean.data.mapinfos.get(3).tag = "1";
                        }
                    } catch (Exception ex) {
                    }

                    try {
                        if (TextTool.isEmpty(mineOrderMsgBean.refund_num)) {
                            mineWildcardOpItemBean.data.mapinfos.get(7).tag = "0";
                        } else if (mineOrderMsgBean.refund_num.equals("0")) {
                            mineWildcardOpItemBean.data.mapinfos.get(7).tag = "0";
                        } else {
                            mineWildcardOpItemBean.data.mapinfos.get(7).tag = "1";
                        }
                    } catch (Exception ex) {
                    }

                    try {
                        orderOpAdapter.setDataBean(mineWildcardOpItemBean.data);
                    } catch (Exception ex) {

                    }

                    MineWildcardServiceOpItemBean mMineWildcardServiceOpItemBean = getServiceOpItemBean();
                    try {
                        if (TextTool.isEmpty(mineOrderMsgBean.msg_num)) {
                            mMineWildcardServiceOpItemBean.data.mapinfos.get(2).tag = "0";
                        } else if (mineOrderMsgBean.msg_num.equals("0")) {
                            mMineWildcardServiceOpItemBean.data.mapinfos.get(2).tag = "0";
                        } else {
                            mMineWildcardServiceOpItemBean.data.mapinfos.get(2).tag = "1";
                        }
                    } catch (Exception ex) {
                    }
                    // Not wrapped on its own, so a missing service adapter throws into the outer
                    // catch, after the order adapter has already been updated.
                    serviceOpAdapter.setDataBean(mMineWildcardServiceOpItemBean.data);
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Asks the three item bean types to load their remote data, then pushes the fragment's current
     * lists into the adapters, each in its own try. When called from onCreateView the adapters do
     * not exist yet, so those pushes are caught and the configuration calls later fill the grids.
     */
    public void loadWildcardData() {
        //Mine模块
        try {
            MineWildcardServiceOpItemBean.loadServiceOpData();
            MineWildcardOrderOpItemBean.loadOrderOpData();
            MineWildcardOtherOpItemBean.loadOtherOpData();
        } catch (Exception ex) {

        }

        try {
            final MineWildcardServiceOpItemBean mMineWildcardServiceOpItemBean = getServiceOpItemBean();
            serviceOpAdapter.setDataBean(mMineWildcardServiceOpItemBean.data);
        } catch (Exception ex) {

        }

        try {
            final MineWildcardOrderOpItemBean mMineWildcardOrderOpItemBean = getOrderOpItemBean();
            orderOpAdapter.setDataBean(mMineWildcardOrderOpItemBean.data);
        } catch (Exception ex) {

        }

        try {
            final MineWildcardOtherOpItemBean mMineWildcardOtherOpItemBean = getOtherOpItemBean();
            otherOpAdapter.setDataBean(mMineWildcardOtherOpItemBean.data);
        } catch (Exception ex) {

        }
    }

    /**
     * A RESULT_OK from settings resets the header to logged out and clears the unread badge. A
     * RESULT_OK from the name editor re-fetches the profile.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDDLogUtil.debug("onActivityResult--requestCode=" + requestCode);
        if (requestCode == SettingAty.REQ_CODE) {
            if (Activity.RESULT_OK == resultCode) {
                initUserNotLoginStatus();
                mTBar.clearRight02Unread();
            }
        } else if (requestCode == REQ_EDIT_NAME_CODE) {
            //修改用户昵称成功
            if (Activity.RESULT_OK == resultCode) {
                sendUserInfoRequest(true);
            }
        }
    }

    /**
     * Order matters. The layout is set before any view is used, and the bus is registered before
     * events can arrive. The network loads start next, and each grid's manager and adapter must
     * exist before its configuration call, or that grid stays hidden.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_mine);
        // Pads the title bar by the status bar height; the extra argument is passed as given.
        MddStatusBarUtils.setPaddingForStatusBar(getActivity(), mTBar, 9);

        EventClient.registerSafely(this);
        initRefresh();
        initTitleBar();

        measuredTitleBarHeight();
        loadWildcardData();

        loadCoinData();
        bindingSart();

        loadItemNotifyMsg();

        //Mine模块-编排增加service nav region
        try {
            // Starts with 5 spans. configurationServiceOpItem replaces the count from the real
            // number of entries.
            serviceOpGridLayoutMgr = new GridLayoutManager(mContext, 5);
            serviceOpGridLayoutMgr.setOrientation(OrientationHelper.VERTICAL);
            rcvMineServiceOpRcyview.setHasFixedSize(true);
            // Nested scrolling is off so the outer ObservableScrollView handles the scroll and its
            // listener keeps driving the title-bar fade.
            rcvMineServiceOpRcyview.setNestedScrollingEnabled(false);
            serviceOpGridLayoutMgr.setSmoothScrollbarEnabled(false);
            serviceOpGridLayoutMgr.setAutoMeasureEnabled(false);
            rcvMineServiceOpRcyview.setLayoutManager(serviceOpGridLayoutMgr);
            serviceOpAdapter = new BaseWildcardOpItemRCAdapter(mContext);
            serviceOpAdapter.setOpImageHeight(26);
            serviceOpAdapter.setOpImageBottomMargin(6);
            serviceOpAdapter.setTitleColorHex("#FF666666");
            serviceOpAdapter.setTitleSpFontSize(12);
            rcvMineServiceOpRcyview.setAdapter(serviceOpAdapter);
        } catch (Exception ex) {
        }

        try {
            configurationServiceOpItem();
        } catch (Exception ex) {
        }

        //Mine模块-编排增加order nav region start
        try {
            orderOpGridLayoutMgr = new GridLayoutManager(mContext, 5);
            orderOpGridLayoutMgr.setOrientation(OrientationHelper.VERTICAL);
            rcvMineOrderOpRcyview.setHasFixedSize(true);
            rcvMineOrderOpRcyview.setNestedScrollingEnabled(false);
            orderOpGridLayoutMgr.setSmoothScrollbarEnabled(false);
            orderOpGridLayoutMgr.setAutoMeasureEnabled(false);
            rcvMineOrderOpRcyview.setLayoutManager(orderOpGridLayoutMgr);
            orderOpAdapter = new BaseWildcardOpItemRCAdapter(mContext);
            orderOpAdapter.setOpImageHeight(26);
            orderOpAdapter.setOpImageBottomMargin(6);
            orderOpAdapter.setTitleColorHex("#FF666666");
            orderOpAdapter.setTitleSpFontSize(12);
            // Only the order grid gets an extra top image margin, so its entries sit lower than
            // those in the other two grids.
            orderOpAdapter.setOpImageTopMargin(10);
            rcvMineOrderOpRcyview.setAdapter(orderOpAdapter);
        } catch (Exception ex) {
        }

        try {
            configurationOrderOpItem();
        } catch (Exception ex) {
        }

        //Mine模块-编排增加other nav region start
        try {
            otherOpGridLayoutMgr = new GridLayoutManager(mContext, 5);
            otherOpGridLayoutMgr.setOrientation(OrientationHelper.VERTICAL);
            rcvMineOhterOpRcyview.setHasFixedSize(true);
            rcvMineOhterOpRcyview.setNestedScrollingEnabled(false);
            otherOpGridLayoutMgr.setSmoothScrollbarEnabled(false);
            otherOpGridLayoutMgr.setAutoMeasureEnabled(false);
            rcvMineOhterOpRcyview.setLayoutManager(otherOpGridLayoutMgr);
            otherOpAdapter = new BaseWildcardOpItemRCAdapter(mContext);
            otherOpAdapter.setOpImageHeight(26);
            otherOpAdapter.setOpImageBottomMargin(6);
            otherOpAdapter.setTitleColorHex("#FF666666");
            otherOpAdapter.setTitleSpFontSize(12);
            rcvMineOhterOpRcyview.setAdapter(otherOpAdapter);
        } catch (Exception ex) {

        }

        try {
            configurationOtherOpItem();
        } catch (Exception ex) {
        }
    }

    /**
     * Only type DISPATCH_CODE_104 is handled. Its subtype goes straight into setVisibility, so
     * senders must use View.VISIBLE, INVISIBLE or GONE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DispatchEvent eventObj) {
        int mEventType = eventObj.getType();
        int mEventSubType = eventObj.getSubType();
        MDDLogUtil.v("onEventMainThread-code", mEventType + ",viewStatus=" + mEventSubType);
        if (mEventType == DispatchEvent.DISPATCH_CODE_104) {
            placeHolder.setVisibility(mEventSubType);
        }
    }

    /**
     * Re-fetches the profile each time the fragment becomes visible again, for example when its
     * tab is selected.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            sendUserInfoRequest(true);
        }
    }

    /**
     * An empty user JSON is ignored. Otherwise a dimmed loading dialog is shown, which the
     * user-info callbacks dismiss, and the grids, coins, invitation binding and red dots reload.
     */
    @Override
    public void onLoginSuccess(String userJson) {
        if (!TextUtils.isEmpty(userJson)) {
            LoadingDialog.getInstance().showDimmed(mContext, "", false);
            sendUserInfoRequest(true);

            loadWildcardData(); //通用-编排刷新mine功能模块
            loadCoinData();
            bindingSart();

            loadItemNotifyMsg();
        }
    }

    /**
     * Only the profile is re-fetched. Balances shown by bindData come from platformCoinBean, which
     * this path does not reload.
     */
    @Override
    public void onRechargeSuccess() {
        sendUserInfoRequest(true);
    }

    /**
     * Handles picker results tagged for the avatar and uses only the first media item. A size of
     * zero or less is rejected with a toast. Otherwise the local file is shown at once and an
     * upload token is requested for that path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(SelectImageEvent event) {
        try {
            MDDLogUtil.info("onSelectPhotoEvent-Mine", event.tag);
            if (EXTRA_MINE_AVATAR.equals(event.tag) && event.mediaList != null && event.mediaList.size() > 0) {
                MediaBean avatar = event.mediaList.get(0);
                long coverPhotoSize = avatar.getPhotoSize();
                MDDLogUtil.v("coverPhotoSize", coverPhotoSize);
                if (coverPhotoSize <= 0) {
                    showToast(getString(R.string.toast_choose_avatar_fail));
                    return;
                }

                mAvatar = avatar.getRealPath();
                MDDLogUtil.info("mAvatar", "coverImgPath="+ mAvatar);
                PhotoLoader.displayLocalImage(mineIvAvart, mAvatar);
                // getSubscriber captures mAvatar as it is now, so the upload uses this path even
                // if mAvatar changes before the token arrives.
                QiNiuUploadHelper.fetchUploadToken(LoginController.getToken(), getSubscriber(mAvatar), 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Taps are ignored without a network connection or when CommonUtil reports the click as not
     * valid. Logged-out users are sent to login whatever they tapped.
     */
    @OnClick({R.id.mine_ivAvart, R.id.linear_ucoin, R.id.linear_wallet_balance, R.id.linear_md_balance, R.id.linear_consumer_gold
            , R.id.tv_open_subsidyBill, R.id.tv_open_wallet, R.id.mine_TvName, R.id.tv_member_benefits
    })
    public void onViewClicked(View view) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        if (!CommonUtil.isClickValid()) {
            return;
        }

        try {
            if (LoginController.isLogin()) {
                switch (view.getId()) {
                    case R.id.mine_ivAvart:
                        PermissionHelper.requestPhotoPermissions((BaseActivity) getActivity(),
                                getPermissionListener(EXTRA_MINE_AVATAR));
                        break;
                    case R.id.mine_TvName:
                        if (user != null) {
                            String name = user.getNickname();
                            name = TextUtils.isEmpty(name) ? "" : name;
                            ModifyNameAty.start(this, REQ_EDIT_NAME_CODE, name);
                        }
                        break;
                    case R.id.linear_wallet_balance://我的钱包
                        MddWalletAty.start(view.getContext());
                        break;
                    case R.id.linear_ucoin:
                        // The three coin entries open the same PlatformCoinMddActivity and differ
                        // only in the "type" value: 2 here, 1 for consumer gold, none for the md
                        // balance.
                        LinkedHashMap<String, Object> mUcoinMap = new LinkedHashMap<>();
                        mUcoinMap.put("type", 2);
                        BaseRootActivity.start(mContext, mUcoinMap, PlatformCoinMddActivity.class);
                        break;
                    case R.id.linear_md_balance:
                        LinkedHashMap<String, Object> mMap = new LinkedHashMap<>();
                        BaseRootActivity.start(mContext, mMap, PlatformCoinMddActivity.class);
                        break;
                    case R.id.linear_consumer_gold:
                        LinkedHashMap<String, Object> mDefMap = new LinkedHashMap<>();
                        mDefMap.put("type", 1);
                        BaseRootActivity.start(mContext, mDefMap, PlatformCoinMddActivity.class);
                        break;
                    case R.id.tv_open_subsidyBill:
                        SubsidyBillActivity.start(view.getContext());
                        break;
                    case R.id.tv_open_wallet: //打开电子钱包
                        MyWalletActivity.start(view.getContext());
                        break;
                    case R.id.tv_member_benefits:
                        LinkedHashMap<String, Object> mMemberBenefit = new LinkedHashMap<>();
                        mMemberBenefit.put("p_hideNav", "1");
                        mMemberBenefit.put("p_url", "https://wap.app-service.example/easyapi/web/myStock ");
                        BaseRootActivity.start(mContext, mMemberBenefit, BaseWebViewActivity.class);
                        break;
                    default:
                        break;
                }
            } else {
                initUnLoginClick(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventMainThread(MineEvent event) {
        int type = event.type;
        if (type == 100) {
            sendUserInfoRequest(false);
        } else {
            sendUserInfoRequest(true);
        }
    }

    /**
     * A store balance change triggers a full profile refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StoreBalanceUpdateEvent eventObj) {
        sendUserInfoRequest(true);
    }

    /**
     * Type 5 marks the application as having loaded mine data, once. Every event type then reloads
     * the grids, coins, invitation binding and red dots.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InitMainEvent event) {
        boolean isLoadMineData = ((MddApp) getActivity().getApplication()).isLoadMineData();
        int type = event.getType();
        MDDLogUtil.v("我的---onEventMainThread", "type=" + type + ",isLoadMineData=" + isLoadMineData);
        if (type == 5) {
            if (!isLoadMineData) {
                MddApp mddApp = (MddApp) getActivity().getApplication();
                mddApp.setLoadMineData(true);
            }
        }

        loadWildcardData(); //通用-编排刷新mine功能模块
        loadCoinData();
        bindingSart();

        loadItemNotifyMsg();
    }

    /**
     * Handles the cropped photo when the tag is "crop_photo", requestCode is 2 and a path is
     * present. The wheel spins until the upload handler stops it, and the path becomes mAvatar for
     * the token request and the later redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(SelectPhotoEvent event) {
        try {
            MDDLogUtil.v("crop_photo", "onSelectPhotoEvent");
            if ("crop_photo".equals(event.tag)
                    && event.requestCode == 2 && event.path != null) {
                if (!progressWheel.isSpinning()) {
                    progressWheel.spin();
                }
                MDDLogUtil.v("crop_photo", event.path);
                mAvatar = event.path;
                QiNiuUploadHelper.fetchUploadToken(LoginController.getToken(), getSubscriber(mAvatar), 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
