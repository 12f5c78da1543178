/*
 * A search screen that slides the search bar from the tapped caller's screen y into place and
 * debounces typing for 500 ms through a Handler. It then swaps the content frame between the home
 * fragment, for empty text, and the result fragment, for non-empty text. mCurrentFrag records
 * which fragment is shown, and every update branches on its class. The type popup changes
 * mSearchType and pushes it into the current fragment. Back plays the reverse animation and
 * finishes once the vertical animation ends.
 */
package com.zennerel.client.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.ui.base.BasicAty;
import com.zennerel.client.ui.fragment.search.SearchHomeFragment;
import com.zennerel.client.ui.fragment.search.SearchResultFragment;
import com.zennerel.client.ui.fragment.search.listener.SearchUpdateListener;
import com.zennerel.client.ui.popwindow.SearchTypePop;
import com.zennerel.client.util.HistoryHelper;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.ABAppUtil;
import core.base.views.statusbar.MddStatusBarUtils;

public class SearchAty extends BasicAty implements SearchUpdateListener {
	/**
	 * Intent extra key read in onCreate; when absent the type defaults to TYPE_PRO.
	 */
	public static final String BUNDLE_TYPE = "type";
	public static final int TYPE_PRO = 0;
	public static final int TYPE_STORE = 1;
	@BindView(R.id.search_FlMain)
	public FrameLayout contentFrame;
	/**
	 * Current search type: set from the intent, changed by the type popup, and passed to
	 * fragments, history and launched screens.
	 */
	public int mSearchType;
	/**
	 * Fragment now in the content frame; replaceFrag and updateFrag decide what to do by its
	 * class.
	 */
	public Fragment mCurrentFrag;
	/**
	 * Cached in onCreate; both animations read the caller's "y" extra from it.
	 */
	public Intent intent;
	@BindView(R.id.linear_title_bar)
	public LinearLayout titleBarLinear;
	@BindView(R.id.rl_search_background)
	public RelativeLayout searchBackgroundRel;
	@BindView(R.id.title_bar_search_TvType)
	public TextView mTvType;
	@BindView(R.id.title_bar_search_EtStr)
	public EditText mEtStr;
	@BindView(R.id.title_bar_search_IvSearch)
	public ImageView ivSearchIcon;
	@BindView(R.id.title_bar_search_IvLeft)
	public ImageView ivLeftBack;
	/**
	 * Built once in onCreate and reused each time the text becomes empty.
	 */
	public SearchHomeFragment mHomeFragment;

	/**
	 * Called by the handler after the debounce: length 0 brings back the home fragment with an
	 * empty key, and any other length shows results for the full text.
	 */
	private void doRePlaceFragmentWork(int length, String key) {
		if (length == 0) {
			replaceFrag(SearchHomeFragment.TAG, "");
		} else {
			replaceFrag(SearchResultFragment.TAG, key);
		}
	}

