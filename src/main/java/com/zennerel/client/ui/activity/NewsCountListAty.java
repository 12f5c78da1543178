/*
 * Builds the message centre from six parallel requests, one per message type; each fetches page 1
 * of its type and binds one row. loadData resets the shared counters answeredCount and emptyCount
 * and shows the loading state. Each success binds its row and counts itself, and the sixth success
 * chooses between the list and the empty view and shows the content. A timeout or error from any
 * request shows the error state, whose retry runs loadData again. Tapping a row opens
 * NewsContentAty for that row's type.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.NewsContentResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.utils.CommonUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * <pre>
 *     desc   : 消息中心：六类消息各占一行，显示该类最新一条消息的标题、时间、内容和条数，
 *              点击进入该类的消息列表{@link NewsContentAty}
 * </pre>
 */
public class NewsCountListAty extends TitleBarAty {

    /**
     * 消息类型，与NewsContentAty的type一致
     */
    public static final String TYPE_ACT = NewsContentAty.NEWSTYPEOFACT;
    public static final String TYPE_ORDER = NewsContentAty.NEWSTYPEOFORDER;
    /**
     * The logistics and life-show types are plain literals, not taken from NewsContentAty.
     */
    public static final String TYPE_LOGISTICS = "3";
    public static final String TYPE_QY = NewsContentAty.NEWSTYPEOFOQY;
    public static final String TYPE_ARTICLE = NewsContentAty.NEWSTYPEOFARTICLE;
    public static final String TYPE_LIFE = "6";

    // 活动通知
    public RelativeLayout mRlActvity;
    public TextView mTvTitle;
    public TextView mTvCount;
    public TextView mTvTime;
    public TextView mTvContent;
    public TextView tvActMsgNum;
    // 订单通知
    public RelativeLayout mRlOrder;
    public TextView mTvOrderTitle;
    public TextView mTvOrderCount;
    public TextView mTvOrderTime;
    public TextView mTvOrderContent;
    public TextView tvOrderMsgNum;
    // 物流通知
    public RelativeLayout mRlWl;
    public TextView mTvwlTitle;
    public TextView mTvwlCount;
    public TextView mTvwlTime;
    public TextView mTvwlContent;
    public TextView tvLogisticsMsgNum;
    // 权益通知
    public RelativeLayout mRlQy;
    public TextView mTvqyTitle;
    public TextView mTvqyCount;
    public TextView mTvqyTime;
    public TextView mTvqyContent;
    public TextView tvQyMsgNum;
    // 审核消息
    public RelativeLayout mRlArticle;
    public TextView mTvArticleTitle;
    public TextView mTvArticleCount;
    public TextView mTvArticleTime;
    public TextView mTvArticleContent;
    public TextView tvArticleMsgNum;
    // 生活秀消息
    public RelativeLayout mRlLife;
    public TextView mTvLifeTitle;
    public TextView mTvLifeCount;
    public TextView mTvLifeTime;
    public TextView mTvLifeContent;
    public TextView tvLifeShowNum;

    public LinearLayout dataListLinear;
    public LinearLayout emptyDataLinear;
    public ImageView ivEmptyIcon;
    public TextView tvEmptyText;
    public View placeHolder;

    /**
     * Created over placeHolder in initViews and switched between the loading, error and content
     * states below.
     */
    public LoadViewHelper loadViewHelper;
    /**
     * Answers received and, of those, types without any message, for the current load. When all
     * six types are empty the empty view replaces the list.
     */
    public int answeredCount;
    /**
     * Both counters are reset in loadData before the six requests go out.
     */
    public int emptyCount;

