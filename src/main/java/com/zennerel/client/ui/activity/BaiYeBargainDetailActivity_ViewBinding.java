/*
 * Looks up each view of the bargain detail screen inside a source view, casts it to the expected
 * type and stores it in the matching field of the activity. Two buttons also get debounced click
 * listeners that forward to the activity's onClickView. The binding keeps the activity and both
 * button views so that unbind can later null every field and detach the listeners. unbind works
 * once only: it clears target first, so a second call throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.zennerel.client.R;
import com.zennerel.client.view.MDDJudgeNestedScrollView;
import com.zennerel.client.view.RoundedRectProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaiYeBargainDetailActivity_ViewBinding implements Unbinder
{
	/**
	 * Set by the constructor and nulled by unbind; a null value is how unbind detects an earlier
	 * unbind.
	 */
	public BaiYeBargainDetailActivity target;

	/**
	 * Kept only so unbind can remove this button's click listener.
	 */
	public View currentPriceBuyView;
	public View inviteFriendBargainView;

	@UiThread
	public BaiYeBargainDetailActivity_ViewBinding(BaiYeBargainDetailActivity target)
	{	
		// Uses the window's decor view as the search root, so the content view must already be
		// set, or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BaiYeBargainDetailActivity_ViewBinding(final BaiYeBargainDetailActivity target, View source)
	{
		this.target = target;
		// Each required lookup throws if the id is missing or the view has the wrong type, naming
		// the field from the description string.
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", MDDJudgeNestedScrollView.class);
		target.aivUserAvatar = Utils.findRequiredViewAsType(source, R.id.aiv_user_avatar, "field 'aivUserAvatar'", ImageView.class);
		target.atvUserName = Utils.findRequiredViewAsType(source, R.id.atv_user_name, "field 'atvUserName'", AppCompatTextView.class);
		target.atvUserDesc = Utils.findRequiredViewAsType(source, R.id.atv_user_desc, "field 'atvUserDesc'", AppCompatTextView.class);
		target.aivGoodsImg = Utils.findRequiredViewAsType(source, R.id.aiv_goods_img, "field 'aivGoodsImg'", AppCompatImageView.class);
		target.atvGoodsName = Utils.findRequiredViewAsType(source, R.id.atv_goods_name, "field 'atvGoodsName'", AppCompatTextView.class);
		target.atvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.atv_goods_spec, "field 'atvGoodsSpec'", AppCompatTextView.class);
		target.atvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.atv_original_price, "field 'atvOriginalPrice'", AppCompatTextView.class);
		target.atvSalesPrice = Utils.findRequiredViewAsType(source, R.id.atv_sales_price, "field 'atvSalesPrice'", AppCompatTextView.class);
		target.atvBargainResultAmount = Utils.findRequiredViewAsType(source, R.id.atv_bargain_result_amount, "field 'atvBargainResultAmount'", AppCompatTextView.class);
		target.atvBargainDateTip = Utils.findRequiredViewAsType(source, R.id.atv_bargain_date_tip, "field 'atvBargainDateTip'", AppCompatTextView.class);
		target.bargainCountdownLinear = Utils.findRequiredViewAsType(source, R.id.linear_bargain_countdown, "field 'bargainCountdownLinear'", LinearLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
		target.headTitleLinear = Utils.findRequiredViewAsType(source, R.id.linear_header_title, "field 'headTitleLinear'", LinearLayout.class);
		target.headerContentLinear = Utils.findRequiredViewAsType(source, R.id.linear_header_content, "field 'headerContentLinear'", LinearLayout.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RoundedRectProgressBar.class);
		// Looked up as a plain View first, so the same object is cast into the field and also
		// receives the listener.
		View inviteBtnView = Utils.findRequiredView(source, R.id.btn_invite_friend_bargain, "field 'bargainBtn' and method 'onClickView'");
		target.bargainBtn = Utils.castView(inviteBtnView, R.id.btn_invite_friend_bargain, "field 'bargainBtn'", AppCompatButton.class);
		inviteFriendBargainView = inviteBtnView;
		// The debouncing listener ignores quick repeat taps. Both buttons call the same
		// onClickView, which must tell them apart by view id.
		inviteBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickView(v);
			}
		});
		View currentPriceBtnView = Utils.findRequiredView(source, R.id.btn_current_price_buy, "field 'currentPriceBtn' and method 'onClickView'");
		target.currentPriceBtn = Utils.castView(currentPriceBtnView, R.id.btn_current_price_buy, "field 'currentPriceBtn'", AppCompatButton.class);
		currentPriceBuyView = currentPriceBtnView;
		currentPriceBtnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickView(v);
			}
		});
		target.cvBargainDetailCountdown = Utils.findRequiredViewAsType(source, R.id.cv_bargain_detail_countdown, "field 'cvBargainDetailCountdown'", CountdownView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// Local copy so the fields can still be cleared after this.target is nulled.
		BaiYeBargainDetailActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulled before the fields, so any later unbind call hits the check above and throws.
		this.target = null;
		target.smartRefreshLayout = null;
		target.mNestedScrollView = null;
		target.aivUserAvatar = null;
		target.atvUserName = null;
		target.atvUserDesc = null;
		target.aivGoodsImg = null;
		target.atvGoodsName = null;
		target.atvGoodsSpec = null;
		target.atvOriginalPrice = null;
		target.atvSalesPrice = null;
		target.atvBargainResultAmount = null;
		target.atvBargainDateTip = null;
		target.bargainCountdownLinear = null;
		target.recyclerView = null;
		target.headTitleLinear = null;
		target.headerContentLinear = null;
		target.progressBar = null;
		target.bargainBtn = null;
		target.currentPriceBtn = null;
		target.cvBargainDetailCountdown = null;
		// Detaching the listeners matters because each anonymous listener captures the activity.
		// Without this, the buttons would keep it reachable.
		inviteFriendBargainView.setOnClickListener(null);
		inviteFriendBargainView = null;
		currentPriceBuyView.setOnClickListener(null);
		currentPriceBuyView = null;
	}
}
