/*
 * Shows a popup at the bottom of the screen with a grid of activity service entries and a close
 * button. show closes any popup from an earlier call and builds a non-focusable popup from the
 * layout through PopUtil. It then fills the grid with a ServiceAtyAdapter over the given list and
 * shows the popup at the bottom center of the activity's content root.
 */
package com.zennerel.client.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zennerel.client.R;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.ui.adapter.ServiceAtyAdapter;
import com.zennerel.client.ui.popwindow.PopUtil;

import core.base.views.grid.GridLayoutList;

import java.util.List;

/**
 * 更多服务活动专区
 */
public class MoreServiceAtyPop {

	public PopupWindow          popupWindow;
	public Activity             activity;

	public MoreServiceAtyPop(Activity act) {
		this.activity = act;
	}

	public void dismiss(){
		if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}

	public void show(View view, List<ServiceInfoResp.ActiveBean> list){
		// A null list returns before touching the current popup, so a popup already on screen
		// stays. An empty list still opens the popup.
		if(list == null) return;

		// A new popup is created each call; any earlier one is closed first.
		dismiss();
		popupWindow = PopUtil.createNonFocusablePopup(activity, R.layout.pop_more_service_aty,view);
		View contentView = popupWindow.getContentView();
		// 布局视图
		ImageView           ivPopClose = (ImageView) contentView.findViewById(R.id.iv_close_pop);
		GridLayoutList      mServiceGrid = (GridLayoutList) contentView.findViewById(R.id.pop_more_service_GlService);

		// 关闭浮层
		ivPopClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Calls the outer dismiss, which closes the popup held in popupWindow at the time
				// of the click.
				dismiss();
			}
		});
		mServiceGrid.setAdapter(new ServiceAtyAdapter(list,true));

		int[] localPsotion = new int[2];
		view.getLocationOnScreen(localPsotion);
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		Window            window      = activity.getWindow();
		ViewGroup  decorView   = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
		// The first child of the content frame is the root view the activity set, and it is used
		// as the parent for showAtLocation.
		ViewGroup  btc         = (ViewGroup) decorView.getChildAt(0);
		// The animation style is set before showing, so it applies to this appearance.
		popupWindow.setAnimationStyle(R.style.aty_dialog_anim);
		if (!popupWindow.isShowing())
		{
			popupWindow.showAtLocation(btc, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

}
