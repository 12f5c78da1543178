/*
 * Shows selectable industry types and keeps at most one of them checked. setChecked clears every
 * other item's flag before redrawing, and the query methods read those flags back from the adapter
 * data to report whether an item is selected, which one, and its id.
 */
package com.zennerel.client.ui.adapter.stationed;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.IndustryShowResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户入驻 --- 行业类型选择
 */
public class IndustryTypeAdapter extends BaseQuickAdapter<IndustryShowResp, BaseViewHolder> {


    public IndustryTypeAdapter(@Nullable List<IndustryShowResp> data) {
        super(R.layout.item_industry_type, data);
    }

    /**
     * 获取已选的数量
     */
    public int getCheckedCount(){
        // Returns 1 at the first checked item and 0 otherwise, so the result never exceeds 1,
        // matching the single selection kept by setChecked.
        for (IndustryShowResp triple:getData() ){
            if (triple.isChecked()){
                return 1;
            }
        }
        return 0;
    }

    /**
     * 返回被选中的实体
     */
    public IndustryShowResp getCheckedData() {
        // Returns the first checked item, or null when none is checked or the list is empty.
        for (IndustryShowResp triple:getData()){
            if(triple.isChecked()){
                return triple;
            }
        }
        return null;
    }

    /**
     * 返回已经选中的ID集合
     */
    public List<String> getCheckedIndustryTypeList() {
        List<String> result = new ArrayList<>();
        for (IndustryShowResp triple:getData()){
            boolean checked = triple.isChecked();
            // Ids are turned into strings, e.g. id 12 gives "12"; with setChecked in use the list
            // holds zero or one entry.
            int industryId = triple.getIndustryId();
            if(checked) {
                result.add(String.valueOf(industryId));
            }
        }
        return result;
    }


    /**
     * 设置选中标识
     *
     * position 点击的行
     */
    public void setChecked(int position) {
        List<IndustryShowResp> data = getData();
        // With four items, position 2 checks only item 2; a position outside the list, such as -1,
        // unchecks all of them.
        for (int i = 0; i < data.size(); i++) {
            IndustryShowResp triple = data.get(i);
            if (position == i){
                triple.setChecked(true);
            }else {
                triple.setChecked(false);
            }
        }
        // A full redraw is used because both the newly checked row and the previously checked row
        // change background.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, IndustryShowResp item) {
        try {
            TextView tv_item_industry_type = helper.getView(R.id.tv_item_industry_type);
            tv_item_industry_type.setText(item.getIndustryName());
            if (item.isChecked()){
                tv_item_industry_type.setBackgroundResource(R.mipmap.ic_industry_type_press);
            }else {
                tv_item_industry_type.setBackgroundResource(R.mipmap.ic_industry_type_normal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
