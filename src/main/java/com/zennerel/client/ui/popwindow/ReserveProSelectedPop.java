/*
 * Shows a bottom-anchored panel that lists selected service items in a grid, with labels for the
 * item count and total service time. The confirm button and the arrow both go to the caller's
 * click listener. Deleting an item from the grid updates the labels, reports the new values
 * through PopListener, and closes the panel once the list is empty. popupWindow holds the popup
 * from the latest show call, and dismiss and isShowing act on it.
 */
package com.zennerel.client.ui.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.ui.adapter.ReserveProSelectedGridAdapter;

import core.base.views.grid.GridLayoutList;

import java.util.List;

public class ReserveProSelectedPop {
    public PopupWindow popupWindow;
    public Activity activity;
    public ReserveProSelectedPop(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the grid's delete handler; the two labels and popListener are captured from the show
     * call that created the panel.
     */
    private ReserveProSelectedGridAdapter.OnChildClickListener createChildClickListener(TextView tvReserveCount, TextView tvTimeCount, PopListener popListener){
        return new ReserveProSelectedGridAdapter.OnChildClickListener() {
            @Override
            public void onDelClick(ReserveProSelectedGridAdapter adapter, int pos) {
                if (adapter!=null){
                    // Removes the item from the adapter's own list, then redraws; the counts below
                    // read that list, so removing one of three items shows 2.
                    adapter.getItems().remove(pos);
                    adapter.refresh(false);
                    if (tvTimeCount!=null){
                        tvReserveCount.setText(String.valueOf(adapter.getItems().size()));
                    }
                    if (tvTimeCount!=null){
                        tvTimeCount.setText(String.valueOf(adapter.getTotalServiceTime()));
                    }
                    if (popListener!=null){
                        // Both values are sent as text, matching how show receives them as
                        // CharSequence.
                        popListener.update(String.valueOf(adapter.getItems().size()),String.valueOf(adapter.getTotalServiceTime()));
                    }
                    // Deleting the last item closes the panel, which fires PopListener.dismiss
                    // through the dismiss listener.
                    if (adapter.getItems().size()==0){
                        ReserveProSelectedPop.this.dismiss();
                    }
                }
            }
        };
    }

    /**
     * Does nothing when the panel was never shown or is already closed.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    public boolean isShowing(){
        if (popupWindow != null && popupWindow.isShowing()){
            return true;
        }else{
            return false;
        }
    }

    public void show(View view,List<ServiceInfoResp<ServiceInfoResp.ActiveBean>> listBeans,
                     CharSequence reserveCount, CharSequence timeCount,
                     PopListener popListener,
                     View.OnClickListener onClickListener) {
        // A null list shows nothing, while an empty list still opens the panel.
        if (listBeans==null){
            return;
        }
        // Full width and non-focusable, dimmed to 0.7 by PopUtil.initPopup.
        popupWindow = PopUtil.createNonFocusablePopup(activity, R.layout.pop_reserve_pro_selected, view);
        View contentView = popupWindow.getContentView();
        GridLayoutList ll_data = (GridLayoutList)contentView.findViewById(R.id.pop_reserve_pro_selected_GllData);
        // The arrow and the confirm button share onClickListener, so the caller tells them apart
        // by view id.
        contentView.findViewById(R.id.reserve_pro_IvArrow).setOnClickListener(onClickListener);
        // Tapping this view closes the panel.
        contentView.findViewById(R.id.pop_reserve_pro_selected_VOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReserveProSelectedPop.this.dismiss();
            }
        });
        TextView tvReserveCount = (TextView) contentView.findViewById(R.id.reserve_pro_TvReserveCount);
        tvReserveCount.setText(reserveCount);
        TextView tvTimeCount = (TextView) contentView.findViewById(R.id.reserve_pro_TvReserveTimeCount);
        tvTimeCount.setText(timeCount);
        contentView.findViewById(R.id.reserve_pro_BtnConfirm).setOnClickListener(onClickListener);
        ReserveProSelectedGridAdapter reserveProAdapter=new ReserveProSelectedGridAdapter(listBeans);
        reserveProAdapter.setOnChildClickListener(createChildClickListener(tvReserveCount, tvTimeCount,popListener));
        ll_data.setAdapter(reserveProAdapter);
        // Replaces the dismiss listener that initPopup installed, so this one resets the window
        // alpha to 1 itself before it tells popListener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (activity!=null){

                    WindowManager.LayoutParams params = activity
                            .getWindow().getAttributes();
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
                if (popListener!=null){
                    popListener.dismiss();
                }
            }
        });

        view.getLocationOnScreen(new int[2]);
        contentView.measure(0,0);
        // The first child of the activity's content frame supplies the window token for
        // showAtLocation.
        ViewGroup parent = (ViewGroup) ((ViewGroup) activity.getWindow()
                .getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // The animation style is set before the panel is shown, since PopupWindow applies it when
        // the window is shown.
        popupWindow.setAnimationStyle(R.style.BottomDialog_Animation);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public  interface  PopListener{
        void update(CharSequence reserveCount, CharSequence timeCount);
        void dismiss();
    }
}
