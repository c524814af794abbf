/*
 * Wraps a list of AddressRetriveItem records, and Items is null until assigned.
 */
package com.dorleza.viewmodel.newaddressbook

import java.util.ArrayList

class AddressRevtrive {
    var Items: ArrayList<AddressRetriveItem>? = null
    override fun toString(): String {
        return "ClassPojo [Items = $Items]"
    }
}
