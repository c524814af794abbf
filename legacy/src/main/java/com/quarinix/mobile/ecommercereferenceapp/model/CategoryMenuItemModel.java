/*
 * Models a category-menu node as a recursive bean: each item carries its name, link, image and a
 * display flag plus a list of child items of the same type, so a root item holds a whole category
 * tree.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A category of the category menu, with its sub-categories.
 */
public class CategoryMenuItemModel implements Serializable {
    private String name;
    private String link;
    private String image;
    /**
     * Children start null and the setter stores the caller's list by reference, so a leaf can hold
     * either null or an empty list and readers of the tree meet both.
     */
    private List<CategoryMenuItemModel> subcategories;
    private boolean centerTextOnly;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<CategoryMenuItemModel> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<CategoryMenuItemModel> subcategories) {
        this.subcategories = subcategories;
    }

    public boolean isCenterTextOnly() {
        return centerTextOnly;
    }

    public void setCenterTextOnly(boolean centerTextOnly) {
        this.centerTextOnly = centerTextOnly;
    }
}
