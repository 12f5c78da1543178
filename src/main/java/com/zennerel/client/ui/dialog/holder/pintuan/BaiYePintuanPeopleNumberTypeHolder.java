/*
 * Shows a dialog in which the user picks one group-size option, from a ladder list set beforehand
 * through setLadderList, laid out as a three-column grid. Tapping an option stores it in
 * selectedEntity and marks its position in the adapter. The confirm button closes the dialog and
 * reports the stored choice, falling back to the first option when nothing was tapped.
 */
package com.zennerel.client.ui.dialog.holder.pintuan;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanLadderEntity;
import com.zennerel.client.ui.adapter.pintuan_module.BaiYePintuanPeoplesTypeAdapter;
import com.zennerel.client.ui.listener.NoDoubleClickListener;

import core.base.views.recyclerview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BaiYePintuanPeopleNumberTypeHolder extends SuperLvHolder<ConfigBean> {
    public TextView tvTitle;
    public RecyclerView rvType;
    public Button btnConfirm;
    //人数方式
    public List<BaiYePintuanLadderEntity> ladderList;
    /**
     * Null until an option is tapped or confirm applies the first-option default.
     */
    public BaiYePintuanLadderEntity selectedEntity;
    public OnConfirmPintuanListener confirmPintuanListener;

    public void setConfirmListener(OnConfirmPintuanListener listener){
        this.confirmPintuanListener = listener;
    }


    /**
     *
     * @return layout
     */
    @Override
    public int setLayoutRes() {
        return R.layout.dialog_baiye_pintuan_people_number_type_layout;
    }

    public void setLadderList(List<BaiYePintuanLadderEntity> ladderList){
        this.ladderList = ladderList;
    }


    public BaiYePintuanPeopleNumberTypeHolder(Context context) {
        super(context);
    }

    @Override
    public void findViews() {
        tvTitle = rootView.findViewById(R.id.tv_pintuan_title);
        rvType = rootView.findViewById(R.id.rv_pintuan_user);
        btnConfirm = rootView.findViewById(R.id.btn_join_pintuan);
    }

    @Override
    public void assingDatasAndEvents(Context context, @Nullable final ConfigBean cfg) {

        setupTypeList(context, rvType, ladderList);

        btnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The dialog closes before any default is applied; when the listener is null, the
                // default step is skipped and selectedEntity stays unchanged.
                Tool.dismiss(cfg);
                if(confirmPintuanListener != null){
                    // Default choice: with no tap and a non-empty list, the first entry is chosen;
                    // a null or empty list passes null to the listener.
                    if(selectedEntity == null && ladderList != null){
                        if(ladderList.size() > 0){
                            BaiYePintuanLadderEntity entity = ladderList.get(0);
                            selectedEntity = entity;
                        }
                    }
                    confirmPintuanListener.onConfirmPintuan(selectedEntity);
                }
            }
        });
    }

    private void setupTypeList(Context context, RecyclerView rvTypes, List<BaiYePintuanLadderEntity> typeList) {
        // Any exception while building the grid is printed and not rethrown.
        try {
            GridLayoutManager lm = new GridLayoutManager(context, 3);
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            rvTypes.setLayoutManager(lm);
            // 设置间隔
            rvTypes.addItemDecoration(new GridSpacingItemDecoration(
                    3,
                    context.getResources().getDimensionPixelSize(R.dimen.m_12),
                    true));
            final BaiYePintuanPeoplesTypeAdapter adapter = new BaiYePintuanPeoplesTypeAdapter(new ArrayList<BaiYePintuanLadderEntity>());
            rvTypes.setAdapter(adapter);
            adapter.setNewData(typeList);
            adapter.setOnCheckedItemListener(new BaiYePintuanPeoplesTypeAdapter.OnCheckedItemListener() {
                @Override
                public void onCheckedItem(BaiYePintuanLadderEntity item, int index) {
                    // The choice is kept in the holder rather than read back from the adapter, so
                    // confirm sees the last tapped item; notifyDataSetChanged redraws every cell
                    // after the checked position moves.
                    selectedEntity = item;
                    adapter.setCheckedPosition(index);
                    adapter.notifyDataSetChanged();
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public interface OnConfirmPintuanListener{
        void onConfirmPintuan(BaiYePintuanLadderEntity entity);
    }
}