    public static void start(Context context) {
        Intent intent = new Intent(context, NewsCountListAty.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_news_count_list, "消息中心");
        mTvTitle.setText("活动通知");
        mTvOrderTitle.setText("订单通知");
        mTvwlTitle.setText("物流通知");
        mTvqyTitle.setText("权益通知");
        mTvArticleTitle.setText("审核消息");
        mTvLifeTitle.setText("生活秀消息");
        ivEmptyIcon.setImageResource(R.mipmap.icon_nodata_message);
        tvEmptyText.setText("亲,暂无消息~");
        // Retry from the error state reloads all six types, not only the one that failed.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(placeHolder, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The counters must be reset before the requests. Otherwise, after one finished load,
        // answeredCount would go from 6 to 7 and beyond, and the check for 6 would never match
        // again.
        answeredCount = 0;
        emptyCount = 0;
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        // The requests run concurrently and may answer in any order; each callback binds only the
        // TextViews passed with it.
        sendMessageListReq(TYPE_ACT, mTvCount, mTvTime, mTvContent, tvActMsgNum);
        sendMessageListReq(TYPE_ORDER, mTvOrderCount, mTvOrderTime, mTvOrderContent, tvOrderMsgNum);
        sendMessageListReq(TYPE_LOGISTICS, mTvwlCount, mTvwlTime, mTvwlContent, tvLogisticsMsgNum);
        sendMessageListReq(TYPE_QY, mTvqyCount, mTvqyTime, mTvqyContent, tvQyMsgNum);
        sendMessageListReq(TYPE_ARTICLE, mTvArticleCount, mTvArticleTime, mTvArticleContent, tvArticleMsgNum);
        sendMessageListReq(TYPE_LIFE, mTvLifeCount, mTvLifeTime, mTvLifeContent, tvLifeShowNum);
    }

    /**
     * 发送HTTP：获取一类消息的第一页，绑定到该类的一行
     */
    private void sendMessageListReq(String type, final TextView tvCount, final TextView tvTime,
                                    final TextView tvContent, final TextView tvMsgNum) {
        // Only page 1 is fetched, and its size is what the count shows.
        HttpUtil.fetchMessageList(type, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<NewsContentResp>>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A failed type does not count as answered, so after any error the content
                        // state is not reached in this load, although the rows that succeeded are
                        // still bound.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String response) {
                        super.onError(code, msg, response);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<NewsContentResp>> entity) {
                        List<NewsContentResp> list = entity.getData();
                        bindRow(list, tvCount, tvTime, tvContent, tvMsgNum);
                        // answeredCount counts successes only, whether or not the list was empty.
                        answeredCount++;
                        if (list == null || list.isEmpty()) {
                            emptyCount++;
                        }
                        // Example: six successes with two empty lists show the list; six empty
                        // lists hide it and show the empty view.
                        if (answeredCount == 6) {
                            boolean isEmpty = emptyCount == 6;
                            dataListLinear.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                            emptyDataLinear.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                            // Content is shown once, after the last success, so rows bound earlier
                            // stay behind the loading state until then.
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                        }
                    }
                });
    }

    /**
     * 最新一条消息的时间和内容及第一页的条数；没有消息时显示“暂无消息”并隐藏条数
     */
    private void bindRow(List<NewsContentResp> list, TextView tvCount, TextView tvTime,
                         TextView tvContent, TextView tvMsgNum) {
        if (list == null || list.isEmpty()) {
            tvTime.setText("");
            tvContent.setText("暂无消息");
            // The count is hidden rather than showing 0.
            tvCount.setVisibility(View.GONE);
            tvMsgNum.setVisibility(View.GONE);
            return;
        }
        // The first item of the page is taken as the latest message.
        NewsContentResp latest = list.get(0);
        tvTime.setText(latest.getCreatetime());
        // Shows the title, or the content when the title is empty.
        tvContent.setText(TextUtils.isEmpty(latest.getTitle()) ? latest.getContent() : latest.getTitle());
        tvCount.setVisibility(View.VISIBLE);
        // This is the number of items on page 1, not the total for the type.
        tvCount.setText(String.valueOf(list.size()));
        // The message list does not say which messages are unread, so the badge stays hidden.
        tvMsgNum.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        // Clicks refused by CommonUtil.isClickAllowed are dropped, and an id outside the six rows
        // does nothing.
        if (!CommonUtil.isClickAllowed()) return;
        int id = view.getId();
        if (id == R.id.news_type_RlActvity) {
            NewsContentAty.start(view.getContext(), TYPE_ACT);
        } else if (id == R.id.news_type_RlOrder) {
            NewsContentAty.start(view.getContext(), TYPE_ORDER);
        } else if (id == R.id.news_type_RlWl) {
            NewsContentAty.start(view.getContext(), TYPE_LOGISTICS);
        } else if (id == R.id.news_type_RlQy) {
            NewsContentAty.start(view.getContext(), TYPE_QY);
        } else if (id == R.id.news_type_RlArticle) {
            NewsContentAty.start(view.getContext(), TYPE_ARTICLE);
        } else if (id == R.id.news_type_RlLife) {
            NewsContentAty.start(view.getContext(), TYPE_LIFE);
        }
    }
}
