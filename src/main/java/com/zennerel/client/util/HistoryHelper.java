/*
 * Keeps search history as string lists in the SEARCH_HISTORY preference store, one list per key
 * such as PRO or STORE. Store history entries are BeautyHistoryEvent objects saved as JSON by
 * addHistoryEvent and read back by getStoreHistoryEvents, while saveHistory and saveProHistory
 * append raw strings through ABPrefsUtil. addHistoryEvent keeps its list newest first, with one
 * entry per id and no growth past 100 entries.
 */
package com.zennerel.client.util;

import android.content.Context;

import com.google.gson.Gson;
import com.zennerel.client.model.BeautyHistoryEvent;

import core.base.utils.ABPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 历史记录
 */

public class HistoryHelper {
    public static final String SEARCH_HISTORY = "search_history";
    public final static String PRO = "pro";
    public final static String STORE = "store";

    /**
     * 清除搜索历史记录
     */
    public static void clearSearchHistory(){
        // Clears the whole SEARCH_HISTORY store, so the PRO and STORE lists go together.
        ABPrefsUtil.getInstance(SEARCH_HISTORY).clear();
    }
    /**
     * 获取搜索历史记录
     *            HistoryHelper.PRO  商品
     *            HistoryHelper.STORE  门店
     */
    public static ArrayList<String> getSearchHistory(String key){
        return ABPrefsUtil.getInstance(SEARCH_HISTORY).getStringList(key);
    }

    /**
     * 获取项目搜索历史
     * @return
     */
    public  static ArrayList<String> getProHistory(){
        return ABPrefsUtil.getInstance(SEARCH_HISTORY).getStringList(PRO);
    }

    /**
     * 获取 门店搜索历史
     * @return
     */
    public static ArrayList<String> getStoreHistory(){
        return ABPrefsUtil.getInstance(SEARCH_HISTORY).getStringList(STORE);
    }

    /**
     * 获取门店搜索历史
     * @return
     */
    public static ArrayList<BeautyHistoryEvent> getStoreHistoryEvents(){
        ArrayList<String> storeHistory = getStoreHistory();
        // Entries are parsed in order; the first one that fails to parse stops the loop, and the
        // events parsed before it are still returned.
        ArrayList<BeautyHistoryEvent> beautyHistoryEvents = new ArrayList<>(storeHistory.size());
        try {
            Gson gson = new Gson();
            for (int i = 0; i < storeHistory.size(); i++) {
                beautyHistoryEvents.add(gson.fromJson(storeHistory.get(i), BeautyHistoryEvent.class));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  beautyHistoryEvents;
    }

    /**
     * 重置搜索历史记录
     * @param context
     */
    public static void resetSearchHistory(Context context) {
        ABPrefsUtil.reset(context, SEARCH_HISTORY, 0);
    }

    public static void addHistoryEvent(BeautyHistoryEvent event, final String key) {

        if (event == null) {
            return;
        }

        List<String> histotyList = HistoryHelper.getSearchHistory(key);
        try {
            Gson gson = new Gson();
            // Below 100 entries the list may grow by one; at 100 or more a new id pushes out the
            // oldest (last) entry, so 99 entries become 100 and 100 stay 100.
            if (histotyList.size() < 100) {//最多记录100条搜索历史
                int position = -1;
                // No break, so position ends at the last entry whose id matches; a stored entry
                // with a null id throws here and the whole add is dropped by the catch below.
                for (int i = 0; i < histotyList.size(); i++) {
                    BeautyHistoryEvent beautyService 	= gson.fromJson(histotyList.get(i),
                            BeautyHistoryEvent.class);
                    if (beautyService != null && beautyService.getId().equals(event.getId())) {
                        position = i;
                    }
                }
                // A match is removed before the new JSON is put at the front, which moves a
                // repeated id to the top instead of storing it twice.
                if (position != -1) {
                    histotyList.remove(position);
                    List<String> nhistotyList = new ArrayList<>();
                    nhistotyList.add(gson.toJson(event));
                    nhistotyList.addAll(histotyList);
                    ABPrefsUtil.getInstance(SEARCH_HISTORY).putStringList(nhistotyList, key);
                } else {
                    List<String> nhistotyList = new ArrayList<>();
                    nhistotyList.add(gson.toJson(event));
                    nhistotyList.addAll(histotyList);
                    ABPrefsUtil.getInstance(SEARCH_HISTORY).putStringList(nhistotyList, key);
                }
            } else {
                int position = -1;
                for (int i = 0; i < histotyList.size(); i++) {
                    BeautyHistoryEvent beautyService 	= gson.fromJson(histotyList.get(i),
                            BeautyHistoryEvent.class);
                    if (beautyService != null && beautyService.getId().equals(event.getId())) {
                        position = i;
                    }
                }
                if (position != -1) {
                    histotyList.remove(position);
                    List<String> nhistotyList = new ArrayList<>();
                    nhistotyList.add(gson.toJson(event));
                    nhistotyList.addAll(histotyList);
                    ABPrefsUtil.getInstance(SEARCH_HISTORY).putStringList(nhistotyList, key);
                } else {
                    // No match while full: drop the oldest entry at the end so the prepended one
                    // keeps the size unchanged.
                    histotyList.remove(histotyList.size() - 1);
                    List<String> nhistotyList = new ArrayList<>();
                    nhistotyList.add(gson.toJson(event));
                    nhistotyList.addAll(histotyList);
                    ABPrefsUtil.getInstance(SEARCH_HISTORY).putStringList(nhistotyList, key);
                }
            }
        } catch (Exception e) {
            // Any failure leaves the stored list as it was, since putStringList runs only after
            // the new list is built.
            e.printStackTrace();
        }
    }

    /**
     * 保存搜索历史记录
     */
    public static void saveHistory(String history,String key){
        // Goes straight to ABPrefsUtil, skipping the JSON form, de-duplication and cap that
        // addHistoryEvent applies.
        ABPrefsUtil.getInstance(SEARCH_HISTORY).addStringToList(history,key);
    }

    /**
     * 保存 项目历史记录
     * @param history
     */
    public static void saveProHistory(String history){
        ABPrefsUtil.getInstance(SEARCH_HISTORY).addStringToList(history,PRO);
    }

    /**
     * 保存 门店历史记录
     * @param id    门店id
     * @param name  门店名称
     */
    public static void saveStoreHistory(String id,String name){
        // Store history goes through addHistoryEvent, so it is JSON that getStoreHistoryEvents can
        // parse back.
        addHistoryEvent(new BeautyHistoryEvent(id,name),STORE);
    }

}
