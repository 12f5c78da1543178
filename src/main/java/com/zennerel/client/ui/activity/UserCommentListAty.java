/*
 * Shows a paged list of user comments for one item of three kinds (beauty, beautician or service),
 * with a header card describing that item. start packs the id, the kind and a Bundle that carries
 * the serialized item. initVariables reads them, picks which header block is visible and fills it,
 * and loadData builds the adapter and requests page 1. Pulling up calls onLoadMore, which asks for
 * page + 1; that response either appends comments or, when empty, turns load-more off and shows a
 * footer. onFinish then hides the loading indicator after a kind-dependent delay, and the shared
 * page field moves forward only when a load-more response reaches onSuccess.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BeautyDescResp;
import com.zennerel.client.model.net.BeautyOthersResp;
import com.zennerel.client.model.net.BtcInfoResp;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.UserCommentListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.FooterViewUtil;

import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;
import core.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 用户评论
 */
public class UserCommentListAty extends TitleBarAty implements OnLoadMoreListener {
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_BEAUTY = "beauty";
    public static final String TYPE_BEAUTICIAN = "beautician";
    public static final String TYPE_PROJECT = "service";
    /**
     * Delay in milliseconds before the refresh indicator is cleared after a first-page request;
     * load-more responses clear their indicator with no delay.
     */
    public static final int REFRESH_MIN_TIME = 1000 ;
    @BindView(R.id.rel_beautician_info)
    public LinearLayout beauticianInfoLinear;//美容师
    @BindView(R.id.introduce_bp_SRIvAvart)
    public SelectableRoundedImageView beauticianAvatar;
    @BindView(R.id.introduce_bp_TvBpName)
    public TextView tvBeauticianName;
    @BindView(R.id.introduce_bp_RBstore)
    public RatingBar beauticianScore;
    @BindView(R.id.introduce_bp_TvBpTag1)
    public TextView oneTag;
    @BindView(R.id.introduce_bp_TvBpTag2)
    public TextView twoTag;
    @BindView(R.id.introduce_bp_TvBtcAppoCount)
    public TextView tvReserveCount;
    @BindView(R.id.introduce_bp_TvBtcGoodCount)
    public TextView tvGoodComment;

    @BindView(R.id.linear_beauty_info)
    public LinearLayout beautyInfoRel;//美容院
    @BindView(R.id.line1)
    public View dividerLine;
    @BindView(R.id.service_more_list_IvBpImg)
    public ImageView storeCover;
    @BindView(R.id.service_more_list_TvBpName)
    public TextView tvStoreName;
    @BindView(R.id.service_more_list_RbSalon)
    public RatingBar storeRatingbar;
    @BindView(R.id.service_more_list_TvJuli)
    public TextView tvStoreDistance;

    public String id;//详情ID 美容院Id、美容师id或项目Id
    public String paramType;//传入对应的类型 beauty、beautician、service
    @BindView(R.id.linear_project_info)
    public LinearLayout projectInfoLinear;//项目
    @BindView(R.id.iv_project_icon)
    public ImageView ivServiceCover;
    @BindView(R.id.tv_project_name)
    public TextView tvServiceName;
    @BindView(R.id.tv_service_time)
    public TextView tvServiceTime;
    @BindView(R.id.tv_reserve_person_count)
    public TextView tvReservePersonCount;

    @BindView(R.id.swipe_target)
    public RecyclerView userCommentList;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    public UserCommentListAdapter commentListAdapter;
    /**
     * Number of the last page loaded; it starts at 1 because loadData fetches page 1, and
     * onLoadMore always asks for page + 1.
     */
    public int page = 1;

