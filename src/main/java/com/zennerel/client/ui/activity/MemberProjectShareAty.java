/*
 * Shows a paged list of services the user can share for income, either as a member or, when the
 * start type is 2, as a proxy. loadData and onRefresh fetch page 1, and onLoadMore fetches the
 * page after the last one that returned items. Both paths go through sendLoadDataRequest to one of
 * two list requests, whose results feed the adapter, the empty and error views, and the income
 * tip. The latest response is kept in dataModel, and startShare later reads the share title and
 * content from it. Tapping an item's share text either shares its URL directly or, for proxy
 * shares, first asks the server for a code and shares the URL it returns. Sharing needs network
 * and, on Android 6.0 and up, storage and phone-state permissions.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.member.MemberShareListResp;
import com.zennerel.client.model.net.proxy.ProxyCodeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.member.MemberShareListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.ShareUtil;

import core.base.application.BaseActivity;
import core.base.utils.DensityUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.permission.PermissionHelper;
import core.base.views.recyclerview.swipe.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @desc 收益分享项目
 */
public class MemberProjectShareAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

  /**
   * Intent extra key for the income type; a missing extra falls back to 1, which selects the
   * member share list.
   */
  public static final String EXTRA_TYPE = "type";
  /**
   * Minimum time in milliseconds that the refresh or load-more spinner stays up before
   * refreshCompleted hides it.
   */
  public static final int REFRESH_MIN_TIME = 1500;

  @BindView(R.id.linear_content_view) public LinearLayout contentViewLinear;
  @BindView(R.id.tv_share_tip) public TextView tvShareTip;
  @BindView(R.id.swipeToLoadLayout) public SwipeToLoadLayout mSwipeToLoadLayout;
  @BindView(R.id.swipe_target) public RecyclerView rvMemberShareList;

  public MemberShareListAdapter adapter;
  /**
   * Last page that loaded items, starting at 1; load-more asks for page + 1 and moves this forward
   * only when that page returns a non-empty list.
   */
  public int page = 1;
  /** 收益类型：2 代理分享，其它为会员分享 */
  public int incomeType;
  public String serviceId;
  /**
   * Most recent list response from either request, replaced on every success including load-more;
   * startShare reads title, description and code from it, so sharing relies on at least one
   * successful load.
   */
  public MemberShareListResp dataModel;

  /**
   * Switches contentViewLinear between its loading, content, empty and error states; built in
   * initAdapter.
   */
  public LoadViewHelper viewHelper;

  /**
   * 启动页面
   * @param context 上下文
   * @param type 收益类型，2 为代理分享
   */
  public static void start(Context context, int type) {
    Intent starter = new Intent(context, MemberProjectShareAty.class);
    starter.putExtra(EXTRA_TYPE, type);
    context.startActivity(starter);
  }

  @Override public void initVariables() {
    super.initVariables();
    // Any value other than 2, including the default 1, selects the member list and the direct
    // share path.
    incomeType = getIntent().getIntExtra(EXTRA_TYPE, 1);
    initAdapter();
  }

  @Override public void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    setContentView(R.layout.aty_member_project_share, "分享收益项目");

    // This activity handles both gestures: onRefresh restarts at page 1 and onLoadMore requests
    // the next page.
    mSwipeToLoadLayout.setOnRefreshListener(this);
    mSwipeToLoadLayout.setOnLoadMoreListener(this);

  }

  @Override public void loadData() {
    super.loadData();
    // The full-screen loading view covers the list until the first response, and page resets so a
    // reload after paging starts over.
    viewHelper.showLoading();
    page = 1;
    sendLoadDataRequest(incomeType, page, false);
  }

  /**
   * Runs from initVariables and uses rvMemberShareList and contentViewLinear, so those bound views
   * must already be set when it runs; the adapter starts empty and is filled by setNewData or
   * addData in the request callbacks.
   */
  private void initAdapter() {
    adapter = new MemberShareListAdapter(new ArrayList<MemberShareListResp.ShareListModel>());
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    rvMemberShareList.setLayoutManager(manager);
    // The 10 dp gap between items is converted to pixels for the current screen density.
    int divider = DensityUtil.dip2px(this, 10.0F);
    rvMemberShareList.addItemDecoration(
        new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, divider, R.color.c_f6f6f6));
    rvMemberShareList.setAdapter(adapter);
    viewHelper = new LoadViewHelper(contentViewLinear);
    viewHelper.setListener(new OnLoadViewListener() {
      @Override public void onRetryClick() {
        // loadData resets page to 1 and picks the request by incomeType, so a retry reloads from
        // the first page.
        viewHelper.showLoading();
        loadData();
      }
    });
    // 分享服务项目
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which includes pages appended by load-more.
        MemberShareListResp.ShareListModel item = (MemberShareListResp.ShareListModel) adapter.getData().get(position);
        switch (view.getId()) {
          case R.id.tv_share_txt:
            // Proxy shares need a server-issued link per service; generateProxyCode only turns
            // request code 1 into a share.
            if (incomeType == 2) {
              // 代理分享需先生成代理码
              generateProxyCode(view, item.serviceId, 1, item.serviceCover);
            } else {
              shareServiceInfo(MemberProjectShareAty.this, view, item.serviceCover, item.shareUrl);
            }
            break;
          default:
            break;
        }
      }
    });
  }

  /**
   * 加载数据的请求方式
   * @param requestCode 收益类型
   * @param pageNum 页码
   * @param isLoadMore 刷新还是加载更多
   */
  private void sendLoadDataRequest(int requestCode, int pageNum,boolean isLoadMore) {
    // Type 2 goes to the proxy list and every other type to the member list; both return the same
    // response class.
    if (requestCode == 2) {
      sendHttpProxyShareListRequest(pageNum, isLoadMore);
    } else {
      sendHttpMemberShareListRequest(pageNum, isLoadMore);
    }
  }

  /**
   * @param pageNum   页码
   * @param isLoadMore 刷新还是加载更多
   */
  private void sendHttpMemberShareListRequest(final int pageNum, final boolean isLoadMore) {
    // Callbacks are moved to the main thread because they update views and the adapter.
    HttpUtil.getMemberShareList(pageNum)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscriber<BaseEntity<MemberShareListResp>>() {
          @Override
          public void onSuccess(BaseEntity<MemberShareListResp> data) {
            // Any exception while handling the response, such as a null data payload, is caught
            // and only printed, leaving the views as they were.
            try {
              dataModel = data.getData();
              // The tip is redrawn from each response, so a load-more page also refreshes it.
              showIncomeInfo(mContext, dataModel);
              List<MemberShareListResp.ShareListModel> shareList = dataModel.shareList;
              // A missing list shows the empty view for refresh and load-more alike.
              if (null == shareList) {
                viewHelper.showEmpty();
                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
                return;
              }
              if (shareList.size() > 0) {
                // page only moves forward here. With page 2 loaded, a load-more for 3 that returns
                // items sets page to 3, while an empty page 3 leaves it at 2, so the next
                // load-more asks for 3 again.
                if (isLoadMore) {
                  page = pageNum;
                  adapter.addData(shareList);
                } else {
                  viewHelper.showContent();
                  adapter.setNewData(shareList);
                }
              } else if (!isLoadMore) {
                viewHelper.showEmpty();
                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onError(int code, String msg, String claim) {
            super.onError(code, msg, claim);
            // 1001：无数据
            if (1001 == code) {
              if (isLoadMore) {
                mSwipeToLoadLayout.setLoadingMore(false);
              } else {
                viewHelper.showEmpty();
                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
              }
            } else {
              showToast(msg);
            }
          }

          @Override
          public void onConnectionTimeout(String msg) {
            super.onConnectionTimeout(msg);
            // Stops load-more and shows the error view; retrying from there calls loadData.
            mSwipeToLoadLayout.setLoadingMore(false);
            viewHelper.showError();
          }

          @Override
          public void onFinish(int code, String msg, BaseEntity<MemberShareListResp> data) {
            super.onFinish(code, msg, data);
            // The start time is taken in this same call, so the elapsed time is about 0 ms and
            // delayCompleted hides the spinner after the full 1500 ms.
            delayCompleted(System.currentTimeMillis(), isLoadMore);
          }
        });
  }

  /**
   * @param pageNum 页码
   * @param isLoadMore 刷新还是加载更多
   */
  private void sendHttpProxyShareListRequest(final int pageNum, final boolean isLoadMore) {
    // Same flow as the member request except in the error and timeout handlers.
    HttpUtil.getProxyShareList(pageNum)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscriber<BaseEntity<MemberShareListResp>>() {
          @Override
          public void onSuccess(BaseEntity<MemberShareListResp> data) {
            try {
              dataModel = data.getData();
              showIncomeInfo(mContext, dataModel);
              List<MemberShareListResp.ShareListModel> shareList = dataModel.shareList;
              if (null == shareList) {
                viewHelper.showEmpty();
                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
                return;
              }
              if (shareList.size() > 0) {
                if (isLoadMore) {
                  page = pageNum;
                  adapter.addData(shareList);
                } else {
                  viewHelper.showContent();
                  adapter.setNewData(shareList);
                }
              } else if (!isLoadMore) {
                viewHelper.showEmpty();
                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onError(int code, String msg, String claim) {
            super.onError(code, msg, claim);
            // 1001：无数据
            if (1001 == code) {
              if (isLoadMore) {
                mSwipeToLoadLayout.setLoadingMore(false);
              } else {
                showToast(msg);
              }
            } else {
              showToast(msg);
            }
          }

          @Override
          public void onConnectionTimeout(String msg) {
            super.onConnectionTimeout(msg);
            // Only the error view is shown here; load-more is not stopped in this handler as it is
            // in the member request.
            viewHelper.showError();
          }

          @Override
          public void onFinish(int code, String msg, BaseEntity<MemberShareListResp> data) {
            super.onFinish(code, msg, data);
            delayCompleted(System.currentTimeMillis(), isLoadMore);
          }
        });
  }

  /**
   * 展示收益信息
   */
  private void showIncomeInfo(Context context, MemberShareListResp dataModel) {
    // setText clears the previous tip, then levelStr and incomePercent are appended in the txt_tip
    // colour between the fixed texts, forming one bracketed sentence.
    tvShareTip.setVisibility(View.VISIBLE);
    tvShareTip.setText("（");
    tvShareTip.append(FontColorUtils.getColoredText(context, R.color.txt_tip, dataModel.levelStr));
    tvShareTip.append("分享可获得");
    tvShareTip.append(FontColorUtils.getColoredText(context, R.color.txt_tip, dataModel.incomePercent));
    tvShareTip.append("点收益）");
  }

  @Override public void onRefresh() {
    // Pull-to-refresh reloads page 1 and replaces the adapter data without showing the loading
    // view.
    page = 1;
    sendLoadDataRequest(incomeType, page, false);
  }

  @Override public void onLoadMore() {
    // 页码在请求成功后才更新
    sendLoadDataRequest(incomeType, page + 1, true);
  }

  /**
   * Picks the delay for refreshCompleted: under REFRESH_MIN_TIME since startTime waits the full
   * 1500 ms, otherwise the spinner hides at once.
   */
  private void delayCompleted(long startTime, final boolean isLoadMore) {
    long current = System.currentTimeMillis();
    if (current - startTime < REFRESH_MIN_TIME) {
      refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
    } else {
      refreshCompleted(isLoadMore, 0);
    }
  }

  private void refreshCompleted(final boolean isLoadMore, long delayMillis) {
    // The view may already be unbound and null; the check is repeated inside the runnable because
    // the activity can be torn down during the delay.
    if (null == mSwipeToLoadLayout) {
      return;
    }
    // isLoadMore decides which of the two spinners is stopped.
    mSwipeToLoadLayout.postDelayed(new Runnable() {
      @Override public void run() {
        if (null != mSwipeToLoadLayout) {
          if (isLoadMore) {
            mSwipeToLoadLayout.setLoadingMore(false);
          } else {
            mSwipeToLoadLayout.setRefreshing(false);
          }
        }
      }
    }, delayMillis);
  }

  /**
   * 分享服务项目
   *
   */
  private void shareServiceInfo(final BaseActivity activity, final View view,
      final String serviceCover, final String shareUrl) {
    // Without network the tap does nothing and shows no message.
    if (!NetWorkUtil.isNetworkAvailable(mContext)) {
      return;
    }
    // Runtime permissions exist from Android 6.0 (M); below that the share starts directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      initPermission(view, activity, serviceCover, shareUrl);
    } else {
      startShare(view, activity, serviceCover, shareUrl);
    }
  }

  private void initPermission(final View view, BaseActivity activity, final String serviceCover,
      final String shareUrl) {
    // Asks for storage and phone-state permissions with a rationale text; the listener starts the
    // share when they are granted and shows a toast when they are denied.
    PermissionHelper.requestPermissions(activity,
        getPermissionListener(view, activity, serviceCover, shareUrl), "分享需要获取手机信息",
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  private PermissionHelper.PermissionListener getPermissionListener(final View view,
      final Activity activity, final String serviceCover, final String shareUrl) {
    return new PermissionHelper.PermissionListener() {
      @Override public void onSuccess() {
        startShare(view, activity, serviceCover, shareUrl);
      }

      @Override public void onFailure() {
        showToast("授权失败!");
      }
    };
  }

  private void startShare(View view, Activity activity, String serviceCover, String shareUrl) {
    // Title and content come from the last list response, while image and URL come from the tapped
    // item or the proxy code response.
    ShareContentResp model = new ShareContentResp();
    model.setTitle(dataModel.title);
    // Proxy shares use the description, and member shares put the invitation-code label in front
    // of dataModel.code.
    if (incomeType == 2) {
      model.setContent(dataModel.description);
    } else {
      model.setContent("邀请码：".concat(dataModel.code));
    }
    model.setImage(serviceCover);
    model.setUrl(shareUrl);
    ShareUtil.showSharePop(model, view, activity);
  }

  /**
   * 生成代理码
   *
   * @param view 分享按钮
   * @param serviceId 服务Id
   * @param requestCode 分享码类型
   * @param serviceCover 服务图片
   */
  private void generateProxyCode(final View view, String serviceId, final int requestCode,
      final String serviceCover) {
    // requestCode goes to the server and also gates the share in onSuccess; the only caller passes
    // 1.
    HttpUtil.getProxyCode(serviceId, requestCode)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscriber<BaseEntity<ProxyCodeResp>>() {
          @Override
          public void onSuccess(BaseEntity<ProxyCodeResp> data) {
            try {
              // This local shadows the dataModel field, so the list response that startShare reads
              // is not replaced.
              ProxyCodeResp dataModel = data.getData();
              if (requestCode == 1) {
                // Shares with the server-issued URL instead of the item's own shareUrl.
                shareServiceInfo(MemberProjectShareAty.this, view, serviceCover,
                    dataModel.shareUrl);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onError(int code, String message, String claim) {
            // Shows the server message as a toast, and no share starts.
            super.onError(code, message, claim);
            le(code + message);
            showToast(message);
          }
        });
  }
}
