/*
 * Callbacks from the order-tracking fragment for its two input fields, its track button and
 * certificate viewing.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

import com.quavavel.mobile.thejewelrychannel.fragment.ComplexTrackOrderFragment;

public interface ComplexTrackOrderFragmentListener {
    void onOrderNumberChanged(ComplexTrackOrderFragment complexTrackOrderFragment);
    void onSurnameChanged(ComplexTrackOrderFragment complexTrackOrderFragment);
    void onTrackOrderClicked(ComplexTrackOrderFragment complexTrackOrderFragment);
    /**
     * Receives only a list position, with no fragment or order identifier.
     */
    void onViewCertificateClicked(int position);
}
