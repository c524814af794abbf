/*
 * Runs a vault payment by creating a single-use token, then authorizing with it.
 */
package com.dorleza.viewmodel.paysafe

suspend fun PreviewViewModel.runCustomerVaultPayment() {
    val singleUseToken = createToken()
    authorize(singleUseToken)
}
