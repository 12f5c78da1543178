/*
 * Loads one page of gift data and pushes it to the view. loadData builds the form parameters
 * (page, size, any extra parameters and, on page 1 only, cache-version parameters for the banner),
 * then posts them. A page-1 success replaces giftBean and starts one loadWildcard fetch for each
 * qualifying wildcard entry. Each of those fetches can merge a banner into the same giftBean and
 * send a deep copy to the view. Because of this, giftBean is shared state: page-1 responses reset
 * it and later wildcard callbacks add to it.
 */
package com.zennerel.client.market.fifthGeneration.presenter;

import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationGiftBannerItemBean;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationGiftBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestAnyResponseCallBack;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class FifthGenerationGiftPresenter implements FifthGenerationGiftMvp.Presenter
{
    /**
     * Receives every success, failure and wildcard-driven refresh; it is set only by the
     * constructor.
     */
    public                  FifthGenerationGiftMvp.View         view;
    /**
     * Extra key/value pairs added to every request; if null, the loop throws inside the try and no
     * extras are added.
     */
    public LinkedHashMap<String, Object> extraParams;
    /**
     * Holds the page of the most recent request. The callbacks use the page their own request was
     * started with, not this field.
     */
    public                  int                   page;
    /**
     * Starts empty; only page-1 responses replace it, and loadWildcard mutates it in place.
     */
    public                  FifthGenerationGiftBean            giftBean = new FifthGenerationGiftBean();

    public FifthGenerationGiftPresenter(FifthGenerationGiftMvp.View view)
    {
        this.view = view;
    }

    @Override
    public void loadData(int selectIndex, int requestSize)
    {
        // Set before the page==1 check below, so that check sees the page of this call.
        this.page = selectIndex;
        LinkedHashMap<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("page", selectIndex+"");
        requestMap.put("num", requestSize+"");
        try
        {
            // 添加外部参数
            Set s = extraParams.entrySet();
            // Raw iteration; keys are cast to String, so a non-String key throws and the outer
            // catch skips the remaining extras.
            Iterator it = s.iterator();
            while (it.hasNext())
            {
                Map.Entry item = (Map.Entry) it.next();
                String key = (String) item.getKey();
                // A null value makes toString throw; the inner catch leaves the value as an empty
                // string.
                String value = "";
                try
                {
                    value = item.getValue().toString();
                }
                catch (Exception r){}

                // These are put after page and num, so an extra named "page" or "num" replaces
                // those values and keeps their position in the map.
                requestMap.put(key, value);
            }
        }
        catch (Exception e){}
        
        if (page==1)
        {
            try
            {
                List<String> keysList = new ArrayList<>();
                List<String> verList = new ArrayList<>();
                keysList.add(FifthGenerationGiftBannerItemBean.FifthGenerationGiftBannerItemBean_Key);
                // Stays empty when no cached banner exists or reading it throws, so the request
                // still carries a version entry.
                String ver = "";
                try
                {
                    ver = BaseCacheBean.getCacheDataBean(FifthGenerationGiftBannerItemBean.class).cacheVersion;
                }
                catch (Exception e){}
                verList.add(ver);
                // The two lists are parallel: the version at index 0 belongs to the banner key at
                // index 0.
                LinkedHashMap<String,String> hasCacheDic = PreferencesCenter.paramsList(keysList, true,verList);
                // Added last, so any key returned here overrides an extra parameter with the same
                // name.
                requestMap.putAll(hasCacheDic);
            }
            catch (Exception e){}
        }

        NetRequestManager.getInstance().postFormBean("app.php?c=user&m=vipser&a=giftfor5g", requestMap, new NetRequestResponseBeanCallBack<FifthGenerationGiftBean>()
        {
            @Override
            public void onSuccess(NetRequestResponseBean<FifthGenerationGiftBean> responseBean)
            {
                // Uses the captured selectIndex, so only first-page responses reset giftBean and
                // trigger wildcard fetches.
                if (selectIndex == 1)
                {
                    // 首次加载
                    try
                    {
                        // Later pages never touch giftBean, so banner merges from wildcard fetches
                        // always apply to the first-page bean.
                        giftBean = responseBean.dataBean;
                    }
                    catch (Exception e)
                    {
                    }
                    // 加载七牛
                    try
                    {
                        if (responseBean.wildcardListBean!=null && responseBean.wildcardListBean.size()>0) {
                            for (int ii = 0; ii < responseBean.wildcardListBean.size(); ii++)
                            {
                                // Entries with rs equal to "1" or an empty file7 are skipped; a
                                // null rs or file7 throws, and the outer catch ends the loop for
                                // the remaining entries.
                                if (!responseBean.wildcardListBean.get(ii).rs.equals("1") && !responseBean.wildcardListBean.get(ii).file7.isEmpty()) {
                                    loadWildcard(responseBean.wildcardListBean.get(ii));
                                }
                            }
                        }
                    }
                    catch (Exception r){}
                }
                try
                {
                    // Runs for every page, after giftBean and the wildcard fetches are set up, so
                    // the view gets the raw response.
                    view.setData(responseBean);
                }
                catch (Exception e)
                {
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<FifthGenerationGiftBean> responseBeanBack, @NotNull Exception e)
            {
                try
                {
                    // The failed response goes to the view unchanged; the exception itself is not
                    // passed on.
                    view.onError(responseBeanBack);
                }
                catch (Exception r)
                {
                }
            }
        });
    }

    // 动态加载七牛文件
    private void loadWildcard(NetRequestResponseBean.WildcardInfoBean wildcardInfo) {
        // file7 is used as a complete URL and fetched with a plain GET.
        String requestURL = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(requestURL, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object showTipError, String responseBean) {
                PrintLog.debug("===");
                // Only the banner key is merged; any other uk still reaches the view refresh below
                // with giftBean unchanged.
                if (wildcardInfo.uk.equals(FifthGenerationGiftBannerItemBean.FifthGenerationGiftBannerItemBean_Key))
                {
                    try {
                        // Builds the banner from the entry's version v and the raw response text.
                        FifthGenerationGiftBannerItemBean cutBean = FifthGenerationGiftBannerItemBean.wildcardBean(wildcardInfo.v, responseBean);
                        // Saved before it is set, so if saving throws, giftBean keeps its old
                        // banner.
                        cutBean.saveCache();
                        giftBean.setBannerItemBean(cutBean);
                    }
                    catch (Exception e){}
                }

                try
                {
                    // A copy is sent so the view's bean is not changed when later wildcard
                    // responses mutate giftBean.
                    FifthGenerationGiftBean showBean = CloneObjectUtil.deepCopy(giftBean);
                    NetRequestResponseBean<FifthGenerationGiftBean> showResponseBean = new NetRequestResponseBean<>();
                    showResponseBean.respContent = "七牛返回成功";
                    showResponseBean.dataBean = showBean;
                    view.setData(showResponseBean);
                }
                catch (Exception e){}
            }

            // Failures are ignored, so the view keeps whatever setData last delivered.
            @Override
            public void onFailure(Object showTipError, String requestURL, @NotNull Exception e)
            {
            }
        });
    }
}
