package com.zennerel.client.view.citypickerview.widget;

/**
 * 主要作用:可以改变状态的指示器
 */
public interface CanShow {

    /**
     * 是否显示
     *
     * @return
     */
    boolean isShow();

    /**
     * 隐藏
     */
    void hide();
}
