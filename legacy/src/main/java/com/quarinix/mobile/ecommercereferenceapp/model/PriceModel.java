/*
 * Serializable set of price values for a product: three doubles, a boolean flag, and saving and
 * priceType kept as strings.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

public class PriceModel implements Serializable {

    private boolean isNA;
    /**
     * The doubles default to 0.0, so an unset price reads as zero rather than as missing.
     */
    private double retail;
    private double lc;
    private String saving;
    private double sale;
    private String priceType;

    public boolean getIsNA() {
        return isNA;
    }

    /**
     * Returns the value just stored, because a Java assignment expression evaluates to the
     * assigned value; callers may ignore it.
     */
    public boolean setIsNA(boolean isNA) {
        return this.isNA = isNA;
    }

    public double getRetail() {
        return retail;
    }

    public void setRetail(double retail) {
        this.retail = retail;
    }

    public double getLc() {
        return lc;
    }

    public void setLc(double lc) {
        this.lc = lc;
    }

    public String getSaving() {
        return saving;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public double getSale() {
        return sale;
    }

    public void setSale(double sale) {
        this.sale = sale;
    }
}
