/*
 * Keeps one shared PreferencesCenter that holds the tab bar, app switch and left, middle and right
 * child configuration beans. The first getInstance call fills these from BaseCacheBean, and it
 * calls refreshCache when the tab bar, app switch, left or right bean is still null. refreshCache
 * posts the cached versions to the "app.php?m=ppage" endpoint, and handleWildcard downloads each
 * returned file and writes the bean back to cache and memory. Static helpers build the p_prms /
 * p_pparams JSON payloads and create fragments or activities by class name from server-sent items.
 * They also route clicks (dispatchMapinfo, dispatchOpItem, openPage) behind a login check. A page
 * key that arrives before mainInitialized is true is held in locationAddress, and openPage clears
 * that field.
 */
package com.zennerel.client.utils.Preferences;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.activity.BaseCarrierActivity;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.activity.BaseWebViewActivity;
import com.zennerel.client.base.bean.BaseAppSwitchBean;
import com.zennerel.client.base.bean.BaseTabBarBean;
import com.zennerel.client.base.bean.BaseTabBarLeftChildBean;
import com.zennerel.client.base.bean.BaseTabBarMiddleChildBean;
import com.zennerel.client.base.bean.BaseTabBarRightChildBean;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.identify.MineIdentifyAuthBean;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.model.net.qiniu_module.RouterConfigEntity;
import com.zennerel.client.ui.activity.scanmodule.ScanQRCodeAty;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.util.MDDRouterManager;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestAnyResponseCallBack;
import com.zennerel.client.utils.netRequest.NetRequestCustomWildcardInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.application.BaseActivity;
import core.base.utils.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 偏好设置中心
 */
public class PreferencesCenter {

    /**
     * Cached configuration beans. getInstance fills them, the static setters replace them after a
     * newer download, and the getters reload a null one from BaseCacheBean when asked.
     */
    public BaseTabBarBean tabBarBean;
    public BaseAppSwitchBean appSwitchBean;
    public BaseTabBarLeftChildBean leftChildBean;
    public BaseTabBarMiddleChildBean middleChildBean;
    public BaseTabBarRightChildBean rightChildBean;
    public Boolean loginFlag;

    //待打开的页面地址(主页初始化后打开)
    public String locationAddress = "";
    //外部链接带入的通配符key
    public String wildcardKey = "";
    //是否允许外部链接通过通配符key打开页面
    public boolean wildcardEnabled = true;
    //主页是否已初始化
    public boolean mainInitialized = false;
    /**
     * Pending invite code. bindUser sets it when given a non-empty code and clears it once the
     * server answers with any code other than 9991.
     */
    public String bindCode = "";

    public boolean ready = false;
    /**
     * Answers true on every call; the ready field is not read here.
     */
    public Boolean isReady(){
        return true;
    }

    public static final int VERSION_CODE = 217;
    public static final String VERSION_NAME = "2.1.7";
    public static final String CLIENT_CODE = "192";

    /**
     * Wraps one uk/v pair in one-element lists, giving a map with the single key "p_prms". For
     * example, ("home", true, "3") gives p_prms = [{"uk":"home","v":"3","type":"2"}].
     */
    public static LinkedHashMap<String, String> singleParams(String uk, boolean isType, String v)
    {
        List<String> uks=new ArrayList<>();
        uks.add(uk);
        List<String> vs = new ArrayList<>();
        vs.add(v);
        return paramsList(uks, isType, vs);
    }
    /**
     * Same as singleParams, but pOther is attached as the "other" object of the single entry.
     */
    public static LinkedHashMap<String, String> singleParamsWithOther(String uk, boolean isType, String v, LinkedHashMap<String,String> pOther)
    {
        List<String> uks=new ArrayList<>();
        uks.add(uk);
        List<String> vs = new ArrayList<>();
        vs.add(v);
        List<LinkedHashMap<String,String>> pOtherList = new ArrayList<>();
        pOtherList.add(pOther);
        return paramsListWithOther(uks, isType, vs, pOtherList);
    }
    /**
     * Any exception from buildParamsPayload is swallowed and the empty map made above is returned
     * instead. For example, a null uks list gives {}.
     */
    public static LinkedHashMap<String, String> paramsList(List<String> uks, boolean isType, List<String> vs)
    {
        LinkedHashMap<String,String> resultParams = new LinkedHashMap<>();
        try {
            resultParams = buildParamsPayload(uks, isType, false, vs, null);
        }catch (Exception ex){}
        return resultParams;
    }
    /**
     * Same as paramsList, except that entry i also carries pOtherList[i] as "other".
     */
    public static LinkedHashMap<String, String> paramsListWithOther(List<String> uks, boolean isType, List<String> vs, List<LinkedHashMap<String,String>> pOtherList)
    {
        LinkedHashMap<String,String> resultParams = new LinkedHashMap<>();
        try {
            resultParams = buildParamsPayload(uks, isType, false, vs, pOtherList);
        }catch (Exception ex){}
        return resultParams;
    }
    /**
     * Exposes the isPP switch: true puts the JSON under "p_pparams", false under "p_prms".
     * Failures give an empty map.
     */
    public static LinkedHashMap<String, String> paramsListFlag(List<String> uks, boolean isType, boolean isPP, List<String> vs)
    {
        LinkedHashMap<String,String> resultParams = new LinkedHashMap<>();
        try {
            resultParams = buildParamsPayload(uks, isType, isPP, vs, null);
        }catch (Exception ex){}
        return resultParams;
    }
    /**
     * 将 uk/v/type/other 组装成列表并序列化为 JSON，
     * isPP 为 true 时放入 p_pparams，否则放入 p_prms
     */
    public static LinkedHashMap<String, String> buildParamsPayload(List<String> uks, boolean isType, boolean isPP, List<String> vs, List<LinkedHashMap<String,String>> pOtherList)
    {
        // uks decides the entry count. A shorter vs list leaves the missing values as "", and
        // extra vs items are ignored. For example, uks [a,b] with vs [x] gives v "x" for a and v
        // "" for b.
        int count=0;
        count = uks.size();
        List<LinkedHashMap<String, Object>> pparams = new ArrayList<>();
        for (int i=0; i<count; i++)
        {
            LinkedHashMap<String, Object> pparam = new LinkedHashMap<>();
            String uk = uks.get(i);
            // String concatenation turns a null uk into the text "null" instead of failing.
            pparam.put("uk", ""+uk);

            String v = "";
            if (vs.size() > i)
            {
                v = vs.get(i);
            }

            pparam.put("v", v);
            // The same type applies to every entry: "2" when isType is set, otherwise an empty
            // string.
            String typeStr = "";
            if (isType)
            {
                typeStr = "2";
            }
            pparam.put("type", typeStr);

            // A null pOtherList throws here and is caught, so the entries simply lack "other".
            // Lists shorter than uks attach "other" only to the first pOtherCount entries.
            try {
                int pOtherCount = pOtherList.size();
                if ((pOtherCount > 0) && (i < pOtherCount))
                {
                    LinkedHashMap<String, String> pOther = pOtherList.get(i);
                    pparam.put("other", pOther);
                }
            }catch (Exception ex){}

            pparams.add(pparam);
        }

        // Gson keeps the LinkedHashMap insertion order, so each entry serialises as uk, v, type,
        // then other.
        String paramsString = new Gson().toJson(pparams).toString();
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        // The result always holds exactly one key, so callers can merge it into other form fields.
        if (isPP)
        {
            result.put("p_pparams", paramsString);
        }
        else {
            result.put("p_prms", paramsString);
        }
        return result;
    }

