/*
 * Holds a first-level category's name and value, plus a mutable checked flag for selection lists.
 */
package com.zennerel.client.model;

/**
 * 一级分类（可选中）
 */
public class FirstKind {

    public String name;
    public String value;
    /**
     * False by default; set through setChecked when the user selects the item.
     */
    public boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
