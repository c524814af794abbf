package com.dorleza.repository.model.responseModel.pdp

/**
 * Size is a data class that holds information about a particular product size.
 *
 * @property label The size label of the product variant.
 * @property link The link to the product variant.
 * @property sku The SKU (Stock Keeping Unit) of the product variant.
 * @property qty The available quantity of the product variant in stock.
 * @property productAvailability Indicates whether the product variant is available for purchase.
 * @property auctionCode The auction code of the product variant.
 * @property selected Indicates whether the product variant is selected or not.
 * @property image The image URL of the product variant.
 * @property price The price of the product variant.
 * @property name The name of the product variant.
 */
data class Size(
    var label: String,
    var link: String,
    var sku: String,
    var qty: Long,
    var productAvailability: Boolean,
    var auctionCode: String,
    var selected: Boolean?,
    var image: String?,
    var price: String?,
    var name: String?
)
