/*
 * A plain serializable holder for one auction item. Each getter returns its field and each setter
 * replaces it, with no checks, copying or derived values. Unset fields keep Java's defaults: null
 * for text, lists and the nested model, and 0 or false for the numbers and flags.
 */
package com.quavavel.mobile.vglomnichannel.model;

import com.quarinix.mobile.ecommercereferenceapp.model.SpecialProductModel;
import java.io.Serializable;
import java.util.List;

/**
 * One rising-auction item as the auction lists show it.
 */
public class AuctionProductModel implements Serializable {
    private String skuId;
    private String name;
    private String productLink;
    private String auctionCode;
    /**
     * Holds the very list passed to setImage, so later changes made by the caller or through
     * getImage show up here; serializing this model also needs that list object to be
     * Serializable.
     */
    private List<String> image;
    private String videoUrl;
    /**
     * Prices, savings and bid amounts are kept as text exactly as set. Nothing here parses or
     * checks them, so comparing or adding them needs converting first, and a malformed value only
     * fails there.
     */
    private String currentPrice;
    private String retPrice;
    private String saving;
    private String userBid;
    private String yourBid;
    private String maxBid;
    private String bidderName;
    /**
     * Counts start at 0 until set, so an unset count can't be told from a real zero.
     */
    private int bidCount;
    private String startDate;
    private int quantity;
    private String requiredCode;
    private String reviewURL;
    /**
     * endDate is a long while startDate is a String, so the two can't be compared or ordered
     * without converting startDate first.
     */
    private long endDate;
    private boolean highestBidder;
    private int itemStatusImageResource;
    /**
     * Java serialization of this model also writes this object, so SpecialProductModel must be
     * Serializable whenever the field is not null.
     */
    private SpecialProductModel specialProductModel;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductLink() {
        return productLink;
    }

    public void setProductLink(String productLink) {
        this.productLink = productLink;
    }

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getRetPrice() {
        return retPrice;
    }

    public void setRetPrice(String retPrice) {
        this.retPrice = retPrice;
    }

    public String getSaving() {
        return saving;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }

    public String getUserBid() {
        return userBid;
    }

    public void setUserBid(String userBid) {
        this.userBid = userBid;
    }

    public String getYourBid() {
        return yourBid;
    }

    public void setYourBid(String yourBid) {
        this.yourBid = yourBid;
    }

    public String getMaxBid() {
        return maxBid;
    }

    public void setMaxBid(String maxBid) {
        this.maxBid = maxBid;
    }

    public String getBidderName() {
        return bidderName;
    }

    public void setBidderName(String bidderName) {
        this.bidderName = bidderName;
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getRequiredCode() {
        return requiredCode;
    }

    public void setRequiredCode(String requiredCode) {
        this.requiredCode = requiredCode;
    }

    public String getReviewURL() {
        return reviewURL;
    }

    public void setReviewURL(String reviewURL) {
        this.reviewURL = reviewURL;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Reads false until setHighestBidder(true) has been called.
     */
    public boolean isHighestBidder() {
        return highestBidder;
    }

    public void setHighestBidder(boolean highestBidder) {
        this.highestBidder = highestBidder;
    }

    public int getItemStatusImageResource() {
        return itemStatusImageResource;
    }

    public void setItemStatusImageResource(int itemStatusImageResource) {
        this.itemStatusImageResource = itemStatusImageResource;
    }

    public SpecialProductModel getSpecialProductModel() {
        return specialProductModel;
    }

    /**
     * Accepts null, which also lets this model serialize without the nested object.
     */
    public void setSpecialProductModel(SpecialProductModel specialProductModel) {
        this.specialProductModel = specialProductModel;
    }
}
