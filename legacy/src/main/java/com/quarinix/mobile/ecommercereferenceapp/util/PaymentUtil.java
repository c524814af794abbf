package com.quarinix.mobile.ecommercereferenceapp.util;

import android.app.Activity;
import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalItem;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalPaymentDetails;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.quarinix.mobile.ecommercereferenceapp.model.PayPalDataModel;

import java.math.BigDecimal;

/**
 * This class used to expose an APIs that help in the process of the payment through paypal sdk
 */
public final class PaymentUtil {
    private static final String TAG = "paymentExample";
    /**
     * The caller activity's onActivityResult receives the PayPal result under this request code.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;

    /**
     * In the mock environment the SDK simulates payments and no real payment is made.
     */
    private static final String CONFIG_ENVIRONMENT = PayPalConfiguration.ENVIRONMENT_NO_NETWORK;
    /**
     * Shared static config: each call overwrites its environment and client id.
     */
    private static PayPalConfiguration config = new PayPalConfiguration();

    private PaymentUtil() {
    }

    /**
     * This method used to set all shippings, items, totals, and items to config payment sdk
     *
     * @param activity context of caller activity
     * @param clientId paypal client id set on the configuration
     * @param payPalDataModel POJO included all payment required data
     */
    public static void setPaymentWithPayPal(Activity activity, String clientId, PayPalDataModel payPalDataModel) {
        // Set global client ID
        config.environment(CONFIG_ENVIRONMENT).clientId(clientId);

        // Start the PayPalService
        Intent intentPayPalService = new Intent(activity, PayPalService.class);
        // The service and the payment activity get the same config object. Both must see the same
        // client id and environment.
        intentPayPalService.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        // The service is started before PaymentActivity is launched.
        activity.startService(intentPayPalService);

        // Set all billing items info and item's amount of money
        //  PayPalItem.getItemTotal(payPalDataModel.getItems()) : item's amount of money
        BigDecimal subtotal = PayPalItem.getItemTotal(payPalDataModel.getItems());

        // set the shipping needed
        BigDecimal shipping = new BigDecimal(payPalDataModel.getShipping());

        // set the tax need to be paid
        BigDecimal tax = new BigDecimal(payPalDataModel.getTax());

        // payment details & subtotal for all items in billing
        PayPalPaymentDetails paymentDetails = new PayPalPaymentDetails(shipping, subtotal, tax);

        // set the total price including all items and shipping and tax
        BigDecimal total = subtotal.add(shipping).add(tax);

        //  set all items and tax and shipping payment's amount
        PayPalPayment payment = new PayPalPayment(total, payPalDataModel.getCurrency(), payPalDataModel.getPaymentName(), PayPalPayment.PAYMENT_INTENT_SALE);
        // The items and details must add up to total = subtotal + shipping + tax, e.g. 20.00 +
        // 5.00 + 1.50 = 26.50. Shipping and tax are parsed by new BigDecimal, so they must be
        // plain decimal text.
        payment.items(payPalDataModel.getItems()).paymentDetails(paymentDetails);

        // Start paypal payment activity for result and can accept the result to redirect caller activity
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        // The result comes back to the activity's onActivityResult with REQUEST_CODE_PAYMENT.
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
