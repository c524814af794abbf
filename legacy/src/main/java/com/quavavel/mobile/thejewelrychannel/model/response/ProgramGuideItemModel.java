/*
 * Describes one guide entry with a title, a date held as a long, and the start-to-end hours as one
 * display string.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * One programme of the programme guide.
 */
public class ProgramGuideItemModel implements Serializable {
    private String title;
    /**
     * Nothing here says what unit the long holds or converts it, so code formatting it must know
     * that from the API; startToEndHour is not parsed into times.
     */
    private long date;
    private String startToEndHour;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getStartToEndHour() {
        return startToEndHour;
    }

    public void setStartToEndHour(String startToEndHour) {
        this.startToEndHour = startToEndHour;
    }
}
