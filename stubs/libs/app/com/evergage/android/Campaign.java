/*
 * Stand-in for Evergage's Campaign (see Evergage): a campaign's name and data.
 */
package com.evergage.android;

import org.json.JSONObject;

public class Campaign {
    private final String campaignName;
    private final JSONObject data;

    public Campaign(String campaignName, JSONObject data) {
        this.campaignName = campaignName;
        this.data = data;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public JSONObject getData() {
        return data;
    }
}
