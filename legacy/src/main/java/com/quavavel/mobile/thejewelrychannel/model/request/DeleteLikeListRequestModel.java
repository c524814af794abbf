/*
 * A request body that identifies a like-list entry through four independent string ids, each null
 * until set.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

public class DeleteLikeListRequestModel {
    private String itemId;
    private String plid;
    private String productListId;
    /**
     * A capitalized field used by getId and setId. setId can assign it without "this" because the
     * parameter id differs from it only in case.
     */
    private String Id;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPlid() {
        return plid;
    }

    public void setPlid(String plid) {
        this.plid = plid;
    }

    public String getProductListId() {
        return productListId;
    }

    public void setProductListId(String productListId) {
        this.productListId = productListId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
