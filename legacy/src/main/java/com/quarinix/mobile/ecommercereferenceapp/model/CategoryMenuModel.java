/*
 * Serializable holder for a list of CategoryMenuItemModel entries; the list is stored and returned
 * as given and stays null until set.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;
import java.util.List;

public class CategoryMenuModel implements Serializable {

    private List<CategoryMenuItemModel> categories;

    public List<CategoryMenuItemModel> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryMenuItemModel> categories) {
        this.categories = categories;
    }
}
