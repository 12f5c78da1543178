/*
 * Shows a broker detail screen. Launch extras decide whether the join button is enabled and which
 * customer level is requested. Each time the screen resumes, it fetches the detail for that level
 * and fills a banner, a price block and three HTML sections from it. While the request is loading,
 * empty or failing, a placeholder helper swaps the content area. Scrolling fades the title bar
 * from a transparent overlay to a solid white bar across the banner's measured height, and the
 * join and share actions both work from the last loaded detail.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.helper.loadviewhelper.load.LoadViewHelper;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.GoddessAgentDetailBean;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.adapter.itemViewHolder.ServiceBannerHolder;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.holder.CheckedEnterCodeHolder;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.view.titleBar.TitleBar;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.utils.permission.PermissionHelper;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;
import core.base.views.scroll.ObservableScrollView;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 经纪人详情
 */
public class BeautyHuiBrokerDetailAty extends TitleBarAty {

  /**
   * Intent extra key for whether the user has already joined; initVariables reads it with false as
   * the default.
   */
  public static final String IS_JOIN = "is_join";
  /**
   * Intent extra key for the customer level string that is passed on to the detail request; when
   * it is absent, the request gets null.
   */
  public static final String CUSTOMER_LEVEL = "customer_level";
  /**
   * When true, the join button is disabled and shows the already-joined text instead of the
   * join-now text.
   */
  public boolean isJoin;
  public String serviceId;

  public String level;
  @BindView(R.id.service_detail_TbTitle)
  public TitleBar titlebar;
  @BindView(R.id.service_detail_scroll)
  public ObservableScrollView scrollView;
  @BindView(R.id.servie_detail_CbImg)
  public ConvenientBanner convenientBanner;
  @BindView(R.id.tv_step)
  public TextView tvServiceStep;
  @BindView(R.id.tv_member_reservation_count)
  public TextView tvMemberReservationCount;
  @BindView(R.id.linear_reservation_item)
  public LinearLayout reservationItemLinear;
  @BindView(R.id.service_detail_LlServiceAty)
  public LinearLayout mLlServiceAty;
  @BindView(R.id.service_detail_LLComment)
  public LinearLayout mLLComment;

  @BindView(R.id.service_detail_TvAppoi)
  public TextView mTvAppoi;
  @BindView(R.id.service_detail_TvServiceExplainTXT)
  public TextView serviceDetailTvServiceExplainTXT;
  @BindView(R.id.service_detail_TvServiceExplain)
  public TextView mTvServiceExplain;

  @BindView(R.id.service_detail_TvServiceNote)
  public TextView mTvServiceNote;
  @BindView(R.id.service_detail_TvServiceNoteTXT)
  public TextView serviceDetailTvServiceNoteTXT;

  @BindView(R.id.servie_detail_TvServiceName)
  public TextView tvServiceName;
  @BindView(R.id.servie_detail_TvServicePrcie)
  public TextView tvServicePrice;
  @BindView(R.id.servie_detail_TvServiceOriginalPrice)
  public TextView tvServiceOriginalPrice;

  @BindView(R.id.view_place_holder)
  public View layoutPlaceHolderView;

  @BindView(R.id.service_detail_LlServiceIntroduction)
  public LinearLayout projectIntroductionLinear;
  @BindView(R.id.tv_service_introduction)
  public TextView tvServiceIntroductionTitle;   // 项目介绍
  @BindView(R.id.service_detail_TvServiceIntroduction)
  public TextView mTvServiceIntroduction;  //简介

  @BindView(R.id.service_detail_LlServiceExplain)
  public LinearLayout projectInstructionLinear;

  @BindView(R.id.service_detail_LlServiceProcess)
  public LinearLayout brokerEquityLinear;  //经纪人相关权益
  @BindView(R.id.service_detail_TvServiceProcess)
  public TextView mTvServiceProcess;   //权益内容
  public LoadViewHelper viewHelper;



  /**
   * Scroll distance over which the title bar becomes opaque. It stays 200 until the banner has
   * been measured, then becomes the banner's height.
   */
  public int maxScrollY = 200;
  /**
   * Last fade fraction from the scroll listener, clamped to at most 1.
   */
  public float transparentValue;
  /**
   * Picks the filled or outline collect icon each time the title bar style is switched.
   */
  public boolean isCollect;

  /**
   * Mirrors whether the banner currently loops and auto-turns.
   */
  public boolean isAutoRunBanner;

  /**
   * Starts the screen without a customer level, so the detail request is sent with a null level.
   */
  public static void start(Context context, boolean isJoin) {
    Intent intent = new Intent(context, BeautyHuiBrokerDetailAty.class);
    intent.putExtra(IS_JOIN, isJoin);
    context.startActivity(intent);
  }

