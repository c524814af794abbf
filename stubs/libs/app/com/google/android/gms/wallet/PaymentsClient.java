/*
 * Stand-in for Google Pay's PaymentsClient (see Wallet): not ready to pay and no payment, unless a test
 * set them through Wallet's test hooks. Tasks come from the served play-services-tasks.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Wallet.isReadyToPay());
    }

    /** The sheet's outcome: the test-set payment data, else cancelled (nothing paid). */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String json = Wallet.paymentDataJson();
        if (json == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED,
                    "No Google Pay wallet here (environment " + options.environment + ")")));
        }
        return Tasks.forResult(PaymentData.fromJson(json));
    }
}
