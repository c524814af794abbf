/*
 * Models one address search suggestion whose title and description are recomputed from label by
 * splitString on each read, with a null label treated as empty.
 */
package com.dorleza.repository.model.responseModel.addressbook

data class AddressSearchSuggestionResponseResult(
    val label: String? = null,
    val value: String? = null,
    val container: Boolean? = null,
    val items: Int? = null
) {

    val title get() = splitString(label ?: "").first

    // Splits the label at its last two commas; falls back to the whole input as title
    fun splitString(input: String): Pair<String, String> {
        var title = ""
        var zipCode = ""
        try {
            val second = input.substring(0, input.lastIndexOf(','))
            title = second.substring(0, second.lastIndexOf(',')).trim()
            try {
                // The index of the first kept comma is the same in input and second, so for "A, B,
                // C" the title is "A" and this yields "B, C".
                zipCode = input.substring(second.lastIndexOf(',') + 1).trim()
            } catch (e: Exception) {
                zipCode = ""
            }
        } catch (e: Exception) {
            title = ""
            zipCode = ""
        }
        if (title.isEmpty() && zipCode.isNotEmpty()) {
            title = zipCode
            zipCode = ""
        } else if (title.isEmpty() && zipCode.isEmpty()) {
            // Reached when the label has zero or one comma, since a substring call then gets -1
            // and throws, leaving the whole label as the title.
            title = input
            zipCode = ""
        }
        return Pair(title, zipCode)
    }

    val description get() = splitString(label ?: "").second

}
