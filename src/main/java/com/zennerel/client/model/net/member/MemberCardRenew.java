/*
 * Renewal parameters for a member card, referenced from MemberCarResp.renew.
 */
package com.zennerel.client.model.net.member;

public class MemberCardRenew {
    public String type;
    public String itemId;
    public String mobile;
}
