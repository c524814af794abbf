/*
 * Returns the product category menu as a list of CategoryMenuItemModel entries over the
 * CommonResponseModel fields.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;
import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.util.List;

/**
 * Category List response
 */
public class CategoryListResponseModel extends CommonResponseModel {
    /**
     * Null until set, and the getter returns this same list, so a caller that sorts or filters it
     * changes the model's contents.
     */
    private List<CategoryMenuItemModel> productCategoriesInformation;

    public List<CategoryMenuItemModel> getProductCategoriesInformation() {
        return productCategoriesInformation;
    }

    public void setProductCategoriesInformation(List<CategoryMenuItemModel> productCategoriesInformation) {
        this.productCategoriesInformation = productCategoriesInformation;
    }
}
