/*
 * Holds one material line of a specification: name, quantity, weight and serial, all as strings.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * One material (stone) of a product's specification.
 */
public class MaterialsModel implements Serializable {
    private String name;
    /**
     * qty and weight are strings, so units and formatting pass through untouched and any sum needs
     * parsing first.
     */
    private String qty;
    private String weight;
    private String serial;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
