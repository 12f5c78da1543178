/*
 * Fetches the wildcard entries for one key from the form endpoint, then downloads the file named
 * by each qualifying entry and hands the parsed result to the view. loadWildcardData posts the
 * request and, for each returned entry whose rs is not "1" and whose file7 is non-empty, calls
 * loadWildcardFile, which issues a second request. Both requests finish in callbacks. The
 * wildcardInfo field holds the latest bean parsed for the key, so with several entries the view is
 * updated once for each download that parses, in the order the downloads finish.
 */
package com.zennerel.client.ui.fragment.main_module;

import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestAnyResponseCallBack;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TabBeautyPresenter implements TabBeautyMvp.Presenter {

    /**
     * Set once in the constructor; the download callback passes results to it through setData.
     */
    public TabBeautyMvp.View view;


    /**
     * Stays null until a download for the key cache_api_navs_file_14 parses, and each later one
     * for that key overwrites it.
     */
    public NetRequestWildcardInfoBean wildcardInfo;


    public TabBeautyPresenter(TabBeautyMvp.View view) {
        this.view = view;
    }

    //请求占位数据文件并把结果交给视图
    private void loadWildcardFile(final NetRequestResponseBean.WildcardInfoBean info) {
        // file7 is used as the download URL; loadWildcardData calls this only when it is
        // non-empty.
        String url = info.file7;
        NetRequestManager.getInstance().getAny(url, new NetRequestAnyResponseCallBack() {

            // A failed download is ignored, leaving wildcardInfo and the view unchanged.
            @Override
            public void onFailure(Object object, String result, @NotNull Exception e) {

            }

            @Override
            public void onSuccess(Object object, String result) {
                try {
                    NetGson.getJsonField(object, "data");
                    // Only an entry whose uk matches the requested key replaces wildcardInfo; for
                    // any other key the view still receives a copy of the previous value.
                    if (info.uk.equals("cache_api_navs_file_14")) {
                        // Built from the flag true, the entry's version v and the raw response
                        // text.
                        wildcardInfo = NetRequestWildcardInfoBean.wildcardBean(true, info.v, result);
                    }
                } catch (Exception e) {
                    // An exception from either call above returns here, before the view is
                    // touched.
                    PrintLog.debug("wildcard file load failed: " + e);
                    return;
                }
                // This runs only when the block above did not throw, so each download that parsed
                // updates the view.
                NetRequestWildcardInfoBean infoBean = CloneObjectUtil.deepCopy(wildcardInfo);
                PrintLog.debug("==============");
                view.setData(infoBean);
            }

        });
    }

    @Override
    public void loadWildcardData() {
        //----------------API接口规范处理工具--------------------
        List<String> uniqueKeys = new ArrayList<>();
        // Both lists are filled in step, so the key and its value share index 0.
        List<String> valueKeys = new ArrayList<>();


        uniqueKeys.add("cache_api_navs_file_14");

        valueKeys.add("0");

        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> parameter = PreferencesCenter.paramsList(uniqueKeys, true, valueKeys);
        //----------------------------------------------------

        NetRequestManager.getInstance().postFormBean("app.php?m=ppage", parameter, new NetRequestResponseBeanCallBack<Object>() {

            // A failed request is ignored: there is no retry and the view is not updated.
            @Override
            public void onFailure(NetRequestResponseBean<Object> netRequestResponseBean, @NotNull Exception e) {
            }

            @Override
            public void onSuccess(NetRequestResponseBean<Object> netRequestResponseBean) {
                // The catch ends the loop at the first entry that throws, for example one whose rs
                // or file7 is null, so later entries are not downloaded.
                try {
                    if (netRequestResponseBean.wildcardListBean != null && netRequestResponseBean.wildcardListBean.size() > 0) {
                        // Example: for entries (rs "1", file7 "x"), (rs "0", file7 "") and (rs
                        // "0", file7 "y"), only the third starts a download.
                        for (int i = 0; i < netRequestResponseBean.wildcardListBean.size(); i++) {
                            if (!netRequestResponseBean.wildcardListBean.get(i).rs.equals("1")) {
                                if (!netRequestResponseBean.wildcardListBean.get(i).file7.isEmpty()) {
                                    loadWildcardFile(netRequestResponseBean.wildcardListBean.get(i));
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

        });
    }
}
