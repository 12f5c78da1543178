package com.zennerel.client.ui.listener;

import com.zennerel.client.model.net.mlf_module.ChildProjectInfoEntity;
import com.zennerel.client.model.net.mlf_module.ProjectInfoEntity;

/**
 * 项目选择监听
 */
public interface OnAddressSelectedListener {
    /**
     * 项目选择监听
     *
     * @param projectInfo    项目信息
     * @param childProjectInfo 子项目信息
     */
    void onAddressSelected(ProjectInfoEntity projectInfo, ChildProjectInfoEntity childProjectInfo);
}
