/*
 * Gathers what one closed auction item needs for display: identifiers and links, images, three
 * price strings, size choices, a BudgetPayResponseModel, an availability flag, an image resource
 * id and presenter and show details. Every member is a plain field with a getter and setter, and
 * nothing is derived from another field. Strings and objects start null, available starts false
 * and itemStatusImageResource starts 0.
 */
package com.quavavel.mobile.thejewelrychannel.model.uimodel;

import com.quarinix.mobile.ecommercereferenceapp.model.SizeModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BudgetPayResponseModel;
import java.io.Serializable;
import java.util.List;

/**
 * One closed (missed) auction item.
 */
public class MissedAuctionProductModel implements Serializable {
    /**
     * skuId, auctionCode and requiredCode are independent strings; nothing here links them or
     * checks that any is present.
     */
    private String skuId;
    private String name;
    private String auctionCode;
    private String productLink;
    private String requiredCode;
    /**
     * image is a list of strings rather than one string, so an item can carry several; the list
     * reference is shared with whoever set it.
     */
    private List<String> image;
    /**
     * The three prices are kept as strings with no parsing or format rule, so any arithmetic or
     * comparison between currentPrice, endPrice and retPrice must convert them first.
     */
    private String currentPrice;
    private String endPrice;
    private String retPrice;
    /**
     * selectedSize is not checked against sizes, so it may name a size the list lacks, or be set
     * while sizes is null.
     */
    private String selectedSize;
    private List<SizeModel> sizes;
    private BudgetPayResponseModel budgetPay;
    /**
     * available defaults to false, so an item reads as unavailable until setAvailable(true) runs.
     */
    private boolean available;
    /**
     * Holds an int resource id; the default of 0 is not a valid Android resource id, so it should
     * be set before being used as an image.
     */
    private int itemStatusImageResource;
    private String presenterName;
    private String presenterImageUrl;
    private String showName;
    private String showHour;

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

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public String getProductLink() {
        return productLink;
    }

    public void setProductLink(String productLink) {
        this.productLink = productLink;
    }

    public String getRequiredCode() {
        return requiredCode;
    }

    public void setRequiredCode(String requiredCode) {
        this.requiredCode = requiredCode;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public String getRetPrice() {
        return retPrice;
    }

    public void setRetPrice(String retPrice) {
        this.retPrice = retPrice;
    }

    public String getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(String selectedSize) {
        this.selectedSize = selectedSize;
    }

    public List<SizeModel> getSizes() {
        return sizes;
    }

    public void setSizes(List<SizeModel> sizes) {
        this.sizes = sizes;
    }

    public BudgetPayResponseModel getBudgetPay() {
        return budgetPay;
    }

    public void setBudgetPay(BudgetPayResponseModel budgetPay) {
        this.budgetPay = budgetPay;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public int getItemStatusImageResource() {
        return itemStatusImageResource;
    }

    public void setItemStatusImageResource(int itemStatusImageResource) {
        this.itemStatusImageResource = itemStatusImageResource;
    }

    public String getPresenterName() {
        return presenterName;
    }

    public void setPresenterName(String presenterName) {
        this.presenterName = presenterName;
    }

    public String getPresenterImageUrl() {
        return presenterImageUrl;
    }

    public void setPresenterImageUrl(String presenterImageUrl) {
        this.presenterImageUrl = presenterImageUrl;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowHour() {
        return showHour;
    }

    public void setShowHour(String showHour) {
        this.showHour = showHour;
    }
}
