/*
 * Groups a header string with a list of PopularModel items. Both fields are public, and the list
 * has no accessor, so callers read and write it directly.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.util.ArrayList;

public class PopularParentItemModel {

    public String header;

    public ArrayList<PopularModel> offersItemModelArrayList;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

}
