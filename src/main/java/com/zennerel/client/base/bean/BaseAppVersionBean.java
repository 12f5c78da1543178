/*
 * Holds the app version-update fields, all read as plain strings.
 */
package com.zennerel.client.base.bean;

public class BaseAppVersionBean extends BaseBean {
    public String up_version;
    public String up_url;
    public String up_type;
    public String up_des;
}
