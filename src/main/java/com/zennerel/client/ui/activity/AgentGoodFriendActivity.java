/*
 * Hosts two tabbed pages, direct-push agents and direct-push merchants, in a ViewPager linked to a
 * sliding tab bar. initViews sets the layout, then builds the title bar's edit toggle, then the
 * pager and tabs, so rightText exists before any tab or page listener reads it. The toggle flips
 * isEdit and posts an AgentBottomEvent carrying the new mode. The toggle text is visible only
 * while the first tab is selected, whether the change comes from a tab tap or a swipe.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.client.R;
import com.zennerel.client.model.event.AgentBottomEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.tab;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.agentmodule.DirectPushAgentFragment;
import com.zennerel.client.ui.fragment.agentmodule.DirectPushMerchantFragment;
import com.zennerel.client.view.titleBar.TitleBar;

import java.util.ArrayList;

/**
 * 代理商好友页面
 */
public class AgentGoodFriendActivity extends TitleBarAty implements OnTabSelectListener {

	@BindView(R.id.tab_agent_friend)
	public SlidingTabLayout tabLayout;
	@BindView(R.id.view_pager_agent_friend)
	public ViewPager viewPager;

	/**
	 * Holds one entry per title, built in initFragments.
	 */
	public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
	public String[] mTitles = {"直推代理", "直推商家"};
	/**
	 * Indexed by page position in the same order as mTitles; MyPagerAdapter reads it whenever the
	 * pager asks for a page.
	 */
	public ArrayList<Fragment> mFragments = new ArrayList<>();
	/**
	 * Set from the title bar in initTitleBar and reused by the tab-select and page-change
	 * listeners.
	 */
	public TextView rightText;
	/**
	 * The current edit mode; only the right-text click changes it.
	 */
	public boolean isEdit = false;

	/**
	 * 启动代理商好友页面
	 *
	 * @param context 上下文
	 */
	public static void start(Context context) {
		Intent starter = new Intent(context, AgentGoodFriendActivity.class);
		context.startActivity(starter);
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setContentView(R.layout.activity_agent_good_friend, "我的好友");
		// Runs before initFragments because the listeners registered there read rightText.
		initTitleBar(getTitleBar());
		initFragments();
	}

	@Override
	public void onTabSelect(int position) {
		hiddenTitleBarRightTextByPosition(rightText, position);
	}

	@Override
	public void onTabReselect(int position) {

	}

	private void initFragments() {
		for (String mTitle : mTitles) {
			mTabEntities.add(new tab(mTitle));
		}
		MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);

		mFragments.add(DirectPushAgentFragment.newInstance());
		mFragments.add(DirectPushMerchantFragment.newInstance());

		// Tab titles come from mTitles, so tab i matches page i and fragment i.
		tabLayout.setViewPager(viewPager, mTitles);
		tabLayout.setOnTabSelectListener(this);
		tabLayout.setCurrentTab(0);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Swipes update the right text the same way that tab taps do in onTabSelect.
				hiddenTitleBarRightTextByPosition(rightText, position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * 初始化标题栏
	 *
	 * @param titleBar 标题栏
	 */
	private void initTitleBar(TitleBar titleBar) {
		if (null != titleBar) {
			rightText = titleBar.getTvRight();
			rightText.setVisibility(View.VISIBLE);
			rightText.setText("编辑  ");
			rightText.setTextColor(ContextCompat.getColor(this, R.color.c_333333));
			titleBar.setRightTxtClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each tap toggles the mode; for example, when not editing, a tap changes the
					// text to 完成 and posts an event carrying true.
					if (isEdit) {
						isEdit = false;
						rightText.setText("编辑  ");
						EventClient.postEvent(new AgentBottomEvent(false));
					} else {
						isEdit = true;
						rightText.setText("完成  ");
						EventClient.postEvent(new AgentBottomEvent(true));
					}
				}
			});
		}
	}

	private void hiddenTitleBarRightTextByPosition(TextView rightText, int position) {
		// Only page 0 offers editing. Hiding the text does not reset isEdit, so returning to page
		// 0 still shows the label of the current mode.
		if (position == 0) {
			rightText.setVisibility(View.VISIBLE);
		} else {
			rightText.setVisibility(View.GONE);
		}
	}

	public class MyPagerAdapter extends FragmentPagerAdapter {
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// The count follows mTitles, so mFragments must hold at least that many entries before
			// the pager requests pages.
			return mTitles.length;
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles[position];
		}
	}
}
