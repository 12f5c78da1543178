/*
 * Holds one page of gifts with paging and appointment fields, and lazily attaches the banner bean
 * from the cache.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.netRequest.BaseCacheBean;

import java.util.List;

public class FifthGenerationGiftBean extends BaseBean {

    public List<GiftInfoBean> list;
    public String has_next;
    public String can_appt;
    public String cannot_appt_msg;


    public class GiftInfoBean extends BaseBean {

        public String id;
        public String img;
        public String name;
        public String type;
        public String content;
    }

    /**
     * Filled by setBannerItemBean or, on the first get, from the cache.
     */
    public FifthGenerationGiftBannerItemBean bannerItemBean;

    public FifthGenerationGiftBannerItemBean getBannerItemBean() {
        try {
            if (bannerItemBean == null) {
                // Loaded only while the field is null; a throwing load leaves it null, so callers
                // must handle null, and a later call retries.
                bannerItemBean = BaseCacheBean.getCacheDataBean(FifthGenerationGiftBannerItemBean.class);
            }

        } catch (Exception e) {
        }
        return bannerItemBean;
    }

    public void setBannerItemBean(FifthGenerationGiftBannerItemBean bannerItemBean) {
        this.bannerItemBean = bannerItemBean;
    }
}