	/**
	 * Runs once after the first layout, so sizes and screen positions are real. The bar jumps by
	 * the gap between the caller's y and its own screen top, then animates to 8dp. For example,
	 * caller y 400 and bar top 100 give a 300 px jump down.
	 */
	private void performEnterAnimation() {
		// Initially translate the search bar to where the clicked view was
		float startY = intent.getIntExtra("y", 0);
		// Find the top coordinate of the search bar in its current position
		int[] viewLocation = new int[2];
		searchBackgroundRel.getLocationOnScreen(viewLocation);
		float translationY = startY - viewLocation[1];
		searchBackgroundRel.setY(searchBackgroundRel.getY() + translationY);
		// Centres the icon on the bar: barY + (barHeight - iconHeight) / 2, so a 40 px bar and a
		// 24 px icon give an offset of 8.
		ivSearchIcon.setY(searchBackgroundRel.getY() + (searchBackgroundRel.getHeight() - ivSearchIcon.getHeight()) / 2);
		// 8dp in pixels, which is 24 px at density 3; this is the bar's final Y.
		float searchBackgroundIvMarginEnd = 8 * getResources().getDisplayMetrics().density;
		final ValueAnimator yAnimator = ValueAnimator.ofFloat(searchBackgroundRel.getY(), searchBackgroundIvMarginEnd);
		yAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				Float value = (Float) animator.getAnimatedValue();
				searchBackgroundRel.setY(value);
				// Both icons are re-centred on every frame so they travel with the bar.
				ivLeftBack.setY(searchBackgroundRel.getY() + (searchBackgroundRel.getHeight() - ivLeftBack.getHeight()) / 2);
				ivSearchIcon.setY(searchBackgroundRel.getY() + (searchBackgroundRel.getHeight() - ivSearchIcon.getHeight()) / 2);
			}
		});

		// Widen the search bar slightly
		final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 1.05f);
		scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Float value = (Float) animation.getAnimatedValue();
				// Only the width scales; the height stays the same.
				searchBackgroundRel.setScaleX(value);
			}
		});

		// Fade in the content and the icons
		final ValueAnimator alphaAnimation = ValueAnimator.ofFloat(0.0F, 1.0F);
		alphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(final ValueAnimator animation) {
				contentFrame.setAlpha((Float) animation.getAnimatedValue());
				ivSearchIcon.setAlpha((Float) animation.getAnimatedValue());
				ivLeftBack.setAlpha((Float) animation.getAnimatedValue());
			}
		});
		// All three animators share 300 ms and start together, so they move in step.
		alphaAnimation.setDuration(300);
		yAnimator.setDuration(300);
		scaleAnimator.setDuration(300);
		alphaAnimation.start();
		yAnimator.start();
		scaleAnimator.start();
	}

	/**
	 * Reverse of the enter animation: the bar moves back toward the caller's y, shrinks from 1.05
	 * to 1 and fades out. Only the end of the vertical animator closes the screen.
	 */
	private void performExitAnimation() {
		// Target position is where the clicked view was
		float startY = intent.getIntExtra("y", 0);
		// Find the top coordinate of the search bar in its current position
		int[] viewLocation = new int[2];
		searchBackgroundRel.getLocationOnScreen(viewLocation);
		// Measured against the bar's current screen top. When no "y" was passed, startY is 0, so
		// the bar slides to the top of the screen.
		float translationY = startY - viewLocation[1];

		final ValueAnimator yAnimator =
			ValueAnimator.ofFloat(searchBackgroundRel.getY(), searchBackgroundRel.getY() + translationY);
		yAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animator) {
				Float value = (Float) animator.getAnimatedValue();
				searchBackgroundRel.setY(value);
				ivLeftBack.setY(searchBackgroundRel.getY() + (searchBackgroundRel.getHeight() - ivLeftBack.getHeight()) / 2);
				ivSearchIcon.setY(searchBackgroundRel.getY() + (searchBackgroundRel.getHeight() - ivSearchIcon.getHeight()) / 2);
			}
		});
		yAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// overridePendingTransition(0, 0) removes the system close animation, so the bar's
				// slide is the only visible transition.
				finish();
				overridePendingTransition(0, 0);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		// Scale back to the original width
		final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.05f, 1.0f);
		scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Float value = (Float) animation.getAnimatedValue();
				searchBackgroundRel.setScaleX(value);
			}
		});

		// Fade out the content and the icons
		final ValueAnimator alphaAnimation = ValueAnimator.ofFloat(1.0F, 0.0F);
		alphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(final ValueAnimator animation) {
				contentFrame.setAlpha((Float) animation.getAnimatedValue());
				ivSearchIcon.setAlpha((Float) animation.getAnimatedValue());
				ivLeftBack.setAlpha((Float) animation.getAnimatedValue());
			}
		});
		alphaAnimation.setDuration(300);
		yAnimator.setDuration(300);
		scaleAnimator.setDuration(300);

		alphaAnimation.start();
		yAnimator.start();
		scaleAnimator.start();
	}

	private void saveHistoryByType(int type, String storeId, String keyWord) {
		// Picks the history store by type; any other type value saves nothing.
		if (type == TYPE_PRO) {
			HistoryHelper.saveProHistory(keyWord);
		} else if (type == TYPE_STORE) {
			HistoryHelper.saveStoreHistory(storeId, keyWord);
		}
	}

	/**
	 * 搜索
	 */
	private void search(final String key) {
		// Type 1 (TYPE_STORE) opens BeautyIntroduceAty with "-1" and saves store history under id
		// "-1" without showing results. Any other type shows results here, opens SearchResultAty
		// and saves product history.
		ABAppUtil.hideSoftInput(this);
		if (1 == mSearchType) {
			BeautyIntroduceAty.start(this, "-1");
			saveHistoryByType(mSearchType, "-1", key);
			return;
		}

		// The local result fragment is updated before the separate result screen launches.
		replaceFrag(SearchResultFragment.TAG, key);
		SearchResultAty.start(this, mSearchType, key);
		saveHistoryByType(mSearchType, "", key);
	}

	/**
	 * setFilters replaces any filters already on the view.
	 */
	public static void setEditTextInputSpace(EditText editText) {
		editText.setFilters(new InputFilter[] {new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// A chunk is dropped only when it is exactly one space or one newline, so typed
				// spaces are blocked but a pasted "a b" passes. Returning null keeps the input as
				// typed.
				if (source.equals(" ") || source.toString().contentEquals("\n")) {
					return "";
				}
				return null;
			}

		}});
	}

	private void setListener() {
		setEditTextInputSpace(mEtStr);
		mEtStr.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each change cancels the pending message and schedules a new one INTERVAL (500
				// ms) later, so fragments swap only after typing pauses. The Editable itself is
				// sent, so its text is read when the message arrives.
				if (handler.hasMessages(1)) {
					handler.removeMessages(1);
				}
				Message msg = new Message();
				msg.obj = s;
				msg.what = 1;
				handler.sendMessageDelayed(msg, INTERVAL);
			}
		});
		searchBackgroundRel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed on the first layout pass so the enter animation runs only once.
				searchBackgroundRel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				performEnterAnimation();
			}
		});
	}

	private void showHomeFrag() {
		// The first fragment is added; later swaps go through replace.
		getSupportFragmentManager().beginTransaction().add(R.id.search_FlMain, mHomeFragment, SearchHomeFragment.TAG).commit();
		mCurrentFrag = mHomeFragment;
	}

	public static void start(Context context) {
		start(context, TYPE_PRO);
	}

	/**
	 * Sends no "y" extra, so both animations start from a y of 0.
	 */
	public static void start(Context context, int type) {
		Intent intent = new Intent(context, SearchAty.class);
		intent.putExtra(BUNDLE_TYPE, type);
		context.startActivity(intent);
	}

	/**
	 * Sends no type extra, so the screen opens with TYPE_PRO. The x and y of sharedView are
	 * recorded for the animations.
	 */
	public static void start(Activity activity, View sharedView) {
		Intent intent = new Intent(activity, SearchAty.class);
		// Pass the view's screen location for the enter and exit animations.
		int[] point = new int[2];
		sharedView.getLocationOnScreen(point);
		intent.putExtra("x", point[0]);
		intent.putExtra("y", point[1]);
		activity.startActivity(intent);
		activity.overridePendingTransition(0, 0);
	}

	@Override
	public void onBackPressed() {
		// Guards against repeated back presses starting a second exit animation during the 300 ms
		// run.
		if (!finishing) {
			finishing = true;
			performExitAnimation();
		}
	}

	public boolean finishing;
	public final int RC_SEARCH = 1;
	/**
	 * Debounce delay in milliseconds between the last text change and the fragment swap.
	 */
	public final int INTERVAL = 500;

	@OnClick({
		R.id.title_bar_search_IvSearch, R.id.title_bar_search_IvLeft, R.id.title_bar_search_TvType
	})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_bar_search_IvLeft:
				onBackPressed();
				break;
			case R.id.title_bar_search_IvSearch:
				// Trimmed text: a blank or whitespace-only entry shows a toast and does not
				// search.
				String key = mEtStr.getText().toString().trim();
				if (TextUtils.isEmpty(key)) {
					ToastUtil.showToast(mContext, getString(R.string.text_input_search_content));
					return;
				}
				search(key);
				break;
			case R.id.title_bar_search_TvType://切换项目或门店
				// The tag holds the last chosen type. It is null until the first change, which
				// reads as the starting search type.
				int type = mTvType.getTag() == null ? mSearchType : (int) mTvType.getTag();
				// The first tap builds the popup with the type current at that moment. Later taps
				// only toggle the same window.
				if (popupWindow == null) {
					popupWindow = SearchTypePop.show(this, view, type, new SearchTypePop.OnChangeTypeListener() {

						@Override
						public void onChanged(int type) {
							MDDLogUtil.e("search type=" + type);
							// Re-picking the current type does nothing. A change hides the search
							// icon for TYPE_STORE, shows it otherwise, stores the type in the tag
							// and field, and updates the current fragment with the trimmed
							// keyword.
							if (mSearchType != type) {
								if (type == TYPE_STORE) {
									mTvType.setText("门店");
									ivSearchIcon.setVisibility(View.GONE);
								} else {
									mTvType.setText("项目");
									ivSearchIcon.setVisibility(View.VISIBLE);
								}
								mTvType.setTag(type);
								mSearchType = type;
								String keyword = mEtStr.getText().toString().trim();
								updateFrag(type, keyword);
							}
						}
					});
				} else {
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
					} else {
						// Shifted 12dp to the left of the type label.
						popupWindow.showAsDropDown(view, ABAppUtil.dip2px(this, -12), 0);
					}
				}
				break;
		}
	}

	public PopupWindow popupWindow;

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Messages that arrive after finishing are ignored, as is any message whose obj is not
			// an Editable.
			if (msg.what == 1 && !isFinishing()) {
				if (msg.obj instanceof Editable) {
					Editable s = (Editable) msg.obj;
					doRePlaceFragmentWork(s.length(), s.toString());
				}
			}
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_search);
		// The status bar is styled and the title bar padded before the type is read.
		MddStatusBarUtils.setStatusBarLightMode(this, false, false);
		MddStatusBarUtils.setPaddingForStatusBar(this, titleBarLinear, 0);
		intent = getIntent();
		// The type must be known before the home fragment is built with it.
		mSearchType = intent.getIntExtra(BUNDLE_TYPE, TYPE_PRO);
		HistoryHelper.resetSearchHistory(getApplicationContext());
		mHomeFragment = SearchHomeFragment.newInstance(mSearchType);
		// Sets mCurrentFrag before setListener wires text changes that read it.
		showHomeFrag();
		setListener();
	}

	@Override
	public void onDestroy() {
		// Drops any pending debounce message so no fragment swap runs after destroy.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * With the result tag, a result fragment already shown is only updated in place with no
	 * transaction. Otherwise a new one is created with the type and key and swapped in. Any other
	 * tag swaps the home fragment back and pushes the current type into it.
	 */
	public void replaceFrag(String tag, String key) {
		FragmentManager fm = getSupportFragmentManager();
		if (SearchResultFragment.TAG.equals(tag)) {
			if (mCurrentFrag instanceof SearchResultFragment) {
				updateResultFrag(mSearchType, key);
			} else {
				mCurrentFrag = SearchResultFragment.newInstance(mSearchType, key);
				fm.beginTransaction().replace(R.id.search_FlMain, mCurrentFrag).commit();
				updateResultFrag(mSearchType, key);
			}
		} else {
			mCurrentFrag = mHomeFragment;
			fm.beginTransaction().replace(R.id.search_FlMain, mCurrentFrag).commit();
			updateFrag(mSearchType, key);
		}
	}

	/**
	 * Does nothing unless the result fragment is current.
	 */
	private void updateResultFrag(int type, String key) {
		if (mCurrentFrag instanceof SearchResultFragment) {
			((SearchResultFragment) mCurrentFrag).updateSearch(type, key);
		}
	}

	/**
	 * The home fragment gets only the type; the result fragment gets the type and the keyword.
	 */
	public void updateFrag(int type, String key) {
		if (mCurrentFrag instanceof SearchHomeFragment) {
			mHomeFragment.updateType(type);
		}
		if (mCurrentFrag instanceof SearchResultFragment) {
			((SearchResultFragment) mCurrentFrag).updateType(type, key);
		}
	}

	@Override
	public void searchUpdate(String key) {
		if (!isFinishing() && mEtStr != null) {
			mEtStr.setText(key);
		}
	}
}
