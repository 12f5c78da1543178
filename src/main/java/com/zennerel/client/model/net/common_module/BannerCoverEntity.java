/*
 * A url and title pair for one banner, filled by Gson using the field names.
 */
package com.zennerel.client.model.net.common_module;

public class BannerCoverEntity {
    public String url;
    public String title;
}
