/*
 * Serializable state for a product list: the filter groups, the sort options, the ProductListModel
 * itself and a layout flag.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;
import java.util.List;

public class ProductListFragmentModel implements Serializable {

    private List<FilterModel> filter;
    /**
     * Starts true, unlike the other fields, which start null; a new instance reports isGrid() as
     * true until setGrid(false) is called.
     */
    private boolean isGrid = true;
    private ProductListModel productList;
    private List<SortByModel> sortBy;


    public List<FilterModel> getFilter() {
        return filter;
    }

    public void setFilter(List<FilterModel> filter) {
        this.filter = filter;
    }

    public boolean isGrid() {
        return isGrid;
    }

    public void setGrid(boolean isGrid) {
        this.isGrid = isGrid;
    }

    public ProductListModel getProductList() {
        return productList;
    }

    public void setProductList(ProductListModel productList) {
        this.productList = productList;
    }

    public List<SortByModel> getSortBy() {
        return sortBy;
    }

    public void setSortBy(List<SortByModel> sortBy) {
        this.sortBy = sortBy;
    }

}
