/*
 * Holds a district's id and name; Serializable for passing between screens.
 */
package com.zennerel.client.model;

import java.io.Serializable;

/**
 * 区县
 */
public class DistrictResp implements Serializable {

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
