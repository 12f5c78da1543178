/*
 * Keeps an auth code in a cacheable bean. identifyAuth sets the code and saves the bean through
 * the inherited cache, and getAuthCode reads it back.
 */
package com.zennerel.client.mine.identify;

import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.BaseCacheBean;

public class MineIdentifyAuthBean extends BaseCacheBean{
    public String authCode;

    /**
     * Exceptions from saving are swallowed, so the caller still gets the entity with authCode set.
     */
    public static MineIdentifyAuthBean identifyAuth(String bean) {
        MineIdentifyAuthBean entity = new MineIdentifyAuthBean();
        try {
            entity.authCode=bean;
            entity.saveCache("1.0.0","");
        } catch (Exception e) {
        }
        return entity;
    }

    /**
     * Gives an empty string instead of null when no code is held.
     */
    public String getAuthCode(){
        String result="";
        try {
            if(TextTool.isNotEmpty(authCode)){
                result=authCode;
            }
        } catch (Exception e) {
        }
        return result;
    }
}
