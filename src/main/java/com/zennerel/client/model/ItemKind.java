/*
 * Holds a single option name.
 */
package com.zennerel.client.model;

/**
 * 选项
 */
public class ItemKind {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
