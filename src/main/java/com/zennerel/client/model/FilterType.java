/*
 * Holds one filter entry: a description, child labels and a list of towns.
 */
package com.zennerel.client.model;

import com.zennerel.client.model.net.AreaListResp;

import java.util.List;

/**
 * 技师选单
 */
public class FilterType {
    public String desc;
    public List<String> child;
    public List<AreaListResp.AreaList> towns;
}
