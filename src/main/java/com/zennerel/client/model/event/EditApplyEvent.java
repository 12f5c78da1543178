/*
 * An event carrying a title and a content string, both set once at construction.
 */
package com.zennerel.client.model.event;

public class EditApplyEvent {
    public String applyTitle;
    public String applyContent;

    public EditApplyEvent(String applyTitle, String applyContent) {
        this.applyTitle = applyTitle;
        this.applyContent = applyContent;
    }
}
