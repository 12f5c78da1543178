/*
 * Holds hot search results as two lists: beauty entries, each with an id and a name, and service
 * entries as bare strings.
 */
package com.zennerel.client.model.net;

import java.util.List;

public class HotSearchResp
{

    public List<BeautyInfo> beauty;
    /**
     * Service entries are bare strings, unlike beauty entries, which pair an id with a name.
     * Either list may be null if never set.
     */
    public List<String>     service;


    public List<BeautyInfo> getBeauty()
    {
        return beauty;
    }

    public List<String> getService()
    {
        return service;
    }

    public void setBeauty(List<BeautyInfo> beauty)
    {
        this.beauty = beauty;
    }

    public void setService(List<String> service)
    {
        this.service = service;
    }

    /**
     * One beauty search hit. Both values are strings, so the id is not checked as a number.
     */
    public static class BeautyInfo
    {

        public String id;
        public String beautyName;

        public String getBeautyName()
        {
            return beautyName;
        }

        public String getId()
        {
            return id;
        }

        public void setBeautyName(String beautyName)
        {
            this.beautyName = beautyName;
        }

        public void setId(String id)
        {
            this.id = id;
        }
    }

}
