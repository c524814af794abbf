/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves.
 * A plain payments stand-in: there is no wallet on this machine, so the client reports "not ready to pay"
 * and the payment sheet ends cancelled, with nothing paid. Only a test's own call
 * (setReadyToPayForTest / setPaymentDataForTest) makes it ready or lets a sheet return payment data.
 */
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private static boolean readyToPay;
    private static String paymentDataJson;

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options);
    }

    /** Test hook: whether isReadyToPay answers true (false unless a test sets it). */
    public static synchronized void setReadyToPayForTest(boolean ready) {
        readyToPay = ready;
    }

    /** Test hook: the payment data JSON a completed sheet returns (none unless a test sets it). */
    public static synchronized void setPaymentDataForTest(String json) {
        paymentDataJson = json;
    }

    static synchronized boolean isReadyToPay() {
        return readyToPay;
    }

    static synchronized String paymentDataJson() {
        return readyToPay ? paymentDataJson : null;
    }

    public static final class WalletOptions {
        public final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
