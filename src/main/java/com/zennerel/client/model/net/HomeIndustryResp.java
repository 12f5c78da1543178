/*
 * Holds one industry entry: a name, a cover reference and an id, all strings, with plain
 * accessors.
 */
package com.zennerel.client.model.net;

public class HomeIndustryResp {

    public String name;
    public String industryCover;
    public String id;

    public String getId() {
        return id;
    }

    public String getIndustryCover() {
        return industryCover;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryCover(String industryCover) {
        this.industryCover = industryCover;
    }

    public void setName(String name) {
        this.name = name;
    }
}
