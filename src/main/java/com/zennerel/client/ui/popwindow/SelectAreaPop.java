/*
 * Shows a full-screen two-column picker made of an area list and a distance list, each a vertical
 * RecyclerView with dividers. Picking an area resets and reloads the distance list. Picking a
 * distance reports the area text, area position and distance position to the listener, then closes
 * the popup. selectedPositions keeps both picks between show calls on the same instance, and each
 * show restores them into fresh adapters.
 */
package com.zennerel.client.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.ui.TestDataUtil;
import com.zennerel.client.ui.adapter.SelectedDistanceAdapter;
import com.zennerel.client.ui.adapter.TxtAdapter;

import core.base.views.recyclerview.DividerItemDecoration;

public class SelectAreaPop {
    public Activity activity;
    /**
     * Index 0 holds the area position and index 1 the distance position; both start at 0.
     */
    public int[] selectedPositions=new int[2];
    public SelectAreaPop(Activity activity) {
        this.activity = activity;
    }

    private void setupRecyclerView(Context context,RecyclerView recyclerView){
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL_LIST));
    }

    public int getSelectedDistancePos(){
        return selectedPositions[1];
    }

    public int getSelectedAreaPos(){
        return selectedPositions[0];
    }

    public void show(View view, onSelectedListener listener){
        // Fills the screen with no dimming and is not focusable.
        PopupWindow popupWindow = PopUtil.createFullScreenPopup(activity, R.layout.pop_select_areas, view);
        View contentView = popupWindow.getContentView();
        RecyclerView rcvArea = (RecyclerView) contentView.findViewById(R.id.select_areas_RvArea);
        RecyclerView rcvDistance = (RecyclerView) contentView.findViewById(R.id.select_areas_RvDistance);
        setupRecyclerView(activity,rcvArea);
        setupRecyclerView(activity,rcvDistance);
        TxtAdapter areaAdapter = new TxtAdapter(TestDataUtil.createMockStrings(5));
        // Only positions above 0 are restored; 0 leaves each adapter's own default selection.
        if (selectedPositions[0]>0){
            areaAdapter.setSelectedPos(selectedPositions[0]);
        }
        rcvArea.setAdapter(areaAdapter);

        SelectedDistanceAdapter distanceAdapter = new SelectedDistanceAdapter(TestDataUtil.createMockStrings(7));
        if (selectedPositions[1]>0){
            distanceAdapter.setSelectedPos(selectedPositions[1]);
        }
        rcvDistance.setAdapter(distanceAdapter);

        // One listener serves both lists and branches on the adapter's type.
        BaseQuickAdapter.OnItemClickListener itemClickListener=new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                if (baseQuickAdapter instanceof TxtAdapter){
                    TxtAdapter areaAdapter2= (TxtAdapter) baseQuickAdapter;
                    ((TxtAdapter) baseQuickAdapter).setSelectedPos(pos);
                    selectedPositions[0]=pos;
                    areaAdapter2.notifyDataSetChanged();
                    if (distanceAdapter!=null){
                        // A new area clears the distance pick: its position resets to 0 and the
                        // list is replaced with ten entries from TestDataUtil.
                        distanceAdapter.setSelectedPos(0);
                        selectedPositions[1]=0;
                        distanceAdapter.setNewData(TestDataUtil.createRandomMockStrings(10));
                    }
                }else if (baseQuickAdapter instanceof SelectedDistanceAdapter){
                    SelectedDistanceAdapter areaAdapter2= (SelectedDistanceAdapter) baseQuickAdapter;
                    ((SelectedDistanceAdapter) baseQuickAdapter).setSelectedPos(pos);
                    selectedPositions[1]=pos;
                    areaAdapter2.notifyDataSetChanged();
                    if (listener!=null){
                        // The area text and position come from areaAdapter, which the area branch
                        // already updated; area 2 followed by distance 3 reports item 2's text, 2
                        // and 3.
                        listener.onSelected(areaAdapter.getSelectedStr(),areaAdapter.getSelectedPos(),pos);
                    }
                    if (popupWindow!=null) popupWindow.dismiss();
                }
            }
        };
        areaAdapter.setOnItemClickListener(itemClickListener);
        distanceAdapter.setOnItemClickListener(itemClickListener);
        // Shown below the anchor view.
        popupWindow.showAsDropDown(view);
    }

    public interface onSelectedListener{
        void onSelected(String pos0Str,int pos0,int pos1);
    }

}
