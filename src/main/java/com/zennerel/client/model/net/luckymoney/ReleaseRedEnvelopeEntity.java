/*
 * One released red envelope row in MDDReleaseRedEnvelopeResp, with time, title and money all kept
 * as strings.
 */
package com.zennerel.client.model.net.luckymoney;

public class ReleaseRedEnvelopeEntity {
    public String time;
    public String title;
    public String money;
}
