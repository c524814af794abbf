package com.dorleza.viewmodel.paysafe.data.authentications

/**
 * Status of a Paysafe card authorization; its name is what PreviewViewModel posts for a completed one.
 */
enum class PaymentStatus {
    COMPLETED
}
