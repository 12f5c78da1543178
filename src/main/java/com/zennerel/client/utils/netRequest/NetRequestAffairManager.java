/*
 * Holds only a public parentManager link, letting managers form a parent chain.
 */
package com.zennerel.client.utils.netRequest;

public class NetRequestAffairManager {
    public NetRequestAffairManager parentManager;

}
