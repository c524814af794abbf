/*
 * A certificate-view callback that identifies the order by order number and invoice number
 * strings.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

public interface WebOrdersHistoryFragementListener {
    void onViewCertificateClicked(String orderNumber, String invoiceNumber);
}
