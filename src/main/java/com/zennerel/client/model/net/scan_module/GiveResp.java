/*
 * Holds title, price and money strings as public fields with no accessors.
 */
package com.zennerel.client.model.net.scan_module;

public class GiveResp {
    public String title;
    public String price;
    public String money;
}
