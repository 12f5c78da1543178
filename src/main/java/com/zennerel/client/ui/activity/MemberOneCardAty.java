/*
 * Shows the member one-card page: the card title, notes and description, and an optional list of
 * events, all fetched from a single network call. Screen setup creates a load-state helper around
 * loadContentView, and loadData shows a loading state and then sends the request. The response
 * callback switches the helper to the content, empty or error state, and on content it fills the
 * views through bindData. The type chosen when the page is started is read once in initVariables.
 * It decides whether the open button closes this page or opens the platform member introduction.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.member.MemberOneCardResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.MemberDescListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**   
* @Title: MemberOneCardAty.java 
* @Package com.zennerel.client.ui.activity 
* @Description: 会员一卡通页面
*/
public class MemberOneCardAty extends TitleBarAty
{
	// view相关
	@BindView(R.id.view_load_content) public View loadContentView;
	@BindView(R.id.tv_mdd_member) public TextView tvMddMember;
	@BindView(R.id.tv_mdd_member_card) public TextView tvMddMemberCard;
	@BindView(R.id.tv_card_desc) public TextView tvCardDesc;
	@BindView(R.id.tv_rule_detail) public TextView tvRuleDetail;
	@BindView(R.id.btn_open_member) public Button btnOpenMember;
	@BindView(R.id.rv_member_card_desc) public RecyclerView rvMemberCardDesc;
	
	/**
	 * Created in initViews and then used by loadData and by every response callback, so it must
	 * exist before loadData runs.
	 */
	public LoadViewHelper loadViewHelper;
	
	/**
	 * One of the two TYPE_ constants below; it defaults to TYPE_MEMBER_DETAIL when the intent
	 * carries no extra.
	 */
	public int type;
	
	public final static int TYPE_MEMBER_DETAIL = 1;
	public final static int TYPE_ALL_BENEFITS = 2;
	/**
	 * Intent extra key shared by start(Context, int) and initVariables.
	 */
	public final static String EXTRA_TYPE = "type";
	
	/**
	 * Starts the page without a type extra, so it behaves as TYPE_MEMBER_DETAIL and its button
	 * simply closes the page.
	 */
	public static void start(Context context){
		Intent intent = new Intent(context, MemberOneCardAty.class);
		context.startActivity(intent);
	}
	
	public static void start(Context context, int type){
		Intent intent = new Intent(context, MemberOneCardAty.class);
		intent.putExtra(EXTRA_TYPE, type);
		context.startActivity(intent);
	}

	@Override
	public void initVariables() {
		super.initVariables();
		// Any value other than TYPE_MEMBER_DETAIL, including TYPE_ALL_BENEFITS, takes the else
		// branch in onClick.
		type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_MEMBER_DETAIL);
	}
	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setContentView(R.layout.aty_member_one_card, getString(R.string.title_member_one_card));
		// Retry from the error or empty view restarts the whole load, showing the loading state
		// again and resending the request.
		loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadContentView, new OnLoadViewListener() {
			@Override
			public void onRetryClick() {
				loadData();
			}
		});
	}
	@Override
	public void loadData() {
		super.loadData();
		// 状态 1: 加载中
		LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
		// Sends the request once per loadData call; each retry sends a new one.
		sendMemberOneCardHttpReq();
	}
	/**
	 * @Title: bindData
	 * @Description: 数据绑定至视图
	 * @param mData 页面数据
	 */
	private void bindData(final MemberOneCardResp mData)
	{
		tvMddMember.setText(mData.notes);
		tvMddMemberCard.setText(mData.name);
		tvCardDesc.setText(mData.description);
		// Once data is bound, the open button is shown whatever the type.
		btnOpenMember.setVisibility(View.VISIBLE);
		
		// A null or empty event list hides the list entirely rather than showing an empty
		// RecyclerView.
		List<MemberOneCardResp.EventBean> eventList = mData.eventList;
		if (eventList != null && eventList.size() > 0) {
			rvMemberCardDesc.setVisibility(View.VISIBLE);
			// Each successful bind creates a fresh layout manager and adapter, so a retry replaces
			// the list instead of appending to it.
			initAdapterWithRecyclerView(rvMemberCardDesc, eventList);
		}else {
			rvMemberCardDesc.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * @Title: initAdapterWithRecyclerView
	 * @Description: 加载数据列表
	 */
	private void initAdapterWithRecyclerView(RecyclerView rv , List<MemberOneCardResp.EventBean> list){
		LinearLayoutManager manager = new LinearLayoutManager(rv.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // Built with an empty list and then given the data through setNewData.
        BaseQuickAdapter<MemberOneCardResp.EventBean, BaseViewHolder> mQuickAdapterListStock = new MemberDescListAdapter(new ArrayList<MemberOneCardResp.EventBean>());
        mQuickAdapterListStock.setNewData(list);
        rv.setAdapter(mQuickAdapterListStock);
	}
	
	/**
	 * Description 获取会员一卡通信息接口
	 */
	private void sendMemberOneCardHttpReq()
	{
		HttpUtil.getMemberOneCardInfo2()
		//进行线程调度
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new NetSubscriber<BaseEntity<MemberOneCardResp>>()
		{
			@Override
			public void onError(int code, String message, String exception) {
				super.onError(code, message, exception);
				// A server or request error shows the empty state, while a timeout below shows the
				// error state; both offer the retry wired in initViews.
				LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
			}
			@Override
			public void onConnectionTimeout(String message) {
				super.onConnectionTimeout(message);
				LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
			}
			@Override
			public void onSuccess(BaseEntity<MemberOneCardResp> baseEntity) {
				try {
					MemberOneCardResp mData = baseEntity.getData();
					// A success response with no data payload is treated like an empty result.
					if (mData == null){
						LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
						return;
					}
					// Switches to content before binding, so if bindData throws, the catch below
					// only prints the exception and the content state stays on screen.
					LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
					bindData(mData);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	@OnClick(R.id.btn_open_member) public void onClick(){
		// Without a network connection the click is ignored and gives the user no feedback.
		if (!NetWorkUtil.isNetworkAvailable(this)){
			return;
		}
		// From the detail entry the page closes; any other type, such as TYPE_ALL_BENEFITS, opens
		// the introduction page with true.
		if (type == TYPE_MEMBER_DETAIL) {
			finish();
		}else {
			PlatformMemberIntroductionAty.start(mContext, true);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases RichText state registered under this activity when the page is destroyed.
		RichText.clear(this);
	}
}
