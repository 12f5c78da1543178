/*
 * Plain holder for a title and an introduction string parsed from JSON.
 */
package com.zennerel.client.model.net.agentmodule;

/**
 * FileName: ActivityExplainResp<br>
 */

public class ActivityExplainResp {

    public String title;
    public String introduction;

}
