package com.dorleza.viewmodel.paysafe.store

/**
 * How PreviewViewModel.pay takes the payment: S3D authenticates the card with 3-D Secure first;
 * CUSTOMER_VAULT authorizes the card's token straight away.
 */
enum class PaymentOption {
    S3D,
    CUSTOMER_VAULT
}
