package unnamed

/**
 * A subcategory of a shop category, with its own subcategories one level down; isExpanded is the
 * list's own state.
 */
data class Subcategories(
    val name: String,
    val link: String,
    val subcategories: List<Subcategories>?,
    var isExpanded: Boolean
)
