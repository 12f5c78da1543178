/*
 * Base fragment that gives subclasses three shared helpers: a top loading-state view driven
 * through LoadHelperUtils, toast display through ToastTool, and a string-keyed map of extra
 * parameters for outside callers. The load-state methods need setLoadViewHelperForView to have run
 * first. Each helper wraps its work in try/catch and discards any exception, so failures stay
 * silent. onDestroy cancels any toast before handing off to MddBaseFragment.
 */
package com.zennerel.client.base.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.utils.Toast.ToastTool;

import java.util.LinkedHashMap;

/**
 *
 * 所有基础界面的基类,这个里面是定义界面的一些通用操作和属性
 * */
public abstract class BaseRootFragment extends MddBaseFragment {

    /**
     * 顶栏加载
     */
    public LoadViewHelper loadViewHelper;

    /**
     *
     * 特殊参数
     * Fragment中的独特而对外使用的参数
     * */
    public LinkedHashMap<String, Object> exParameter;



    /**
     * 通用操作
     * */

    /**
     *
     * @param view 指定顶栏加载布局填充层
     */
    public void setLoadViewHelperForView(@NonNull View view)
    {
        // Replaces any earlier helper, and later loadHelperShow calls drive this one.
        loadViewHelper = new LoadViewHelper(view);
    }

    /**
     * 页面顶部加载完成
     */
    public void loadHelperShowFinish(){

        try {
            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
        } catch (Exception e) {

        }
    }

    /**
     * 页面顶部加载正在加载
     */
    public void loadHelperShowLoading(String content){

        try {
            LoadHelperUtils.showState(loadViewHelper, content, LoadHelperUtils.STATE_LOADING);
        } catch (Exception e) {

        }
    }

    /**
     * 页面顶部加载失败
     */
    public void loadHelperShowFail(){

        try {
            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
        } catch (Exception e) {

        }
    }

    /**
     * 页面顶部加载 空数据
     */
    public void loadHelperShowEmpty(){

        try {
            LoadHelperUtils.showState(loadViewHelper,"",LoadHelperUtils.STATE_EMPTY);
        } catch (Exception e) {
        }
    }

    /**
     * 页面顶部加载 空数据
     */
    public void loadHelperShowEmpty(String content){

        try {
            LoadHelperUtils.showState(loadViewHelper,content,LoadHelperUtils.STATE_EMPTY);
        } catch (Exception e) {
        }
    }








    /**
     * Toast通用
     * */

    /**
     * 显示短时间的toast
     */
    public void showShortToast(String content) {

        try {

            // Cancels the toast held by ToastTool's shared instance before the new one is shown.
            ToastTool.getInstance().cancel();

            ToastTool.showShort(getActivity(), content);

        } catch (Exception e) {

        }

    }

    /**
     * 显示长时间的toast
     */
    public void showLongToast(String content) {

        try {

            ToastTool.getInstance().cancel();

            ToastTool.showLong(getActivity(), content);

        } catch (Exception e) {

        }

    }

    /**
     * 隐藏Toast
     */
    public void hiddenToast(){

        try {
            ToastTool.getInstance().cancel();
        } catch (Exception e) {

        }
    }






    /**
     * 特殊参数通用
     * */

    /**
     * 设置特殊参数
     * */
    public void setExParameter(LinkedHashMap<String, Object> exParameter)
    {

        // This empty map is overwritten at the end in every case. A null argument is replaced by a
        // map holding the single entry "empty" -> "", so getExtraParameterForKey("empty") then
        // returns "" and any other key returns null.
        this.exParameter = new LinkedHashMap<>();

        if (exParameter == null) {
            try {

                exParameter = new LinkedHashMap<>(3);
                exParameter.put("empty", "");

            } catch (Exception e) {

                exParameter = new LinkedHashMap<>(3);
                exParameter.put("empty", "");

            }
        }

        // The caller's map is stored as-is, not copied, so later changes the caller makes show up
        // here.
        this.exParameter = exParameter;


    }

    /**
     * 通过一个key 获取对应的 特殊参数
     * */
    public Object getExtraParameterForKey(String key){

        Object object = null;



        try {

            // Absent keys give null. If exParameter was never set, the caught exception also
            // yields null.
            object = exParameter.get(key);

        } catch (Exception e) {

            object = null;

        }

        return object;
    }

    /**
     * 获取特殊参数字典
     * */
    public LinkedHashMap<String, Object> getExParameter()
    {

        // Returns the stored map itself, or null if setExParameter was never called.
        return exParameter;
    }










    /**
     *  生命周期优化：
     * */
    /**
     * 关闭fragment的时候，把所有跟生命周期相关的东西关闭
     */
    @Override
    public void onDestroy() {

        try {

            // Cancels any toast through ToastTool before the base class tears the fragment down. A
            // failure here does not stop super.onDestroy from running.
            ToastTool.getInstance().cancel();

        } catch (Exception e) {

        }

        super.onDestroy();
    }
}
