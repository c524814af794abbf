/*
 * Wraps a list of NewAddressSearchListModel results, and Items stays null until something assigns
 * it.
 */
package com.dorleza.viewmodel.newaddressbook

import java.util.ArrayList

class NewAddressBookSearchModel {
    var Items: ArrayList<NewAddressSearchListModel>? = null
    override fun toString(): String {
        return "ClassPojo [Items = $Items]"
    }
}
