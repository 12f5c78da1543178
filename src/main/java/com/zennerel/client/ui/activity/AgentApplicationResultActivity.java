/*
 * Shows the status and submitted details of one agent application, fetched by its id. start writes
 * the id and a pay-page flag into the intent, and initVariables reads them back. loadData requests
 * the detail, and on the main thread bindDataToView fills the text fields and picks a status icon.
 * It shows the failure-reason row only when a remark is present. The pay-page flag changes only
 * the title bar's back button, which goes to the main tab screen instead of finishing.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.agentmodule.AgentApplicationDetailEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.system.ABPhone;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 代理商申请结果活动类
 */
public class AgentApplicationResultActivity extends TitleBarAty {

	/**
	 * 申请状态：待审核
	 */
	public static final String STATUS_UNDER_REVIEW = "0";
	/**
	 * 申请状态：已通过（申请成功）
	 */
	public static final String STATUS_APPLICATION_SUCCESS = "1";
	/**
	 * 申请状态：审核不通过（申请失败）
	 */
	public static final String STATUS_AUDIT_NOT_PASS = "2";

	/**
	 * changeIcon sets its image from the application's status code.
	 */
	@BindView(R.id.iv_apply_status_icon)
	public ImageView applyStatusIcon;
	@BindView(R.id.tv_apply_status_title)
	public TextView tvApplyStatusTitle;
	@BindView(R.id.tv_apply_status_desc)
	public TextView tvApplyStatusDesc;
	@BindView(R.id.tv_apply_agent_name)
	public TextView tvApplyAgentName;
	@BindView(R.id.tv_agent_name)
	public TextView tvAgentName;
	@BindView(R.id.tv_agent_mobile)
	public TextView tvAgentMobile;
	@BindView(R.id.tv_agent_email)
	public TextView tvAgentEmail;
	@BindView(R.id.tv_agent_id_card)
	public TextView tvAgentIDCard;
	@BindView(R.id.tv_agent_referrer)
	public TextView tvAgentReferrer;
	@BindView(R.id.linear_failure_reason)
	public LinearLayout failureReasonLinear;
	@BindView(R.id.tv_failure_reason)
	public TextView tvFailureReason;

	/**
	 * 申请ID
	 */
	public String agentId;
	/**
	 * 标识：是否是支付页面
	 */
	public boolean isPayPage;

	/**
	 * intent Key: 代理申请ID
	 */
	public static final String EXTRA_AGENT_ID = "extra_agent_id";
	/**
	 * intent Key: 当前页面是否是支付页面
	 */
	public static final String EXTRA_PAY = "extra_is_pay_page";

	/**
	 * 启动代理商申请结果活动页面
	 *
	 * @param context 上下文
	 * @param agentId 代理申请ID
	 */
	public static void start(Context context, String agentId) {
		// Defaults to a non-pay page, so the back button simply finishes this activity.
		start(context, agentId, false);
	}

	/**
	 * 启动代理商申请结果活动页面
	 *
	 * @param context   上下文
	 * @param agentId   代理申请ID
	 * @param isPayPage 是否是支付页面
	 */
	public static void start(Context context, String agentId, boolean isPayPage) {
		Intent starter = new Intent(context, AgentApplicationResultActivity.class);
		starter.putExtra(EXTRA_AGENT_ID, agentId);
		starter.putExtra(EXTRA_PAY, isPayPage);
		context.startActivity(starter);
	}

