/*
 * Stand-in for Evergage's Screen (see Evergage): the events tracked for one activity, written to the
 * log. No campaign is ever served here, so a campaign handler is kept but not called.
 */
package com.evergage.android;

import android.util.Log;

import com.evergage.android.promote.Item;
import com.evergage.android.promote.LineItem;
import com.evergage.android.promote.Order;

import java.util.HashMap;
import java.util.Map;

public class Screen {
    private final String name;
    private final Map<String, CampaignHandler> campaignHandlers = new HashMap<>();

    Screen(String name) {
        this.name = name;
    }

    public void setCampaignHandler(CampaignHandler handler, String target) {
        campaignHandlers.put(target, handler);
    }

    public void addToCart(LineItem lineItem) {
        track("addToCart " + lineItem);
    }

    public void purchase(Order order) {
        track("purchase " + order);
    }

    public void viewItem(Item item) {
        track("viewItem " + item);
    }

    public void favorite(Item item) {
        track("favorite " + item);
    }

    public void trackAction(String action) {
        track("action " + action);
    }

    private void track(String event) {
        Log.d(Evergage.TAG, name + ": " + event);
    }
}
