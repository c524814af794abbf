package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * One value of a refine filter. Selected holds the marker the server sends ("checked"/"selected") or null.
 */
public class ParamsModel implements Serializable {
    private String label;
    private String value;
    private String selected;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSelected() {
        return selected;
    }

   public boolean isSelected() {
       return selected != null;
   }

   public void setSelected(String selected) {
       this.selected = selected;
   }
}
