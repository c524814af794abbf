/*
 * Holds a list of ProductInfoModel items with two separate id strings, plid and productListId,
 * over the CommonResponseModel fields.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.util.List;

public class LikeListModel extends CommonResponseModel {
    /**
     * Stored and returned apart from productListId, and nothing here keeps the two ids in step.
     */
    private String plid;
    private String productListId;
    private List<ProductInfoModel> products;

    public List<ProductInfoModel> getProducts() {
        return products;
    }

    public void setProducts(List<ProductInfoModel> products) {
        this.products = products;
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
}
