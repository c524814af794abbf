/*
 * Holds one address search result as five nullable strings, each null until set.
 */
package com.dorleza.viewmodel.newaddressbook

class NewAddressSearchListModel {
    var Type: String? = null
    var Highlight: String? = null
    var Description: String? = null
    var Text: String? = null
    var Id: String? = null
    /**
     * A null value prints as the text null.
     */
    override fun toString(): String {
        return "ClassPojo [Type = $Type, Highlight = $Highlight, Description = $Description, Text = $Text, Id = $Id]"
    }
}
