package unnamed

/**
 * A missed-auction product of the home page: its sku, images and the price the auction ended at.
 */
data class Products(val productInfo: ProductInfo) {
    data class ProductInfo(val sku: String, val images: List<String>, val endPrice: String?)
}
