/*
 * Pairs a ProductListModel with two identifier strings, plid and productListId, which are stored
 * separately and never checked against each other or the list.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

public class WishListModel {

    private String plid;
    /**
     * Null until setProductList runs, so callers must check it before reading items.
     */
    private ProductListModel productList;
    private String productListId;

    public String getPlid() {
        return plid;
    }

    public void setPlid(String plid) {
        this.plid = plid;
    }

    public ProductListModel getProductList() {
        return productList;
    }

    public void setProductList(ProductListModel productList) {
        this.productList = productList;
    }

    public String getProductListId() {
        return productListId;
    }

    public void setProductListId(String productListId) {
        this.productListId = productListId;
    }
}
