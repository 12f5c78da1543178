/*
 * Serializable holder for one push alias and a set of tags, with plain accessors.
 */
package com.zennerel.client.model.push;

import java.io.Serializable;
import java.util.Set;

//别名和标签
public class AliasAndTagsInfo implements Serializable {

    /*** 别名 */
    public String alias;
    /*** 标签集合*/
    public Set<String> tag;

    public String getAlias() {
        return alias;
    }

    /**
     * Returns the stored Set itself, so any change the caller makes shows up here.
     */
    public Set<String> getTag() {
        return tag;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setTag(Set<String> tag) {
        this.tag = tag;
    }
}
