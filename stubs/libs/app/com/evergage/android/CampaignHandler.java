/*
 * Stand-in for Evergage's CampaignHandler (see Evergage).
 */
package com.evergage.android;

public interface CampaignHandler {
    void handleCampaign(Campaign campaign);
}