    /**
     * 跳转评论列表
     */
    public static void start(Context context, String strId, String strType, Bundle bundle) {
        // The bundle is merged after id and type, so a bundle key "id" or "type" would replace
        // them; the bundle must also hold the item under the key equal to the type string, since
        // initVariables reads it back with getSerializable(type).
        Intent intent = new Intent(context, UserCommentListAty.class);
        intent.putExtra(EXTRA_ID, strId);
        intent.putExtra(EXTRA_TYPE, strType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Catches failures from the casts and the show methods, e.g. a null item makes
        // showBeautyInfo throw, leaving the chosen header block visible but unfilled.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // With no extras, id and paramType stay null and no header visibility changes, yet
            // loadData still sends the request with those nulls.
            if (bundle != null) {
                this.id = intent.getStringExtra(EXTRA_ID);
                String extraType = intent.getStringExtra(EXTRA_TYPE);
                if (TextUtils.equals(extraType, TYPE_BEAUTY)) {
                    paramType = TYPE_BEAUTY;
                    // Argument order is beautician, beauty, project, divider; the divider is
                    // hidden in every branch.
                    showHeaderLayout(View.GONE, View.VISIBLE, View.GONE, View.GONE);
                    BeautyDescResp beauty = (BeautyDescResp) bundle.getSerializable(TYPE_BEAUTY);
                    showBeautyInfo(beauty);
                } else if (TextUtils.equals(extraType, TYPE_BEAUTICIAN)) {
                    paramType = TYPE_BEAUTICIAN;
                    showHeaderLayout(View.VISIBLE, View.GONE, View.GONE, View.GONE);
                    BtcInfoResp beautician = (BtcInfoResp) bundle.getSerializable(TYPE_BEAUTICIAN);
                    showBeauticianInfo(beautician);
                } else {
                    paramType = TYPE_PROJECT;
                    showHeaderLayout(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> service = (ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>) bundle.getSerializable(TYPE_PROJECT);
                    showServiceInfo(service);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_user_comment_list, "用户评论");
        // Only load-more is wired; this class registers no refresh listener.
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The adapter must exist before the request, because onSuccess writes into
        // commentListAdapter.
        initializerAdapter();
        sendCommentListRequest(id, paramType, this.page, false);
    }

    private void showHeaderLayout(int visible1, int visible2, int visible3, int visible4) {
        beauticianInfoLinear.setVisibility(visible1);
        beautyInfoRel.setVisibility(visible2);
        projectInfoLinear.setVisibility(visible3);
        dividerLine.setVisibility(visible4);
    }

    /**
     * The rating string is parsed to a float, and the good-comment value gets a literal percent
     * sign via the %% escape, e.g. "98" becomes "98%".
     */
    private void showBeauticianInfo(BtcInfoResp beautician) {
        /*头像*/
        PhotoLoader.loadWebpNoCache(beauticianAvatar, beautician.getHeadpic());
        /*名字*/
        tvBeauticianName.setText(beautician.getName());
        /*评分*/
        beauticianScore.setRating(StringUtil.parseFloat(beautician.getStoreScore()));
        /*预约数*/
        tvReserveCount.setText(String.format("%s人", beautician.getServiceTotal()));
        /*好评率*/
        tvGoodComment.setText(String.format("%s%%", beautician.getGoodScore()));
        /*标签*/
        ArrayList<String> tagList = beautician.getBtcTag();
        // A null list leaves both tag views untouched; two tags fill both, one tag fills the first
        // and hides the second, and zero or more than two hide both.
        if (tagList != null) {
            if (tagList.size() == 2) {
                oneTag.setText(tagList.get(0));
                twoTag.setText(tagList.get(1));
            } else if (tagList.size() == 1) {
                oneTag.setText(tagList.get(0));
                twoTag.setVisibility(View.GONE);
            } else {
                oneTag.setVisibility(View.GONE);
                twoTag.setVisibility(View.GONE);
            }
        }
    }
    private void showBeautyInfo(BeautyDescResp beauty) {
        // The range text is shown exactly as the server sends it.
        String distance = beauty.getRange();//距离
        /*店铺封面*/
        PhotoLoader.loadWithPlaceholder(storeCover, beauty.getBeautyCover(), R.drawable.ic_photo_rect_def);
        /*店名*/
        tvStoreName.setText(beauty.getBeautyName());
        /*评分*/
        storeRatingbar.setRating(beauty.getStoreScoreF());
        /*距离描述*/
        tvStoreDistance.setText(distance);
    }
    private void showServiceInfo(ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> service) {
        /*项目封面*/
        PhotoLoader.loadWithPlaceholder(ivServiceCover, service.getServiceCover(), R.drawable.ic_photo_rect_def);
        /*项目名称*/
        tvServiceName.setText(service.getServiceName());
        /*消耗时间*/
        tvServiceTime.setText(String.format("%s分钟", service.getServiceTime()));
        /*预约人数*/
        tvReservePersonCount.setText(String.format("%s人", service.getAppointTotal()));
    }

    /**
     * 初始化适配器
     */
    private void initializerAdapter() {
        // Starts empty; rows arrive later through setNewData or addData.
        commentListAdapter = new UserCommentListAdapter(new ArrayList<BeautyOthersResp.CommentBean>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        userCommentList.setLayoutManager(manager);
        View headerView = new View(this);
        // A 10dp full-width strip used as a grey spacer above the first comment;
        // RadioGroup.LayoutParams is a ViewGroup.LayoutParams subclass, used here only for its
        // width and height.
        ViewGroup.LayoutParams headerViewParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 10));
        headerView.setLayoutParams(headerViewParams);
        headerView.setBackgroundColor(getResources().getColor(R.color.c_f6f6f6));
        commentListAdapter.setHeaderView(headerView);
        userCommentList.setAdapter(commentListAdapter);
        // Binding comes before setEmptyView so the empty layout given by id can be attached to the
        // list; getEmptyView then returns it for the text change.
        commentListAdapter.bindToRecyclerView(userCommentList);
        commentListAdapter.setEmptyView(R.layout.layout_empty_data);
        TextView emptyText = (TextView) commentListAdapter.getEmptyView().findViewById(R.id.tv_empty_text);
        emptyText.setText("亲,暂无评论~");
    }

    /**
     * Ends the swipe layout's loading or refreshing state after delayMillis, returning early if
     * the layout has already been unbound.
     */
    private void refreshCompleted(final boolean loadMore, long delayMillis) {
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-read at run time because unbind may null the field during the delay.
                SwipeToLoadLayout mSwipeToLoadLayout = UserCommentListAty.this.mSwipeToLoadLayout;
                if (mSwipeToLoadLayout != null) {
                    if (loadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMore() {
        //加载下一页
        sendCommentListRequest(id, paramType, page + 1, true);
    }

    /**
     * 评论列表
     *
     * @param objId    对应的详情Id
     * @param type     类型 beauty、beautician、service
     * @param page     第几页
     * @param loadMore 是否加载更多
     */
    private void sendCommentListRequest(String objId, String type, final int page, final boolean loadMore) {
        // Results are observed on the main thread because every callback touches views or shows
        // toasts.
        HttpUtil.getUserCommentList(objId, type, page).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<List<BeautyOthersResp.CommentBean>>>() {
            @Override
            public void onConnectionTimeout(String detail) {
                super.onConnectionTimeout(detail);
                UserCommentListAty.this.showToast(detail);
            }

            @Override
            public void onError(int code, String msg, String detail) {
                super.onError(code, msg, detail);
                UserCommentListAty.this.showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<List<BeautyOthersResp.CommentBean>> entity) {
                try {
                    List<BeautyOthersResp.CommentBean> data = entity.getData();
                    if (loadMore) {
                        // The page is recorded even when the response is empty.
                        UserCommentListAty.this.page = page;
                        if (data != null && data.size() > 0) {
                            commentListAdapter.addData(data);
                        } else {
                            // An empty or null page stops the spinner at once, disables further
                            // load-more and shows the no-more footer; onFinish later clears
                            // loading again, which is harmless.
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            FooterViewUtil.getInstance().showNoMoreFooter(UserCommentListAty.this, userCommentList, commentListAdapter);
                        }
                    } else {
                        // A first-page response replaces the whole list, passing null data through
                        // unchanged.
                        commentListAdapter.setNewData(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(int code, String msg, BaseEntity<List<BeautyOthersResp.CommentBean>> entity) {
                super.onFinish(code, msg, entity);
                delayCompleted(loadMore);
            }
        });
    }

    /**
     * Load-more clears its indicator immediately, while a first-page load waits REFRESH_MIN_TIME
     * (1000 ms).
     */
    private void delayCompleted(boolean loadMore) {
        if(loadMore) {
        	refreshCompleted(loadMore, 0);
        }else{
        	refreshCompleted(loadMore, REFRESH_MIN_TIME);
        }
    }
}
