/*
 * Holds the eight navigation arguments of the rising-auction list screen and converts them to and
 * from an Android Bundle. toBundle writes each property under a key that matches its name.
 * fromBundle reads those keys back and uses the constructor defaults when a key is absent. The key
 * strings in both methods must stay identical, because a mismatched key is read back as its
 * default instead of failing.
 */
package com.dorleza.ui.fragments.risingauction.plp

import android.os.Bundle

import androidx.navigation.NavArgs

data class DashboardRaisingAuctionListFragmentArgs(
    val searchKey: String = "",
    val isFromSearch: Boolean = false,
    val sortby: String = "",
    val filter: String = "",
    val isFromLinkClick: Boolean = false,
    val cgid: String = "",
    val openTab: String? = "",
    val isSearchByPopular: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchKey", this.searchKey)
        result.putBoolean("isFromSearch", this.isFromSearch)
        result.putString("sortby", this.sortby)
        result.putString("filter", this.filter)
        result.putBoolean("isFromLinkClick", this.isFromLinkClick)
        result.putString("cgid", this.cgid)
        result.putString("openTab", this.openTab)
        result.putBoolean("isSearchByPopular", this.isSearchByPopular)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardRaisingAuctionListFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read.
            bundle.classLoader = DashboardRaisingAuctionListFragmentArgs::class.java.classLoader
            val __searchKey: String?
            if (bundle.containsKey("searchKey")) {
                __searchKey = bundle.getString("searchKey")
                // For the non-null String arguments, a key that is present but holds null is
                // rejected; only an absent key falls back to the empty default.
                if (__searchKey == null) {
                    throw IllegalArgumentException("Argument \"searchKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                __searchKey = ""
            }
            val __isFromSearch: Boolean
            // Boolean arguments never fail: an absent key gives false, and a present key is read
            // as stored.
            __isFromSearch = if (bundle.containsKey("isFromSearch")) {
                bundle.getBoolean("isFromSearch")
            } else {
                false
            }
            val __sortby: String?
            if (bundle.containsKey("sortby")) {
                __sortby = bundle.getString("sortby")
                if (__sortby == null) {
                    throw IllegalArgumentException("Argument \"sortby\" is marked as non-null but was passed a null value.")
                }
            } else {
                __sortby = ""
            }
            val __filter: String?
            if (bundle.containsKey("filter")) {
                __filter = bundle.getString("filter")
                if (__filter == null) {
                    throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
                }
            } else {
                __filter = ""
            }
            val __isFromLinkClick: Boolean
            __isFromLinkClick = if (bundle.containsKey("isFromLinkClick")) {
                bundle.getBoolean("isFromLinkClick")
            } else {
                false
            }
            val __cgid: String?
            if (bundle.containsKey("cgid")) {
                __cgid = bundle.getString("cgid")
                if (__cgid == null) {
                    throw IllegalArgumentException("Argument \"cgid\" is marked as non-null but was passed a null value.")
                }
            } else {
                __cgid = ""
            }
            // openTab is the only nullable String, so it skips the null check. An absent key gives
            // an empty string, while a key stored as null yields null, which toBundle writes back
            // unchanged.
            val __openTab: String?
            __openTab = if (bundle.containsKey("openTab")) {
                bundle.getString("openTab")
            } else {
                ""
            }
            val __isSearchByPopular: Boolean
            __isSearchByPopular = if (bundle.containsKey("isSearchByPopular")) {
                bundle.getBoolean("isSearchByPopular")
            } else {
                false
            }
            // The arguments are passed by position, so their order must match the constructor's
            // parameter order.
            return DashboardRaisingAuctionListFragmentArgs(
                __searchKey,
                __isFromSearch,
                __sortby,
                __filter,
                __isFromLinkClick,
                __cgid,
                __openTab,
                __isSearchByPopular
            )
        }
    }
}
