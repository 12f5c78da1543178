/*
 * Combines a store list page with two wildcard blocks: banner data and navigation grid data.
 * getBannerEntitys turns the banner block's mapinfos entries into HomeBannerEntity objects with
 * routing settings for the banner view. StoreInfoBean rows back the store list.
 * BeautyStoreFragment replaces this bean on the first page and appends list on later pages. A
 * has_next of "0" tells it that no more pages exist.
 */
package com.zennerel.client.market.beauty.bean;

import android.text.TextUtils;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.model.net.qiniu_module.HomeBannerEntity;
import com.zennerel.client.model.net.qiniu_module.RouterConfigEntity;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

public class BeautyStoreBean extends BaseBean {


    /**
     * bannerItemBean   banner信息
     * navItemBean      navItemBean信息
     */

    public NetRequestWildcardInfoBean bannerItemBean;
    /**
     * The fragment reads data.mapinfos from this block to fill the five-column navigation grid and
     * to dispatch grid clicks by position.
     */
    public NetRequestWildcardInfoBean navItemBean;
    /**
     * Store rows. The fragment appends each later page's rows here, so this list grows across
     * load-more calls.
     */
    public List<StoreInfoBean> list;
    /**
     * Compared with "0" by the fragment; "0" disables further load-more.
     */
    public String has_next;

    /**
     * Builds one banner entity per mapinfos entry, in order. Each copy step has its own try, so an
     * entry whose fields or op item fail is still added, with those fields left unset. The
     * mapinfos property is then not set either. The outer try ends the loop early, for example
     * when bannerItemBean or its data is null, and returns whatever was built so far.
     */
    public ArrayList<HomeBannerEntity> getBannerEntitys() {
        ArrayList<HomeBannerEntity> bannerEntityList = new ArrayList<>();
        try {
            for (int bii = 0; bii < bannerItemBean.data.mapinfos.size(); bii++) {
                NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = bannerItemBean.data.mapinfos.get(bii);
                HomeBannerEntity entity = new HomeBannerEntity();
                try {
                    entity.id = mapinfosBean.id;
                    entity.name = mapinfosBean.name;
                    entity.imgUrl = mapinfosBean.iconUrl;
                } catch (Exception ex) {
                }
                try {
                    // The route config takes its id, type, login flag and resource from the op
                    // item, its title from the entry name, and its params from a separate op bean.
                    NetRequestWildcardInfoBean.OpItemBean opItemBean = mapinfosBean.getOpItemBean();
                    RouterConfigEntity configEntity = new RouterConfigEntity();
                    configEntity.id = opItemBean.id;
                    configEntity.description = opItemBean.description;
                    configEntity.type = opItemBean.type;
                    configEntity.webType = opItemBean.webType;
                    configEntity.isLogin = opItemBean.isLogin;
                    configEntity.resource = opItemBean.resource;
                    configEntity.titleName = mapinfosBean.name;
                    configEntity.params = mapinfosBean.getMapinfosOpBean().params;
                    entity.mapinfos = configEntity;
                } catch (Exception ex) {
                }
                bannerEntityList.add(entity);
            }
        } catch (Exception ex) {
            PrintLog.debug(ex.getMessage());
        }
        return bannerEntityList;
    }

    /**
     * One store row. Every getter except getStoid maps null or empty text to "", so views can bind
     * the values without null checks.
     */
    public static class StoreInfoBean extends BaseBean {

        public String stoid;
        public String store_name;
        public String store_img;
        public String area;
        public String c1;
        public String c2;
        public String c3;
        public String distance;

        /**
         * Returns the raw value, which may be null. The fragment passes it straight to the store
         * detail screen.
         */
        public String getStoid() {
            return stoid;
        }

        public String getStore_name() {
            return !TextUtils.isEmpty(store_name) ? store_name : "";
        }

        public String getStore_img() {
            return !TextUtils.isEmpty(store_img) ? store_img : "";
        }

        public String getArea() {
            return !TextUtils.isEmpty(area) ? area : "";
        }

        public String getC1() {
            return !TextUtils.isEmpty(c1) ? c1 : "";
        }

        public String getC2() {
            return !TextUtils.isEmpty(c2) ? c2 : "";
        }

        public String getC3() {
            return !TextUtils.isEmpty(c3) ? c3 : "";
        }

        /**
         * Appends a unit only when a value exists. For example, "1.2" becomes "1.2km", while null
         * or "" gives "" rather than "km".
         */
        public String getDistance() {
            return !TextUtils.isEmpty(distance) ? distance + "km" : "";
        }
    }
}
