/*
 * Base activity that carries page parameters as a LinkedHashMap wrapped in SerializableMap under
 * the intent extra "ACTIVITY_EXTRA_PARA": the static start methods write it, and
 * getExtraParameterForKey and getAllExtraParameter read it back. Two string entries in that map,
 * p_isFinishedRoot and p_finishedRootOffset, mark a page as a return point.
 * finishToDesignateRootActivity walks AppManager's activity stack from the top, finishing pages
 * down to the spot the mark points at, then calls finishedToDesignateRootCallBack on the page
 * below. The rest wraps toasts, the loading dialog and LoadViewHelper states, with most calls
 * inside catch blocks that drop failures silently.
 */
package com.zennerel.client.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.utils.Toast.ToastTool;
import com.zennerel.client.utils.log.PrintLog;

import core.base.application.AppManager;
import core.base.log.ToastUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class BaseRootActivity extends TitleBarAty {

    public static final String Nav_Title_Key = "p_titleName";
    public static final String Finished_Root_Key = "p_isFinishedRoot";
    public static final String Finished_Root_Offset_Key = "p_finishedRootOffset";
    public int finishOffset;
    /**
     * isFinishedRoot() reads the flag from the intent map, not from this field; setFinishedRoot
     * updates both.
     */
    public boolean isFinishedRoot;
    /**
     * Stays null until setLoadViewHelperForView is called; the loadHelperShow methods pass it to
     * LoadHelperUtils as is and ignore any exception.
     */
    public LoadViewHelper baseLoadViewHelper;

    @Override
    public void onDestroy() {
        try{ToastTool.getInstance().cancel();}catch(Exception ex){}
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        try{
            // Runs on every start; a missing key yields "" and a non-String value throws into the
            // catch, so in both cases the title bar keeps its current title.
            String title_str = (String) getExtraParameterForKey(Nav_Title_Key);
            //---> 标题存在时设置到导航栏
            if (!TextUtils.isEmpty(title_str)) {
                getTitleBar().setTitle(title_str);
            }
        }catch(Exception ex) {}
    }

    public void extendSendExtraParameter(LinkedHashMap<String,Object> parameter){}
    /**
     * Empty hook for subclasses, run on the page that ends up on top after
     * callDesignateRootFinished or finishToDesignateRootActivity.
     */
    public void finishedToDesignateRootCallBack(){}

    public void callDesignateRootFinished(Class<?> designateRootCls){
        try{
            // Finds the live instance of designateRootCls in AppManager; if there is none or it is
            // not a BaseRootActivity, the cast or the call throws and nothing happens.
            BaseRootActivity rootActivity = (BaseRootActivity)
                    AppManager.getInstance().getActivity(designateRootCls);
            rootActivity.finishedToDesignateRootCallBack();
        }catch(Exception ex){}
    }

    public LinkedHashMap<String,Object> getAllExtraParameter(){
        LinkedHashMap<String, Object> retParameter = new LinkedHashMap<>();
        Intent activity_intent = getIntent();
        SerializableMap serializableMap ;
        // -----> 读取传入的参数
        try{
            // Both reads fetch the same "ACTIVITY_EXTRA_PARA" extra, so the putAll below only
            // matters if the two reads give different maps; with no extra at all the result is the
            // empty map created above.
            serializableMap = (SerializableMap)activity_intent.getExtras().get("ACTIVITY_EXTRA_PARA");
            retParameter = serializableMap.getMap();
        }catch(Exception ex){}
        // -----> 合并序列化的参数
        try{
            serializableMap = (SerializableMap) activity_intent.getSerializableExtra("ACTIVITY_EXTRA_PARA");
            LinkedHashMap<String,Object> overwrite_parameter = serializableMap.getMap();
            if(overwrite_parameter!=null) { retParameter.putAll(overwrite_parameter); }
        }catch(Exception ex){}
        // -----> 返回
        return retParameter;
    }

    /**
     * Looks the key up in the map read via getExtras, then lets a non-null value from the
     * getSerializableExtra read replace it. With no intent extras, the first catch leaves a plain
     * Object, which a caller casting to String meets as a ClassCastException. With a map that
     * lacks the key, the null becomes "", so an absent "p_titleName" returns "".
     */
    public Object getExtraParameterForKey(String key){
        Object retParameter;
        Intent activity_intent = getIntent();
        Bundle extras = activity_intent.getExtras();
        SerializableMap data;
        try{
            data = (SerializableMap)extras.get("ACTIVITY_EXTRA_PARA");
            LinkedHashMap<String, Object> allParameter = data.getMap();
            retParameter = allParameter.get(key);
        }catch(Exception ex){ retParameter = new Object(); }
        try{
            // --->获取初始的总参数,这个是传递过来的参数的最终值
            data = (SerializableMap)activity_intent.getSerializableExtra("ACTIVITY_EXTRA_PARA");
            LinkedHashMap<String,Object> overwrite_parameter = data.getMap();
            Object seria_install_val =  overwrite_parameter.get(key);
            if(seria_install_val!=null) { retParameter = seria_install_val; }
        }catch(Exception ex){}
        retParameter = retParameter == null ? "" : retParameter;
        return retParameter;
    }

    private static final int START_OFFSET_ROOT_ACTIVITY = 0;
    /**
     * Uses offset 0: if the new page is marked and is the lowest marked page, a later
     * finishToDesignateRootActivity closes it too and stops at the page below it.
     */
    public static void start(Context context, LinkedHashMap<String,Object> parameter, Class<?> cls,boolean isFinishedRoot) {
        start(context,parameter,cls,isFinishedRoot,START_OFFSET_ROOT_ACTIVITY);
    }
    public static void start(Context context, LinkedHashMap<String,Object> parameter, Class<?> cls,boolean isFinishedRoot,int offset) {
        LinkedHashMap<String,Object> _p = new LinkedHashMap<>();
        // Copies the caller's map so adding the flags leaves it unchanged; the flags are added
        // last and replace any caller entries with the same names.
        if(parameter!=null){try{ _p.putAll(parameter); }catch(Exception ex){}}
        // ---> 把是否退回到根目录加入参数
        try{
            LinkedHashMap<String,Object> is_finished_root_parameter = new LinkedHashMap<>(3);
            if(isFinishedRoot) {
                is_finished_root_parameter.put(Finished_Root_Key, "1");
                // Both values are stored as Strings, e.g. isFinishedRoot true with offset 2 gives
                // "1" and "2", which isFinishedRoot() and getFinishOffset() parse back.
                is_finished_root_parameter.put(Finished_Root_Offset_Key, "" + offset);
            }else{
                is_finished_root_parameter.put(Finished_Root_Key, "0");
                is_finished_root_parameter.put(Finished_Root_Offset_Key, "" + offset);
            }
            _p.putAll(is_finished_root_parameter);
        }catch(Exception ex){}
        // ---> 执行跳转动作
        start(context,_p,cls);
    }
    public static void start(Context context, LinkedHashMap<String,Object> parameter, Class<?> cls){
        Intent intent;
        try{
            // If building the intent for cls throws, the page opens as a plain BaseRootActivity
            // instead.
            intent = new Intent(context, cls);
        }catch(Exception ex){
            intent = new Intent(context, BaseRootActivity.class);
        }
        SerializableMap serializableMap = new SerializableMap();
        LinkedHashMap<String, Object> data_map = new LinkedHashMap<>();
        try{
            // A null map becomes {"empty": ""}, so the receiver always finds a SerializableMap
            // under the extra key.
            if(parameter==null){
                LinkedHashMap<String,Object> exErrorHashMap = new LinkedHashMap<>(3);
                exErrorHashMap.put("empty","");
                parameter = exErrorHashMap;
            }
            data_map = parameter;
        }catch (Exception ex){
            LinkedHashMap<String,Object> exErrorHashMap = new LinkedHashMap<>(3);
            exErrorHashMap.put("empty","");
            data_map = exErrorHashMap;
        }
        serializableMap.setMap(data_map);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_EXTRA_PARA", serializableMap);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Closes pages from the top of AppManager's stack. The first loop turns the lowest marked
     * page's stored offset into an absolute index, offset = stored offset + that page's index. The
     * second loop finishes pages downward, stops after the page at that index and calls the
     * callback on the page just below it. Example: with stack A0 B1 C2 D3 and B marked with stored
     * offset 1, offset is 2, so D and C close and B gets the callback. With stored offset 0,
     * offset is 1, so B closes too and A gets the callback.
     */
    public void finishToDesignateRootActivity(){
        try{
            boolean existTargetRootActivity = false;
            List<Activity> activityArray = AppManager.getActivityStack();
            int offset = 0;
            //===> 第一轮循环用于找已经指定的根节点
            for (int index = activityArray.size() - 1; index >= 0; index--) {
                Activity activity = activityArray.get(index);
                try{
                    if(activity instanceof BaseRootActivity){
                        BaseRootActivity rootActivity = (BaseRootActivity) activity;
                        if(rootActivity.isFinishedRoot()){
                            // The loop runs downward, so when several pages are marked the lowest
                            // one sets the final offset.
                            try{ offset = rootActivity.getFinishOffset() + index; }catch(Exception ex ){}
                            existTargetRootActivity = true;
                        }
                    }
                }catch(Exception ex){}
            }
            //                如果找到指定的根节点,走这个指定逻辑
            if(existTargetRootActivity){
                // Stops above index 0, so the bottom page is never finished; an offset above
                // size-1 or below 0 matches nothing, so every page above the bottom closes and no
                // callback runs.
                for(int index= activityArray.size()-1;index>0;index-- ){
                    Activity activity = activityArray.get(index);
                    boolean reachedRoot = false;
                    try {
                        if (activity instanceof BaseRootActivity) {
                            BaseRootActivity rootActivity = (BaseRootActivity) activity;
                            boolean match = rootActivity.isFinishedRoot();
                            // offset is 0 only when a stored offset cancels the page's index, such
                            // as -1 at index 1; then the first marked page met from the top ends
                            // the walk.
                            if (match && offset == 0) {
                                try {
                                    rootActivity.setFinishedRoot(false);
                                    rootActivity.setFinishOffset(0);
                                } catch (Exception ex) {}
                                AppManager.getInstance().finishActivity(activity);
                                reachedRoot = true;
                            } else {
                                try {
                                    // ------>重置根节点标记
                                    if (match) {
                                        // Every marked page passed on the way is unmarked as it
                                        // closes.
                                        rootActivity.setFinishedRoot(false);
                                        rootActivity.setFinishOffset(0);
                                    }
                                } catch (Exception ex) {}
                                AppManager.getInstance().finishActivity(activity);
                                if (offset == index) {
                                    reachedRoot = true;
                                }
                            }
                        } else {
                            AppManager.getInstance().finishActivity(activity);
                            if (offset == index) {
                                reachedRoot = true;
                            }
                        }
                    }catch(Exception ex){}
                    // ---> 到达目标位置后通知下一个页面并结束
                    if (reachedRoot) {
                        // index - 1 is at least 0 because index > 0. A page there that is not a
                        // BaseRootActivity throws here and ends the method via the outer catch.
                        BaseRootActivity nextRoot = (BaseRootActivity) activityArray.get(index - 1);
                        nextRoot.finishedToDesignateRootCallBack();
                        break;
                    }
                }
            //       没有指定的根节点,则从size-1往前关闭,保留第一个页面
            }else{
                // With no marked page, every page above the bottom one closes and no callback
                // runs.
                for (int i = activityArray.size() - 1; i > 0; i--) {
                    Activity activity = activityArray.get(i);
                    try { AppManager.getInstance().finishActivity(activity);}catch (Exception ex) {}
                }
            }
        }catch(Exception ex){}
    }

    public void setLoadViewHelperForView(@NonNull View view){
        baseLoadViewHelper =  new LoadViewHelper(view);
    }
    public void loadHelperShowEmpty() {
        try{LoadHelperUtils.showState(baseLoadViewHelper,"",LoadHelperUtils.STATE_EMPTY);}catch(Exception ex){}
    }
    public void loadHelperShowEmpty(String msg) {
        try{LoadHelperUtils.showState(baseLoadViewHelper,msg,LoadHelperUtils.STATE_EMPTY);}catch(Exception ex){}
    }
    public void loadHelperShowLoading(String msg){
        try{LoadHelperUtils.showState(baseLoadViewHelper,msg,LoadHelperUtils.STATE_LOADING);}catch(Exception ex){}
    }
    public void loadHelperShowFail(){
        try{LoadHelperUtils.showState(baseLoadViewHelper,"",LoadHelperUtils.STATE_ERROR);}catch(Exception ex){}
    }
    public void loadHelperShowFinish(){
        try{LoadHelperUtils.showState(baseLoadViewHelper,"",LoadHelperUtils.STATE_CONTENT);}catch(Exception ex){}
    }

    /**
     * getExtras hands back a copy of the intent's extras, so the map is updated, rewrapped and
     * written back with putExtras for later getExtraParameterForKey calls to see; with no map, the
     * debug log is the only effect.
     */
    public void setFinishOffset(int i ){
        Intent activity_intent = getIntent();
        // ---> 动态注入退回根页面的偏移量
        SerializableMap data_map;
        Bundle bundle = activity_intent.getExtras();
        try{
            data_map = (SerializableMap)bundle.get("ACTIVITY_EXTRA_PARA");
            LinkedHashMap<String, Object> non_serialize_ap = data_map.getMap();
            non_serialize_ap.put(Finished_Root_Offset_Key, "" + i);
            SerializableMap is_finished_map = new SerializableMap();
            is_finished_map.setMap(non_serialize_ap);
            bundle.putSerializable("ACTIVITY_EXTRA_PARA", is_finished_map);
            activity_intent.putExtras(bundle);
        }catch(Exception ex){PrintLog.debug("setFinishOffset -> error");}
    }

    public int getFinishOffset(){
        int retValue = 0;
        try{
            // The value is turned into text and parsed; a missing key gives "" and no map gives an
            // Object's text, and both parse failures end in 0.
            String isFinishedInstallVal1 = "" + getExtraParameterForKey(Finished_Root_Offset_Key);
            retValue = Integer.parseInt(isFinishedInstallVal1);
        }catch(Exception ex){}
        return retValue;
    }

    public void setFinishedRoot(boolean isFinished) {
       this.isFinishedRoot = isFinished;
       // Writes the flag back the same way as setFinishOffset, as "1" or "0".
       Intent activity_intent = getIntent();
       // ---> 动态注入是否退回到首页的标记
       SerializableMap data_map;
       Bundle bundle = activity_intent.getExtras();
       try{
           data_map = (SerializableMap)bundle.get("ACTIVITY_EXTRA_PARA");
           LinkedHashMap<String, Object> non_serialize_ap = data_map.getMap();
           if(isFinished) { non_serialize_ap.put(Finished_Root_Key, "1"); }
           else{ non_serialize_ap.put(Finished_Root_Key, "0"); }
           SerializableMap is_finished_map = new SerializableMap();
           is_finished_map.setMap(non_serialize_ap);
           bundle.putSerializable("ACTIVITY_EXTRA_PARA", is_finished_map);
           activity_intent.putExtras(bundle);
       }catch(Exception ex){PrintLog.debug("setFinishedRoot -> error");}
    }

    public boolean isFinishedRoot(){
        boolean retValue = false;
        try{
            String isFinishedInstallVal1 = "" + getExtraParameterForKey(Finished_Root_Key);
            // Only the text "1" counts as marked; "0", "" or any other value gives false.
            if (TextUtils.equals(isFinishedInstallVal1,"1"))  retValue=true;
        }catch(Exception ex){}
        return retValue;
    }

    public Activity getLastActivity(){
        Activity last_activity  = null;
        try{
            List<Activity> activityStack = AppManager.getActivityStack();
            // Top of AppManager's stack, or this page if the stack is empty or cannot be read.
            last_activity = activityStack.get(activityStack.size()- 1);
        }catch(Exception ex){}
        if(last_activity==null) last_activity=this;
        return last_activity;
    }

    public void showLongToast(String massage){
        Activity activity = null;
        try{
            List<Activity> activityStack = AppManager.getActivityStack();
            activity = activityStack.get(activityStack.size()- 1);
        }catch(Exception ex){}
        try{
            if(activity==null) activity = this;
            // Cancels ToastTool's current toast first, then shows the new one on the top activity,
            // falling back to this page.
            ToastTool.getInstance().cancel();
            ToastTool.showLong(activity,massage);
        }catch(Exception ex){}
    }

    public void hiddenToast(){
        try{ToastTool.getInstance().cancel();}catch(Exception ex){}
    }

    public void showLoadingMassage(String message) {
        showLoadingDialog(message);
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void showShortToast(String massage){
        Activity activity = null;
        try{
            List<Activity> activityStack = AppManager.getActivityStack();
            activity = activityStack.get(activityStack.size()- 1);
        }catch(Exception ex){}
        try{
            if(activity==null) activity = this;
            // Same as showLongToast, with the short duration.
            ToastTool.getInstance().cancel();
            ToastTool.showShort(activity,massage);
        }catch(Exception ex){}
    }
    public void showMassage(String message,int tipScope) {
        // ToastUtil.cancel runs before the empty check, so an empty message only clears the
        // current toast.
        ToastUtil.cancel();
        if (!TextUtils.isEmpty(message)) {
            Activity activity = null;
            try {
                List<Activity> activityStack = AppManager.getActivityStack();
                activity = activityStack.get(activityStack.size() - 1);
            } catch (Exception ex) {}
            ToastUtil.show(activity == null ? this : activity, message, tipScope);
        }
    }

}
