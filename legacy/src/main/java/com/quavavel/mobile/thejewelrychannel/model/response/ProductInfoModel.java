/*
 * Holds one product as the API sends it. Simple fields sit beside nested objects: PriceModel for
 * prices, BudgetPayResponseModel for instalments, and the static nested Delivery and Auction
 * classes. No field is derived from another; each setter stores its value unchanged and each
 * getter returns it.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quarinix.mobile.ecommercereferenceapp.model.FeatureModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SizeModel;
import java.io.Serializable;
import java.util.List;

/**
 * A product as the API sends it (lists, details, cart, like list, live TV and auctions).
 */
public class ProductInfoModel implements Serializable {
    /**
     * id and itemId are separate strings and nothing here derives one from the other, so a caller
     * must pass the one the target call needs.
     */
    private String id;
    private String itemId;
    private String sku;
    private String name;
    private String description;
    private String link;
    /**
     * images and imagesAr are separate lists with no link between them; either may be null, and
     * the setters keep the list references they are given.
     */
    private List<String> images;
    private List<String> imagesAr;
    private String video;
    private String articleType;
    /**
     * Null until set; PriceModel holds its prices as strings, while endPrice and the two subtotals
     * below are separate strings here, so nothing keeps them consistent with it.
     */
    private PriceModel price;
    private String endPrice;
    private String currentSubTotalPrice;
    private String originalSubTotalPrice;
    private String badge;
    private String promo;
    /**
     * qty and stock are ints, 0 until set; nothing here caps qty at stock or rejects negative
     * values.
     */
    private int qty;
    private int stock;
    /**
     * productAvailability, available and stock are three separate fields and none is computed from
     * the others, so they can disagree and a reader must pick the one it needs.
     */
    private String productAvailability;
    private String requiredCode;
    private String auctionCode;
    private boolean available;
    /**
     * The flag is read by isAuction(); its setter shares the name setAuction with the setter of
     * the Auction object below, and Java picks between them by argument type: setAuction(true)
     * sets this flag, while setAuction(someAuction) sets the nested object.
     */
    private boolean isAuction;
    private List<SizeModel> sizes;
    private List<FeatureModel> features;
    private List<Usp> usp;
    private BudgetPayResponseModel budgetPay;
    private Delivery delivery;
    /**
     * Null until set and independent of the isAuction flag; a product can have the flag true with
     * no Auction object, or the reverse, so check both.
     */
    private Auction auction;
    private String presenterName;
    private String showName;
    private String showHour;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getImagesAr() {
        return imagesAr;
    }

    public void setImagesAr(List<String> imagesAr) {
        this.imagesAr = imagesAr;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public PriceModel getPrice() {
        return price;
    }

    public void setPrice(PriceModel price) {
        this.price = price;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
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

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getProductAvailability() {
        return productAvailability;
    }

    public void setProductAvailability(String productAvailability) {
        this.productAvailability = productAvailability;
    }

    public String getRequiredCode() {
        return requiredCode;
    }

    public void setRequiredCode(String requiredCode) {
        this.requiredCode = requiredCode;
    }

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isAuction() {
        return isAuction;
    }

    /**
     * This overload changes only the boolean flag, never the auction field.
     */
    public void setAuction(boolean isAuction) {
        this.isAuction = isAuction;
    }

    public List<SizeModel> getSizes() {
        return sizes;
    }

    public void setSizes(List<SizeModel> sizes) {
        this.sizes = sizes;
    }

    public List<FeatureModel> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeatureModel> features) {
        this.features = features;
    }

    public List<Usp> getUsp() {
        return usp;
    }

    public void setUsp(List<Usp> usp) {
        this.usp = usp;
    }

    public BudgetPayResponseModel getBudgetPay() {
        return budgetPay;
    }

    public void setBudgetPay(BudgetPayResponseModel budgetPay) {
        this.budgetPay = budgetPay;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public Auction getAuction() {
        return auction;
    }

    /**
     * This overload sets the nested Auction object; passing null clears it but leaves the
     * isAuction flag untouched.
     */
    public void setAuction(Auction auction) {
        this.auction = auction;
    }

    public String getPresenterName() {
        return presenterName;
    }

    public void setPresenterName(String presenterName) {
        this.presenterName = presenterName;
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

   /**
    * The delivery estimate of a product.
    */
   public static class Delivery implements Serializable {
       /**
        * Delivery has getters but no setters or constructor, so these private fields stay null
        * unless something fills them by reflection, such as a deserializer writing fields
        * directly.
        */
       private String estimatedDate;
       private String notes;
       private String location;

       public String getEstimatedDate() {
           return estimatedDate;
       }

       public String getNotes() {
           return notes;
       }

       public String getLocation() {
           return location;
       }
   }

   /**
    * The auction state of an auction product: leading bidder, bid count, start and end, the user's auto bid.
    */
   public static class Auction implements Serializable {
       private String pk;
       private String name;
       private int count;
       private String startDate;
       /**
        * endDate is a long while startDate is a String, so the two cannot be compared without
        * converting one, and nothing here says what unit or zone the long uses.
        */
       private long endDate;
       private String timeZone;
       private String autoBid;
       private boolean bidYou;

       public String getPk() {
           return pk;
       }

       public String getName() {
           return name;
       }

       public int getCount() {
           return count;
       }

       /**
        * count is the only Auction field with a setter, so it is the only one ordinary code can
        * change; the others can be filled only by reflection.
        */
       public void setCount(int count) {
           this.count = count;
       }

       public String getStartDate() {
           return startDate;
       }

       public long getEndDate() {
           return endDate;
       }

       public String getTimeZone() {
           return timeZone;
       }

       public String getAutoBid() {
           return autoBid;
       }

       public boolean isBidYou() {
           return bidYou;
       }
   }
}
