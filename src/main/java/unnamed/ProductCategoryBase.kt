package unnamed

/**
 * Shop-by-category answer (CATEGORYPRODUCTS), also cached whole as JSON under CATEGORIESSHOP.
 */
data class ProductCategoryBase(val productCategoriesInformation: List<ProductCategoriesInformation>?)
