/*
 * Serializable record of one product: identity strings, display text, images and video, price,
 * sizes, features, stock and delivery details, cart quantities and subtotals, auction fields and
 * budget-pay data. Every field is private and is reached only through a plain getter and setter
 * pair that stores or returns the value unchanged, with no validation or derived values. Numeric
 * fields start at zero, booleans at false, and every object or string field at null until a setter
 * runs.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes price, sizes, features, specialProductModel and budgetPay,
 * so every object reachable from them must be serializable at that time, or writeObject throws
 * NotSerializableException.
 */
public class ProductModel implements Serializable {

    /**
     * id is one of three independent identifier strings, alongside skuId and itemId; no method
     * here links or checks them.
     */
    private String id;
    private String badge;
    private String name;
    private String subtitle;
    private String skuId;
    /**
     * Despite the singular name, this is a list of strings. It is null rather than empty until
     * setImage is called, so callers must check it before indexing.
     */
    private List<String> image;
    private String description;
    private String videoUrl;
    /**
     * Nested PriceModel holding the numeric price values; it is null until setPrice, so
     * getPrice().getRetail() on a fresh instance throws NullPointerException.
     */
    private PriceModel price;
    /**
     * List of SizeModel options, stored by reference exactly as passed to setSizes.
     */
    private List<SizeModel>sizes;
    private String productLink;
    /**
     * Stock is text here, while stockRemaining is an int and stockNotMandatory a boolean; the
     * three are stored independently and never reconciled.
     */
    private String stock;
    private String estimatedDelivery;
    private String shipDay;
    private String promoText;
    private String shippingTo;
    private String requiredCode;
    private String productCategory;
    /**
     * Each FeatureModel groups its own category with feature items and material lists.
     */
    private List<FeatureModel> features;
    private String itemId;
    /**
     * No method here derives subtotal from quantity or price; each holds only what its setter last
     * received.
     */
    private int quantity;
    private double subtotal;
    private int itemStatusImageResource;
    private SpecialProductModel specialProductModel;
    /**
     * Named isAvailable, so its getter is isAvailable(), and setAvailable assigns it without this.
     * because the parameter is named available.
     */
    private boolean isAvailable;
    /**
     * Explicitly set to 0, which is the same default an int field would get anyway.
     */
    private int bidderCount = 0;
    private String bidderName;
    /**
     * Held as a long, with bidTimeZone kept as a separate string; this class does no conversion
     * between them.
     */
    private long bidEndTime;
    private String bidTimeZone;
    private String option;
    private int stockRemaining;
    private boolean stockNotMandatory;
    private String reviewURL;
    private String promo;
    private boolean forbidAddToCart;
    private int currentProductInCart;
    /**
     * currentSubTotalPrice and originalSubTotalPrice are strings, separate from the double
     * subtotal; nothing here formats or parses between them.
     */
    private String currentSubTotalPrice;
    private String originalSubTotalPrice;
    /**
     * Follows the same naming pattern as isAvailable: the accessors are isAuction() and
     * setAuction(boolean).
     */
    private boolean isAuction;
    private boolean bidYou;
    private BudgetPayModel budgetPay;
    private int budgetPayImage;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public PriceModel getPrice() {
        return price;
    }

    public void setPrice(PriceModel price) {
        this.price = price;
    }

    public String getProductLink() {
        return productLink;
    }

    public void setProductLink(String productLink) {
        this.productLink = productLink;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * No bounds check is made: zero or negative values are stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public List<FeatureModel> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeatureModel> features) {
        this.features = features;
    }

    public List<SizeModel> getSizes() {
        return sizes;
    }

    public void setSizes(List<SizeModel> sizes) {
        this.sizes = sizes;
    }

    public String getEstimatedDelivery() {
        return estimatedDelivery;
    }

    public void setEstimatedDelivery(String estimatedDelivery) {
        this.estimatedDelivery = estimatedDelivery;
    }

    public String getShipDay() {
        return shipDay;
    }

    public void setShipDay(String shipDay) {
        this.shipDay = shipDay;
    }

    public String getShippingTo() {
        return shippingTo;
    }

    public void setShippingTo(String shippingTo) {
        this.shippingTo = shippingTo;
    }

    public String getRequiredCode() {
        return requiredCode;
    }

    public void setRequiredCode(String requiredCode) {
        this.requiredCode = requiredCode;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public int getItemStatusImageResource() {
        return itemStatusImageResource;
    }

    public void setItemStatusImageResource(int itemStatusImageResource) {
        this.itemStatusImageResource = itemStatusImageResource;
    }

    public String getPromoText() {
        return promoText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public SpecialProductModel getSpecialProductModel() {
        return specialProductModel;
    }

    public void setSpecialProductModel(SpecialProductModel specialProductModel) {
        this.specialProductModel = specialProductModel;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public int getBidderCount() {
        return bidderCount;
    }

    /**
     * No check is made, so negative counts are accepted.
     */
    public void setBidderCount(int bidderCount) {
        this.bidderCount = bidderCount;
    }

    public String getBidderName() {
        return bidderName;
    }

    public void setBidderName(String bidderName) {
        this.bidderName = bidderName;
    }

    public long getBidEndTime() {
        return bidEndTime;
    }

    /**
     * Any long is accepted; no comparison with the current time is made here.
     */
    public void setBidEndTime(long bidEndTime) {
        this.bidEndTime = bidEndTime;
    }

    public String getBidTimeZone() {
        return bidTimeZone;
    }

    public void setBidTimeZone(String bidTimeZone) {
        this.bidTimeZone = bidTimeZone;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getStockRemaining() {
        return stockRemaining;
    }

    /**
     * Stored as given, with no check against stock or quantity.
     */
    public void setStockRemaining(int stockRemaining) {
        this.stockRemaining = stockRemaining;
    }

    public boolean isStockNotMandatory() {
        return stockNotMandatory;
    }

    public void setStockNotMandatory(boolean stockNotMandatory) {
        this.stockNotMandatory = stockNotMandatory;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getReviewURL() {
        return reviewURL;
    }

    public void setReviewURL(String reviewURL) {
        this.reviewURL = reviewURL;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public boolean isForbidAddToCart() {
        return forbidAddToCart;
    }

    public void setForbidAddToCart(boolean forbidAddToCart) {
        this.forbidAddToCart = forbidAddToCart;
    }

    public int getCurrentProductInCart() {
        return currentProductInCart;
    }

    public void setCurrentProductInCart(int currentProductInCart) {
        this.currentProductInCart = currentProductInCart;
    }

    public String getCurrentSubTotalPrice() {
        return currentSubTotalPrice;
    }

    public void setCurrentSubTotalPrice(String currentSubTotalPrice) {
        this.currentSubTotalPrice = currentSubTotalPrice;
    }

    public String getOriginalSubTotalPrice() {
        return originalSubTotalPrice;
    }

    public void setOriginalSubTotalPrice(String originalSubTotalPrice) {
        this.originalSubTotalPrice = originalSubTotalPrice;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public boolean isAuction() {
        return isAuction;
    }

    public void setAuction(boolean auction) {
        isAuction = auction;
    }

    public boolean isBidYou() {
        return bidYou;
    }

    public void setBidYou(boolean bidYou) {
        this.bidYou = bidYou;
    }

    public BudgetPayModel getBudgetPay() {
        return budgetPay;
    }

    public void setBudgetPay(BudgetPayModel budgetPay) {
        this.budgetPay = budgetPay;
    }

    public int getBudgetPayImage() {
        return budgetPayImage;
    }

    public void setBudgetPayImage(int budgetPayImage) {
        this.budgetPayImage = budgetPayImage;
    }
}
