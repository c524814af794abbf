/*
 * Holds one SKU's review count and average score, matched by Gson to identically named keys.
 */
package com.dorleza.repository.model.responseModel.revoo

data class Reviewable(
        val sku: String,
        val review_count: Long,
        val average_score: Double
)
