/*
 * Status code, title and explain text, kept as raw strings.
 */
package com.zennerel.client.model.net.mlf_module;

public class StatusInfoEntity {
    public String status;
    public String title;
    public String explain;
}
