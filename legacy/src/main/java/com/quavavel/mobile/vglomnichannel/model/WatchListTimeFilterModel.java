/*
 * A serializable holder for one list filter: a display label, a separate value string and a
 * selection flag.
 */
package com.quavavel.mobile.vglomnichannel.model;

import java.io.Serializable;

/**
 * One remaining-time filter of the auction watch list.
 */
public class WatchListTimeFilterModel implements Serializable {
    private String label;
    private String value;
    /**
     * A new instance starts unselected, because false is the boolean default. Only setSelected
     * changes it.
     */
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
