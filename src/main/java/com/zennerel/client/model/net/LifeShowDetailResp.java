/*
 * Serializable detail record of names, a URL and two flags. Its toString prints every field with
 * the strings in quotes.
 */
package com.zennerel.client.model.net;

import java.io.Serializable;

public class LifeShowDetailResp implements Serializable
{

    public String name;
    public String title;
    public String url;
    public boolean headeType;
    public boolean reform;

    /**
     * Null strings print as name='null', since concatenation turns null into the text null.
     */
    @Override
    public String toString()
    {
        return "LifeShowDetailResp{" + "name='" + name + '\'' + ", title='" + title + '\'' + ", url='" + url + '\''
                + ", headeType=" + headeType + ", reform=" + reform + '}';
    }
}
