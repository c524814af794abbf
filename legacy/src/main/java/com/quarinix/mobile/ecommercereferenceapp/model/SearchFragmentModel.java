/*
 * Holds one search key string, null until setSearchKey is called, with no trimming or validation.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

public class SearchFragmentModel
{

    private String searchKey;

    public void setSearchKey(String searchKey)
    {
        this.searchKey = searchKey;
    }

    public String getSearchKey()
    {
        return searchKey;
    }

}