    /**
     * The Compact variants are the p_pparams (isPP true) counterparts of singleParams and
     * singleParamsWithOther.
     */
    public static LinkedHashMap<String, String> singleParamsCompact(String uk, boolean isType, String v)
    {
        List<String> uks=new ArrayList<>();
        uks.add(uk);
        List<String> vs = new ArrayList<>();
        vs.add(v);
        return paramsListCompact(uks, isType, vs);
    }
    public static LinkedHashMap<String, String> singleParamsCompactWithOther(String uk, boolean isType, String v, LinkedHashMap<String,String> pOther)
    {
        List<String> uks=new ArrayList<>();
        uks.add(uk);
        List<String> vs = new ArrayList<>();
        vs.add(v);
        List<LinkedHashMap<String,String>> pOtherList = new ArrayList<>();
        pOtherList.add(pOther);
        return paramsListCompactWithOther(uks, isType, vs, pOtherList);
    }
    /**
     * Goes through paramsListFlag, so exceptions become an empty map.
     */
    public static LinkedHashMap<String, String> paramsListCompact(List<String> uks, boolean isType, List<String> vs)
    {
        return paramsListFlag(uks, isType, true, vs);
    }

    public static LinkedHashMap<String, String> paramsListCompactWithOther(List<String> uks, boolean isType, List<String> vs, List<LinkedHashMap<String,String>> pOtherList)
    {
        // This calls buildParamsPayload directly, so an exception such as a null uks or vs
        // propagates to the caller instead of becoming an empty map.
        return  buildParamsPayload(uks, isType, true, vs, pOtherList);
    }


    public static PreferencesCenter instance = null;
    public static PreferencesCenter getInstance()
    {
        // On the first call the object is built and then each bean is read from BaseCacheBean in
        // its own try. A failure leaves only that field null.
        if (instance == null) {
            instance = new PreferencesCenter();
            //赋值
            try {
                // The instance stores the result of CloneObjectUtil.deepCopy of the cached bean,
                // not the object that getCacheDataBean returned.
                BaseTabBarBean tabBarBean = BaseCacheBean.getCacheDataBean(BaseTabBarBean.class);
                instance.tabBarBean = CloneObjectUtil.deepCopy(tabBarBean);
            } catch (Exception ex) {
            }
            try {
                BaseAppSwitchBean deepCopy = CloneObjectUtil.deepCopy(BaseCacheBean.getCacheDataBean(BaseAppSwitchBean.class));
                instance.appSwitchBean = deepCopy;
            } catch (Exception ex) {
            }
            try {
                BaseTabBarLeftChildBean deepCopy = CloneObjectUtil.deepCopy(BaseCacheBean.getCacheDataBean(BaseTabBarLeftChildBean.class));
                instance.leftChildBean = deepCopy;
            } catch (Exception ex) {
            }
            try {
                BaseTabBarMiddleChildBean deepCopy = CloneObjectUtil.deepCopy(BaseCacheBean.getCacheDataBean(BaseTabBarMiddleChildBean.class));
                instance.middleChildBean = deepCopy;
            } catch (Exception ex) {
            }
            try {
                BaseTabBarRightChildBean deepCopy = CloneObjectUtil.deepCopy(BaseCacheBean.getCacheDataBean(BaseTabBarRightChildBean.class));
                instance.rightChildBean = deepCopy;
            } catch (Exception ex) {
            }
            //刷新缓存
            if ((instance.tabBarBean == null) || (instance.appSwitchBean == null)||(instance.leftChildBean == null)||(instance.rightChildBean == null)) {
                // instance is already assigned, so this getInstance call returns it and does not
                // recurse. The middle child is not part of the null check that triggers the
                // refresh.
                PreferencesCenter.getInstance().refreshCache();
            }
        }
        return instance;
    }

    /**
     * Static entry point that refreshCache's callback uses to forward a wildcard entry to the
     * private handler of the given instance.
     */
    public static void saveWildcard(PreferencesCenter instance, NetRequestResponseBean.WildcardInfoBean bean)
    {
        instance.handleWildcard(bean);
    }

