package unnamed

/**
 * A top-level shop category: link opens its product list, desc is the subtitle (text before the
 * first dash is shown). isExpanded and colorPosition are the list's own state.
 */
data class ProductCategoriesInformation(
    val name: String,
    val desc: String,
    val image: String?,
    val link: String,
    val subcategories: List<Subcategories>,
    var isExpanded: Boolean,
    var colorPosition: Int
)
