/*
 * Serializable grouping of product feature data under a category string: one list of FeatureItem
 * objects plus two separate lists that both hold MaterialsModel entries. Every field starts null,
 * and the setters keep the exact list passed in.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;
import java.util.List;

public class FeatureModel implements Serializable {

    private String category;
    private List<FeatureItem> featureItems;

    private List<MaterialsModel> materials;
    /**
     * Has the same element type as materials; the two are told apart only by which field holds
     * them.
     */
    private List<MaterialsModel> features;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<FeatureItem> getFeatureItems() {
        return featureItems;
    }

    public void setFeatureItems(List<FeatureItem> featureItems) {
        this.featureItems = featureItems;
    }

    public List<MaterialsModel> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialsModel> materials) {
        this.materials = materials;
    }

    public List<MaterialsModel> getFeatures() {
        return features;
    }

    public void setFeatures(List<MaterialsModel> features) {
        this.features = features;
    }
}