	@Override
	public void initVariables() {
		super.initVariables();
		Intent intent = getIntent();
		// Null when the extra is missing; it is passed to the request unchanged.
		this.agentId = intent.getStringExtra(EXTRA_AGENT_ID);
		this.isPayPage = intent.getBooleanExtra(EXTRA_PAY, false);
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setContentView(R.layout.activity_agent_application_result, "代理申请");
		TitleBar titleBar = getTitleBar();
		if (null != titleBar) {
			titleBar.setRight01Visibility(View.VISIBLE);
			titleBar.setRightImg(R.mipmap.icon_mine_call_black);
			titleBar.setRightClickListener(callTelListener(UserController.getCustomerServiceTel()));

			titleBar.setLeftClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Read when the button is clicked, from the field that initVariables set.
					if (isPayPage) {
						// 是支付页面，点击左上角的返回按钮则直接返回首页
						MainTabAty.toMainTabActivity();
						// Returning here skips finish(), so this branch leaves the activity itself
						// unfinished.
						return;
					}
					finish();
				}
			});
		}
	}

	@Override
	public void loadData() {
		super.loadData();
		// No loading state is shown; the views keep their layout contents until the response
		// arrives.
		sendAgentDetailHttpReq(agentId);
	}

	/**
	 * 发送网络请求：加载代理商详情数据
	 */
	private void sendAgentDetailHttpReq(String agentId) {
		HttpUtil.getAgentApplicationDetail2(agentId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new NetSubscriber<BaseEntity<AgentApplicationDetailEntity>>() {
					@Override
					public void onConnectionTimeout(String message) {
						super.onConnectionTimeout(message);
						// A timeout only shows a toast with the message; the page stays open with
						// no retry.
						showToast(message);
					}

					@Override
					public void onError(int errorCode, String message, String exceptionMsg) {
						super.onError(errorCode, message, exceptionMsg);
						// Handled like a timeout: a toast only, and the views are left untouched.
						showToast(message);
					}

					@Override
					public void onSuccess(BaseEntity<AgentApplicationDetailEntity> t) {
						try {
							AgentApplicationDetailEntity entity = t.getData();
							// A null payload leaves every view as it was.
							if (null == entity) {
								return;
							}
							// bind data to view
							bindDataToView(entity);
						} catch (Exception e) {
							// Any exception thrown while binding is only printed; views set before
							// the exception keep their new values.
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 数据绑定到View
	 *
	 * @param entity 代理申请实体类
	 */
	private void bindDataToView(AgentApplicationDetailEntity entity) {
		// 1.图标控制
		changeIcon(entity, applyStatusIcon);
		// 2.状态
		tvApplyStatusTitle.setText(entity.statusText);
		// 3.描述
		tvApplyStatusDesc.setText(entity.explain);
		// 4.申请身份（代理商名称）
		tvApplyAgentName.setText(entity.identity);
		// 5.代理商名称
		tvAgentName.setText(entity.realName);
		// 6.代理商手机号
		tvAgentMobile.setText(entity.mobile);
		// 7.代理商邮箱
		tvAgentEmail.setText(entity.email);
		// 8.代理商身份证号
		tvAgentIDCard.setText(entity.idCard);
		// 9.推荐人手机号
		tvAgentReferrer.setText(entity.referrerMobile);
		// 10.失败原因
		String remark = entity.remark;
		// A null or empty remark hides the row. Visibility is set on both branches, so a missing
		// remark hides the row explicitly rather than relying on the layout default.
		if (!TextUtils.isEmpty(remark)) {
			failureReasonLinear.setVisibility(View.VISIBLE);
			tvFailureReason.setText(remark);
		} else {
			failureReasonLinear.setVisibility(View.GONE);
		}
	}

	/**
	 * 更改图标
	 *
	 * @param entity 实体类
	 * @param view   图标View
	 */
	private void changeIcon(AgentApplicationDetailEntity entity, ImageView view) {
		String status = entity.status;
		// A switch on a String compares with equals; for example, status "2" selects the failed
		// icon. Any other value falls to default and leaves the icon unchanged. A null status
		// throws NullPointerException, which the try block in onSuccess catches.
		switch (status) {
			case STATUS_APPLICATION_SUCCESS: {
				view.setImageResource(R.mipmap.icon_pay_success);
				break;
			}
			case STATUS_AUDIT_NOT_PASS: {
				view.setImageResource(R.mipmap.ic_apply_failed);
				break;
			}
			case STATUS_UNDER_REVIEW: {
				view.setImageResource(R.mipmap.icon_examine_reviewing);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * 监听：呼叫电话
	 *
	 * @param tel 电话号码
	 */
	private View.OnClickListener callTelListener(final String tel) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dials the number captured when the listener was built, using the clicked view's
				// context.
				ABPhone.callPhone(v.getContext(), tel);
			}
		};
	}
}
