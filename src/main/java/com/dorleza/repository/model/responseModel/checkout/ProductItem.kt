/*
 * Holds one line item of a checkout response as Gson reads it from JSON, with each property bound
 * to its JSON key by @SerializedName rather than by its Kotlin name. Price, tax, warranty and
 * discount figures sit side by side, with discount details kept as a list of PriceAdjustment.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The class has no no-argument constructor, so Gson builds it without running the constructor.
 * Keys absent from the JSON then leave the String and List properties null despite their non-null
 * types, and leave numbers at zero and booleans false. Java serialization of an instance also
 * needs every PriceAdjustment in the list to be Serializable.
 */
data class ProductItem(
    @SerializedName("adjusted_tax")
    val adjustedTax: Double,
    @SerializedName("base_price")
    val basePrice: Double,
    @SerializedName("bonus_product_line_item")
    val bonusProductLineItem: Boolean,
    @SerializedName("c_installments")
    val cInstallments: Double,
    @SerializedName("c_isWarrantyProduct")
    val cIsWarrantyProduct: Boolean,
    @SerializedName("c_iswarrantySelected")
    val cIswarrantySelected: Boolean,
    @SerializedName("c_warrantyDuration")
    val cWarrantyDuration: Double,
    @SerializedName("c_warrantyQty")
    val cWarrantyQty: Int,
    @SerializedName("c_warrantyUnitPrice")
    val cWarrantyUnitPrice: Double,
    @SerializedName("item_id")
    val itemId: String,
    @SerializedName("item_text")
    val itemText: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("price_adjustments")
    val priceAdjustments: List<PriceAdjustment>,
    @SerializedName("price_after_item_discount")
    val priceAfterItemDiscount: Double,
    @SerializedName("price_after_order_discount")
    val priceAfterOrderDiscount: Double,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("shipment_id")
    val shipmentId: String,
    @SerializedName("tax")
    val tax: Double,
    @SerializedName("tax_basis")
    val taxBasis: Double,
    @SerializedName("tax_class_id")
    val taxClassId: String,
    @SerializedName("tax_rate")
    val taxRate: Double,
    @SerializedName("_type")
    val type: String,
    @SerializedName("c_thumbnail")
    val c_thumbnail:String,
    @SerializedName("price_after_discount")
    val priceAfterDiscount:Double
):Serializable
