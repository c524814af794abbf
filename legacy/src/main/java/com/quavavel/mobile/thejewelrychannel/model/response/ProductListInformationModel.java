/*
 * Holds one page of a product list: the products, the filter and sort-by options, and the total
 * product and page counts, all stored as given with no checks between them.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quarinix.mobile.ecommercereferenceapp.model.FilterModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;
import java.io.Serializable;
import java.util.List;

/**
 * One page of a product list: its products, filters, sort orders and counts.
 */
public class ProductListInformationModel implements Serializable {
    /**
     * Entries are ProductModel, not ProductInfoModel; the setter keeps the list reference, and the
     * list is null until set.
     */
    private List<ProductModel> products;
    private List<FilterModel> filter;
    private List<SortByModel> sortBy;
    /**
     * The totals are 0 until set and are not checked against products.size(), which counts only
     * this page.
     */
    private int totalProduct;
    private int totalPages;

    public List<ProductModel> getProducts() {
        return products;
    }

    public void setProducts(List<ProductModel> products) {
        this.products = products;
    }

    public List<FilterModel> getFilter() {
        return filter;
    }

    public void setFilter(List<FilterModel> filter) {
        this.filter = filter;
    }

    public List<SortByModel> getSortBy() {
        return sortBy;
    }

    public void setSortBy(List<SortByModel> sortBy) {
        this.sortBy = sortBy;
    }

    public int getTotalProduct() {
        return totalProduct;
    }

    public void setTotalProduct(int totalProduct) {
        this.totalProduct = totalProduct;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
