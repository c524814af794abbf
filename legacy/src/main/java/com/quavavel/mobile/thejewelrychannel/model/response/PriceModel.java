package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * The prices of a product as the API sends them: current and original price and the sale.
 */
public class PriceModel implements Serializable {
    private String current;
    private String original;
    private String type;
    private Sale sale;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Sale getSale() {
        return sale;
    }

    public void setSale(Sale sale) {
        this.sale = sale;
    }

   /**
    * The saving of a product on sale.
    */
   public static class Sale implements Serializable {
       private String savedPercentage;

       public String getSavedPercentage() {
           return savedPercentage;
       }

       public void setSavedPercentage(String savedPercentage) {
           this.savedPercentage = savedPercentage;
       }
   }
}
