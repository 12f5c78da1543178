/*
 * Caches JSON payloads as LitePal rows, each carrying a cacheKey, a version string and its integer
 * form. addSaveCache saves a new row after deleting older-versioned rows under the same key
 * prefix. The static getCacheDataBean readers load a stored row, parse its cacheDataJson back into
 * the requested class and copy the row's version onto the result. Errors in the readers are
 * swallowed rather than thrown.
 */
package com.zennerel.client.utils.netRequest;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.log.PrintLog;

import java.util.List;

import org.litepal.LitePal;

public class BaseCacheBean extends BaseBean {
    public String cacheVersion;
    public String cacheKey;
    public String cacheDataJson;
    public int cacheIntVersion;


    /**
     * Takes the last stored row of clazz. If its JSON parses, it returns the parsed object
     * carrying the row's version; if parsing yields null, it returns the raw row itself.
     */
    public static <T> T getCacheDataBean(Class<T> clazz) {
        Object dataBean = null;
        try{
            dataBean = LitePal.findLast(clazz);
            BaseCacheBean temp = (BaseCacheBean) dataBean;
            Object object2 = NetGson.fromJsonSafe(temp.cacheDataJson,clazz);
            if (null == object2) {
                return (T) dataBean;
            }
            try{
                BaseCacheBean cached = (BaseCacheBean) object2;
                dataBean = cached;
                cached.cacheVersion = temp.cacheVersion;
            }catch (Exception e){
                dataBean = object2;
            }
        } catch (Exception e) {

        }
        return (T) dataBean;
    }

    public <T> boolean addSaveCache(Class<T> clazz,String cacheVersion, String cacheKey, String cacheDataJson) {
        this.cacheVersion = cacheVersion;
        this.cacheKey = cacheKey;
        this.cacheDataJson = cacheDataJson;
        // Dots are stripped, so a version such as 1.2.3 becomes 123, which serves both as the
        // query bound and, once parsed, as cacheIntVersion.
        String oldVersion = cacheVersion.replace(".", "");
        try {
            //数据库中比这个旧版本的
            List cacheBeans = LitePal.where("cacheKey like ? and cacheIntVersion < ?", cacheKey + "%",oldVersion).order("cacheIntVersion").find(clazz);
            for (int i = 0; i < cacheBeans.size(); i++) {
                BaseCacheBean bean = (BaseCacheBean) cacheBeans.get(i);
                bean.delete();
            }
        } catch (Exception e) {

        }
        try {
            // A version with non-digit characters leaves cacheIntVersion at its previous value,
            // and the save still happens.
            this.cacheIntVersion = Integer.parseInt(oldVersion);
        }catch (Exception e){

        }
        return save();
    }

    public boolean saveCache(String cacheVersion, String cacheDataJson) {
        this.cacheVersion = cacheVersion;
        this.cacheDataJson = cacheDataJson;
        return saveOrUpdate();
    }

    public boolean saveCache() {
        return saveOrUpdate();
    }


    /**
     * Reads the highest-versioned row whose key starts with cacheKey. When more than 15 rows of
     * clazz exist in total, the whole table is cleared after the read, so the returned value is
     * taken before the wipe.
     */
    public static <T> T getCacheDataBean(Class<T> clazz, String cacheKey) {
        T dataBean = null;
        try {
            List all = LitePal.findAll(clazz);
            try{
                List all2 = LitePal.where("cacheKey like ?", cacheKey + "%").order("cacheIntVersion").find(clazz);
                int index = 0;
                try{
                    // With no matching rows the index is -1, so get throws and the method returns
                    // null.
                    index = all2.size() - 1;
                }catch (Exception e){

                }
                try {
                    BaseCacheBean temp = (BaseCacheBean) all2.get(index);
                    Object object = NetGson.fromJsonSafe(temp.cacheDataJson,clazz);
                    if (null == object) {
                    } else {
                        try{
                            dataBean = (T) object;
                            BaseCacheBean cached = (BaseCacheBean) object;
                            cached.cacheVersion = temp.cacheVersion;
                        }catch (Exception e){
                            dataBean = (T) object;
                        }
                    }
                } catch (Exception e) {
                } finally {
                    PrintLog.debug("=====");
                }
            } catch (Exception e){

            }
            if (all.size() > 15) {
                LitePal.deleteAll(clazz);//清除缓存
            }
        } catch (Exception e) {

        }
        return dataBean;
    }

}
