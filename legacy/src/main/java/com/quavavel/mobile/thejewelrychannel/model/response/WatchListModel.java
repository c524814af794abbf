/*
 * Holds one listed item as four strings (an auction code, a name, an image and a link), each with
 * plain accessors and no logic.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * One item of the auction watch list or favourites.
 */
public class WatchListModel implements Serializable {
    /**
     * No field is required or validated, so an item may lack any of them; each reads null until
     * its setter runs.
     */
    private String auctionCode;
    private String name;
    private String image;
    private String link;

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
