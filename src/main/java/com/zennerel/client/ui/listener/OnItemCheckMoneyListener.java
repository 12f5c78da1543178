package com.zennerel.client.ui.listener;

import com.zennerel.client.model.net.WallRechargeResp;

/**
 * 选择item监听
 */

public interface OnItemCheckMoneyListener {
    /**
     * 选中
     * @param entity
     * @param pos
     */
    void setOnItemCheckedListener(WallRechargeResp.ListBean entity, int pos);
    /**
     * 自定义金额输入完操作回调
     * @param money
     */
    void setEtListener(double money);
    //  当前是否处于编辑状态、当前选中的哪一个、当前item的位置
    void setEditFocus(int focusType, int pos, boolean isFocus);


}
