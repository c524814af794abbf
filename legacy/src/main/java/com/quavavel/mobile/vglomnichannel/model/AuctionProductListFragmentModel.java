/*
 * Serializable holder for one auction product list screen: the filter options, the sort options,
 * the product list, and whether items are laid out as a grid. It only stores and returns these
 * references and does not check them.
 */
package com.quavavel.mobile.vglomnichannel.model;

import com.quarinix.mobile.ecommercereferenceapp.model.FilterModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;

import java.io.Serializable;
import java.util.List;

public class AuctionProductListFragmentModel implements Serializable {
    private List<FilterModel> filter;
    private AuctionProductListModel productList;
    private List<SortByModel> sortBy;
    /**
     * Starts true, so a new instance means grid layout until setGrid(false) is called.
     */
    private boolean isGrid = true;

    public List<FilterModel> getFilter() {
        return filter;
    }

    public void setFilter(List<FilterModel> filter) {
        this.filter = filter;
    }

    public boolean isGrid() {
        return isGrid;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }

    public AuctionProductListModel getProductList() {
        return productList;
    }

    public void setProductList(AuctionProductListModel productList) {
        this.productList = productList;
    }

    public List<SortByModel> getSortBy() {
        return sortBy;
    }

    public void setSortBy(List<SortByModel> sortBy) {
        this.sortBy = sortBy;
    }
}