    /**
     * 处理通配符应答
     * @param bean
     */
    private void handleWildcard(NetRequestResponseBean.WildcardInfoBean bean)
    {
        // file7 is the address fetched with getAny. The body is then parsed according to which
        // configuration key bean.uk names.
        String mUrl = bean.file7;
        NetRequestManager.getInstance().getAny(mUrl, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object tag, String responseString) {
                // The tab bar body is unwrapped through NetRequestCustomWildcardInfoBean and saved
                // only when it has at least one tab child. This branch writes the cache but leaves
                // the in-memory tabBarBean unchanged.
                if (bean.uk.equals(BaseTabBarBean.BaseTabBarBean_Key)) {
                    try {
                        NetRequestCustomWildcardInfoBean customWildcardInfoBean = NetRequestCustomWildcardInfoBean.wildcardBean(true, responseString);
                        BaseTabBarBean tabbBarBean = BaseTabBarBean.wildcardBean(bean.v, customWildcardInfoBean.data.getMapinfosJson());
                        if (tabbBarBean.tabBarInfo.tabBarChilds.size() > 0)
                        {
                            tabbBarBean.saveCache();
                        }
                    } catch (Exception ex) {
                    }
                }
                else if (bean.uk.equals(BaseAppSwitchBean.BaseAppSwitchBean_Key)) {
                    try {
                        // The app switch is saved and set on the shared instance without any
                        // content check.
                        BaseAppSwitchBean switchBean = BaseAppSwitchBean.wildcardBean(bean.v, responseString);
                        switchBean.saveCache();
                        PreferencesCenter instance = PreferencesCenter.getInstance();
                        setAppSwitch(instance, switchBean);
                    } catch (Exception ex) {}
                }
                else if (bean.uk.equals(BaseTabBarLeftChildBean.BaseTabBarLeftChildBean_Key)) {
                    try {
                        BaseTabBarLeftChildBean leftChildBean = BaseTabBarLeftChildBean.wildcardBean(bean.v, responseString);
                        // The child beans are saved and set only when mapinfos is non-empty. An
                        // empty download keeps the previous cached and in-memory bean.
                        if (leftChildBean.data.mapinfos.size() > 0){
                            leftChildBean.saveCache();
                            PreferencesCenter instance = PreferencesCenter.getInstance();
                            setLeftChild(instance, leftChildBean);
                        }
                    } catch (Exception ex) {}
                }
                else if (bean.uk.equals(BaseTabBarMiddleChildBean.BaseTabBarMiddleChildBean_Key)) {
                    try {
                        BaseTabBarMiddleChildBean middleChildBean = BaseTabBarMiddleChildBean.wildcardBean(bean.v, responseString);
                        if (middleChildBean.data.mapinfos.size() > 0){
                            middleChildBean.saveCache();
                            PreferencesCenter instance = PreferencesCenter.getInstance();
                            setMiddleChild(instance, middleChildBean);
                        }
                    } catch (Exception ex) {}
                }
                else if (bean.uk.equals(BaseTabBarRightChildBean.BaseTabBarRightChildBean_Key)) {
                    try {
                        BaseTabBarRightChildBean rightChildBean = BaseTabBarRightChildBean.wildcardBean(bean.v, responseString);
                        if (rightChildBean.data.mapinfos.size() > 0){
                            rightChildBean.saveCache();
                            PreferencesCenter instance = PreferencesCenter.getInstance();
                            setRightChild(instance, rightChildBean);
                        }
                    } catch (Exception ex) {}
                }
            }
            // Download failures are ignored, and the beans already held stay in use.
            @Override
            public void onFailure(Object tag, String responseString, @NotNull Exception error) {
            }
        });
    }

    /**
     * 刷新缓存
     */
    public void refreshCache() {
        // Builds parallel uks/vs lists in a fixed order (tab bar, app switch, left, middle,
        // right). Each vs entry is the cacheVersion the client holds, or "" when it has none.
        List<String> uks = new ArrayList<>();
        List<String> vs = new ArrayList<>();
        String tabVS = "";
        try{
            uks.add(BaseTabBarBean.BaseTabBarBean_Key);
            // The tab bar version is read from the persisted cache. The other versions come from
            // the in-memory fields.
            BaseTabBarBean cacheDataBean = BaseCacheBean.getCacheDataBean(BaseTabBarBean.class);
            if (cacheDataBean != null) {
                tabVS = cacheDataBean.cacheVersion;
            }
        }catch (Exception ex){}
        // vs.add sits outside the try, so a cache read that throws still adds "" and keeps vs
        // index-aligned with uks.
        vs.add(tabVS);

        String appSwitchVS = "";
        try {
            uks.add(BaseAppSwitchBean.BaseAppSwitchBean_Key);
            // During the first getInstance, instance is already assigned, so this returns the
            // object being initialised.
            BaseAppSwitchBean appSwitchBean = PreferencesCenter.getInstance().appSwitchBean;
            if (appSwitchBean != null) {
                appSwitchVS = appSwitchBean.cacheVersion;
            }
        } catch (Exception ex) {}
        vs.add(appSwitchVS);

        String leftTabVS = "";
        try {
            uks.add(BaseTabBarLeftChildBean.BaseTabBarLeftChildBean_Key);
            BaseTabBarLeftChildBean bean = PreferencesCenter.getInstance().leftChildBean;
            if (bean != null) {
                leftTabVS = bean.cacheVersion;
            }
        }catch (Exception ex){}
        vs.add(leftTabVS);

        String middleTabVS = "";
        try {
            uks.add(BaseTabBarMiddleChildBean.BaseTabBarMiddleChildBean_Key);
            BaseTabBarMiddleChildBean bean = PreferencesCenter.getInstance().middleChildBean;
            if (bean != null) {
                middleTabVS = bean.cacheVersion;
            }
        }catch (Exception ex){}
        vs.add(middleTabVS);

        try {
            uks.add(BaseTabBarRightChildBean.BaseTabBarRightChildBean_Key);
        }catch (Exception ex){}
        // The right child is always sent with an empty version string.
        vs.add("");

        // isType true and isPP false give one "p_prms" JSON list in which every entry has type
        // "2".
        LinkedHashMap<String, String> paramsList = PreferencesCenter.paramsListFlag(uks, true, false, vs);
        NetRequestManager.getInstance().postFormBean("app.php?m=ppage", paramsList, new NetRequestResponseBeanCallBack<Object>(){
            @Override
            public void onSuccess(NetRequestResponseBean<Object> bean) {
                //m=ppage 关联通配符应答
                List<NetRequestResponseBean<Object>.WildcardInfoBean> wildcardListBean = bean.wildcardListBean;
                if ((wildcardListBean != null) && (wildcardListBean.size() > 0))
                {
                    for(int i=0; i<bean.wildcardListBean.size(); i++)
                    {
                        NetRequestResponseBean.WildcardInfoBean aWBean = bean.wildcardListBean.get(i);
                        // Entries whose rs is "1" are skipped. Others are downloaded only when
                        // file7 is non-empty.
                        if (aWBean.rs.equals("1"))
                        {

                        }
                        else
                        {
                            if  (!aWBean.file7.isEmpty())
                            {
                                // PreferencesCenter.this is the instance refreshCache was called
                                // on, so downloaded beans are stored into that object.
                                PreferencesCenter.saveWildcard(PreferencesCenter.this, aWBean);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<Object> bean, @NotNull Exception error) {
            }
        });
    }

    public BaseAppSwitchBean getAppSwitchBean(){
        try {
            // First falls back to the persisted bean, then to a freshly constructed one. The
            // result is non-null unless both the cache read and the constructor throw.
            if (appSwitchBean == null) {
                appSwitchBean = BaseCacheBean.getCacheDataBean(BaseAppSwitchBean.class);
            }
        }catch (Exception ex){}
        try {
            if (appSwitchBean == null) {
                appSwitchBean = new BaseAppSwitchBean();
            }
        }catch (Exception ex){}
        return appSwitchBean;
    }
    /**
     * The static setters overwrite one field of the given instance and return the bean just
     * stored.
     */
    public static BaseAppSwitchBean setAppSwitch(PreferencesCenter instance, BaseAppSwitchBean bean){
        instance.appSwitchBean = bean;
        return instance.appSwitchBean;
    }

    public BaseTabBarBean getTabBarBean(){
        try {
            // Unlike getAppSwitchBean, this and the child getters return null when nothing is
            // cached.
            if (tabBarBean == null) {
                tabBarBean = BaseCacheBean.getCacheDataBean(BaseTabBarBean.class);
            }
        }catch (Exception ex){}
        return tabBarBean;
    }

    public BaseTabBarLeftChildBean getLeftChildBean(){
        try {
            if (leftChildBean == null) {
                leftChildBean = BaseCacheBean.getCacheDataBean(BaseTabBarLeftChildBean.class);
            }
        }catch (Exception ex){}
        return leftChildBean;
    }
    public static BaseTabBarLeftChildBean setLeftChild(PreferencesCenter instance, BaseTabBarLeftChildBean bean){
        instance.leftChildBean = bean;
        return instance.leftChildBean;
    }

    public BaseTabBarMiddleChildBean getMiddleChildBean(){
        try {
            if (middleChildBean == null) {
                middleChildBean = BaseCacheBean.getCacheDataBean(BaseTabBarMiddleChildBean.class);
            }
        }catch (Exception ex){}
        return middleChildBean;
    }
    public static BaseTabBarMiddleChildBean setMiddleChild(PreferencesCenter instance, BaseTabBarMiddleChildBean bean){
        instance.middleChildBean = bean;
        return instance.middleChildBean;
    }

    public BaseTabBarRightChildBean getRightChildBean(){
        try {
            if (rightChildBean == null) {
                rightChildBean = BaseCacheBean.getCacheDataBean(BaseTabBarRightChildBean.class);
            }
        }catch (Exception ex){}
        return rightChildBean;
    }
    public static BaseTabBarRightChildBean setRightChild(PreferencesCenter instance, BaseTabBarRightChildBean bean){
        instance.rightChildBean = bean;
        return instance.rightChildBean;
    }


    /**
     * 检查登录
     * @param context
     */
    public static boolean checkLogin(Context context) {
        // Returns false only after opening the login screen for a logged-out user. If the check
        // itself throws, the result stays true.
        Boolean flag = true;
        try {
            if (!LoginController.isLogin()) {
                LoginAty.start(context);
                flag = false;
            }
        } catch (Exception ex) {
        }
        return flag;
    }
    /**
     * 动态实例化
     */
    public static Object newInstanceOf(String classUrl)
    {
        // Loads the class by name and calls its no-argument constructor. A missing class, an
        // absent or inaccessible constructor, or a constructor that throws all give null.
        Object vcClassObj = null;
        try {
            Class<?> vcClass = Class.forName(classUrl);
            vcClassObj = vcClass.getDeclaredConstructor().newInstance();
        } catch (Exception ex) {}
        return vcClassObj;
    }

    public static Fragment createFragment(String classUrl)
    {
        Fragment fragment = null;
        try {
            Object vcClassObj = newInstanceOf(/*对象类名*/classUrl);
            // Non-Fragment classes and failed instantiation both give null.
            if (vcClassObj instanceof Fragment)
            {
                fragment = (Fragment) vcClassObj;
            }
        } catch (Exception ex) {}
        return fragment;
    }

    public static Fragment createTabFragment(BaseTabBarBean.BaseTabBarChildBean baseTabBarChildBean)
    {
        // Two ways to pass parameters: a BaseRootFragment gets them through setExParameter, and
        // any other Fragment gets them as string Bundle arguments.
        Fragment fragment;
        BaseRootFragment baseRootvc = null;
        LinkedHashMap<String, String> resultMap = null;
        try {
            String vcName = baseTabBarChildBean.vcName;
            Object vcClassObj = newInstanceOf(/*对象类名*/vcName);
            if (vcClassObj instanceof BaseRootFragment) {
                baseRootvc = (BaseRootFragment) vcClassObj;
                fragment = baseRootvc;
                resultMap = baseTabBarChildBean.getParamsLinkedHash();
            }
            else if (vcClassObj instanceof Fragment)
            {
                fragment = (Fragment) vcClassObj;
            }
            else {
                // A class that is not a Fragment, or an exception while reading vcName, gives
                // null.
                return null;
            }
        } catch (Exception ex) {
            return null;
        }

        //普通Fragment：参数写入Bundle
        if (baseRootvc == null)
        {
            // If the parameter map cannot be read, the plain fragment is returned without
            // arguments.
            Bundle bundle;
            Iterator<Map.Entry<String, String>> iterator;
            try {
                LinkedHashMap<String, String> paramsMap = baseTabBarChildBean.getParamsLinkedHash();
                bundle = new Bundle();
                iterator = paramsMap.entrySet().iterator();
            } catch (Exception ex) {
                return fragment;
            }
            // setArguments runs only when iteration finishes normally. If hasNext or next throws,
            // the loop exits and the fragment is returned with no arguments. A failed putString
            // skips just that entry.
            while (true){
                Map.Entry<String, String> next;
                try {
                    if (!iterator.hasNext()) {
                        fragment.setArguments(bundle);
                        break;
                    }
                    next = iterator.next();
                }catch (Exception ex){
                    break;
                }
                try {
                    //汇总
                    String k = next.getKey();
                    String v = next.getValue();
                    bundle.putString(k, v);
                }catch (Exception ex){}
            }
            return fragment;
        }

        //为vc配置参数
        String url = "";
        // extra_load_url takes precedence over url, and the chosen value is copied to p_url. For
        // example, {"url":"a"} becomes {"url":"a","p_url":"a"}. A null resultMap throws here and
        // the url stays "".
        try {
            if (resultMap.containsKey("extra_load_url")) {
                url = resultMap.get("extra_load_url").toString();
            }else if (resultMap.containsKey("url")) {
                url = resultMap.get("url").toString();
            }
        }catch (Exception ex){}
        try {
            if (!TextTool.isEmpty(url)) {
                //获取访问地址
                resultMap.put("p_url", url);
            }
        }catch (Exception ex){}

        try {
            // The String map is copied into an Object-valued LinkedHashMap. If that fails (for
            // example resultMap is null), null is returned rather than an unconfigured fragment.
            baseRootvc.setExParameter(new LinkedHashMap<String, Object>(resultMap));
        }catch (Exception ex){
            return null;
        }
        return fragment;
    }

    public static Fragment createOpFragment(NetRequestWildcardInfoBean.OpItemBean OpItem)
    {
        // Same two-way construction as createTabFragment, but the class name comes from
        // OpItem.resource and the parameters from OpItem.
        Fragment fragment;
        BaseRootFragment baseRootvc = null;
        LinkedHashMap<String, String> resultMap = null;
        try {
            String vcName = OpItem.resource;
            Object vcClassObj = newInstanceOf(/*对象类名*/vcName);
            if (vcClassObj instanceof BaseRootFragment){
                baseRootvc = (BaseRootFragment) vcClassObj;
                fragment = baseRootvc;
                resultMap = OpItem.getParamsLinkedHash();
            }
            else if (vcClassObj instanceof Fragment){
                fragment = (Fragment) vcClassObj;
            }else{
                return null;
            }
        } catch (Exception ex) {
            return null;
        }

        //普通Fragment：参数写入Bundle
        if (baseRootvc == null)
        {
            // If the OpItem parameters cannot be read, the plain fragment is returned without
            // arguments.
            Bundle bundle;
            Iterator<Map.Entry<String, String>> iterator;
            try {
                LinkedHashMap<String, String> paramsMap = OpItem.getParamsLinkedHash();
                bundle = new Bundle();
                iterator = paramsMap.entrySet().iterator();
            } catch (Exception ex) {
                return fragment;
            }
            while (true){
                Map.Entry<String, String> next;
                try {
                    if (!iterator.hasNext()) {
                        fragment.setArguments(bundle);
                        break;
                    }
                    next = iterator.next();
                }catch (Exception ex){
                    break;
                }
                try {
                    //汇总
                    String k = next.getKey();
                    String v = next.getValue();
                    bundle.putString(k, v);
                }catch (Exception ex){}
            }
            return fragment;
        }

        //为vc配置参数
        String url = "";
        // As in createTabFragment, extra_load_url wins over url, and a non-empty result is added
        // as p_url.
        try {
            if (resultMap.containsKey("extra_load_url")) {
                url = resultMap.get("extra_load_url").toString();
            }else if (resultMap.containsKey("url")) {
                url = resultMap.get("url").toString();
            }
        }catch (Exception ex){}
        try {
            if (!TextTool.isEmpty(url)) {
                resultMap.put("p_url", url);
            }
        }catch (Exception ex){}

        try {
            baseRootvc.setExParameter(new LinkedHashMap<String, Object>(resultMap));
        }catch (Exception ex){
            return null;
        }
        return fragment;
    }
    /**
     * Hands the whole OpItemBean to BaseCarrierActivity under its BaseCarrierActivity_Fragment
     * key. Any exception is swallowed, so nothing opens.
     */
    public static void startCarrier(Context context, NetRequestWildcardInfoBean.OpItemBean value)
    {
        try {
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            try {
                params.put(BaseCarrierActivity.BaseCarrierActivity_Fragment, value);
            }catch (Exception ex){}
            BaseRootActivity.start(context, params, BaseCarrierActivity.class, true);
        } catch (Exception ex) {}
    }
    public static void startActivityWithParams(Context context, LinkedHashMap<String, Object> params, Class<?> activityClass)
    {
        // Wraps params in a SerializableMap under the extra key "ACTIVITY_EXTRA_PARA", so the
        // target activity reads all parameters from that one entry.
        Intent intent = null;
        try {
            //intent->extra
            intent = new Intent(context, activityClass);
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
            // non-Activity context such as an Application.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception ex) {
        }
        if (intent != null) {
            SerializableMap myMap = new SerializableMap();
            LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap = params;
            // A null params map is replaced by {"empty": ""}, so the extra is always present.
            if (params == null) {
                try {
                    linkedHashMap = new LinkedHashMap<>(3);
                    linkedHashMap.put("empty", "");
                } catch (Exception ex) {
                    linkedHashMap = new LinkedHashMap<>(3);
                    linkedHashMap.put("empty", "");
                }
            }
            myMap.setMap(linkedHashMap);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ACTIVITY_EXTRA_PARA", myMap);
            intent.putExtras(bundle);

            // startActivity is not wrapped, so an error in launching propagates to the caller.
            context.startActivity(intent);
        }
    }
    public static void startTabActivity(Context context, BaseTabBarBean.BaseTabBarChildBean baseTabBarChildBean)
    {
        try {
            // The class is instantiated only to test its type. Only BaseRootActivity subclasses
            // are started, and any other vcName is ignored without notice.
            Object vcClassObj = newInstanceOf(/*对象类名*/baseTabBarChildBean.vcName);
            if (vcClassObj instanceof BaseRootActivity)
            {
                Class<?> activityClass = Class.forName(baseTabBarChildBean.vcName);
                LinkedHashMap<String, String> resultMap = null;
                try {
                    resultMap = baseTabBarChildBean.getParamsLinkedHash();
                } catch (Exception ex) {
                }
                // The raw cast lets the String map pass as LinkedHashMap<String, Object>. A null
                // map becomes {"empty": ""} inside startActivityWithParams.
                startActivityWithParams(context, (LinkedHashMap) resultMap, activityClass);
            }
        } catch (Exception ex){}
    }

    /**
     * 回调点击跳转
     */
    public static void dispatchMapinfo(Context context, NetRequestWildcardInfoBean.MapinfosBean value)
    {
        // Items marked isLogin "1" open the login screen for logged-out users, and the click then
        // stops. If the check throws, for example on a null isLogin, the click proceeds.
        Boolean newValue = true;
        try {
            if (((value.getOpItemBean().isLogin.equals("1")) && (!LoginController.isLogin()))) {
                LoginAty.start(context);
                newValue = false;
            }
        } catch (Exception ex) {}

        /**
         * 上面用户登录校验
         * 下面跳转逻辑校验
         */

        if (value.getOpItemBean().type.equals("1"))
        {
            // type "1" opens the item inside BaseCarrierActivity. Every other type resolves
            // resource as a class name.
            if (!newValue) {
                return;
            }

            //跳转模式: 嵌套城堡
            startCarrier(context, value.getOpItemBean());
        }
        else
        {
            if (!newValue) {
                return;
            }

            //跳转模式: 如果是Activity则启用Activity
            try {
                // A BaseRootActivity resource is started with the item parameters plus
                // p_titleName. Other Activity classes go through the scanner or router branch
                // below. Non-activity classes do nothing.
                Object vcClassObj = newInstanceOf(/*对象类名*/value.getOpItemBean().resource);
                if (vcClassObj instanceof BaseRootActivity) {
                    //得到要跳转的Activity
                    Class<?> activityClass = Class.forName(value.getOpItemBean().resource);
                    //加载参数
                    LinkedHashMap<String, String> resultMap = value.getOpItemBean().getParamsLinkedHash();

                    //跳转的同时，将title捎带过去
                    String titleName = "";
                    // The title starts as the mapinfo name and is overridden by the item
                    // description when that is non-empty. For example, name "A" and description
                    // "B" give "B".
                    try {
                        if (!value.name.isEmpty() && !value.name.equals("")) {
                            titleName = value.name;
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        NetRequestWildcardInfoBean.OpItemBean opItemBean = value.getOpItemBean();
                        try {
                            if (!opItemBean.description.isEmpty() && !opItemBean.description.equals("")) {
                                titleName = opItemBean.description;
                            }
                        } catch (Exception ex) {
                        }

                        // p_titleName is added even when it is "", so the target activity always
                        // finds the key.
                        resultMap.put("p_titleName", titleName);
                    } catch (Exception ex) {
                    }

                    startActivityWithParams(context, (LinkedHashMap) resultMap, activityClass);
                }
                else if (vcClassObj instanceof Activity){
                    // This route needs a RouterConfigEntity. When getMapinfosOpBean is null,
                    // nothing opens.
                    RouterConfigEntity mapinfosOpBean = value.getMapinfosOpBean();
                    if (mapinfosOpBean != null) {
                        //判断是否扫码，如果是扫码则启用扫码功能
                        if (value.getOpItemBean().resource.equals("com.zennerel.client.ui.activity.scanmodule.ScanQRCodeAty")) {

                            // Runtime permissions start at Android 6.0 (API 23, M), so older
                            // devices open the scanner directly. Newer ones ask for CAMERA first.
                            // If the context is not a BaseActivity, the cast throws, the outer
                            // catch swallows it, and nothing opens.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                ScanQRCodeAty.start(context);

                            } else {
                                //参数1：BaseActivity子类
                                //参数2：权限组接口
                                //参数3：权限中文名
                                //参数n：权限的name
                                PermissionHelper.requestPermissions((BaseActivity) context, new PermissionHelper.PermissionListener() {
                                    @Override
                                    public void onSuccess() {
                                        // Started for a result with REQ_CODE, so the scan result
                                        // returns to the requesting activity.
                                        ScanQRCodeAty.startForActivityResult((BaseActivity) context, ScanQRCodeAty.REQ_CODE);
                                    }

                                    @Override
                                    public void onFailure() {

                                    }
                                }, "相机", android.Manifest.permission.CAMERA);
                            }
                        } else {
                            // Every non-scanner Activity item is handed to MDDRouterManager
                            // together with the mapinfo name.
                            MDDRouterManager.getInstance().routeWithIndustry(context, value.name, mapinfosOpBean);
                        }
                    }
                }
            } catch (Exception ex) {}
        }
    }

    /**
     * 拦截点击跳转
     */
    public static void dispatchOpItem(Context context, NetRequestWildcardInfoBean.OpItemBean value)
    {
        // Same login gate as dispatchMapinfo, but read from the OpItemBean itself.
        Boolean newValue = true;
        try {
            if (((value.isLogin.equals("1")) && (!LoginController.isLogin()))) {
                LoginAty.start(context);
                newValue = false;
            }
        } catch (Exception ex) {}

        /**
         * 上面用户登录校验
         * 下面跳转逻辑校验
         */

        if (value.type.equals("1"))
        {
            // type "1" opens the item in BaseCarrierActivity. Every other type treats resource as
            // a class name.
            if (!newValue) {
                return;
            }

            //跳转模式: 嵌套城堡
            startCarrier(context, value);
        }
        else
        {
            if (!newValue) {
                return;
            }
            //跳转模式: 如果是Activity则启用Activity
            try {
                // A BaseRootActivity gets the item parameters and p_titleName. Any other class is
                // started with no parameters.
                Object vcClassObj = newInstanceOf(/*对象类名*/value.resource);
                if (vcClassObj instanceof BaseRootActivity) {
                    //得到要跳转的Activity
                    Class<?> activityClass = Class.forName(value.resource);
                    //加载参数
                    LinkedHashMap<String, String> resultMap = value.getParamsLinkedHash();

                    //跳转的同时，将title捎带过去
                    String titleName = "";
                    // Only the description feeds the title here. There is no name fallback as in
                    // dispatchMapinfo.
                    try {
                        if (!value.description.isEmpty() && !value.description.equals("")) {
                            titleName = value.description;
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        resultMap.put("p_titleName", titleName);
                    } catch (Exception ex) {
                    }

                    startActivityWithParams(context, (LinkedHashMap) resultMap, activityClass);
                }
                else {
                    // The null params become {"empty": ""}. Any failure to resolve or start the
                    // class is swallowed.
                    startActivityWithParams(context, null, Class.forName(value.resource));
                }
            } catch (Exception ex) {}
        }
    }


    /**
     * 页面点击跳转：根据P_URL配置的参数来跳转到对应的页面
     * @param value
     * @param activity
     */
    public static void openPage(String value, Activity activity){
        /**
         * 校验URL：传入的value是空串，则不执行任何操作
         * 校验URL：传入的value是url串，则启动web跳转h5页面
         * 既不是空串，也不是url串，则作为p_url进行页面跳转
         */
        if (TextTool.isEmpty(value)) {
            // An empty value does nothing and also leaves locationAddress untouched.
            return;
        }

        // Values starting with "http" open in BaseWebViewActivity with p_hideNav "1". The pending
        // locationAddress is cleared so it opens only once.
        if (value.startsWith("http")) {
            LinkedHashMap<String, Object> paramsTemp = new LinkedHashMap<>();
            paramsTemp.put("p_hideNav", "1");
            paramsTemp.put("p_url", value);
            BaseRootActivity.start(activity, paramsTemp, BaseWebViewActivity.class);
            //save公共
            PreferencesCenter.getInstance().locationAddress = "";
            return;
        }

        // Otherwise the value is sent as a single uk with an empty v and type "" under p_prms.
        // locationAddress is cleared before the request, whatever the result.
        LinkedHashMap<String, String> paramsTemp = PreferencesCenter.singleParams(value, false, "");
        //save公共
        PreferencesCenter.getInstance().locationAddress = "";
        NetRequestManager.getInstance().postFormBean("app.php?m=ppage", paramsTemp, new NetRequestResponseBeanCallBack<NetRequestWildcardInfoBean>(){
            @Override
            public void onSuccess(NetRequestResponseBean<NetRequestWildcardInfoBean> bean) {
                //m=ppage 关联通配符应答
                List<NetRequestResponseBean<NetRequestWildcardInfoBean>.WildcardInfoBean> wildcardListBean = bean.wildcardListBean;
                // Only the first wildcard entry is used. An empty list or a failed request opens
                // nothing.
                if ((wildcardListBean != null) && (wildcardListBean.size() > 0)) {
                    try {
                        // The entry JSON is first tried as an OpItemBean, and only if that parse
                        // gives null is it tried as a MapinfosBean.
                        String jsonObj = bean.wildcardListBean.get(0).getJsonObj();
                        NetRequestWildcardInfoBean.OpItemBean opItemBean = NetGson.fromJsonSafe(jsonObj, NetRequestWildcardInfoBean.OpItemBean.class);
                        if (opItemBean != null) {
                            PreferencesCenter.dispatchOpItem(activity, opItemBean);
                        }
                        else
                        {
                            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = NetGson.fromJsonSafe(jsonObj, NetRequestWildcardInfoBean.MapinfosBean.class);
                            if (mapinfosBean != null) {
                                PreferencesCenter.dispatchMapinfo(activity, mapinfosBean);
                            }
                        }
                        PrintLog.debug("===");
                    } catch (Exception ex) {
                        // If anything in the block above throws, the same JSON is parsed again as
                        // a MapinfosBean and dispatched from here.
                        try {
                            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = NetGson.fromJsonSafe(bean.wildcardListBean.get(0).getJsonObj(), NetRequestWildcardInfoBean.MapinfosBean.class);
                            if (mapinfosBean != null) {
                                PreferencesCenter.dispatchMapinfo(activity, mapinfosBean);
                            }
                        }catch(Exception ex2) {}
                    }
                }
            }
            @Override
            public void onFailure(NetRequestResponseBean<NetRequestWildcardInfoBean> bean, @NotNull Exception e) {

            }

        });
    }

    /**
     * 扫码成功
     * 1. 启用扫码相关的跳转功能
     */
    public static void scanCode(Context context, LinkedHashMap<String, Object> requestParameter, PreferencesCenterScanFailCallBack failCallBack){
        // Every parameter value is flattened with toString. A null value throws inside the inner
        // try and is sent as "".
        try {
            LinkedHashMap<String, String> newRequestParameter = new LinkedHashMap<>();
            try {
                // A null requestParameter throws here and is caught, so the scan request is still
                // posted with no fields.
                for (Map.Entry<String, Object> entry : requestParameter.entrySet()) {
                    String k = entry.getKey();
                    String v = "";
                    try {
                        v = entry.getValue().toString();
                    } catch (Exception ex) {
                    }
                    newRequestParameter.put(k, v);
                }
            } catch (Exception ex) {
            }
            //根据输入参数解析，根据解析结果打开点击模式
            NetRequestManager.getInstance().postFormBean(SCAN_CODE_URL, newRequestParameter, new NetRequestResponseBeanCallBack<NetRequestWildcardInfoBean.MapinfosBean>() {
                //当网络请求失败时，执行的操作
                @Override
                public void onFailure(NetRequestResponseBean<NetRequestWildcardInfoBean.MapinfosBean> bean, @NotNull Exception error) {
                    // The server's bean is passed on first. If the callback throws, it is called
                    // once more with a fresh bean carrying the fixed scan-timeout text.
                    try {
                        failCallBack.onScanFail(bean, error);
                    } catch (Exception ex) {
                        NetRequestResponseBean<NetRequestWildcardInfoBean.MapinfosBean> failBean = new NetRequestResponseBean<>();
                        failBean.respContent = "扫码超时，请稍后再试~";
                        failCallBack.onScanFail(failBean, error);
                    }
                }

                @Override
                public void onSuccess(NetRequestResponseBean<NetRequestWildcardInfoBean.MapinfosBean> bean) {
                    try {
                        // A MapinfosBean in the reply is dispatched like a click. A reply without
                        // one counts as a failure with a null exception.
                        if (bean.dataBean != null)
                        {
                            PreferencesCenter.dispatchMapinfo(context, bean.dataBean);
                        }
                        else
                        {
                            // An empty server message is replaced by the fixed scan-timeout text,
                            // so the callback always has something to show.
                            if (TextUtils.isEmpty(bean.respContent)){
                                String responseString = "扫码超时，请稍后再试~";
                                bean.respContent = responseString;
                            }
                            failCallBack.onScanFail(bean, null);
                        }
                    } catch (Exception ex) {
                        NetRequestResponseBean<NetRequestWildcardInfoBean.MapinfosBean> failBean = new NetRequestResponseBean<>();
                        String responseString = "扫码超时，请稍后再试~";
                        failBean.respContent = responseString;
                        failCallBack.onScanFail(failBean, null);
                    }
                }
            });
        } catch (Exception ex) {
            // Reached when building or posting the request throws. The callback gets that
            // exception with the fixed timeout text.
            NetRequestResponseBean<NetRequestWildcardInfoBean.MapinfosBean> bean = new NetRequestResponseBean<>();
            String responseString = "扫码超时，请稍后再试~";
            bean.respContent = responseString;
            failCallBack.onScanFail(bean, ex);
        }
    }
    //扫码接口
    public static final String SCAN_CODE_URL = "app.php?c=o2o&m=Scancode&a=exec";

    /**
     * 绑定用户
     */
    public void bindUser(Activity activity, String autoCode)
    {
        // The request is posted even when autoCode is empty. Only a non-empty code is stored in
        // bindCode and passed to identifyAuth.
        LinkedHashMap<String, String> paramsList = new LinkedHashMap<>();
        try {
            paramsList.put("autocode", autoCode);
            if (!TextTool.isEmpty(autoCode)) {
                PreferencesCenter.getInstance().bindCode = autoCode;
                MineIdentifyAuthBean.identifyAuth(autoCode);
            }
        }catch (Exception ex) {
        }
        NetRequestManager.getInstance().postFormWap("/easyapi/user/bindUser", paramsList, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onSuccess(NetRequestResponseBean<Object> bean) {
                // 9991 (未登录) 也会走到这里：此时邀请码留着，登录后再绑定；其他答复都结束它
                if (bean.respCode == 9991) return;
                // Any other reply ends the pending code: bindCode and the identify-auth value are
                // reset to "", and the clipboard is overwritten with empty plain text.
                try {
                    PreferencesCenter.getInstance().bindCode = "";
                    MineIdentifyAuthBean.identifyAuth("");
                    try {
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cmb != null) {
                            ClipData clipData = ClipData.newPlainText(null, "");
                            cmb.setPrimaryClip(clipData);
                        }
                    } catch (Exception ex){}
                } catch (Exception ex) {}
            }
            @Override
            public void onFailure(NetRequestResponseBean<Object> bean, @NotNull Exception e) {
                // A failure with a non-null exception, such as a network error, keeps the pending
                // code. A reply with a 9991 code still keeps it via the early return in onSuccess.
                if (e == null) onSuccess(bean);   // 服务端答了别的 (如邀请码不存在)：同样结束邀请码
                try {
                    PrintLog.debug("=====");
                }catch (Exception ex){}
            }
        });
    }

    /**
     * 通配符key:主页已初始化时直接打开,否则等主页初始化后打开
     */
    public static void saveWildcardKey(String key, Activity activity) {
        // Once mainInitialized is true the key opens at once. Before that it only replaces
        // locationAddress, so the latest key wins.
        if (PreferencesCenter.getInstance().mainInitialized) {
            openPage(key, activity);
        } else {
            PreferencesCenter.getInstance().locationAddress = key;
        }
    }


    /**
     * 保存当前配置到缓存
     */
    public void saveConfig() {
        // Only the tab bar and app switch are persisted here; the child beans are left as they
        // are. A throwing tab bar save also skips the app switch save.
        try {
            if (tabBarBean != null) {
                tabBarBean.saveCache();
            }
            if (appSwitchBean != null) {
                appSwitchBean.saveCache();
            }
        } catch (Exception ex) {
        }
    }
}
