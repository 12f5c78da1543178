/*
 * Shows a coupon picker in a popup anchored to the bottom of the screen and reports the tapped
 * coupon to a listener supplied by the caller. showCouponPop builds the popup from
 * pop_select_coupon and fills a GridLayoutList with the given list through SelectPopAdapter. It
 * highlights selectedPosition, which callers set beforehand with setSelectedPosition. The
 * popupWindow field keeps the latest popup, so dismiss can close it from the close icon or from
 * outside.
 */
package com.zennerel.client.ui.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zennerel.client.R;
import com.zennerel.client.model.net.CanUseCouponResp;
import com.zennerel.client.ui.adapter.SelectPopAdapter;

import core.base.views.grid.GridLayoutList;

import java.util.List;

/**
 * @ClassName SelectCouponPop
 * @Description 选择优惠券弹窗
 */
public class SelectCouponPop {

    public Activity activity;
    /**
     * -1 means no coupon is highlighted. The value is handed to the adapter each time the popup is
     * built.
     */
    public int selectedPosition = -1;
    public PopupWindow popupWindow;
    public SelectCouponPop(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when no popup has been shown yet or when it is already closed.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Each call creates a new PopupWindow and overwrites popupWindow, so dismiss reaches only the
     * most recent one.
     */
    public void showCouponPop(View view, final OnSelectedListener listener, final List<CanUseCouponResp.ListBean> list) {
        popupWindow = PopUtil.createNonFocusablePopup(activity, R.layout.pop_select_coupon, view);
        View contentView = popupWindow.getContentView();
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.pop_select_coupon_IvClose);
        GridLayoutList mRcPop = (GridLayoutList) contentView.findViewById(R.id.pop_select_coupon_RcPop);
        final SelectPopAdapter adapter = new SelectPopAdapter(list);
        adapter.setSelectedPos(selectedPosition);
        mRcPop.setAdapter(adapter);
        mRcPop.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Moves the highlight to the tapped row and redraws it while the popup stays open.
                // listener must be non-null, because it is called without a check.
                adapter.setSelectedPos(position);
                adapter.notifyDataChanged(false);
                listener.onSelected(position, list.get(position));
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.BottomDialog_Animation);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public interface OnSelectedListener{
        void onSelected(int position, CanUseCouponResp.ListBean obj);
    }

}
