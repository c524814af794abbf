/*
 * Shipment is the model Gson fills from a checkout shipment JSON object, with tax, price, gift and
 * status values plus a nested address and shipping method. Being Serializable, it can be put into
 * an Intent or Bundle.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Most JSON keys are snake_case, but the gift recipient name comes from the "c_giftRecipientName"
 * key. The type field comes from the "_type" key.
 */
data class Shipment(
        @SerializedName("adjusted_merchandize_total_tax")
        val adjustedMerchandizeTotalTax: Double,
        @SerializedName("adjusted_shipping_total_tax")
        val adjustedShippingTotalTax: Double,
        @SerializedName("gift")
        val gift: Boolean,
        @SerializedName("gift_message")
        val giftMessage: String,
        @SerializedName("c_giftRecipientName")
        val giftRecipientName: String,
        @SerializedName("merchandize_total_tax")
        val merchandizeTotalTax: Double,
        @SerializedName("product_sub_total")
        val productSubTotal: Double,
        @SerializedName("product_total")
        val productTotal: Double,
        @SerializedName("shipment_id")
        val shipmentId: String,
        @SerializedName("shipment_total")
        val shipmentTotal: Double,
        @SerializedName("shipping_address")
        val shippingAddress: ShippingAddress,
        @SerializedName("shipping_method")
        val shippingMethod: ShippingMethod,
        @SerializedName("shipping_status")
        val shippingStatus: String,
        @SerializedName("shipping_total")
        val shippingTotal: Double,
        @SerializedName("shipping_total_tax")
        val shippingTotalTax: Double,
        @SerializedName("tax_total")
        val taxTotal: Double,
        @SerializedName("_type")
        val type: String
) : Serializable