  public static void start(Context context, boolean isJoin, String customerLevel) {
    Intent intent = new Intent(context, BeautyHuiBrokerDetailAty.class);
    intent.putExtra(IS_JOIN, isJoin);
    intent.putExtra(CUSTOMER_LEVEL, customerLevel);
    context.startActivity(intent);
  }

  /**
   * Reads the launch extras and sets the join button's enabled state and label before any data
   * arrives.
   */
  @Override
  public void initVariables() {
    super.initVariables();
    isJoin = getIntent().getBooleanExtra(IS_JOIN, false);
    level = getIntent().getStringExtra(CUSTOMER_LEVEL);
    mTvAppoi.setEnabled(!isJoin);
    mTvAppoi.setText(getString(isJoin ? R.string.text_already_join : R.string.text_join_now));
  }

  /**
   * The status bar padding, placeholder helper and scroll listener all use views from the content
   * view, so it is set first. The loading state stays until the first response replaces it.
   */
  @Override
  public void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    setContentView(R.layout.aty_beauty_hui_broker_detail);
    MddStatusBarUtils.setStatusBarLightMode(this, false, true);
    MddStatusBarUtils.setPaddingForStatusBar(this, titlebar, 0);
    viewHelper = new LoadViewHelper(layoutPlaceHolderView);
    measuredTitleBarHeight(scrollView, convenientBanner);
    initTitlebar(titlebar);
    hideView();
    viewHelper.showLoading();
  }

  /**
   * A user who is not logged in is sent to login, and a logged-in user with no detail loaded yet
   * gets no reaction. A paying detail goes straight to order confirmation with type 4; otherwise
   * an invitation code dialog is shown first.
   */
  @OnClick({R.id.service_detail_TvAppoi})
  public void onClickAction() {
    if (LoginController.isLogin()) {
      if (dataModel != null) {
        if (dataModel.isPaying()) {
          ConfirmOrderAty.startWithUserInfoParameter(mContext, dataModel, "", "", "", 4, false);
        } else {
          toastInvitationCodeDialog(dataModel);
        }
      }
    }else{
      LoginAty.start(mContext);
    }
  }

  /**
   * Requests again on every resume, so the detail is refreshed after returning from login, order
   * confirmation or other screens.
   */
  @Override
  public void onResume() {
    super.onResume();
    sendHttpBrokerDetailReq(level);
  }

  private ObservableScrollView.ScrollViewListener getScrollViewListener() {
    return new ObservableScrollView.ScrollViewListener() {
      @Override
      public void onScrollChanged(ObservableScrollView observableScrollView, int x, int y, int oldX, int oldY) {
        // Example: with maxScrollY 400 and y 100 the fraction is 0.25, giving white at about a
        // quarter alpha. Any y of 400 or more clamps to 1 and switches to the solid bar.
        float fraction = y * 1.0f / maxScrollY;
        //在BannerView存在的情况下，toolBar颜色的渐变程度
        transparentValue = Math.min(fraction, 1);
        // Interpolates from fully transparent (0) to opaque white by the clamped fraction.
        int evaluate = (int) new ArgbEvaluator().evaluate(transparentValue, 0, 0xFFFFFFFF);
        if (transparentValue < 1) {
          setTitleBarTransparent(BeautyHuiBrokerDetailAty.this, true, isCollect);
          // At exactly 0 the background is left as the image resource that setTitleBarTransparent
          // just applied.
          if (transparentValue > 0) {
            titlebar.setBackgroundColor(evaluate);
          }
        } else {
          setTitleBarTransparent(BeautyHuiBrokerDetailAty.this, false, isCollect);
        }
      }
    };
  }

  /**
   * Transparent mode uses round overlay icons and a background image with the title hidden. Solid
   * mode shows the title, plain icons, a white background and the bottom line. Every call resets
   * all icons, so the collect flag has to be passed each time.
   */
  private void setTitleBarTransparent(Activity activity, boolean isTransparent, boolean isCollect) {
    TextView tvTitle = titlebar.getTvTitle();
    if (isTransparent) {   //完全透明的头部
      MddStatusBarUtils.setStatusBarLightMode(activity, false, true);
      tvTitle.setVisibility(View.GONE);
      if (isCollect) {
        titlebar.setRightImg(R.mipmap.icon_dtl_collent_round);
      } else {
        titlebar.setRightImg(R.mipmap.icon_dtl_uncollent_round);
      }
      titlebar.setBackgroundResource(R.mipmap.til_bg);
      titlebar.setLeftImg(R.mipmap.icon_dtl_arrow_left_round);
      titlebar.setIvRight2Img(R.mipmap.icon_new_detail_share_round);
      titlebar.hideBottomLine();
    } else {  //有色头部
      MddStatusBarUtils.setStatusBarLightMode(activity, false, false);
      tvTitle.setText("经纪人详情");
      tvTitle.setVisibility(View.VISIBLE);
      if (isCollect) {
        titlebar.setRightImg(R.mipmap.ic_nav_collected);
      } else {
        titlebar.setRightImg(R.mipmap.ic_collect_normal);
      }
      titlebar.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
      titlebar.setLeftImg(R.mipmap.ic_nav_back);
      titlebar.setIvRight2Img(R.mipmap.ic_share);
      titlebar.showBottomLine();
    }
  }

  /**
   * Posting defers measuring until the banner has been attached and laid out, and measure(0, 0)
   * asks for its unconstrained height. Scrolls that happen before then fade over the default 200.
   */
  private void measuredTitleBarHeight(ObservableScrollView scrollView, final ConvenientBanner banner) {
    banner.post(new Runnable() {
      @Override
      public void run() {
        banner.measure(0, 0);
        maxScrollY = banner.getMeasuredHeight();
      }
    });
    scrollView.setScrollViewListener(getScrollViewListener());
  }

  private void hideView() {
    //隐藏服务说明、服务流程模块
    projectInstructionLinear.setVisibility(View.GONE);
    brokerEquityLinear.setVisibility(View.GONE);
  }

  /**
   * Last detail returned by the server. It is null until the first successful response and is set
   * back to null when a response carries no data.
   */
  public GoddessAgentDetailBean dataModel;

  /**
   * ServiceBannerHolder builds one page per URL in the list, and page clicks do nothing.
   */
  private void initBanner(ArrayList<String> imageUrls) {
    convenientBanner.setPages(new CBViewHolderCreator<ServiceBannerHolder>() {
      @Override
      public ServiceBannerHolder createHolder() {
        return new ServiceBannerHolder();
      }
    }, imageUrls)
        .setPageIndicator(new int[]{R.drawable.ic_shape_o_white_trans, R.drawable.ic_shape_o_white})
        .setOnItemClickListener(new OnItemClickListener() {
          @Override
          public void onItemClick(int position) {
          }
        });
  }

  /**
   * Looping and auto-turn need at least two images. A null, empty or single-image list turns
   * looping off and hides the indicator dots.
   */
  private void canLoop(List<String> imageUrls) {
    boolean canLoop = false;
    if (imageUrls != null && imageUrls.size() >= 2) {
      canLoop = true;
    }
    isAutoRunBanner = canLoop;
    convenientBanner.setCanLoop(canLoop);
    if (isAutoRunBanner) {
      convenientBanner.setPointViewVisible(View.VISIBLE);
      // This guard keeps repeated refreshes on resume from restarting the 3000 ms turning timer.
      if (!convenientBanner.isTurning()) {
        convenientBanner.startTurning(3000);
      }
    } else {
      convenientBanner.setPointViewVisible(View.GONE);
    }
  }
  /**
   * 权限回调
   */
  private PermissionHelper.PermissionListener getPermissionListener() {
    // On grant, the share popup is anchored to the second right-hand title bar view; on denial,
    // only a toast is shown.
    return new PermissionHelper.PermissionListener() {
      @Override
      public void onSuccess() {
        shareBrokerProjectInfo(titlebar.getRlRight02());
      }
      @Override
      public void onFailure() {
        showToast("share fail");
      }
    };
  }
  private void initPermission() {
    // All three permissions are requested together, and the listener decides whether sharing goes
    // ahead.
    PermissionHelper.requestPermissions(this, getPermissionListener(), "分享需要获取手机信息",
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  /**
   * 分享经纪人详情
   */
  private void shareBrokerProjectInfo(View v) {
    // Nothing is shared before a detail has loaded.
    if (dataModel == null) {
      return;
    }
    ShareContentResp shareContentResp = new ShareContentResp();
    shareContentResp.setTitle(dataModel.getProTitle());
    shareContentResp.setContent(dataModel.getShareContent());
    shareContentResp.setUrl(dataModel.getShareUrl());
    shareContentResp.setImage(dataModel.getProCover());
    // The share popup is anchored to the given view.
    ShareUtil.showSharePop(shareContentResp, v, this);
  }
  /**
   * Applies the initial overlay background and shows only the second right slot, which acts as the
   * share button; the back arrow finishes the activity.
   */
  private void initTitlebar(TitleBar titleBar) {
    titleBar.setBackgroundResource(R.mipmap.til_bg);
    titleBar.setRight02Visibility(View.VISIBLE);
    titleBar.setRight01Visibility(View.GONE);
    titleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    //分享
    titleBar.setIvRight2ClickListener(new NoDoubleClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // Exceptions are printed and swallowed so that a failed share attempt does not end the
        // screen.
        try {
          // Without a network connection the tap is ignored with no message.
          if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
          }
          // Runtime permissions exist only from Android M onward, so older versions share at once,
          // anchored to the tapped view.
          if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            initPermission();
          }else{
            shareBrokerProjectInfo(v);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  //请经纪人详情请求
  private void sendHttpBrokerDetailReq(String level ) {
    // Responses are observed on the main thread because every callback touches views.
    HttpUtil.getGoddessAgentDetail(level)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscriber<BaseEntity<GoddessAgentDetailBean>>() {
          @Override
          public void onConnectionTimeout(String content) {
            super.onConnectionTimeout(content);
            // A timeout replaces the content with the error view and forces the solid title bar,
            // since no banner stands behind it.
            viewHelper.showError();
            setTitleBarTransparent(BeautyHuiBrokerDetailAty.this, false, isCollect);
          }

          @Override
          public void onError(int code, String msg, String content) {
            super.onError(code, msg, content);
            // Other errors only show the server message, and the current placeholder state is
            // kept.
            showToast(msg);
          }

          @Override
          public void onSuccess(BaseEntity<GoddessAgentDetailBean> bean) {
            try {
              dataModel = bean.getData();
              if (dataModel != null) {
                viewHelper.showContent();
                initializedData(dataModel);
              } else {
                // A response without data shows the empty view with the no-data text and the solid
                // title bar.
                viewHelper.showEmpty();
                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
                setTitleBarTransparent(BeautyHuiBrokerDetailAty.this, false, isCollect);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * Only the single picture URL feeds the banner, so it never loops. Fixed sections are hidden,
   * and the name, prices and three rich text blocks are filled from the model.
   */
  private void initializedData(GoddessAgentDetailBean model) {
    ArrayList<String> imageUrls = new ArrayList<>();
    imageUrls.add(model.getProPicture());
    if (imageUrls.size() > 0) {
      initBanner(imageUrls);
      canLoop(imageUrls);
    }
    setTitleBarTransparent(this, true, isCollect);

    String equities = getString(R.string.text_broker_equity);
    tvServiceStep.setText(equities);
    // A null buy count makes concat throw. The catch in onSuccess swallows the exception, and the
    // rest of the page is left unfilled.
    String sumNumber = model.getProBuyNum().concat("人");
    tvMemberReservationCount.setText(sumNumber);
    tvMemberReservationCount.setVisibility(View.VISIBLE);
    //隐藏自定义已预约人数
    reservationItemLinear.setVisibility(View.GONE);
    //隐藏活动项目、评论模块
    mLlServiceAty.setVisibility(View.GONE);
    mLLComment.setVisibility(View.GONE);
    //隐藏服务说明标题及内容
    serviceDetailTvServiceExplainTXT.setVisibility(View.GONE);
    mTvServiceExplain.setVisibility(View.GONE);
    //隐藏服务须知标题
    serviceDetailTvServiceNoteTXT.setVisibility(View.GONE);
    // The prefix 原价:¥ is four characters long, so a span from index 4 to the end strikes through
    // only the amount. For 199 the text is 原价:¥199, and indices 4 to 7 cover 199.
    String textOrigin = "原价:¥" + model.getProOriginalPrice();
    tvServiceName.setText(model.getProTitle());
    tvServicePrice.setText(model.getProPrice());
    SpannableString spannableString = new SpannableString(textOrigin);
    spannableString.setSpan(new StrikethroughSpan(), 4, textOrigin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvServiceOriginalPrice.setText(spannableString);

    tvServiceIntroductionTitle.setText(getString(R.string.text_title_project_introduction));
    // The introduction, notes and benefits text views are each rendered from an HTML string.
    loadHtml(model.getProDesc(), mTvServiceIntroduction);
    loadHtml(model.getProExplain(), mTvServiceNote);
    loadHtml(model.getProBenefit(), mTvServiceProcess);
  }


  /**
   * Shared renderer for the three HTML sections; it parses the string as HTML with autoFix turned
   * on and binds the load to this activity.
   */
  private void loadHtml(String html,TextView textView){
    RichText.from(html)
        .type(RichType.html)
        .autoFix(true)
        .bind(this)
        .into(textView);
  }
  /**
   * The holder receives the detail before its data and events are assigned against the dialog
   * config; only then is the dialog shown.
   */
  private void toastInvitationCodeDialog(GoddessAgentDetailBean data) {
    CheckedEnterCodeHolder holder = new CheckedEnterCodeHolder(mContext);
    holder.setAgentDetail(data);
    ConfigBean configBean = StyledDialog.buildCustom(holder);
    holder.assingDatasAndEvents(mContext, configBean);
    configBean.show();
  }
}
