/*
 * Holds four text values, a title, a title text, a header and a subheader. Gson annotations bind
 * each one to a JSON key that starts with a capital letter.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Description {
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * The JSON key is "Titletext", with a lowercase t after Title, and input must match that
     * spelling exactly to fill this field.
     */
    @SerializedName("Titletext")
    @Expose
    private String titletext;
    @SerializedName("Header")
    @Expose
    private String header;
    @SerializedName("Subheader")
    @Expose
    private String subheader;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitletext() {
        return titletext;
    }

    public void setTitletext(String titletext) {
        this.titletext = titletext;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSubheader() {
        return subheader;
    }

    public void setSubheader(String subheader) {
        this.subheader = subheader;
    }
}
